/*
 * Drives the app end to end under Robolectric. Each test starts from the package's launch intent,
 * goes through MainActivity into HomeActivity, then clicks views, picks popup-menu entries or
 * presses back. It then checks the intents, toasts, dialogs and notifications that follow. Started
 * intents are recorded on the shared application, and next() takes them off one at a time; a test
 * that expects nothing more checks that it returns null. The helpers launch, click, pick, opened
 * and openedScreen are used across the tests, and pick also asserts a menu's full title list
 * before choosing an entry.
 */
package com.quavalio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric supplies the Android framework on the JVM, so activities, toasts and dialogs here
 * are shadowed and inspected rather than shown.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	
	/**
	 * The store address that every rate entry opens and that each share text must end with.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.quavalio";
	/**
	 * The address that both contact entries of the popup menus must open.
	 */
	private static final String WHATSAPP = "https://api.whatsapp.com/send?phone=+10000000000";
	/**
	 * Expected titles, in order, of the popup menu behind button1; pick asserts the whole list
	 * every time that menu opens.
	 */
	private static final String[] MENU1 = {"تواصل مع المبرمج", "تقييم التطبيق", "شارك التطبيق", "خروج"};
	/**
	 * Titles for button0's menu: the same entries as MENU1, with one more inserted before the
	 * last.
	 */
	private static final String[] MENU0 = {"تواصل مع المبرمج", "تقييم التطبيق", "شارك التطبيق", "ادعمنا بمشاهدة اعلان", "خروج"};
	
	/**
	 * The shared application whose shadow records started activities; next() reads that record.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	
	/** Starts the app as a launcher does and follows MainActivity to the home screen. */
	private HomeActivity launch() {
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
		// MainActivity starts the home screen itself, so its shadow holds the intent, which must
		// name HomeActivity.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// MainActivity finishes right after starting home, which keeps it off the back stack.
		assertTrue(main.isFinishing());
		// The home screen is built from the very intent MainActivity sent, so anything it put
		// there reaches HomeActivity.
		return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
	}
	
	/**
	 * Takes one recorded activity start, or null when none is left; each start can be read only
	 * once.
	 */
	private Intent next() {
		return shadowOf(app).getNextStartedActivity();
	}
	
	/**
	 * performClick runs the view's click listener directly, without any touch event.
	 */
	private void click(HomeActivity home, int id) {
		home.findViewById(id).performClick();
	}
	
	/** Opens a popup menu, checks its titles in order and picks the one titled so. */
	private boolean pick(HomeActivity home, int button, String title) {
		click(home, button);
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		String[] titles = new String[menu.getMenu().size()];
		MenuItem picked = null;
		for (int n = 0; n < titles.length; n++) {
			titles[n] = menu.getMenu().getItem(n).getTitle().toString();
			// Scanning continues after a match so every title is collected. With duplicate titles
			// the last match wins, and with no match picked stays null.
			if (titles[n].equals(title)) picked = menu.getMenu().getItem(n);
		}
		// The expected list depends only on the button: button1 must show MENU1, and any other
		// button is held to MENU0.
		assertArrayEquals(button == R.id.button1 ? MENU1 : MENU0, titles);
		// Calls the listener the activity registered, as tapping the item would, and returns its
		// handled flag.
		return shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(picked);
	}
	
	/**
	 * The cast expects the activity to build android.app.AlertDialog rather than the AndroidX
	 * class.
	 */
	private AlertDialog latestDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}
	
	/**
	 * Checks an implicit intent: action and data must match and no component may be set, so the
	 * system picks the handler.
	 */
	private void opened(String action, String url) {
		Intent intent = next();
		assertEquals(action, intent.getAction());
		assertEquals(url, intent.getDataString());
		assertNull(intent.getComponent());
	}
	
	/**
	 * Checks an explicit start of the screen, then builds that screen from the intent so its
	 * onCreate and layout run too.
	 */
	private void openedScreen(Class<?> screen) {
		Intent intent = next();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), intent).setup();
	}
	
	@Test
	public void startsFromLauncherToStyledHome() {
		HomeActivity home = launch();
		assertEquals("آهلا بعودتك ✅", ShadowToast.getTextOfLatestToast());
		// The banner must already be loading an ad once setup finishes.
		assertTrue(((AdView) home.findViewById(R.id.adview1)).isLoading());
		TextView title = home.findViewById(R.id.textview1);
		assertNotEquals(Typeface.DEFAULT, title.getTypeface());
		GradientDrawable tile = (GradientDrawable) home.findViewById(R.id.linear333).getBackground();
		// The News tile must be drawn with a white GradientDrawable and an elevation of 15 px, set
		// in code.
		assertEquals(0xFFFFFFFF, tile.getColor().getDefaultColor());
		assertEquals(15f, home.findViewById(R.id.linear333).getElevation(), 0);
		// Drawer width is 280dp through getDip, truncated to int: 280 px at density 1, 560 px at
		// density 2.
		assertEquals((int) home.getDip(280), home.findViewById(R.id._nav_view).getLayoutParams().width);
	}
	
	@Test
	public void tilesOpenTheirLinksEvenAfterTheDrawerOpenedContact() {
		HomeActivity home = launch();
		// Opening the contact screen first shows the tile listeners still work after another
		// activity has started.
		click(home, R.id.contact);
		openedScreen(ContactActivity.class);
		String drive = "https://drive.google.com/file/d/";
		// Each row pairs a view id with the exact address its click must open as ACTION_VIEW.
		Object[][] links = {
			{R.id.linearone111, drive + "1XV_lnikHUTVWiG4bTTh0kqcuukgzGFOs/view"},
			{R.id.linear222, drive + "1edW6yATnpvAEivvfekHCaEpTxwMBq0V9/view"},
			{R.id.linear444, "https://play.google.com/store/apps/details?id=com.iraq.students"},
			{R.id.linear555, drive + "1Ga91EypboysJ42PXYqFYqcyhD2jl7Uel/view"},
			{R.id.linear666, drive + "1OF8BNtmaW4HT0FGjWXpdG5Qrt5s568sK/view"},
			{R.id.linear777, drive + "10T1_VTyriSe9vrcDCIKlwSFu78rp2_kb/view"},
			{R.id.linear888, drive + "19u0yU4PP1prBSQ_kBriYPTsp4G5FOtB6/view?usp=drivesdk"},
			{R.id.linear999, drive + "14tprQLMlpju3fZ5Bfo4ttlYr5SJ-JcZ3/view"},
			{R.id.linear181818, drive + "19aBO2hhfcvFgK6zH5yMw7zFNKFmky9st/view?usp=drivesdk"},
			{R.id.linear191922, drive + "1Kxovrsn56-3OuaKVxU6Kk61Ad35Z4isK/view"},
			{R.id.linear191923, drive + "19twG7FAWZ3wfKx7t7J44zWDp6YFNs05m/view"},
			{R.id.textview78, "https://youtu.be/KIunn3zkhAc"},
		};
		// Clicks and checks in turn, so each click's start is read before the next click.
		for (Object[] link : links) {
			click(home, (Integer) link[0]);
			opened(Intent.ACTION_VIEW, (String) link[1]);
		}
	}
	
	@Test
	public void newsTileOpensNews() {
		HomeActivity home = launch();
		click(home, R.id.linear333);
		openedScreen(NewsActivity.class);
	}
	
	@Test
	public void tileDrawerAndBothMenusShareTheApp() {
		HomeActivity home = launch();
		// Four routes to sharing: a tile, a drawer item and the share entry of each popup menu.
		click(home, R.id.linear171717);
		click(home, R.id.share);
		assertTrue(pick(home, R.id.button1, "شارك التطبيق"));
		assertTrue(pick(home, R.id.button0, "شارك التطبيق"));
		// One chooser per route, each wrapping a plain-text ACTION_SEND whose text ends with the
		// store address.
		for (int n = 0; n < 4; n++) {
			Intent chooser = next();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("text/plain", send.getType());
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
		}
		// Null here shows no route started more than one activity.
		assertNull(next());
	}
	
	@Test
	public void tileDrawerMenusAndExitDialogRateTheApp() {
		HomeActivity home = launch();
		click(home, R.id.linear161616);
		assertEquals("لاتنسى تقييم التطبيق بخمسة نجوم", ShadowToast.getTextOfLatestToast());
		opened(Intent.ACTION_VIEW, STORE);
		click(home, R.id.textview2);
		opened(Intent.ACTION_VIEW, STORE);
		assertTrue(pick(home, R.id.button1, "تقييم التطبيق"));
		opened(Intent.ACTION_VIEW, STORE);
		assertTrue(pick(home, R.id.button0, "تقييم التطبيق"));
		opened(Intent.ACTION_VIEW, STORE);
		// Back opens the exit dialog, whose neutral button also opens the store.
		home.onBackPressed();
		latestDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Idling the main looper lets the dialog's posted click handling run before the intent is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		opened(Intent.ACTION_VIEW, STORE);
	}
	
	@Test
	public void adAndComingSoonTilesOpenNoScreen() {
		// With activity checking on, starting an intent that no activity resolves throws, so an
		// unexpected start fails the test.
		shadowOf(app).checkActivities(true);
		HomeActivity home = launch();
		click(home, R.id.linear2020);
		assertTrue(pick(home, R.id.button0, "ادعمنا بمشاهدة اعلان"));
		click(home, R.id.linear2121);
		assertEquals("قريباً يتوفر", ShadowToast.getTextOfLatestToast());
		// Neither the extra button0 entry nor the second tile may start an activity.
		assertNull(next());
	}
	
	@Test
	public void drawerrrOpensTheDrawer() {
		HomeActivity home = launch();
		DrawerLayout drawer = home.findViewById(R.id._drawer);
		click(home, R.id.drawerrr);
		// The drawer slides open over time, so the loop advances the clock in 20 ms steps, up to
		// 50 steps or one second, and lets the drawer scroll after each step.
		for (int n = 0; n < 50 && !drawer.isDrawerOpen(GravityCompat.START); n++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			drawer.computeScroll();
		}
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
	}
	
	@Test
	public void menusContactTheDeveloperAndExit() {
		HomeActivity home = launch();
		assertTrue(pick(home, R.id.button1, "تواصل مع المبرمج"));
		opened(Intent.ACTION_VIEW, WHATSAPP);
		assertTrue(pick(home, R.id.button0, "تواصل مع المبرمج"));
		opened(Intent.ACTION_VIEW, WHATSAPP);
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		// An item the activity never added must come back unhandled, so the listener returns false
		// for unknown entries.
		assertFalse(shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().add("?")));
		assertTrue(pick(home, R.id.button0, "خروج"));
		assertTrue(home.isFinishing());
		// Exit finishes the home screen, so a fresh launch is needed to try the exit entry of the
		// other menu.
		HomeActivity other = launch();
		assertTrue(pick(other, R.id.button1, "خروج"));
		assertTrue(other.isFinishing());
	}
	
	@Test
	public void drawerOpensInformationDialogsAndScreens() {
		HomeActivity home = launch();
		click(home, R.id.textview5);
		AlertDialog info = latestDialog();
		assertTrue(info.isShowing());
		// nut1 is a view in the dialog's own layout; clicking it must dismiss the dialog.
		info.findViewById(R.id.nut1).performClick();
		assertFalse(info.isShowing());
		click(home, R.id.information);
		assertTrue(latestDialog().isShowing());
		// A distinct dialog shows each drawer item builds its own.
		assertNotSame(info, latestDialog());
		click(home, R.id.report);
		openedScreen(ReportProblemActivity.class);
	}
	
	@Test
	public void backAsksBeforeLeaving() {
		HomeActivity home = launch();
		home.onBackPressed();
		assertEquals("🔴 لاتنسى تقييم التطبيق بخمسة نجوم 🔴", ShadowToast.getTextOfLatestToast());
		// The negative button only closes the dialog; the positive one must finish the activity.
		latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling runs the dialog's posted click handling before the finishing state is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());
		home.onBackPressed();
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}
	
	@Test
	public void notificationOpensMainActivity() {
		HomeActivity home = launch();
		home._set_Notification("عنوان", "نص");
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		// get(0) expects this to be the only notification posted since launch.
		Notification posted = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("channel-04", posted.getChannelId());
		assertEquals("عنوان", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("نص", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The content intent is a PendingIntent; its saved intent shows a tap reopens the app
		// through MainActivity.
		Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
	}
	
	@Test
	public void helpersMeasureAndPick() {
		HomeActivity home = launch();
		Set<Integer> seen = new HashSet<>();
		// With 200 draws, missing one of three values is very unlikely, so seeing exactly {1, 2,
		// 3} shows both bounds are inclusive and nothing outside them comes back.
		for (int n = 0; n < 200; n++) {
			seen.add(home.getRandom(1, 3));
		}
		assertEquals(new HashSet<>(Arrays.asList(1, 2, 3)), seen);
		DisplayMetrics metrics = home.getResources().getDisplayMetrics();
		// getDip multiplies by display density: 16 at density 2.0 gives 32.0.
		assertEquals(16 * metrics.density, home.getDip(16), 0.001);
		assertEquals(metrics.widthPixels, home.getDisplayWidthPixels());
		assertEquals(metrics.heightPixels, home.getDisplayHeightPixels());
		// The drawer button must sit 8dp in from the left and the top, truncated to int.
		assertEquals((int) home.getDip(8), home.getLocationX(home.findViewById(R.id.drawerrr)));
		assertEquals((int) home.getDip(8), home.getLocationY(home.findViewById(R.id.drawerrr)));
		ListView list = new ListView(home);
		list.setAdapter(new ArrayAdapter<>(home, android.R.layout.simple_list_item_multiple_choice, new String[] {"a", "b", "c"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(0, true);
		list.setItemChecked(2, true);
		// Checking and then unchecking position 2 leaves only 0, so the result lists positions
		// checked now, as doubles.
		list.setItemChecked(2, false);
		assertEquals(Arrays.asList(0.0), home.getCheckedItemPositionsToArray(list));
		home.showMessage("تم");
		assertEquals("تم", ShadowToast.getTextOfLatestToast());
	}
}
