package com.tornero.schowekManagement;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.tornero.database.DataBase;
import com.tornero.database.Word;

import java.util.ArrayList;

/**
 * The saved word lists, kept in the app's SharedPreferences: the number of lists, and per list its
 * name and the ids of its words, comma separated.
 */
public class SchowekManager {

	private static final String PREFS = "FasoftSchowki";
	private static final SchowekManager schowekManager = new SchowekManager();

	private ArrayList<Schowek> schowki = new ArrayList<Schowek>();

	public static SchowekManager getSchowekManager() {
		return schowekManager;
	}

	public int getNumberOfSchowek() {
		return schowki.size();
	}

	public Schowek getSchowekAt(int position) {
		return schowki.get(position);
	}

	/** Replaces the lists with the saved ones, matching words by id in DataBase.getWordList(). */
	public void loadSchowki(Activity activity) {
		SharedPreferences settings = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		ArrayList<Schowek> loaded = new ArrayList<Schowek>();
		for (int n = 0; n < settings.getInt("count", 0); n++) {
			Schowek sch = new Schowek(settings.getString("nazwa" + n, ""));
			for (String id : settings.getString("slowa" + n, "").split(",")) {
				for (Word w : DataBase.getDataBase().getWordList()) {
					if (String.valueOf(w.getId()).equals(id)) {
						sch.addWord(w);
					}
				}
			}
			loaded.add(sch);
		}
		schowki = loaded;
	}

	/** Adds the word to the list of that name, a new list when none has it, and saves the lists. */
	public void addWord(Activity activity, String nazwa, Word word) {
		Schowek sch = null;
		for (Schowek s : schowki) {
			if (s.getNazwa().equals(nazwa)) {
				sch = s;
			}
		}
		if (sch == null) {
			sch = new Schowek(nazwa);
			schowki.add(sch);
		}
		sch.addWord(word);
		saveSchowki(activity);
	}

	private void saveSchowki(Activity activity) {
		SharedPreferences.Editor editor = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.putInt("count", schowki.size());
		for (int n = 0; n < schowki.size(); n++) {
			StringBuilder ids = new StringBuilder();
			for (int w = 0; w < schowki.get(n).getNumberOfWords(); w++) {
				ids.append(w == 0 ? "" : ",").append(schowki.get(n).getWordAt(w).getId());
			}
			editor.putString("nazwa" + n, schowki.get(n).getNazwa());
			editor.putString("slowa" + n, ids.toString());
		}
		editor.commit();
	}
}
