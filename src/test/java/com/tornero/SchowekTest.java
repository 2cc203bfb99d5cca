/*
 * Covers the named word lists reached through the fifth theme entry. Words are added by
 * long-pressing and naming a list, and the lists and their advice dialogs are checked across fresh
 * starts.
 */
package com.tornero;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SchowekTest extends AppTest {

	/** Long-presses word p and types the list's name into the dialog, ending with Done. */
	private static void addTo(Activity words, int p, String name) {
		ListView list = words.findViewById(R.id.listView);
		list.getOnItemLongClickListener().onItemLongClick(list, null, p, p);
		EditText input = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		input.setText(name);
		// Done on the name field confirms the dialog without a button.
		input.onEditorAction(EditorInfo.IME_ACTION_DONE);
	}

	private static String advice() {
		return ShadowAlertDialog.getLatestAlertDialog() == null ? null
				: shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void wordsAddedToANamedListAreKeptAcrossARestart() throws Exception {
		Activity words = browse(0, 0);
		addTo(words, 1, "Zoo");
		// " Zoo " lands in the same list as "Zoo", and the blank name below adds no list, so only
		// Zoo and Home appear.
		addTo(words, 3, " Zoo ");
		addTo(words, 0, "  ");
		addTo(words, 2, "Home");
		// Each pass starts the app anew, so the second proves the lists and their words are kept.
		for (int restart = 0; restart < 2; restart++) {
			Activity lists = follow(start(), 4);
			assertEquals(asList("Zoo", "Home"), items(lists));
			Activity zoo = follow(lists, 0);
			assertEquals(asList("dog", "rabbit"), items(zoo));
			assertEquals("Zoo", text(zoo, R.id.wordListPanelPathBatCategory));
			tap(zoo, 1);
			assertEquals("królik\nbunny\nThe rabbit eats carrots.", text(zoo, R.id.wordListPanelTranslateTextView));
		}
	}

	@Test
	public void eachAdviceShowsOnceAndAgainAfterTheHomeKey() throws Exception {
		Activity words = browse(0, 0);
		addTo(words, 0, "Zoo");
		String text = words.getString(R.string.sSchowekAdvice);
		for (int home = 0; home < 2; home++) {
			// Each reset clears earlier dialogs so advice() reports only the one this step shows.
			ShadowAlertDialog.reset();
			Activity lists = follow(start(), 4);
			assertEquals(text, advice());
			ShadowAlertDialog.reset();
			Activity zoo = follow(lists, 0);
			assertEquals(text, advice());
			ShadowAlertDialog.reset();
			follow(follow(start(), 4), 0);
			// A third opening in the same session shows no advice; the Home key below makes both
			// show again on the next pass.
			assertNull(advice());
			zoo.onKeyDown(KeyEvent.KEYCODE_HOME, null);
		}
	}
}
