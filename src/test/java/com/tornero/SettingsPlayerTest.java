/*
 * Checks that the settings screen saves to the shared SettingsManager and to storage, and how its
 * settings shape taps and the word player. Going by the tests below, in setNewSettings the first
 * argument is the loop, the second transcription, the fourth and fifth repetitions and pause in
 * seconds, and the last learning mode.
 */
package com.tornero;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tornero.controllers.CommunicationController;
import com.tornero.listpanels.ThemeListPanel;
import com.tornero.settings.SettingsManager;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

public class SettingsPlayerTest extends AppTest {

	private static List<String> spoken() {
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
	}

	private static void wait(int seconds) {
		// Advances the main looper's clock, running any posted tasks due within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void savedSettingsReachTheManagerAndThePreferences() throws Exception {
		CommunicationController.goSettings(start());
		Activity settings = next();
		// Repetitions read 1 after one minus and end at 3 after two pluses, so each press moves
		// the value by one.
		settings.findViewById(R.id.krmm).performClick();
		assertEquals("Repetitions: 1", text(settings, R.id.textView06));
		settings.findViewById(R.id.krpp).performClick();
		settings.findViewById(R.id.krpp).performClick();
		settings.findViewById(R.id.paumm).performClick();
		assertEquals("Pause (s): 0", text(settings, R.id.textView1));
		settings.findViewById(R.id.paupp).performClick();
		settings.findViewById(R.id.settingsPanelPetlaCheckbox).performClick();
		settings.findViewById(R.id.settingsPanelTranskrypcjaCheckbox).performClick();
		settings.findViewById(R.id.settingsPanelLearningModeCheckbox).performClick();
		settings.findViewById(R.id.settingsPanelSaveButton).performClick();
		assertTrue(next() instanceof ThemeListPanel);
		// A new manager reads the same values from storage, proving they were saved and not only
		// set on the singleton.
		for (SettingsManager sm : asList(SettingsManager.getSettingsmanager(), new SettingsManager())) {
			sm.loadSettings(settings);
			assertEquals(3, sm.getLiczbaPowtorzen());
			assertEquals(1, sm.getPauza());
			assertTrue(sm.isPetlaActive());
			assertFalse(sm.isTranskrypcjaActive());
			assertTrue(sm.isLearningModeActive());
			assertTrue(sm.isTlumaczenieActive());
		}
	}

	@Test
	public void learningModeHoldsTheTranslationBackUntilTheSecondTap() throws Exception {
		Activity words = browse(0, 0);
		SettingsManager.getSettingsmanager().setNewSettings(false, true, true, 1, 0, true);
		tap(words, 0);
		// In learning mode the first tap shows only the transcription; the second adds the
		// translation.
		assertEquals("", text(words, R.id.wordListPanelTranslateTextView));
		assertEquals("/kæt/", text(words, R.id.transLayout));
		tap(words, 0);
		assertEquals("kot\nkitty\nMy cat sleeps all day.", text(words, R.id.wordListPanelTranslateTextView));
	}

	@Test
	public void thePlayerSaysEachWordTheSetTimesWithThePauseAndStopsAfterTheLast() throws Exception {
		Activity words = browse(0, 0);
		SettingsManager.getSettingsmanager().setNewSettings(false, true, true, 2, 3, false);
		words.findViewById(R.id.panelPlayerButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Both repetitions of a word are spoken at once; the 3-second pause falls only between
		// words, so two seconds later nothing new has been said.
		assertEquals(asList("cat", "cat"), spoken());
		wait(2);
		assertEquals(2, spoken().size());
		wait(1);
		assertEquals(asList("cat", "cat", "dog", "dog"), spoken());
		assertEquals("pies\nhound\nThe dog barks at night.", text(words, R.id.wordListPanelTranslateTextView));
		wait(60);
		// After the last word the player stops instead of starting over.
		assertEquals(asList("cat", "cat", "dog", "dog", "hamster", "hamster", "rabbit", "rabbit"), spoken());
	}

	@Test
	public void withTheLoopOnThePlayerStartsOverFromTheTappedWordUntilTheButtonStopsIt() throws Exception {
		Activity words = browse(0, 0);
		SettingsManager.getSettingsmanager().setNewSettings(true, true, true, 1, 1, false);
		tap(words, 2);
		words.findViewById(R.id.panelPlayerButton).performClick();
		wait(5);
		// With the loop on, playing starts at the tapped word and wraps to the first after the
		// last.
		assertEquals(asList("hamster", "rabbit", "cat", "dog", "hamster"), spoken());
		words.findViewById(R.id.panelPlayerButton).performClick();
		wait(10);
		// A second press stops the player: ten more seconds add nothing.
		assertEquals(5, spoken().size());
	}
}
