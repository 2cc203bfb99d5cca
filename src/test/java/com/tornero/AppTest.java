package com.tornero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import bridge.starter.Starter;

import com.tornero.database.DataBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shared steps: start the app as a person does, follow the screens it opens, read and tap them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void resetSharedState() {
		DataBase.getDataBase().setTrybAngielskoPolski(true);
		DataBase.getDataBase().searchMode = false;
		DataBase.lastSearchString = "";
		DataBase.showAdviceOnSchowekList = true;
		DataBase.showAdviceOnSchowekWordList = true;
		GeneralActivity.rvcounter = 0;
		Starter.shop = 0;
	}

	/** Starts MainActivity, waits for its background load and opens the screen it goes to. */
	protected static Activity start() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		Intent started = null;
		for (int n = 0; n < 500 && started == null; n++) {
			Thread.sleep(10);
			started = started();
		}
		return open(started);
	}

	/** The next intent that the app started, after the main looper has run. */
	protected static Intent started() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	protected static Activity open(Intent intent) throws Exception {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	/** Opens the screen that the app started last. */
	protected static Activity next() throws Exception {
		return open(started());
	}

	/** Taps entry p of the screen's list. */
	protected static void tap(Activity a, int p) {
		ListView list = a.findViewById(R.id.listView);
		list.performItemClick(null, p, p);
	}

	/** Taps entry p of the screen's list and opens the screen that it starts. */
	protected static Activity follow(Activity a, int p) throws Exception {
		tap(a, p);
		return next();
	}

	/** The word list of category c of theme t, reached from a fresh start. */
	protected static Activity browse(int t, int c) throws Exception {
		return follow(follow(start(), t), c);
	}

	protected static List<String> items(Activity a) {
		ListView list = a.findViewById(R.id.listView);
		List<String> items = new ArrayList<String>();
		for (int n = 0; n < list.getAdapter().getCount(); n++) {
			items.add((String) list.getAdapter().getItem(n));
		}
		return items;
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks the button that shows this text. */
	protected static void click(Activity a, String label) {
		clickIn(a.getWindow().getDecorView(), label);
	}

	private static boolean clickIn(View v, String label) {
		if (v instanceof Button && label.equals(((Button) v).getText().toString())) {
			return v.performClick();
		}
		for (int n = 0; v instanceof ViewGroup && n < ((ViewGroup) v).getChildCount(); n++) {
			if (clickIn(((ViewGroup) v).getChildAt(n), label)) {
				return true;
			}
		}
		return false;
	}
}
