package com.tornero.database;

/**
 * One entry of the word book. getSlowo is the word shown in the lists and getTlumaczenie its
 * translation: English and Polish in English->Polish mode, the other way round otherwise.
 */
public class Word {

	private int id;
	private int idTematu;
	private String angielski;
	private String polski;
	private String transkrypcja;
	private String synonim;
	private String przyklad;

	public Word(int id, int idTematu, String angielski, String polski, String transkrypcja,
			String synonim, String przyklad) {
		this.id = id;
		this.idTematu = idTematu;
		this.angielski = angielski;
		this.polski = polski;
		this.transkrypcja = transkrypcja;
		this.synonim = synonim;
		this.przyklad = przyklad;
	}

	public int getId() {
		return id;
	}

	public int getIdTematu() {
		return idTematu;
	}

	public String getSlowo() {
		return DataBase.getDataBase().isTrybAngielskoPolski() ? angielski : polski;
	}

	public String getTlumaczenie() {
		return DataBase.getDataBase().isTrybAngielskoPolski() ? polski : angielski;
	}

	public String getTranskrypcja() {
		return transkrypcja;
	}

	public String getSynonim() {
		return synonim;
	}

	public String getPrzyklad() {
		return przyklad;
	}
}
