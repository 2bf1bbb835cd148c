/*
 * Checks the splash activity: the first child of its content view reads "Add Text", and after the
 * wait it starts MainActivity and finishes. _splashTime is shortened to 100 before setup, which
 * runs the activity's create, start and resume, and the test then polls for the started Intent.
 */
package com.peldano.addtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class plashScreenTest
{

	@Test
	public void showsTheSplashThenOpensMainActivity() throws Exception
	{
		ActivityController<plashScreen> controller = Robolectric.buildActivity(plashScreen.class);
		plashScreen splash = controller.get();
		splash._splashTime = 100;
		controller.setup();
		ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
		assertEquals("Add Text", ((TextView) content.getChildAt(0)).getText().toString());

		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++)
		{
			// Real sleeps of 50 ms, at most 100 times and about 5 s in all, give the delay time to
			// pass before each check.
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

}
