/*
 * Walks the browsing screens through AppTest's helpers, from theme to category to word and back,
 * checking list order, the word bar, speech, the language switch and the review prompt; the
 * expected lists pin down both the data and the sorting rules.
 */
package com.tornero;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;

import com.tornero.listpanels.CategoryListPanel;
import com.tornero.listpanels.WordListPanel;
import com.tornero.settings.SettingsManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

public class BrowseTest extends AppTest {

	@Test
	public void themeThenCategoryListsTheSortedWordsAndBackReturnsOneStep() throws Exception {
		Activity categories = follow(start(), 0);
		assertEquals(asList("Pets", "Farm animals", "All words"), items(categories));
		Activity words = follow(categories, 0);
		// Words in a normal category come out alphabetically.
		assertEquals(asList("cat", "dog", "hamster", "rabbit"), items(words));
		assertEquals("Animals", text(words, R.id.themeText));
		assertEquals("Pets", text(words, R.id.wordListPanelPathBatCategory));
		// Both the Back key and a click on the path bar's category go back to the category list.
		words.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(next() instanceof CategoryListPanel);
		words.findViewById(R.id.wordListPanelPathBatCategory).performClick();
		assertTrue(next() instanceof CategoryListPanel);
	}

	@Test
	public void category66KeepsItsOrderAllListsTheThemeAndDialogsHaveNoAll() throws Exception {
		// These days keep their data order rather than being sorted.
		assertEquals(asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"),
				items(browse(2, 0)));
		Activity all = browse(0, 2);
		// "All words" joins the theme's categories in data order, unsorted.
		assertEquals(asList("dog", "cat", "rabbit", "hamster", "horse", "cow", "sheep", "pig"), items(all));
		assertEquals("All words", text(all, R.id.wordListPanelPathBatCategory));
		// The fourth theme's list has no "All words" entry.
		assertEquals(asList("Greetings"), items(follow(start(), 3)));
	}

	@Test
	public void tappingAWordFillsTheWordBarAndTheSoundButtonSaysIt() throws Exception {
		Activity words = browse(0, 0);
		tap(words, 1);
		// Translation, another English word and an example are joined by newlines; a word with
		// only a translation, like hamster, gets one line.
		assertEquals("pies\nhound\nThe dog barks at night.", text(words, R.id.wordListPanelTranslateTextView));
		assertEquals("/dɒɡ/", text(words, R.id.transLayout));
		words.findViewById(R.id.bTSound).performClick();
		assertEquals("dog", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
		tap(words, 2);
		assertEquals("chomik", text(words, R.id.wordListPanelTranslateTextView));
		// With the second argument false, the next tap leaves the transcription empty.
		SettingsManager.getSettingsmanager().setNewSettings(false, false, true, 1, 0, false);
		tap(words, 0);
		assertEquals("", text(words, R.id.transLayout));
	}

	@Test
	public void theLanguageSwitchRestartsTheScreenInPolish() throws Exception {
		Activity words = browse(0, 0);
		words.findViewById(R.id.panelZJutton).performClick();
		Activity polish = next();
		assertTrue(polish instanceof WordListPanel);
		assertEquals("PL-EN", text(polish, R.id.panelZJutton));
		// Polish words are sorted too, so "pies" is now the fourth.
		assertEquals(asList("chomik", "kot", "królik", "pies"), items(polish));
		tap(polish, 3);
		assertEquals("dog\nhound\nThe dog barks at night.", text(polish, R.id.wordListPanelTranslateTextView));
	}

	@Test
	public void theReviewPromptShowsOnTheCountedTapWhileRvHolds() throws Exception {
		Activity words = browse(0, 0);
		// Stops one tap short of mrvCounter, so the prompt's absence is checked before the counted
		// tap.
		for (int n = 1; n < GeneralActivity.mrvCounter; n++) {
			tap(words, 0);
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		tap(words, 0);
		AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(words.getString(R.string.sReviewMessage), shadowOf(review).getMessage());
		review.dismiss();
		// Resetting the shadow keeps the dismissed prompt from satisfying the assertNull below;
		// with rv false, even mrvCounter taps show no prompt.
		ShadowAlertDialog.reset();
		GeneralActivity.rvcounter = 0;
		GeneralActivity.rv = false;
		for (int n = 0; n < GeneralActivity.mrvCounter; n++) {
			tap(words, 0);
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
