/*
 * Builds and wires the app's home screen: a scrolling grid of tiles, a top bar with a popup menu,
 * a side drawer and a banner ad. onCreate inflates the layout, then initialize binds every view
 * and attaches click handlers, then initializeLogic loads the banner and applies fonts, rounded
 * backgrounds, elevation and drawer width. Most tiles fire an ACTION_VIEW intent at a fixed link,
 * some start other activities, and a few request an interstitial ad through the shared intra field
 * and _intra_ad_listener. fontPath is written by _ActivityFont_ and read by overrideFonts, so a
 * font name must be set before the view tree is walked. Back presses and the toolbar navigation
 * icon open an exit confirmation dialog built from one reused builder.
 */
package com.quavalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {
	
	/**
	 * Created with the activity and cancelled in onDestroy; cancel ends the timer's background
	 * thread even when nothing was scheduled on it.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Set by _ActivityFont_ to an asset path such as fonts/mohisham2.ttf, and read by every
	 * recursive overrideFonts call, so it has to be set before that walk begins.
	 */
	private String fontPath = "";
	private String itam = "";
	/**
	 * These intents are reused across clicks, and each handler sets only some of their fields.
	 * Action, data and class set by an earlier click stay on the object. Once setClass has given
	 * an intent a component, that component decides the target even after later setData calls,
	 * so an intent that gets a class is never reused for a link.
	 */
	private Intent i = new Intent();
	private Intent i1 = new Intent();
	private Intent ii = new Intent();
	private Intent i2 = new Intent();
	private Intent i3 = new Intent();
	private Intent i4 = new Intent();
	private Intent i5 = new Intent();
	private Intent i6 = new Intent();
	private Intent i7 = new Intent();
	private Intent i8 = new Intent();
	private Intent io = new Intent();
	private Intent io2 = new Intent();
	private Intent io3 = new Intent();
	private Intent i9 = new Intent();
	private Intent io4 = new Intent();
	private Intent io5 = new Intent();
	private Intent i10 = new Intent();
	private Intent i11 = new Intent();
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	private DrawerLayout _drawer;
	
	private LinearLayout Toolbar;
	private ScrollView vscroll1;
	private AdView adview1;
	private LinearLayout linear1;
	private LinearLayout linear_name;
	private LinearLayout button1;
	private ImageView drawerrr;
	private TextView textview1;
	private ImageView button0;
	private LinearLayout linear53;
	private TextView textview45;
	private LinearLayout linear107;
	private LinearLayout linear109;
	private LinearLayout linear111;
	private LinearLayout linear445;
	private LinearLayout linear191920;
	private LinearLayout linear451;
	private LinearLayout linear151515;
	private LinearLayout linear141416;
	private LinearLayout linear222;
	private LinearLayout linearone111;
	private ImageView imageview2;
	private TextView textview48;
	private ImageView imageview1;
	private TextView textview46;
	private LinearLayout linear444;
	private LinearLayout linear333;
	private ImageView imageview4;
	private TextView textview52;
	private LinearLayout aaa4;
	private TextView textview53;
	private ImageView imageview3;
	private TextView textview50;
	private LinearLayout aaa3;
	private TextView textview51;
	private LinearLayout linear666;
	private LinearLayout linear555;
	private ImageView imageview6;
	private TextView textview56;
	private ImageView imageview5;
	private TextView textview54;
	private LinearLayout linear448;
	private LinearLayout linear2020;
	private LinearLayout linear2121;
	private LinearLayout linear888;
	private LinearLayout linear777;
	private ImageView imageview8;
	private TextView textview60;
	private LinearLayout aaa8;
	private TextView textview61;
	private ImageView imageview7;
	private TextView textview58;
	private LinearLayout aaa7;
	private TextView textview59;
	private ImageView imageview20;
	private TextView textview85;
	private LinearLayout aaa16;
	private TextView textview87;
	private ImageView imageview19;
	private TextView textview84;
	private LinearLayout aaa15;
	private TextView textview86;
	private LinearLayout linear181818;
	private LinearLayout linear999;
	private ImageView imageview17;
	private TextView textview79;
	private ImageView imageview9;
	private TextView textview62;
	private TextView textview78;
	private LinearLayout linear171723;
	private LinearLayout linear171717;
	private LinearLayout linear161616;
	private ImageView imageview16;
	private TextView textview76;
	private LinearLayout aaa12;
	private TextView textview77;
	private ImageView imageview15;
	private TextView textview74;
	private LinearLayout aaa11;
	private TextView textview75;
	private LinearLayout linear191921;
	private LinearLayout linear191922;
	private LinearLayout linear191923;
	private ImageView imageview21;
	private TextView textview88;
	private ImageView imageview22;
	private TextView textview89;
	/**
	 * One builder kept for the whole activity; onBackPressed sets its message and its three
	 * buttons again each time, which replaces the earlier ones, and then creates a fresh dialog
	 * from it.
	 */
	private AlertDialog.Builder exit;
	private SharedPreferences sp2;
	private TimerTask t;
	private ScrollView _drawer_vscroll1;
	private LinearLayout _drawer_linear1;
	private LinearLayout _drawer_linear2;
	private LinearLayout _drawer_linear3;
	private LinearLayout _drawer_linear5;
	private LinearLayout _drawer_linear10;
	private LinearLayout _drawer_linear7;
	private LinearLayout _drawer_linear8;
	private LinearLayout _drawer_linear13;
	private LinearLayout _drawer_linear14;
	private LinearLayout _drawer_linear11;
	private LinearLayout _drawer_linear4;
	private ImageView _drawer_imageview1;
	private TextView _drawer_textview5;
	private TextView _drawer_textview2;
	private TextView _drawer_share;
	private TextView _drawer_contact;
	private TextView _drawer_report;
	private TextView _drawer_information;
	private TextView _drawer_textview1;
	
	/**
	 * Replaced by a new InterstitialAd on every ad request, so it always holds the most recent
	 * request; the shared listener calls show on whatever this field holds when a load finishes.
	 */
	private InterstitialAd intra;
	/**
	 * Assigned at the end of initialize, after the click handlers that read it are attached; that
	 * order is enough because no click can arrive until initialize has returned.
	 */
	private AdListener _intra_ad_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout has to be inflated before initialize, since every findViewById there searches
		// this content view and would return null without it.
		setContentView(R.layout.home);
		initialize(_savedInstanceState);
		// FirebaseApp is set up before initializeLogic, so anything started from there can already
		// rely on a default app instance.
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds every field to its view, sets up the toolbar and drawer toggle, and attaches all click
	 * handlers; initializeLogic depends on the action bar installed here and on the views it
	 * finds.
	 */
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		// The toolbar must be installed as the support action bar first, because the two
		// getSupportActionBar calls that follow would otherwise get null.
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				onBackPressed();
			}
		});
		
		_drawer = findViewById(R.id._drawer);
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(HomeActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		// syncState makes the toggle's indicator match whether the drawer is currently open or
		// closed.
		_toggle.syncState();
		
		LinearLayout _nav_view = findViewById(R.id._nav_view);
		Toolbar = findViewById(R.id.Toolbar);
		vscroll1 = findViewById(R.id.vscroll1);
		adview1 = findViewById(R.id.adview1);
		linear1 = findViewById(R.id.linear1);
		linear_name = findViewById(R.id.linear_name);
		button1 = findViewById(R.id.button1);
		drawerrr = findViewById(R.id.drawerrr);
		textview1 = findViewById(R.id.textview1);
		button0 = findViewById(R.id.button0);
		linear53 = findViewById(R.id.linear53);
		textview45 = findViewById(R.id.textview45);
		linear107 = findViewById(R.id.linear107);
		linear109 = findViewById(R.id.linear109);
		linear111 = findViewById(R.id.linear111);
		linear445 = findViewById(R.id.linear445);
		linear191920 = findViewById(R.id.linear191920);
		linear451 = findViewById(R.id.linear451);
		linear151515 = findViewById(R.id.linear151515);
		linear141416 = findViewById(R.id.linear141416);
		linear222 = findViewById(R.id.linear222);
		linearone111 = findViewById(R.id.linearone111);
		imageview2 = findViewById(R.id.imageview2);
		textview48 = findViewById(R.id.textview48);
		imageview1 = findViewById(R.id.imageview1);
		textview46 = findViewById(R.id.textview46);
		linear444 = findViewById(R.id.linear444);
		linear333 = findViewById(R.id.linear333);
		imageview4 = findViewById(R.id.imageview4);
		textview52 = findViewById(R.id.textview52);
		aaa4 = findViewById(R.id.aaa4);
		textview53 = findViewById(R.id.textview53);
		imageview3 = findViewById(R.id.imageview3);
		textview50 = findViewById(R.id.textview50);
		aaa3 = findViewById(R.id.aaa3);
		textview51 = findViewById(R.id.textview51);
		linear666 = findViewById(R.id.linear666);
		linear555 = findViewById(R.id.linear555);
		imageview6 = findViewById(R.id.imageview6);
		textview56 = findViewById(R.id.textview56);
		imageview5 = findViewById(R.id.imageview5);
		textview54 = findViewById(R.id.textview54);
		linear448 = findViewById(R.id.linear448);
		linear2020 = findViewById(R.id.linear2020);
		linear2121 = findViewById(R.id.linear2121);
		linear888 = findViewById(R.id.linear888);
		linear777 = findViewById(R.id.linear777);
		imageview8 = findViewById(R.id.imageview8);
		textview60 = findViewById(R.id.textview60);
		aaa8 = findViewById(R.id.aaa8);
		textview61 = findViewById(R.id.textview61);
		imageview7 = findViewById(R.id.imageview7);
		textview58 = findViewById(R.id.textview58);
		aaa7 = findViewById(R.id.aaa7);
		textview59 = findViewById(R.id.textview59);
		imageview20 = findViewById(R.id.imageview20);
		textview85 = findViewById(R.id.textview85);
		aaa16 = findViewById(R.id.aaa16);
		textview87 = findViewById(R.id.textview87);
		imageview19 = findViewById(R.id.imageview19);
		textview84 = findViewById(R.id.textview84);
		aaa15 = findViewById(R.id.aaa15);
		textview86 = findViewById(R.id.textview86);
		linear181818 = findViewById(R.id.linear181818);
		linear999 = findViewById(R.id.linear999);
		imageview17 = findViewById(R.id.imageview17);
		textview79 = findViewById(R.id.textview79);
		imageview9 = findViewById(R.id.imageview9);
		textview62 = findViewById(R.id.textview62);
		textview78 = findViewById(R.id.textview78);
		linear171723 = findViewById(R.id.linear171723);
		linear171717 = findViewById(R.id.linear171717);
		linear161616 = findViewById(R.id.linear161616);
		imageview16 = findViewById(R.id.imageview16);
		textview76 = findViewById(R.id.textview76);
		aaa12 = findViewById(R.id.aaa12);
		textview77 = findViewById(R.id.textview77);
		imageview15 = findViewById(R.id.imageview15);
		textview74 = findViewById(R.id.textview74);
		aaa11 = findViewById(R.id.aaa11);
		textview75 = findViewById(R.id.textview75);
		linear191921 = findViewById(R.id.linear191921);
		linear191922 = findViewById(R.id.linear191922);
		linear191923 = findViewById(R.id.linear191923);
		imageview21 = findViewById(R.id.imageview21);
		textview88 = findViewById(R.id.textview88);
		imageview22 = findViewById(R.id.imageview22);
		textview89 = findViewById(R.id.textview89);
		// These lookups start at _nav_view, so they return only views inside the drawer, even
		// though ids such as vscroll1, linear1, imageview1 and textview1 are also looked up at
		// activity level above.
		_drawer_vscroll1 = _nav_view.findViewById(R.id.vscroll1);
		_drawer_linear1 = _nav_view.findViewById(R.id.linear1);
		_drawer_linear2 = _nav_view.findViewById(R.id.linear2);
		_drawer_linear3 = _nav_view.findViewById(R.id.linear3);
		_drawer_linear5 = _nav_view.findViewById(R.id.linear5);
		_drawer_linear10 = _nav_view.findViewById(R.id.linear10);
		_drawer_linear7 = _nav_view.findViewById(R.id.linear7);
		_drawer_linear8 = _nav_view.findViewById(R.id.linear8);
		_drawer_linear13 = _nav_view.findViewById(R.id.linear13);
		_drawer_linear14 = _nav_view.findViewById(R.id.linear14);
		_drawer_linear11 = _nav_view.findViewById(R.id.linear11);
		_drawer_linear4 = _nav_view.findViewById(R.id.linear4);
		_drawer_imageview1 = _nav_view.findViewById(R.id.imageview1);
		_drawer_textview5 = _nav_view.findViewById(R.id.textview5);
		_drawer_textview2 = _nav_view.findViewById(R.id.textview2);
		_drawer_share = _nav_view.findViewById(R.id.share);
		_drawer_contact = _nav_view.findViewById(R.id.contact);
		_drawer_report = _nav_view.findViewById(R.id.report);
		_drawer_information = _nav_view.findViewById(R.id.information);
		_drawer_textview1 = _nav_view.findViewById(R.id.textview1);
		exit = new AlertDialog.Builder(this);
		// Opened in private mode, so only this app can read the file.
		sp2 = getSharedPreferences("sp2", Activity.MODE_PRIVATE);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A new popup is built on every click and anchored to the tapped view, so its
				// items and listener never carry over between clicks.
				PopupMenu pm = new PopupMenu(HomeActivity.this, button1);
				Menu menu = pm.getMenu();
				menu.add("تواصل مع المبرمج");
				menu.add("تقييم التطبيق");
				menu.add("شارك التطبيق");
				menu.add("خروج");
				pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem _menuItem) {
						// Items are matched by their exact title text, so a title string changed
						// in menu.add must be changed in the matching case too, or that item falls
						// through to return false.
						String _title = _menuItem.getTitle().toString();
						switch (_title){
							case "خروج":
							{
								// finishAffinity closes this activity and every activity below it
								// in the task that shares its affinity, instead of only the
								// current screen.
								finishAffinity();
								return true;
							}
							case "تقييم التطبيق": 
							{
								// i7 is also used by the linear777 tile; both uses set action and
								// data again before starting, so no earlier link remains on it.
								i7.setAction(Intent.ACTION_VIEW);
								i7.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.quavalio"));
								startActivity(i7);return true;
							}
							case "شارك التطبيق":
							{
									// A new ACTION_SEND intent is built on each click, so no
									// extras are left over from an earlier share; the chooser is
									// given an empty title.
									Intent shareIntent = new Intent(Intent.ACTION_SEND);
									shareIntent.setType("text/plain");
									shareIntent.putExtra(Intent.EXTRA_TEXT, "ادعوك\n\n"+"لتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:\n\n"+"https://play.google.com/store/apps/details?id=com.quavalio" );
									startActivity(Intent.createChooser(shareIntent, ""));
									return true;
								}
								
							case "تواصل مع المبرمج":
							{
									ii.setAction(Intent.ACTION_VIEW);
									ii.setData(Uri.parse("https://api.whatsapp.com/send?phone=+10000000000"));
									startActivity(ii);
									return true;
								}
									
						}
						// Returning false for an unmatched title tells PopupMenu the click was not
						// handled.
						return false;
					}
				});
				pm.show();
			}
		});
		
		drawerrr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_drawer.openDrawer(GravityCompat.START);
			}
		});
		
		button0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				PopupMenu pm = new PopupMenu(HomeActivity.this, button0);
				Menu menu = pm.getMenu();
				menu.add("تواصل مع المبرمج");
				menu.add("تقييم التطبيق");
				menu.add("شارك التطبيق");
				// This popup has one more item than the button1 popup, which requests an
				// interstitial ad.
				menu.add("ادعمنا بمشاهدة اعلان");
				menu.add("خروج");
				pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem _menuItem) {
						String _title = _menuItem.getTitle().toString();
						switch (_title){
							case "خروج":
							{
								finishAffinity();
								return true;
							}
							case "تقييم التطبيق": 
							{
								ii.setAction(Intent.ACTION_VIEW);
								ii.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.quavalio"));
								startActivity(ii);return true;
							}
							case "شارك التطبيق":
							{
									Intent shareIntent = new Intent(Intent.ACTION_SEND);
									shareIntent.setType("text/plain");
									shareIntent.putExtra(Intent.EXTRA_TEXT, "ادعوك\n\n"+"لتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:\n\n"+"https://play.google.com/store/apps/details?id=com.quavalio" );
									startActivity(Intent.createChooser(shareIntent, ""));
									return true;
								}
								
							case "تواصل مع المبرمج":
							{
									ii.setAction(Intent.ACTION_VIEW);
									ii.setData(Uri.parse("https://api.whatsapp.com/send?phone=+10000000000"));
									startActivity(ii);
									return true;
								}
									
							case "ادعمنا بمشاهدة اعلان":{
								
								// The application context is passed to the ad, and the listener
								// set before loadAd is the same object used by every other ad
								// request in this class.
								intra = new InterstitialAd(getApplicationContext());
								intra.setAdListener(_intra_ad_listener);
								intra.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
								intra.loadAd(new AdRequest.Builder().build());
								return true;
							}
						}
						return false;
					}
				});
				pm.show();
			}
		});
		
		linear222.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each link tile sets action and data on its own reused intent field just before
				// starting it, so anything left on that intent by an earlier click is overwritten.
				i2.setAction(Intent.ACTION_VIEW);
				i2.setData(Uri.parse("https://drive.google.com/file/d/1edW6yATnpvAEivvfekHCaEpTxwMBq0V9/view"));
				startActivity(i2);
			}
		});
		
		linearone111.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i1.setAction(Intent.ACTION_VIEW);
				i1.setData(Uri.parse("https://drive.google.com/file/d/1XV_lnikHUTVWiG4bTTh0kqcuukgzGFOs/view"));
				startActivity(i1);
			}
		});
		
		linear444.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i4.setAction(Intent.ACTION_VIEW);
				i4.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.iraq.students"));
				startActivity(i4);
			}
		});
		
		linear333.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The interstitial load only begins here, and NewsActivity starts right away
				// without waiting for it; the ad shows whenever the listener reports that loading
				// is done.
				intra = new InterstitialAd(getApplicationContext());
				intra.setAdListener(_intra_ad_listener);
				intra.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				intra.loadAd(new AdRequest.Builder().build());
				// setClass gives i3 an explicit component, and i3 is used for nothing else in this
				// class.
				i3.setClass(getApplicationContext(), NewsActivity.class);
				startActivity(i3);
			}
		});
		
		linear666.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i6.setAction(Intent.ACTION_VIEW);
				i6.setData(Uri.parse("https://drive.google.com/file/d/1OF8BNtmaW4HT0FGjWXpdG5Qrt5s568sK/view"));
				startActivity(i6);
			}
		});
		
		linear555.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i5.setAction(Intent.ACTION_VIEW);
				i5.setData(Uri.parse("https://drive.google.com/file/d/1Ga91EypboysJ42PXYqFYqcyhD2jl7Uel/view"));
				startActivity(i5);
			}
		});
		
		linear2020.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// This tile only requests an interstitial ad and opens nothing; the user sees
				// nothing more unless the ad loads.
				intra = new InterstitialAd(getApplicationContext());
				intra.setAdListener(_intra_ad_listener);
				intra.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				intra.loadAd(new AdRequest.Builder().build());
			}
		});
		
		linear2121.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Shows a toast and does nothing else.
				SketchwareUtil.showMessage(getApplicationContext(), "قريباً يتوفر");
			}
		});
		
		linear888.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i8.setAction(Intent.ACTION_VIEW);
				i8.setData(Uri.parse("https://drive.google.com/file/d/19u0yU4PP1prBSQ_kBriYPTsp4G5FOtB6/view?usp=drivesdk"));
				startActivity(i8);
			}
		});
		
		linear777.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i7.setAction(Intent.ACTION_VIEW);
				i7.setData(Uri.parse("https://drive.google.com/file/d/10T1_VTyriSe9vrcDCIKlwSFu78rp2_kb/view"));
				startActivity(i7);
			}
		});
		
		linear181818.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i10.setAction(Intent.ACTION_VIEW);
				i10.setData(Uri.parse("https://drive.google.com/file/d/19aBO2hhfcvFgK6zH5yMw7zFNKFmky9st/view?usp=drivesdk"));
				startActivity(i10);
			}
		});
		
		linear999.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i9.setAction(Intent.ACTION_VIEW);
				i9.setData(Uri.parse("https://drive.google.com/file/d/14tprQLMlpju3fZ5Bfo4ttlYr5SJ-JcZ3/view"));
				startActivity(i9);
			}
		});
		
		textview78.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				io.setAction(Intent.ACTION_VIEW);
				io.setData(Uri.parse("https://youtu.be/KIunn3zkhAc"));
				startActivity(io);
			}
		});
		
		linear171717.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Builds the same share text as the popup menus and the drawer, so a change to
				// that text has to be made in each of these places.
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
									shareIntent.setType("text/plain");
									shareIntent.putExtra(Intent.EXTRA_TEXT, "ادعوك\n\n"+"لتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:\n\n"+"https://play.google.com/store/apps/details?id=com.quavalio" );
									startActivity(Intent.createChooser(shareIntent, ""));
			}
		});
		
		linear161616.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The toast is queued before the store page opens, so it can still show over the
				// page that gets launched.
				SketchwareUtil.showMessage(getApplicationContext(), "لاتنسى تقييم التطبيق بخمسة نجوم");
				io2.setAction(Intent.ACTION_VIEW);
				io2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.quavalio"));
				startActivity(io2);
			}
		});
		
		linear191922.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				io5.setAction(Intent.ACTION_VIEW);
				io5.setData(Uri.parse("https://drive.google.com/file/d/1Kxovrsn56-3OuaKVxU6Kk61Ad35Z4isK/view"));
				startActivity(io5);
			}
		});
		
		linear191923.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// io2 is also used by linear161616 for the store link; action and data are both
				// set again here, so the two uses do not mix.
				io2.setAction(Intent.ACTION_VIEW);
				io2.setData(Uri.parse("https://drive.google.com/file/d/19twG7FAWZ3wfKx7t7J44zWDp6YFNs05m/view"));
				startActivity(io2);
			}
		});
		
		_drawer_textview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens the information dialog, which has its own close button.
				_info();
			}
		});
		
		_drawer_textview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				io4.setAction(Intent.ACTION_VIEW);
				io4.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.quavalio"));
				startActivity(io4);
			}
		});
		
		_drawer_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
								shareIntent.setType("text/plain");
								shareIntent.putExtra(Intent.EXTRA_TEXT, "ادعوك\n\n"+"لتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:\n\n"+"https://play.google.com/store/apps/details?id=com.quavalio");
								startActivity(Intent.createChooser(shareIntent, ""));
			}
		});
		
		_drawer_contact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// io3 serves both the contact and the report entries; each handler calls setClass
				// again, which replaces the component left by the other before it starts.
				io3.setClass(getApplicationContext(), ContactActivity.class);
				startActivity(io3);
			}
		});
		
		_drawer_report.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				io3.setClass(getApplicationContext(), ReportProblemActivity.class);
				startActivity(io3);
			}
		});
		
		_drawer_information.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The dialog layout is inflated with a null parent, so layout parameters on its
				// root are dropped; the dialog has no close button and is dismissed by back or by
				// a touch outside it.
				AlertDialog d = new AlertDialog.Builder(HomeActivity.this).create();
				d.setView(getLayoutInflater().inflate(R.layout.dialog, null));
				d.show();
			}
		});
		
		// Loaded and opened events are all that an interstitial needs here; closed, opened and
		// failed are empty, so a failed load is silently ignored and nothing is retried.
		_intra_ad_listener = new AdListener() {
			@Override
			public void onAdClosed() {
			}
			@Override
			public void onAdFailedToLoad(int _param1) {
			}
			@Override
			public void onAdLoaded() {
				// Shows the ad as soon as it has loaded, using the intra field rather than the
				// object that raised the event.
				intra.show();
			}
			@Override
			public void onAdOpened() {
			}
		};
	}
	
	/**
	 * Runs after initialize, because it uses the support action bar and the view fields that
	 * initialize sets up.
	 */
	private void initializeLogic() {
		SketchwareUtil.showMessage(getApplicationContext(), "آهلا بعودتك ✅");
		// The banner in the layout gets a default request; no listener is attached, so load
		// results are ignored.
		adview1.loadAd(new AdRequest.Builder().build());
		// Hidden after it was installed, so the layout's own Toolbar bar and the drawerrr icon
		// stand in for it on screen.
		getSupportActionBar().hide();
		vscroll1.setHorizontalScrollBarEnabled(false);
		vscroll1.setVerticalScrollBarEnabled(false);
		// Turns off the overscroll glow and both scroll bars of the main scroller.
		vscroll1.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		// Resolves to fonts/mohisham2.ttf in assets and applies it to every text view under the
		// window's decor view, which includes the drawer.
		_ActivityFont_("mohisham2");
		// With TL=0, TR=0, BL=30, BR=30 the top corners are square and both bottom corners get a
		// 30-pixel radius.
		_advancedCorners(Toolbar, "#673AB7", 0, 0, 30, 30);
		_setElevation(Toolbar, 5);
		// The 280 is treated as dp and turned into pixels for the screen's density inside
		// _setDrawerWidth.
		_setDrawerWidth(280);
		_Ripple(drawerrr);
		// Each tile gets a white fill, a corner radius of 15 pixels and an elevation of 15 pixels.
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linearone111);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear222);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear333);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear444);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear555);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear666);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear777);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear888);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear999);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear151515);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear161616);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear171717);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear181818);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear2020);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear2121);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer is cancelled after super.onDestroy so its thread does not outlive the
		// activity.
		_timer.cancel();
	}
	
	@Override
	public void onBackPressed() {
		// The toast shows on every back press, whether or not the user then leaves.
		SketchwareUtil.showMessage(getApplicationContext(), "🔴 لاتنسى تقييم التطبيق بخمسة نجوم 🔴");
		// The positive button closes the whole affinity stack, and the negative button does
		// nothing beyond the default dismissal of the dialog.
		exit.setMessage("هل تريد الخروج من التطبيق؟");exit.setPositiveButton("نعم", new DialogInterface.OnClickListener() {public void onClick(DialogInterface _dialog, int _which) {
				finishAffinity();
			}});
		exit.setNegativeButton("لا", new DialogInterface.OnClickListener() {public void onClick(DialogInterface _dialog, int _which) {
				
			}});
		exit.setNeutralButton("تقييم التطبيق", new DialogInterface.OnClickListener() {public void onClick(DialogInterface _dialog, int _which) {
				// i is set again on every neutral click; it never gets a component, so it always
				// resolves by its action and its store link.
				i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.quavalio"));
				i.setAction(Intent.ACTION_VIEW);
				startActivity(i);
			}});exit.create().show();
	}
	
	// Radii order: top-left, top-right, bottom-right, bottom-left
	public void _advancedCorners (final View _view, final String _colorCode, final double _radTL, final double _radTR, final double _radBL, final double _radBR) {
		// Builds a solid GradientDrawable in the given color with four separate corner radii in
		// pixels and makes it the view's background; each double is cut to an int before use, so
		// 12.9 gives 12.
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
				gd.setColor(Color.parseColor(_colorCode));
				// Each corner takes two entries, x radius then y radius, both given the same
				// value, so the corners are circular arcs.
				gd.setCornerRadii(new float[] { (int)_radTL, (int)_radTL, (int)_radTR, (int)_radTR, (int)_radBR, (int)_radBR, (int)_radBL, (int)_radBL });
				_view.setBackground(gd);
	}
	
	
	public void _ActivityFont_ (final String _font) {
		// For example, mohisham2 gives fonts/mohisham2.ttf, which is relative to the app's assets
		// folder.
		fontPath = "fonts/" + _font + ".ttf";
		// The decor view is the root of the whole window, so the walk reaches the content layout
		// and the drawer alike.
		overrideFonts(this,getWindow().getDecorView());
	}
	private void overrideFonts(final android.content.Context context, final View v) {
		try {
			// The typeface is loaded again at every level of the recursion; if the asset is
			// missing, the first load throws and the catch shows the exception text as a toast, so
			// no view gets the font.
			Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
			// ViewGroups are only descended into, never styled themselves, and views that are
			// neither a group nor a text view are left as they are.
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					overrideFonts(context, vg.getChildAt(i));
				}
			} else if (v instanceof TextView ) {
				((TextView) v).setTypeface(tf);
			}else if (v instanceof EditText ) {
				((EditText) v).setTypeface(tf);
			}else if (v instanceof Button ) {
				((Button) v).setTypeface(tf);
			}
		} catch (Exception e) 
		{showMessage(e.toString());}
	}
	public void _Ripple (final View _view) {
		// Reads the theme's borderless selectable background; getResourceId falls back to 0 if the
		// attribute is missing, and the TypedArray is recycled as soon as its value has been read.
		TypedArray _ta = obtainStyledAttributes(new int [] { android.R.attr.selectableItemBackgroundBorderless });
		_view.setBackgroundResource(_ta.getResourceId(0, 0));
		_ta.recycle();
		_view.setClickable(true);
	}
	public void _setElevation (final View _view, final double _n) {
		// The value is taken as pixels and narrowed from double to float.
		_view.setElevation((float)_n);
	}
	
	
	public void _setDrawerWidth (final double _sw) {
		// _nav_view must be a direct child of the DrawerLayout, because its layout params are cast
		// to DrawerLayout.LayoutParams below and any other parent type throws ClassCastException.
		LinearLayout ll = findViewById(R.id._nav_view);
			ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
			DrawerLayout.LayoutParams d = (DrawerLayout.LayoutParams) ll.getLayoutParams();
			// For example, on a screen with a density of 2.0, 280 dp becomes 560 pixels wide;
			// height is forced to fill the parent.
			d.width = (int)getDip((int)_sw);
			d.height = ViewGroup.LayoutParams.MATCH_PARENT;
			ll.setLayoutParams(d);
	}
	
	
	public void _info () {
		// Builds a dialog from the information layout, wires its nut1 button to dismiss it, then
		// shows it; touching outside or pressing back can also close it.
		final AlertDialog informationDialog = new AlertDialog.Builder(HomeActivity.this).create();
		final View informationView = getLayoutInflater().inflate(R.layout.information, null);
		informationDialog.setView(informationView);
		
		// The information layout must hold nut1 as a Button, or this lookup throws.
		final Button closeButton = informationView.findViewById(R.id.nut1);
		
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				informationDialog.dismiss();
			}
		});
		
		informationDialog.show();
	}
	
	
	public void _radius (final String _stroke, final String _color, final double _RD, final double _stroke_size, final double _elev, final View _v) {
		// Only _color, _RD and _elev reach the view: a solid fill, one corner radius for all four
		// corners in pixels, and an elevation.
		android.graphics.drawable.GradientDrawable gg = new android.graphics.drawable.GradientDrawable();
			gg.setColor(Color.parseColor(_color));
			gg.setCornerRadius((int)_RD);
			_v.setBackground(gg);
			
			try {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
					// Elevation is applied only from API 21, and any exception from it is
					// swallowed, so the background is still set when this fails.
					_v.setElevation((int)_elev);
				}
			}catch(Exception e){}
	}
	
	
	public void _set_Notification (final String _nots_title, final String _nots_msg) {
		Context context = getApplicationContext();
				// All notifications go through this one fixed channel id.
				String channelId = "channel-04";
				NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
				Intent notificationIntent = new Intent(this, MainActivity.class);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// This PendingIntent is replaced later by the one from TaskStackBuilder, so only
				// that later one opens MainActivity.
				PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
				
				// Channels exist only from Android O; creating a channel whose id already exists
				// does not make a second one, so calling this repeatedly is harmless.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
					NotificationChannel notificationChannel = new NotificationChannel(channelId, "Stopwatch Status", NotificationManager.IMPORTANCE_HIGH);
					notificationManager.createNotificationChannel(notificationChannel);
				}
				
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
				.setSmallIcon(R.drawable.app_image)
				.setContentTitle(_nots_title)
				.setContentText(_nots_msg)
				.setAutoCancel(true)
				.setOngoing(false)
				.setContentIntent(contentIntent);
				
				
				// The back stack built here holds only the MainActivity intent, and
				// FLAG_UPDATE_CURRENT updates the extras on any matching PendingIntent that
				// already exists.
				TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
				stackBuilder.addNextIntent(notificationIntent);
				builder.setContentIntent(stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT));
				// The fixed id 1 means each call replaces the notification shown before instead of
				// adding another one.
				notificationManager.notify(1, builder.build());
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not keep this activity alive after it
		// finishes.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Coordinates are relative to the window, not the screen; index 0 holds x and index 1
		// holds y.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both ends are included: min 1 and max 6 give nextInt(6), which is 0 to 5, plus 1, so 1
		// to 6. If max is less than min, or the span overflows int, the bound is not positive and
		// nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The list must use a choice mode other than none, because the platform then returns null
		// and size() would throw; entries can exist with false values, and those are skipped.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the current display density, for example 10 dp at density 3.0
		// gives 30.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Gives the width from the current resource display metrics, which follow the current
		// orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
