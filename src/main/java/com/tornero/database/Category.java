/*
 * A named category holding its words in load order; DataBase.loadDatabaseFromBINFile adds them
 * through the package-private addWord, and Theme.getAllWords reads the live list through getWords.
 */
package com.tornero.database;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class Category {

	private int id;
	private String nazwaKategorii;
	private ArrayList<Word> slowa = new ArrayList<Word>();

	public Category(int id, String nazwaKategorii) {
		this.id = id;
		this.nazwaKategorii = nazwaKategorii;
	}

	void addWord(Word w) {
		slowa.add(w);
	}

	ArrayList<Word> getWords() {
		return slowa;
	}

	public int getId() {
		return id;
	}

	public String getNazwaKategorii() {
		return nazwaKategorii;
	}

	public int getNumberOfWords() {
		return slowa.size();
	}

	public Word getWordAt(int position) {
		return slowa.get(position);
	}

	/** Sorts the words in place by getSlowo, in the current direction's alphabetical order. */
	public void sort() {
		// Polish collation puts letters such as Ł right after L; since getSlowo depends on the
		// direction, the list must be sorted again after switching it.
		final Collator collator = Collator.getInstance(new Locale("pl", "PL"));
		Collections.sort(slowa, new Comparator<Word>() {
			public int compare(Word a, Word b) {
				return collator.compare(a.getSlowo(), b.getSlowo());
			}
		});
	}
}
