/*
 * MainActivity hands off to its next screen by starting an intent later on. start() polls the
 * application for that intent, builds the named activity with it and prints its class name and
 * list entries.
 */
package com.tornero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Not a test: starts the app and prints what its first screen lists. mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		Intent next = null;
		// Sleeping between idles gives work outside the main looper time to finish.
		while (next == null) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println("== " + screen.getClass().getSimpleName());
		ListView list = screen.findViewById(android.R.id.content).findViewById(com.tornero.R.id.listView);
		for (int n = 0; n < list.getAdapter().getCount(); n++) {
			System.out.println("  " + list.getAdapter().getItem(n));
		}
	}
}
