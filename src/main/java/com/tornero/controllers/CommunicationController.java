/*
 * Provides the app's screen navigation and its shared dialogs as static helpers that activities
 * call. Most go helpers call changeViews, which calls changeViewsWithoutFinishing and then
 * finishes the calling activity. changeViewsWithoutFinishing starts the target activity by class
 * name and moves the recorded current screen into lastClassName, so goBack can return one step.
 * Register builds a four-field code dialog, posts the result through RegisterForm and stores it in
 * the SettingsManager singleton, then either moves on or reports failure. The other dialogs are
 * AlertDialogs whose labels and icon come from Starter; the review dialog also resets
 * GeneralActivity's review counter and flag and can save a review status.
 */
package com.tornero.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bridge.starter.Starter;

import com.tornero.AboutActivity;
import com.tornero.GeneralActivity;
import com.tornero.HelpActivity;
import com.tornero.MainActivity;
import com.tornero.SearchView;
import com.tornero.database.DataBase;
import com.tornero.listpanels.ThemeListPanel;
import com.tornero.listpanels.WordListPanel;
import com.tornero.registration.RegisterForm;
import com.tornero.settings.SettingsManager;
import com.tornero.settings.SettingsPanel;

public class CommunicationController 
{
	
	/**
	 * Read and written only through its getter and setter here; nothing in this class changes
	 * behaviour on it.
	 */
	private static boolean schowekModeEnabled = false;
	/**
	 * Screen history one step deep: changeViewsWithoutFinishing copies currentClassName here
	 * before recording the new target. Both fields start on ThemeListPanel, so a goBack before any
	 * switch opens the theme list.
	 */
	private static String lastClassName = ThemeListPanel.class.getName();
	/**
	 * Example: from the start, goFind sets last to ThemeListPanel and current to SearchView. A
	 * goBack then sets last to SearchView and current to ThemeListPanel, so a second goBack opens
	 * the search screen again rather than going further back.
	 */
	private static String currentClassName = ThemeListPanel.class.getName();
	

	/**
	 * Package-private and empty; every member is static, so no instance is needed.
	 */
	CommunicationController()
	{
		//Nothing special to implement
	}
	
