/*
 * Lists the level-1 entries and, on a tap, records the tapped position as the current category
 * before switching to WordListPanel, which reads it from DataBase.
 */
package com.tornero.listpanels;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tornero.GeneralActivity;
import com.tornero.controllers.CommunicationController;
import com.tornero.database.DataBase;

/** Level 1: the current theme's categories and its "all" entry, or the saved lists' names. */
public class CategoryListPanel extends GeneralActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showList(st.getListPanelLayout(), 1).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The position is stored as is, so tapping the entry just past the last category
				// selects the "all" entry that isWszystkieCategory checks for.
				DataBase.getDataBase().setCurrentCategoryID(position);
				CommunicationController.changeViews(CategoryListPanel.this, WordListPanel.class.getName());
			}
		});
		// Only for the saved lists, and only once: the static flag is cleared before the dialog,
		// so reopening the screen skips it.
		if (DataBase.getDataBase().getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID
				&& DataBase.showAdviceOnSchowekList) {
			DataBase.showAdviceOnSchowekList = false;
			CommunicationController.showInfoDialog(this, getString(st.getSSchowekAdvice()),
					getString(st.getSLabelSchowki()));
		}
	}
}
