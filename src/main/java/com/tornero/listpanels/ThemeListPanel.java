/*
 * Lists the themes, stores the tapped one as DataBase's current theme and opens CategoryListPanel.
 */
package com.tornero.listpanels;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tornero.GeneralActivity;
import com.tornero.controllers.CommunicationController;
import com.tornero.database.DataBase;

/** Level 0: the themes, and last the saved lists. */
public class ThemeListPanel extends GeneralActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showList(st.getListPanelLayout(), 0).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The last row is the saved lists and maps to SCHOWEK_THEME_ID; e.g. with 5 themes
				// plus that row, a count of 6, tapping position 5 stores -1 while positions 0 to 4
				// store themselves.
				DataBase.getDataBase().setCurrentThemeID(position == parent.getCount() - 1
						? DataBase.SCHOWEK_THEME_ID : position);
				CommunicationController.changeViews(ThemeListPanel.this, CategoryListPanel.class.getName());
			}
		});
	}
}
