/*
 * Shows a second about screen that displays the app version and has buttons to rate, share, visit
 * the website, switch to the first about screen, or return to the theme list. onCreate fills the
 * version text view with a Starter title and the version name from PackageManager. The rate, share
 * and mail actions all use the same Starter string. Rate opens it as a URI, while share and mail
 * send it as plain text through a chooser with different titles.
 */
package com.tornero;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import bridge.starter.Starter;

import com.tornero.controllers.CommunicationController;
import com.tornero.database.DataBase;
import com.tornero.listpanels.ThemeListPanel;

public class AboutActivity2 extends Activity{
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		Starter st = new Starter(this);
		setContentView(st.getAbout2Layout());
		TextView tvAV = (TextView)findViewById(st.getTVAppVersion());
		// Title T and versionName V give "T: V". If the package lookup or formatting throws, the
		// exception is ignored and the text view keeps its layout text.
		try {
			  PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			  String txt = String.format("%s: %s",getResources().getString(st.getSRegistrationTitle2()),pInfo.versionName);
			  tvAV.setText(txt);
		} catch (Exception e) {
		}
	}
	/**
	 * Same key handling as AboutActivity: back goes to the theme list, and Home sets both advice
	 * flags and consumes the key.
	 */
	public boolean onKeyDown(int code, KeyEvent ev) {
        if (code == KeyEvent.KEYCODE_BACK) {
            goProgram(null);
            return true;
        }
        else if (code == KeyEvent.KEYCODE_HOME) {
            DataBase.showAdviceOnSchowekList = true;
            DataBase.showAdviceOnSchowekWordList = true;
            return true;
        }
        return super.onKeyDown(code, ev);
    }
	public View.OnKeyListener kL;
	public void goRateIt(View v){
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(Starter.getStarter(null).getSAppFree())));
        startActivity(goToMarket);
	}
	public void goThisApp(View v){
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = getString(Starter.getStarter(null).getSAppFree());
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, getString(Starter.getStarter(null).getSPublicSend())));
	}
	public void goWWW(View v){
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(Starter.getStarter(null).getSOurWWW())));
        startActivity(goToMarket);
	}
	/**
	 * Unlike goThisApp, this method wraps the share in a try block, so a failure to build or start
	 * the chooser is ignored.
	 */
	public void goMail(View v){
		try {
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = getString(Starter.getStarter(null).getSAppFree());
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, getString(Starter.getStarter(null).getSBar_Publicize())));
		} catch (Exception e) {
		}
	}
	/**
	 * Switches to the icon grid of AboutActivity through CommunicationController.
	 */
	public void goAbout1(View v){
		CommunicationController.changeViews(this,AboutActivity.class.getName());
	}
	public void goProgram(View v){
		CommunicationController.changeViews(this,ThemeListPanel.class.getName());
	}
	public void goFacebook(View v){
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(Starter.getStarter(null).getSOurFacebook())));
        startActivity(goToMarket);
	}
}
