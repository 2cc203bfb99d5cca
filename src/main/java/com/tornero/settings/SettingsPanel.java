/*
 * Edits the settings on a local copy: the counters are copied from SettingsManager in onCreate and
 * changed only in fields, and the checkboxes start from the stored flags. Nothing reaches
 * SettingsManager until save, which both stores and applies the values, keeping the current
 * translation flag, then goes back.
 */
package com.tornero.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tornero.GeneralActivity;
import com.tornero.MainActivity;
import com.tornero.controllers.CommunicationController;

/** The player's and the word bar's settings; save stores them and goes back. */
public class SettingsPanel extends GeneralActivity {

	private SettingsManager sm = SettingsManager.getSettingsmanager();
	private int liczbaPowtorzen;
	private int pauza;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(st.getSettingsLayout());
		MainActivity.setSettingsSize(this, st);
		checkBox(st.getSettingsPanelPetlaCheckbox()).setChecked(sm.isPetlaActive());
		checkBox(st.getSettingsPanelTranskrypcjaCheckbox()).setChecked(sm.isTranskrypcjaActive());
		checkBox(st.getSettingsPanelLearningModeCheckbox()).setChecked(sm.isLearningModeActive());
		liczbaPowtorzen = sm.getLiczbaPowtorzen();
		pauza = sm.getPauza();
		showValues();
	}

	private CheckBox checkBox(int id) {
		return (CheckBox) findViewById(id);
	}

	private void showValues() {
		((TextView) findViewById(st.getTextView06())).setText(getString(st.getSRepetitions(), liczbaPowtorzen));
		((TextView) findViewById(st.getTextView1())).setText(getString(st.getSPause(), pauza));
	}

	public void liczbaMinus(View v) {
		// Floors at 1, so a count saved from this screen is at least one.
		liczbaPowtorzen = Math.max(1, liczbaPowtorzen - 1);
		showValues();
	}

	public void liczbaPlus(View v) {
		liczbaPowtorzen++;
		showValues();
	}

	public void pauzaMinus(View v) {
		// Floors at 0, a pause of no seconds; neither plus button has an upper bound.
		pauza = Math.max(0, pauza - 1);
		showValues();
	}

	public void pauzaPlus(View v) {
		pauza++;
		showValues();
	}

	public void save(View v) {
		boolean petla = checkBox(st.getSettingsPanelPetlaCheckbox()).isChecked();
		boolean transkrypcja = checkBox(st.getSettingsPanelTranskrypcjaCheckbox()).isChecked();
		boolean learningMode = checkBox(st.getSettingsPanelLearningModeCheckbox()).isChecked();
		// The argument orders differ: saveSettings takes the count before the translation flag,
		// setNewSettings after it, so a swap here would mix them up.
		sm.saveSettings(this, petla, transkrypcja, liczbaPowtorzen, sm.isTlumaczenieActive(), pauza, learningMode);
		sm.setNewSettings(petla, transkrypcja, sm.isTlumaczenieActive(), liczbaPowtorzen, pauza, learningMode);
		CommunicationController.goBack(this);
	}
}
