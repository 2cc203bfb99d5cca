/*
 * Serves as a base activity for list screens. It creates the Starter that supplies layout and id
 * values, builds a list view for a given level, and handles the shared toolbar actions. The
 * settings button opens a context menu inflated from Starter's menu id. Choosing an item
 * dispatches to share, settings, help, about, exit, our-apps or register handling, mostly through
 * CommunicationController. Back goes through CommunicationController.goBack, and Home sets the two
 * DataBase advice flags.
 */
package com.tornero;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import bridge.starter.Starter;

import com.tornero.controllers.CommunicationController;
import com.tornero.controllers.ListPanelController;
import com.tornero.database.DataBase;
import com.tornero.registration.RegisterManager;
import com.tornero.settings.SettingsManager;

public class GeneralActivity extends Activity {

	/**
	 * Assigned only in onCreate and read by the other methods here, so subclasses must call
	 * super.onCreate before using it.
	 */
	protected Starter st;
	
	public static int 			mrvCounter = 12;
	public static int 			rvcounter = 0;
	public static Boolean			rv = true;
	public static boolean			registerMode = true;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		st = new Starter(this);
	}

	/**
	 * Shows a list screen: the toolbar, its language button labelled with the current direction,
	 * and the list that ListPanelController gives at this level, which is returned.
	 */
	protected ListView showList(int layout, int level){
		// The level is stored in DataBase before the content view and the adapter are built.
		DataBase.getDataBase().setLevel(level);
		setContentView(layout);
		MainActivity.setToolbarSize(this, st.getToolBar(), st);
		Button zj = (Button)findViewById(st.getPanelZJutton());
		zj.setText(DataBase.getDataBase().isTrybAngielskoPolski() ? st.getSMLang() : st.getSSLang());
		ListView list = (ListView)findViewById(st.getListView());
		// A new ListPanelController is created on each call, and its strings are shown with the
		// platform's simple one-line item layout.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				new ListPanelController().getStringToDisplay(this)));
		return list;
	}

	public void goHome(View v){
		CommunicationController.goHome(this);
	}

	public void goChangeLanguage(View v){
		CommunicationController.goChangeLanguage();
		// restart the current activity so the new language is applied
		Intent i = new Intent(Intent.ACTION_VIEW);
		// Targets this object's runtime class, so a subclass restarts itself rather than
		// GeneralActivity.
		i.setClassName(this,this.getClass().getName());
		startActivity(i);
		// Finishing removes the old instance, so back does not lead to the screen built before the
		// language change.
		finish();
	}
	public void goFind(View v){
		// The full class name of the calling screen, for a subclass its own name, is stored in
		// DataBase.searchFrom before search opens.
		DataBase.getDataBase().searchFrom = this.getClass().getName();
		CommunicationController.goFind(this);		
	}
	public void goPlayer(View v){
		
	}
	public void goSettings(View v){
		// The clicked view is registered each time and its context menu is shown at once, so the
		// settings button works as a menu opener.
		registerForContextMenu(v);
		v.showContextMenu();
	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		MenuInflater inflater = getMenuInflater();
		// Inflates only into an empty menu, so repeated calls do not add the entries twice.
		if (menu.size() == 0) {
			inflater.inflate(st.getOptionContextMenu(),menu);
		}
		// Both entries are removed each time the menu is created, so the register and full-version
		// items never appear in this menu.
		menu.removeItem(st.getBar_Register());
		menu.removeItem(st.getBar_FullVersion());
		if(RegisterManager.isLiteVersion){
		}
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	public boolean onContextItemSelected(MenuItem item) {
		// Each branch compares the chosen id with a Starter id. The share branch sends the app
		// string as plain text through a chooser.
		if (item.getItemId() == st.getBar_Publicise()) {
			
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = getString(st.getSAppFree());
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, getString(st.getSBar_Publicize())));
		}
		else if (item.getItemId() == st.getBar_Settings()) {
			CommunicationController.goSettings(this);
		} 
		else if (item.getItemId() == st.getBar_Help()) {
			CommunicationController.goHelp(this);
		}
		else if (item.getItemId() == st.getBar_About()) {
			CommunicationController.changeViews(this,AboutActivity2.class.getName());
		}else if (item.getItemId() == st.getBar_Exit()) {
			CommunicationController.goExit(this);
		}else if (item.getItemId() == st.getBar_OurApps()) {
			CommunicationController.changeViews(this,AboutActivity.class.getName());
		}
		else if (item.getItemId() == st.getBar_Register()) {
			// Register checks run in order: an already registered user gets an info dialog, then a
			// missing connection gets an error dialog, and only otherwise does registration start.
			if(SettingsManager.getSettingsmanager().isRegistered){
				CommunicationController.showInfoDialog(this, getResources().getString(st.getSIsRegistered()), getResources().getString(st.getSRegister_Bt()));
			}else if(!MainActivity.isInternetConnected(this)){
				CommunicationController.showInfoDialog(this, getResources().getString(st.getSInternetError()), getResources().getString(st.getSRegister_Bt()));
			}else{
				CommunicationController.Register(this);
			}
		}else if (item.getItemId() == st.getBar_FullVersion()) {
			CommunicationController.changeViews(this,AboutActivity.class.getName());
		}
		// Returns true for any item, including one matched by no branch, so the selection is
		// always reported as handled.
		return true;
	}
	public boolean onKeyDown(int code, KeyEvent ev) {
		// Back is routed through CommunicationController.goBack instead of finishing this activity
		// directly. Home sets both advice flags and consumes the key.
		if (code == KeyEvent.KEYCODE_BACK) {
			CommunicationController.goBack(this);
			return true;
		} else if (code == KeyEvent.KEYCODE_HOME) {
			DataBase.showAdviceOnSchowekList = true;
			DataBase.showAdviceOnSchowekWordList = true;
			return true;
		}
		return super.onKeyDown(code, ev);
	}
}
