/*
 * Tests the search screen opened from the theme list's find button. A phrase is typed and the
 * search is run by button or keyboard action; then either a result list opens or an alert explains
 * why not.
 */
package com.tornero;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.tornero.listpanels.ThemeListPanel;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SearchTest extends AppTest {

	private static Activity search() throws Exception {
		start().findViewById(R.id.panelFindButton).performClick();
		return next();
	}

	private static void type(Activity search, String phrase) {
		((EditText) search.findViewById(R.id.phraseEditText)).setText(phrase);
	}

	private static String dialogAfterSearch(Activity search, String phrase) {
		type(search, phrase);
		search.findViewById(R.id.searchPanelExecuteSearch).performClick();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void aPhraseListsEveryWordThatHoldsItAndTheWholePhraseOnlyTheWord() throws Exception {
		Activity search = search();
		// Spaces and case don't matter: " Apple " finds both words that contain "apple".
		type(search, " Apple ");
		search.findViewById(R.id.searchPanelExecuteSearch).performClick();
		Activity results = next();
		assertEquals(asList("apple", "pineapple"), items(results));
		assertEquals("Search results", text(results, R.id.wordListPanelPathBatCategory));
		tap(results, 1);
		assertEquals("ananas", text(results, R.id.wordListPanelTranslateTextView));

		search = search();
		type(search, "apple");
		// checkBox1 limits matches to the whole phrase, so pineapple drops out; the keyboard's
		// search action then runs the search as the button does.
		search.findViewById(R.id.checkBox1).performClick();
		((EditText) search.findViewById(R.id.phraseEditText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(asList("apple"), items(next()));
	}

	@Test
	public void noMatchADialogPhraseAndABlankPhraseShowTheirDialogs() throws Exception {
		Activity search = search();
		// One search screen is reused; each call types a new phrase over the last.
		assertEquals(search.getString(R.string.sNieZnalezionoFraz), dialogAfterSearch(search, "xyz"));
		assertEquals(search.getString(R.string.sNieZnalezionoFraz), dialogAfterSearch(search, "thank you"));
		// Blank and empty phrases share a message separate from the not-found one.
		assertEquals(search.getString(R.string.sSearchViewZlaFraza), dialogAfterSearch(search, "   "));
		assertEquals(search.getString(R.string.sSearchViewZlaFraza), dialogAfterSearch(search, ""));
	}

	@Test
	public void cancelReturnsToWhereSearchWasOpened() throws Exception {
		search().findViewById(R.id.button1).performClick();
		assertTrue(next() instanceof ThemeListPanel);
	}

	@Test
	public void inPolishModeAPolishPhraseIsFound() throws Exception {
		// The language switch restarts the search screen, so the Polish one comes from next().
		search().findViewById(R.id.panelZJutton).performClick();
		Activity polish = next();
		assertEquals("PL-EN", text(polish, R.id.panelZJutton));
		assertEquals(polish.getString(R.string.sSearchPL), text(polish, R.id.searchPanelNapis));
		// "Kot" finds "kot", so the Polish search ignores case too.
		type(polish, "Kot");
		polish.findViewById(R.id.searchPanelExecuteSearch).performClick();
		assertEquals(asList("kot"), items(next()));
	}
}
