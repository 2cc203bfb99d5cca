/*
 * Checks the first launch: the data is loaded, the theme list opens in English-to-Polish mode, and
 * a second load replaces the data rather than adding to it.
 */
package com.tornero;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tornero.database.DataBase;
import com.tornero.listpanels.ThemeListPanel;

import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void startLoadsTheDataAndOpensTheThemeList() throws Exception {
		Activity themes = start();
		assertTrue(themes instanceof ThemeListPanel);
		assertTrue(DataBase.getDataBase().isLoaded);
		// Five entries while the data holds four themes, as the reload check below shows.
		assertEquals(asList("Animals", "Food", "Time", "Dialogues", "My word lists"), items(themes));
		assertEquals("EN-PL", text(themes, R.id.panelZJutton));
	}

	@Test
	public void loadingAgainReplacesWhatWasLoaded() throws Exception {
		Activity themes = start();
		DataBase db = DataBase.getDataBase();
		int words = db.getNumberOfWords();
		db.loadDatabaseFromBINFile(themes, themes.getResources().openRawResource(R.raw.data));
		assertEquals(4, db.getNumberOfThemes());
		// The count stays at 32 words and matches the list size, so nothing was appended twice.
		assertEquals(words, db.getNumberOfWords());
		assertEquals(db.getWordList().size(), db.getNumberOfWords());
		assertEquals(32, words);
	}
}
