package com.quavalio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	
	private final Application app = RuntimeEnvironment.getApplication();
	
	/** Starts the app as a launcher does and follows MainActivity to the home screen. */
	private HomeActivity launch() {
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(main.isFinishing());
		return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
	}
	
	@Test
	public void startsFromLauncherToStyledHome() {
		HomeActivity home = launch();
		assertEquals("آهلا بعودتك ✅", ShadowToast.getTextOfLatestToast());
		assertTrue(((AdView) home.findViewById(R.id.adview1)).isLoading());
		TextView title = home.findViewById(R.id.textview1);
		assertNotEquals(Typeface.DEFAULT, title.getTypeface());
		GradientDrawable tile = (GradientDrawable) home.findViewById(R.id.linear333).getBackground();
		assertEquals(0xFFFFFFFF, tile.getColor().getDefaultColor());
		assertEquals(15f, home.findViewById(R.id.linear333).getElevation(), 0);
		assertEquals((int) home.getDip(280), home.findViewById(R.id._nav_view).getLayoutParams().width);
	}
}
