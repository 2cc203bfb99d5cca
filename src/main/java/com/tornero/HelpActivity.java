/*
 * Shows the help page: it reads an HTML raw resource, loads it into a WebView, and labels the
 * language button according to the current direction.
 */
package com.tornero;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import com.tornero.database.DataBase;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class HelpActivity extends GeneralActivity{
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(st.getHelpLayout());
		MainActivity.setToolbarSize(this,st.getHelp_ToolBar(),st);
		StringBuilder sum = new StringBuilder("");
		InputStream is =  getResources().openRawResource(st.getRawHelp());
		BufferedReader s = new BufferedReader(new InputStreamReader(is));
		String str;
		try {
			// Lines are appended without their line breaks, so "a" and "b" on two lines become
			// "ab". A read error is ignored, and whatever was read up to that point is shown.
			while ((str = s.readLine()) != null) {
				sum.append(str);
			}
			s.close();
		} catch (Exception e) {
		}
		WebView web = (WebView) findViewById(st.getWebKitWebView());
		web.loadData(sum.toString(), "text/html", "utf-8");
		
		Button zj = (Button)findViewById(st.getPanelZJutton()); 
		if(DataBase.getDataBase().isTrybAngielskoPolski())
			zj.setText(st.getSMLang());
		else
			zj.setText(st.getSSLang());
	}
}
