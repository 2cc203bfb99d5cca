package com.tornero.database;

import android.app.Activity;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The word data and the browsing and search state that the screens share. The current theme and
 * category are positions in the lists shown; the category position just past the theme's last
 * category is its "all" entry.
 */
public class DataBase {

	public static String lastSearchString = "";
	public static boolean showAdviceOnSchowekList = true;
	public static boolean showAdviceOnSchowekWordList = true;
	/** The current theme while the saved lists are browsed; no theme position takes it. */
	public static final int SCHOWEK_THEME_ID = -1;
	/** The theme id of the dialogs, whose words search skips. */
	public static final int DIALOG_THEME_ID = 200;

	public String searchFrom;
	public boolean searchMode = false;
	public boolean searchRealised = false;
	public boolean searchCalaFraza = false;
	public boolean searchbeforenewvaf = false;
	public boolean isLoaded = false;

	private static final DataBase dataBase = new DataBase();

	private ArrayList<Theme> tematy = new ArrayList<Theme>();
	private ArrayList<Word> slowa = new ArrayList<Word>();
	private int level = 0;
	private int currentThemeID = 0;
	private int currentCategoryID = 0;
	private boolean trybAngielskoPolski = true;

	public static DataBase getDataBase() {
		return dataBase;
	}

	/**
	 * Reads the binary word data, replacing what was loaded: int theme count; per theme int id,
	 * UTF name, int category count; per category int id, UTF name, int word count; per word int
	 * id, UTF English, Polish, transcription, synonym and example.
	 */
	public void loadDatabaseFromBINFile(Activity activity, InputStream is) {
		ArrayList<Theme> noweTematy = new ArrayList<Theme>();
		ArrayList<Word> noweSlowa = new ArrayList<Word>();
		DataInputStream in = new DataInputStream(is);
		try {
			for (int t = in.readInt(); t > 0; t--) {
				int idTematu = in.readInt();
				Theme theme = new Theme(in.readUTF());
				for (int c = in.readInt(); c > 0; c--) {
					Category category = new Category(in.readInt(), in.readUTF());
					for (int w = in.readInt(); w > 0; w--) {
						Word word = new Word(in.readInt(), idTematu, in.readUTF(), in.readUTF(),
								in.readUTF(), in.readUTF(), in.readUTF());
						category.addWord(word);
						noweSlowa.add(word);
					}
					theme.addCategory(category);
				}
				noweTematy.add(theme);
			}
			in.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		tematy = noweTematy;
		slowa = noweSlowa;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getNumberOfThemes() {
		return tematy.size();
	}

	public Theme getThemeAt(int position) {
		return tematy.get(position);
	}

	public int getCurrentThemeID() {
		return currentThemeID;
	}

	public void setCurrentThemeID(int currentThemeID) {
		this.currentThemeID = currentThemeID;
	}

	public Theme getCurrentTheme() {
		return tematy.get(currentThemeID);
	}

	public int getCurrentCategoryID() {
		return currentCategoryID;
	}

	public void setCurrentCategoryID(int currentCategoryID) {
		this.currentCategoryID = currentCategoryID;
	}

	public Category getCurrentCategory() {
		return getCurrentTheme().getCategoryAt(currentCategoryID);
	}

	/** True while the "all" entry, just past the current theme's categories, is chosen. */
	public boolean isWszystkieCategory() {
		return currentThemeID != SCHOWEK_THEME_ID
				&& currentCategoryID == getCurrentTheme().getNumberOfCategories();
	}

	/** Every word of every theme, in the order of the data file. */
	public ArrayList<Word> getWordList() {
		return slowa;
	}

	public int getNumberOfWords() {
		return slowa.size();
	}

	public boolean isTrybAngielskoPolski() {
		return trybAngielskoPolski;
	}

	public void setTrybAngielskoPolski(boolean trybAngielskoPolski) {
		this.trybAngielskoPolski = trybAngielskoPolski;
	}
}