	/**
	 * OK is enabled only once each of the four fields holds exactly four characters. Tapping it
	 * posts the joined code with the app id, uid and gui from SettingsManager. Success opens
	 * MainActivity and finishes the calling activity; any other outcome closes the dialog and
	 * shows the invalid-registration message.
	 */
	public static void Register(final Activity activity)
	{
		final Dialog dialog = new Dialog(activity, android.R.style.Theme);
		final Starter st = new Starter(dialog.getOwnerActivity());
		dialog.setContentView(st.getRegisterLayout());
		// With cancelable off, the back key does not dismiss the dialog, so only the two buttons
		// close it.
		dialog.setCancelable(false);

		dialog.setTitle(activity.getString(st.getSRegistration_Title()
				.intValue()));

		final Button rcbOk = (Button) dialog.findViewById(st.getInputTextButtonOk());
		rcbOk.setText(activity.getString(st.getSRegistrationRegisterButton()));
		// Starts disabled; the key listeners below are the only code that enables it.
		rcbOk.setEnabled(false);

		Button rcbCancel = (Button) dialog.findViewById(st.getInputTextDialogCancel());
		rcbCancel.setText(st.getSRegistrationBackButton());

		TextView tw = (TextView) dialog.findViewById(st.getTextView1());
		tw.setText(activity.getString(st.getSRegistrationLabel()));
		final EditText edit = (EditText) dialog.findViewById(st.getEt1());
		final EditText edit2 = (EditText) dialog.findViewById(st.getEt2());
		final EditText edit3 = (EditText) dialog.findViewById(st.getEt3());
		final EditText edit4 = (EditText) dialog.findViewById(st.getEt4());

		// Each prefilled value is four characters long, so the fields start out meeting the length
		// rule, but OK stays disabled until a key event runs one of the listeners.
		edit.setText("AAAA");
		edit2.setText("BBBB");
		edit3.setText("CCCC");
		edit4.setText("DDDD");


		// Every field runs the same check: OK is enabled only when all four fields hold exactly
		// four characters, so lengths 4, 4, 4, 3 leave it disabled. Returning false leaves the key
		// unconsumed, so the EditText still handles it.
		edit.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent key) {
				rcbOk.setEnabled(edit.length() == 4
						&& edit2.length() == 4 && edit3.length() == 4
						&& edit4.length() == 4);
				
				return false;
			}
		});

		edit2.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent key) {
				rcbOk.setEnabled(edit.length() == 4
						&& edit2.length() == 4 && edit3.length() == 4
						&& edit4.length() == 4);
				return false;
			}
		});

		edit3.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent key) {
				rcbOk.setEnabled(edit.length() == 4
						&& edit2.length() == 4 && edit3.length() == 4
						&& edit4.length() == 4);
				return false;
			}
		});

		edit4.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent key) {
				rcbOk.setEnabled(edit.length() == 4
						&& edit2.length() == 4 && edit3.length() == 4
						&& edit4.length() == 4);
				return false;
			}
		});

		
		// One-element array so the anonymous click listener can assign the joined code to a local
		// declared outside it.
		final String[] code = new String[1];
		
		rcbOk.setOnClickListener((new Button.OnClickListener() {
			public void onClick(View v) {

				// Joins the fields in order; four fields of four characters each give a
				// 16-character code.
				code[0] = edit.getText().toString() + edit2.getText().toString()
						+ edit3.getText().toString() + edit4.getText().toString();

				// Only a 16-character code is posted; otherwise isRegistered keeps its stored
				// value and the branch below decides on that.
				if (code[0].length() == 16) {

					try {
						RegisterForm rf = new RegisterForm();
						

						// postData's result becomes the registration flag. The command and data
						// from the same RegisterForm are copied next, and saveSettings3 persists
						// them using the activity.
						SettingsManager.getSettingsmanager().isRegistered = rf.postData(
								Integer.parseInt(activity.getResources().getString(st.getSAppId())),
										SettingsManager.getSettingsmanager().getUid(), 
										SettingsManager.getSettingsmanager().getGui(),
										code[0]);

						
						SettingsManager.getSettingsmanager().Command = rf.command;
						SettingsManager.getSettingsmanager().regDate = rf.data;
						SettingsManager.getSettingsmanager().saveSettings3(activity);
						

					}

					catch (Exception e) {
					}
				}
				// Decided on the flag after the attempt, so a skipped post or an exception leaves
				// the previous value in place and an already registered install still moves on.
				if (SettingsManager.getSettingsmanager().isRegistered)
				{
					// changeViews starts MainActivity and finishes the calling activity; the
					// dialog is dismissed right after.
					changeViews(activity, MainActivity.class.getName());
					dialog.dismiss();
				}
				else
				{
					dialog.dismiss();
					showInfoDialog(activity, activity
							.getString(st.getSRegistrationInvalid()), activity
							.getString(st.getSRegistration_Title()));
				}
				
				

			}
		}));
		// Cancel only closes the dialog; no settings are changed.
		rcbCancel.setOnClickListener((new Button.OnClickListener() {
			public void onClick(View v) {
				

				dialog.dismiss();

			}
		}));
		
		dialog.show();
		edit.setSelected(true);
		

	}
	
	/**
	 * Sets only a title, message and the caller's EditText, with no buttons. Builder.show creates
	 * and shows the dialog in one step and returns it.
	 */
	public static AlertDialog showTextDialog(final Activity a, String message, String title, EditText input)
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(a);

		alert.setTitle(title);
		alert.setMessage(message);

		
		// Set an EditText view to get user input
		alert.setView(input);
		
		return alert.show();
	}
	
	/**
	 * Non-cancelable message dialog with a single button labelled from the OK resource, which
	 * dismisses it. The title is set on the created dialog and the icon comes from a new Starter.
	 */
	public static AlertDialog showInfoDialog(final Activity a, String message, String title)
	{
		final Starter lst = new Starter(null);
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(a);
		alt_bld.setMessage(message).setCancelable(
				false).setPositiveButton(a.getResources().getString(Starter.getStarter(null).getSDialogOK()),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						
					}
				});
		AlertDialog alert = alt_bld.create();

		alert.setTitle( title);
		alert.setIcon(lst.getIcon());
		alert.show();
		return alert;
		
		
	}
	
	/**
	 * Laid out like showInfoDialog, but the positive button opens the app-full URI resource with
	 * an ACTION_VIEW intent, and a negative button labelled Cancel just dismisses.
	 */
	public static AlertDialog showInfoDialog2(final Activity a, String message, String title)
	{
		final Starter lst = new Starter(null);
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(a);
		alt_bld.setMessage(message).setCancelable(
				false).setPositiveButton(a.getResources().getString(Starter.getStarter(null).getSRegistrationBuy()),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(a.getResources().getString(Starter.getStarter(null).getSAppFull())));
                        a.startActivity(goToMarket);
						
					}
				});
		alt_bld.setNegativeButton(a.getResources().getString(Starter.getStarter(null).getSInputTextDialogCancel()),
				   new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface dialog, int which) {
				        // negative button logic
				    	dialog.dismiss();
				    
				    }
				});
		AlertDialog alert = alt_bld.create();

		alert.setTitle( title);
		alert.setIcon(lst.getIcon());
		alert.show();
		return alert;
		
		
	}
	
	/**
	 * Builds the same non-cancelable single-OK dialog as showInfoDialog.
	 */
	public static AlertDialog showInfoDialog3(final Activity a, String message, String title)
	{
		final Starter lst = new Starter(null);
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(a);
		alt_bld.setMessage(message).setCancelable(
				false).setPositiveButton(a.getResources().getString(Starter.getStarter(null).getSDialogOK()),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						
					}
				});
		AlertDialog alert = alt_bld.create();

		alert.setTitle( title);
		alert.setIcon(lst.getIcon());
		alert.show();
		return alert;
		
		
	}
	
	/**
	 * Cancelable three-button dialog, and every button resets GeneralActivity.rvcounter to 0. The
	 * positive button opens the app-full URI when a network is active. The neutral button sets rv
	 * to true; the negative button sets rv to false and saves review status 1.
	 */
	public static AlertDialog showReviewDialog(final Activity a, String message, String title)
	{
		final Starter lst = new Starter(null);
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(a);
		alt_bld.setMessage(message).setCancelable(true).setPositiveButton(a.getResources().getString(Starter.getStarter(null).getSReviewNowBt()),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						
						ConnectivityManager connectivityManager 
			              = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
			            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

				        // getActiveNetworkInfo returns null when no network is active; then
				        // nothing is saved or opened, and the dialog just closes with the counter
				        // reset.
				        if(activeNetworkInfo != null){
				        	// Review status 2 is saved and rv cleared before the VIEW intent
				        	// leaves the app.
				        	SettingsManager.getSettingsmanager().setReviewstatus(2);
				        	SettingsManager.getSettingsmanager().saveReviewStatus(a);
				        	GeneralActivity.rvcounter = 0;
							GeneralActivity.rv = false;
				            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
	                        .setData(Uri.parse(a.getResources().getString(Starter.getStarter(null).getSAppFull())));
	                        a.startActivity(goToMarket);
				        } 
						GeneralActivity.rvcounter = 0;
						dialog.cancel();
						
					}
				});
		alt_bld.setNeutralButton(a.getResources().getString(Starter.getStarter(null).getSReviewNotNowBt()),
				   new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface dialog, int which) {
				        // neutral button logic
				    	GeneralActivity.rvcounter = 0;
				    	GeneralActivity.rv = true;
				    	dialog.cancel();
				    
				    }
				});
		// Unlike the other two handlers, this one does not call cancel; the AlertDialog closes
		// itself after a button click.
		alt_bld.setNegativeButton(a.getResources().getString(Starter.getStarter(null).getSReviewLatterBt()),
				   new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface dialog, int which) {
				        // negative button logic
				    	GeneralActivity.rvcounter = 0;
				    	GeneralActivity.rv = false;
				    	SettingsManager.getSettingsmanager().setReviewstatus(1);
				    	SettingsManager.getSettingsmanager().saveReviewStatus(a);
				    }
				});
		AlertDialog alert = alt_bld.create();

		alert.setTitle( title);
		alert.setIcon(lst.getIcon());
		alert.show();
		return alert;
		
		
	}
	
	
	/**
	 * Order matters: the new activity is started from c before c finishes.
	 */
	public static void changeViews(Activity c, String className)
	{	
		changeViewsWithoutFinishing(c,className);
		c.finish();
		
		
	}
	public static void changeViewsWithoutFinishing(Activity c, String className)
	{
      	Intent intent = new Intent(Intent.ACTION_VIEW);
      	
      	// History shifts before the start, so the previous target becomes lastClassName. Only the
      	// class name is kept, so goBack starts that class again.
      	lastClassName = currentClassName;
      	currentClassName = className;
      	
        intent.setClassName(c,className);
        c.startActivity(intent);
		
	}
	
    /**
     * Restarts the calling activity's own class and finishes the old instance; the screen history
     * is left untouched.
     */
    public static void refresh(Activity c)
    {
    	Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClassName(c,c.getClass().getName());
        c.startActivity(intent);
        c.finish();
    }
	
	public static void goHome(Activity a)
	{
		changeViews(a, ThemeListPanel.class.getName());
	}
	public static void goFind(Activity a)
	{
		changeViews(a, SearchView.class.getName());
	}	
	/**
	 * Uses the single stored previous screen; see the history fields for how repeated calls
	 * alternate.
	 */
	public static void goBack(Activity a)
	{
		changeViews(a, lastClassName);
	}
	
	public static void goSettings(Activity a)
	{
		changeViews(a, SettingsPanel.class.getName());
	}
	
	/**
	 * Only flips the direction flag in DataBase and reloads no screen, unlike
	 * ListPanelController.goChangeLanguage.
	 */
	public static void goChangeLanguage()
	{
		DataBase.getDataBase().setTrybAngielskoPolski(!DataBase.getDataBase().isTrybAngielskoPolski());
	}
	

	public static void setSchowekModeEnabled(boolean schowekModeEnabled) {
		CommunicationController.schowekModeEnabled = schowekModeEnabled;
	}

	public static boolean isSchowekModeEnabled() {
		return schowekModeEnabled;
	}

	public static void setLastClassName(String lastClassName) {
		CommunicationController.lastClassName = lastClassName;
	}

	public static String getLastClassName() {
		return lastClassName;
	}

	/**
	 * Sets searchMode before the switch so that level-2 lists built afterwards by
	 * ListPanelController come from its search branch.
	 */
	public static void goSearchResult(Activity a) 
	{
		DataBase.getDataBase().searchMode = true;
		changeViews(a, WordListPanel.class.getName());
		
	}

	/**
	 * Sends the whole task to the background without finishing the activity or changing the screen
	 * history.
	 */
	public static void goExit(Activity a) {
		a.moveTaskToBack(true);
		
	}

	public static void goAbout(Activity a) {
		
		changeViews(a, AboutActivity.class.getName());
		
	}

	public static void goHelp(Activity a) {
		
		changeViews(a, HelpActivity.class.getName());
		
	}
}
