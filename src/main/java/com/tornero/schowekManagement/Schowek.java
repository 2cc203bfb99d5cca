package com.tornero.schowekManagement;

import com.tornero.database.Word;

import java.util.ArrayList;

/** A saved word list: its name and its words in the order they were added. */
public class Schowek {

	private String nazwa;
	private ArrayList<Word> slowa = new ArrayList<Word>();

	public Schowek(String nazwa) {
		this.nazwa = nazwa;
	}

	public String getNazwa() {
		return nazwa;
	}

	public int getNumberOfWords() {
		return slowa.size();
	}

	public Word getWordAt(int position) {
		return slowa.get(position);
	}

	void addWord(Word w) {
		slowa.add(w);
	}
}
