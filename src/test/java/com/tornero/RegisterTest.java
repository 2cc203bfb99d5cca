/*
 * Runs the registration dialog against LicenceServer, which refuses every key, over a real local
 * HTTP connection. Before each test the app is pointed at that server through a system property,
 * which is removed afterwards. The tests check what was posted, the message shown and what
 * survives in saved settings.
 */
package com.tornero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.tornero.settings.SettingsManager;
import com.tornero.stubs.LicenceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class RegisterTest extends AppTest {

	private HttpServer server;

	@Before
	public void startTheStandIn() throws Exception {
		// Port 0 lets the OS pick a free port, which is read back for the URL.
		server = LicenceServer.start(0);
		System.setProperty("tornero.register.url",
				"http://127.0.0.1:" + server.getAddress().getPort() + "/Home/Register");
		// lastForm is static, so it is cleared for each test to see only its own posts.
		LicenceServer.lastForm = null;
	}

	@After
	public void stopTheStandIn() {
		server.stop(0);
		System.clearProperty("tornero.register.url");
	}

	private static Dialog register(Activity themes) {
		themes.onContextItemSelected(new RoboMenuItem(R.id.bar_Register));
		return ShadowDialog.getLatestDialog();
	}

	private static void type(Dialog form, int field, String text) {
		EditText edit = form.findViewById(field);
		edit.setText(text);
		// A key-up event follows setText so key listeners on the field run, as a typed character
		// would make them.
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
	}

	@Test
	public void theStandInRefusesAKeyAndTheRefusalIsKept() throws Exception {
		Activity themes = start();
		Dialog form = register(themes);
		assertFalse(form.findViewById(R.id.inputTextButtonOk).isEnabled());
		type(form, R.id.et1, "AB");
		// OK stays disabled until the first field holds four characters: two are not enough.
		assertFalse(form.findViewById(R.id.inputTextButtonOk).isEnabled());
		type(form, R.id.et1, "ABCD");
		assertTrue(form.findViewById(R.id.inputTextButtonOk).isEnabled());
		form.findViewById(R.id.inputTextButtonOk).performClick();

		SettingsManager sm = SettingsManager.getSettingsmanager();
		assertEquals("1", LicenceServer.lastForm.get("pid"));
		assertEquals(sm.getUid(), LicenceServer.lastForm.get("uid"));
		assertEquals(sm.getGui(), LicenceServer.lastForm.get("guid"));
		assertEquals("ABCDBBBBCCCCDDDD", LicenceServer.lastForm.get("scode"));
		assertEquals(themes.getString(R.string.sRegistrationInvalid),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// A fresh manager loaded from storage must match the live one, showing the refusal was
		// saved and not just held in memory.
		SettingsManager saved = new SettingsManager();
		saved.loadSettings3(themes);
		for (SettingsManager each : new SettingsManager[] { sm, saved }) {
			assertFalse(each.isRegistered);
			assertEquals("Serial key is not exists", each.Command);
			// The registration date is the date in the server's reply, which LicenceServer sets to
			// today.
			assertEquals(java.time.LocalDate.now().toString(), each.regDate);
		}
	}

	@Test
	public void cancelPostsNothingAndWithoutANetworkTheFormIsNotShown() throws Exception {
		Activity themes = start();
		Dialog form = register(themes);
		form.findViewById(R.id.inputTextDialogCancel).performClick();
		assertFalse(form.isShowing());
		assertNull(LicenceServer.lastForm);

		ShadowDialog.reset();
		// With no active network, choosing Register shows the internet error alert instead of the
		// form.
		shadowOf((ConnectivityManager) themes.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		themes.onContextItemSelected(new RoboMenuItem(R.id.bar_Register));
		assertEquals(themes.getString(R.string.sInternetError),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
