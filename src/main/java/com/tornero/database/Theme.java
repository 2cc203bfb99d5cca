/*
 * A named theme holding its categories in load order, built by DataBase through the
 * package-private addCategory and read by position.
 */
package com.tornero.database;

import java.util.ArrayList;

public class Theme {

	private String nazwaTematu;
	private ArrayList<Category> kategorie = new ArrayList<Category>();

	public Theme(String nazwaTematu) {
		this.nazwaTematu = nazwaTematu;
	}

	void addCategory(Category c) {
		kategorie.add(c);
	}

	public String getNazwaTematu() {
		return nazwaTematu;
	}

	public int getNumberOfCategories() {
		return kategorie.size();
	}

	public Category getCategoryAt(int position) {
		return kategorie.get(position);
	}

	/** A new list of the words of all its categories, category by category. */
	public ArrayList<Word> getAllWords() {
		// Changing the returned list leaves the categories unchanged, though the Word objects in
		// it are shared.
		ArrayList<Word> all = new ArrayList<Word>();
		for (Category c : kategorie) {
			all.addAll(c.getWords());
		}
		return all;
	}
}
