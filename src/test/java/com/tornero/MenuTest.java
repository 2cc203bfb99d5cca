/*
 * Checks the six-entry options menu of the theme list and the two about screens it leads to.
 * choose() starts a fresh theme list for every pick and clicks one entry of its menu. Each action
 * is judged by the intent it starts or by the activity that next() reports.
 */
package com.tornero;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.GridView;

import bridge.starter.Starter;

import com.tornero.listpanels.ThemeListPanel;
import com.tornero.settings.SettingsManager;
import com.tornero.settings.SettingsPanel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends AppTest {

	/** Opens the options menu with the toolbar's option button and returns its titles. */
	private static List<String> menu(Activity a) {
		a.findViewById(R.id.panelOptionButton).performClick();
		// The dialog's adapter holds MenuItem objects, so the titles are read through a cast.
		Adapter items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getAdapter();
		List<String> titles = new ArrayList<String>();
		for (int n = 0; n < items.getCount(); n++) {
			titles.add(((MenuItem) items.getItem(n)).getTitle().toString());
		}
		return titles;
	}

	/** Chooses entry n of the options menu of a fresh theme list and returns that list. */
	private static Activity choose(int n) throws Exception {
		Activity themes = start();
		menu(themes);
		// Index n follows the menu order: 0 share, 1 settings, 2 help, 3 about, 4 our apps, 5
		// exit.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(n);
		return themes;
	}

	@Test
	public void theOptionButtonOpensTheMenuAndEachItemDoesItsJob() throws Exception {
		assertEquals(asList("Share this app", "Settings", "Help", "About", "Our apps", "Exit"), menu(start()));
		Intent chooser = shadowOf(choose(0)).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share action wraps a text intent in a chooser; the store address sits in the inner
		// intent's text.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("market://details?id=com.tornero", share.getStringExtra(Intent.EXTRA_TEXT));
		choose(1);
		assertTrue(next() instanceof SettingsPanel);
		choose(2);
		WebView web = next().findViewById(R.id.webKitWebView);
		// Help is loaded into the WebView as inline HTML, so the check is on the loaded data, not
		// a URL.
		assertTrue(shadowOf(web).getLastLoadData().data.startsWith("<html><body><h2>Help</h2><p><b>Themes</b>"));
		choose(3);
		// "About" opens AboutActivity2 while "Our apps" opens AboutActivity.
		assertTrue(next() instanceof AboutActivity2);
		choose(4);
		assertTrue(next() instanceof AboutActivity);
		// Exit moves the task to the back.
		assertTrue(shadowOf(choose(5)).isTaskMovedToBack());
	}

	@Test
	public void ourAppsOpensTheStoreAddressOfTheTappedIconAndItsLinks() throws Exception {
		choose(4);
		AboutActivity apps = (AboutActivity) next();
		GridView grid = apps.findViewById(R.id.aboutGVID);
		assertEquals(7, grid.getAdapter().getCount());
		// Position 3 of the seven icons; both the position and id arguments are 3, with no child
		// view.
		grid.performItemClick(null, 3, 3);
		assertEquals("market://details?id=com.example.wordbook4", started().getDataString());
		// Setting Starter.shop to 2 makes the same tap start a shop action that carries the store
		// address in an extra instead of the data.
		Starter.shop = 2;
		grid.performItemClick(null, 3, 3);
		Intent shop = started();
		assertEquals("com.bn.sdk.shop.details", shop.getAction());
		assertEquals("market://details?id=com.example.wordbook4", shop.getStringExtra("product_details_ean"));
		click(apps, "Promotions");
		// The promotions address ends with getGui() from the settings.
		assertEquals("https://promotions.example.com/wordbook/" + SettingsManager.getSettingsmanager().getGui(),
				started().getDataString());
		click(apps, "Facebook");
		assertEquals(apps.getString(R.string.sOurFacebook), started().getDataString());
		click(apps, "Twitter");
		assertEquals(apps.getString(R.string.sOurTweeter), started().getDataString());
		click(apps, "About");
		assertTrue(next() instanceof AboutActivity2);
		// Back from either about screen goes to the theme list.
		apps.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(next() instanceof ThemeListPanel);
	}

	@Test
	public void aboutShowsTheVersionAndItsButtonsStartTheirIntents() throws Exception {
		choose(3);
		AboutActivity2 about = (AboutActivity2) next();
		assertEquals("Version: 1.0", text(about, R.id.tVAppVersion));
		click(about, "Rate it");
		assertEquals("market://details?id=com.tornero", started().getDataString());
		click(about, "Web page");
		assertEquals(about.getString(R.string.sOurWWW), started().getDataString());
		click(about, "Facebook");
		assertEquals(about.getString(R.string.sOurFacebook), started().getDataString());
		for (String share : asList("Send this app to a friend", "Share this app")) {
			click(about, share);
			Intent chooser = started();
			// Each share button titles its chooser with its own label while sharing the same store
			// address.
			assertEquals(share, chooser.getStringExtra(Intent.EXTRA_TITLE));
			assertEquals("market://details?id=com.tornero",
					((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		}
		click(about, "Our apps");
		assertTrue(next() instanceof AboutActivity);
		about.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(next() instanceof ThemeListPanel);
	}
}
