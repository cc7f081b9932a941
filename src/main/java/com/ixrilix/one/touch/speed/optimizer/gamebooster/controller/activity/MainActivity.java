/*
 * Runs the main screen of a game-launcher grid: on creation it loads the saved mode and app lists
 * from JSON in shared preferences, drops apps that are no longer installed, sorts the grid by the
 * saved choice and sets up banner ads and in-app purchase handling. The code keeps an "Add Apps"
 * entry at the end of the static appList, so sorting, applying and saving work on every entry but
 * the last and re-append that entry afterwards. An edit mode, toggled by a button or left with
 * Back, lets the user select apps and then either remove them or give them one mode from a popup,
 * after which the list is written back under the "apps" key. Tapping an app plays an icon
 * animation, then after 700 ms adds a BoostFragment and runs BoostTask, which waits about 1.6
 * seconds in the background, launches the chosen package and finishes this activity.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity;

import android.app.FragmentTransaction;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.R;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.adapter.ApplyModeAdapter;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.adapter.GridItemAdapter;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.dialog.ReviewDialog;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.boost.BoostFragment;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.boost.BoostLauncher;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.AppInfo;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.ModeInfo;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.modes.ModeList;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ReviewDialog.ReviewCallback so the review dialog shown from onCreate can report the
 * user's choice; all three callbacks are empty, so the choice changes nothing here.
 */
public class MainActivity extends BaseActivity implements ReviewDialog.ReviewCallback {
	// App-related
	public static Context appContext;
	/**
	 * Both are assigned this activity in onCreate and are static, so they hold the most recently
	 * created instance.
	 */
	public static MainActivity instance;


	/**
	 * Preference key for the purchase flag; it lives in the default shared preferences, not in
	 * my_shared_pref, and is read into adsRemoved in onCreate and again after a purchase.
	 */
	public static String PRO_APP_KEY = "PROAPP";
	/**
	 * When true, onCreate skips the banner and applying a mode skips the interstitial.
	 */
	public static boolean adsRemoved=false;
	/**
	 * Launch count read from my_shared_pref in onCreate; on the first launch the default of 1 is
	 * read and 2 is stored.
	 */
	public int totalExecutions = 0;

	/**
	 * Set when an app tile starts a boost and checked by AppItemClickListener, so further taps
	 * during the animation or the boost are ignored; in this class it is cleared only when the
	 * boosted app cannot be launched.
	 */
	public Boolean launching = false;
	public ImageView logoView;
	public static GridItemAdapter gridAdapter;
	/**
	 * First points at the default preferences, then onCreate replaces it with my_shared_pref;
	 * every later read, and every prefsEditor write, uses my_shared_pref.
	 */
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public LinearLayout applyModeLayout;
	public static GridView appGrid;
	public BoostFragment boostFragment;
	public RelativeLayout relativeGridLayout;
	public ImageView boostIcon;
	public ImageView boostIconSource;
	public static int selectedIndex;
	/**
	 * Position and entry of the tapped app, set in AppItemClickListener just before
	 * LaunchBoostRunnable reads selectedApp 700 ms later.
	 */
	public static AppInfo selectedApp;
	private AdView bannerAd;
	private InterstitialAd interstitialAd;
	public static Drawable selectedIcon;
	public int selectedModeIndex;
	/**
	 * Editor on the default preferences, created before prefs is switched, so the purchase
	 * callback writes PRO_APP_KEY where onCreate reads it.
	 */
	SharedPreferences.Editor billingPrefsEditor;
	/**
	 * True for 2000 ms after a first Back press; a second press inside that window lets the
	 * activity close.
	 */
	boolean exitPending = false;

	private com.a.a.a.a.c billingProcessor;
	private boolean billingReady = false;

	public static int spareIndex = 1;
	public static int reservedValue;


	public static int mainSort;
	public static int notificationCount;
	public static Boolean notificationOn = true;
	/**
	 * Number of apps currently picked in edit mode; zero dims the action buttons through
	 * updateApplyButtons, and this class resets it to zero after each apply, remove or exit from
	 * edit mode.
	 */
	public static int selectedAppCount;
	/**
	 * Set from selectedAppCount by updateApplyButtons; RemoveClickListener and ApplyClickListener
	 * do nothing while it is false.
	 */
	public Boolean applyEnabled = false;
	public Boolean editMode = false;
	public static Typeface titleTypeface;
	public static Typeface numberTypeface;

	/**
	 * Height of the cover layout as declared in the layout, captured in onCreate so leaving edit
	 * mode can restore it.
	 */
	public int coverHeight;
	public static FrameLayout boostLayout;

	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes to the billing object first; only when its a(...) call returns false
		// does it reach the superclass.
		if (!billingProcessor.a(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public static FrameLayout coverLayout;
	public static int spareCounter = 1;

	/**
	 * Static, so their contents outlive this instance; onCreate clears and refills each only when
	 * its key exists in preferences, otherwise earlier contents stay.
	 */
	public static ArrayList<AppInfo> appList = new ArrayList<>();
	public static ArrayList<ModeInfo> modeList = new ArrayList<>();

	/**
	 * Builds ModeInfo objects from a JSON object holding a "modes" array. Ids 1 to 4 take their
	 * name and description from string resources, so any stored title for them is ignored; any
	 * other id is a user mode whose name comes from "title" and whose description is the shared
	 * custom text. If a field is missing or malformed, the JSONException is printed and the modes
	 * parsed before it are returned, so one broken entry cuts off all that follow.
	 */
	public ArrayList<ModeInfo> parseModes(String json) {
		ArrayList<ModeInfo> returnList = new ArrayList<ModeInfo>();
		JSONObject modeObject;
		try {
			modeObject = new JSONObject(json);
			JSONArray modeJsonList = modeObject.getJSONArray("modes");
			for (int i = 0; i < modeJsonList.length(); i++) {
				JSONObject modeEntry = modeJsonList.getJSONObject(i);
				ModeInfo mode = new ModeInfo();
				mode.id = modeEntry.getInt("id");
				switch (mode.id) {
				case 1:
					mode.name = getResources().getString(R.string.long_play_mode_name);
					mode.description = getResources().getString(R.string.long_play_mode_desc);
					break;
				case 2:
					mode.name = getResources().getString(R.string.power_play_mode_name);
					mode.description = getResources().getString(R.string.power_play_mode_desc);
					break;
				case 3:
					mode.name = getResources().getString(R.string.offline_play_mode_name);
					mode.description = getResources().getString(R.string.offline_play_mode_desc);
					break;
				case 4:
					mode.name = getResources().getString(R.string.new_mode_name);
					mode.description = getResources().getString(R.string.new_mode_desc);
					break;
				default:
					mode.name = modeEntry.getString("title");
					mode.description = getResources().getString(R.string.custom_mode_desc);
					break;
				}
				mode.logoId = modeEntry.getInt("logo_id");
				mode.iconId = modeEntry.getInt("icon_id");
				mode.smallIconId = modeEntry.getInt("small_icon_id");
				mode.custom = modeEntry.getBoolean("custom");
				mode.checked = modeEntry.getBoolean("checked");
				// The new-mode entry is recognised by its localized name; seedDefaultModes leaves
				// its device settings unset, so they are not read for it.
				if (!mode.name.equals(getResources().getString(R.string.new_mode_name))) {
					mode.mobileData = modeEntry.getBoolean("mobiledata");
					mode.bluetooth = modeEntry.getBoolean("bluetooth");
					mode.autoBrightness = modeEntry.getInt("autobrightness");
					mode.screenRotation = modeEntry.getBoolean("screenrotation");
					mode.autoSync = modeEntry.getBoolean("autosync");
					mode.sound = modeEntry.getInt("sound");
				}
				returnList.add(mode);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnList;
	}

	/**
	 * Hides the logo, shows the view iv2 and plays the tapped app's icon in iv3: it fades in over
	 * 600 ms while scaling from 0 to 105% over 500 ms, then the settle animation shrinks it from
	 * 105% to 100% in 100 ms. That totals 700 ms, the same delay AppItemClickListener waits before
	 * starting the boost.
	 */
	public void animateBoostIcon(Drawable iconFg) {
		boostIconSource = (ImageView) findViewById(R.id.iv2);
		boostIcon = (ImageView) findViewById(R.id.iv3);

		logoView.setVisibility(View.INVISIBLE);
		boostIconSource.setVisibility(View.VISIBLE);

		boostIcon.setImageDrawable(iconFg);
		boostIcon.setVisibility(View.VISIBLE);

		Animation fadeIn = new AlphaAnimation(0.00f, 1.00f);

		Animation growIn = new ScaleAnimation(0.0f, 1.05f, 0.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);

		final Animation settle = new ScaleAnimation(1.05f, 1.0f, 1.05f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);

		fadeIn.setDuration(600);
		growIn.setDuration(500);
		settle.setDuration(100);
		settle.setInterpolator(new AccelerateInterpolator());

		// Passing true makes both children share the set's interpolator, so the decelerate
		// interpolator set below drives both the fade and the scale.
		AnimationSet set = new AnimationSet(true);

		set.addAnimation(fadeIn);
		set.addAnimation(growIn);
		// Keeps the icon at 105% and full opacity after the set ends, so it does not jump back to
		// its unscaled state before settle starts.
		set.setFillAfter(true);
		set.setInterpolator(new DecelerateInterpolator());

		// The settle step is chained from onAnimationEnd rather than added to the set, so it
		// starts only after the longer 600 ms fade has finished.
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				boostIcon.startAnimation(settle);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});

		boostIcon.startAnimation(set);
	}

	/**
	 * Reads the "apps" array into AppInfo objects, skipping packages that are no longer installed
	 * so uninstalled games drop out of the grid. It must run after modeList is filled, because
	 * each app's mode is resolved by id against that list. On a JSONException it silently returns
	 * the apps read so far.
	 */
	public ArrayList<AppInfo> parseApps(String json) {
		ArrayList<AppInfo> returnList = new ArrayList<AppInfo>();
		JSONObject appObject;
		try {
			appObject = new JSONObject(json);
			JSONArray appJsonList = appObject.getJSONArray("apps");
			for (int i = 0; i < appJsonList.length(); i++) {
				JSONObject appEntry = appJsonList.getJSONObject(i);
				AppInfo app = new AppInfo();
				app.packageName = appEntry.getString("package_name");
				// Determine if the app is installed. If so, fill in details, otherwise skip the app entry.
				if (isPackageInstalled(app.packageName)) {
					app.appName = appEntry.getString("appname");
					app.updated = appEntry.getLong("updated");
					app.added = appEntry.getLong("added");
					app.fileSize = appEntry.getString("file_size");
					app.installedDate = appEntry.getString("installed_date");
					// -1 marks an app with no mode; such apps, and apps whose id matches no listed
					// mode, keep whatever mode AppInfo starts with.
					int modeId = appEntry.getInt("mode_id");
					if (modeId != -1) {
						// The bound stops before the last mode, which in the list seedDefaultModes
						// builds is the new-mode entry, so an app cannot be matched to that entry.
						for (int j = 0; j < modeList.size() - 1; j++) {
							if (modeId == modeList.get(j).id) {
								app.mode = modeList.get(j);
								break;
							}
						}
					} 
					// A failed icon lookup is ignored; the app stays in the list with its icon
					// unset.
					try {
						app.icon = getPackageManager().getApplicationIcon(app.packageName);
					} catch (PackageManager.NameNotFoundException e) {
					}
					returnList.add(app);
				} 
			}
		} catch (JSONException e) {
		}
		// With no "apps" array or unparsable JSON the result is empty rather than null, so
		// onCreate still gets a list to add.
		return returnList;
	}

	/**
	 * Stored in my_shared_pref; until this is first called, getMaxModeId returns its default of 4.
	 */
	public void saveMaxModeId(int id) {
		prefsEditor.putInt("max_mode_id", id).commit();
	}

	/**
	 * The package manager throwing NameNotFoundException is the only signal used that the package
	 * is absent.
	 */
	public Boolean isPackageInstalled(String pkgName) {
		try {
			getPackageManager().getApplicationInfo(pkgName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Sorts by the saved main_sort code (default 0): 0 newest added first, 1 by name, 2 newest
	 * updated first; any other code leaves the order as loaded. Each sort also attaches a fresh
	 * grid adapter. Afterwards it hands this activity to BoostLauncher.startBoost.
	 */
	public void applySavedSort() {
		mainSort = prefs.getInt("main_sort", 0);
		switch (mainSort) {
		case 0:
			// Sort by date added (newest first)
			sortByAdded();
			break;
		case 1:
			// Sort by alphabetical order
			sortByName();
			break;
		case 2:
			// Sort by date updated (newest first)
			sortByUpdated();
			break;
		default:
			break;
		}
		BoostLauncher launcher = new BoostLauncher();
		launcher.startBoost(this);
	}

	/**
	 * Back is handled in three steps: inside the 2000 ms window after a first press it closes the
	 * activity; otherwise, in edit mode, it leaves edit mode and rebuilds the grid in normal mode;
	 * otherwise it arms the window and shows a toast.
	 */
	@Override
	public void onBackPressed() {
		if (exitPending) {
			super.onBackPressed();
		} else if (editMode) {
			exitEditMode();
			selectedAppCount = 0;
			// Rebuilt here because exitEditMode restores only the surrounding layout, not the
			// grid's adapter.
			gridAdapter = new GridItemAdapter(appList, false, this, false);
			appGrid.setAdapter(gridAdapter);
			gridAdapter.notifyDataSetChanged();
			logoView.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, coverHeight);
			coverLayout.setLayoutParams(layoutParams);
			Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_to_right);
			slideOut.setDuration(300);
			slideOut.setInterpolator(new AccelerateInterpolator());
			applyModeLayout.startAnimation(slideOut);
			applyModeLayout.setVisibility(View.GONE);
		} else {
			exitPending = true;
			Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
			// The handler clears the flag after 2000 ms, so two presses more than two seconds
			// apart each only show the toast.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					exitPending = false;
				}
			}, 2000);
		}
	}

	/**
	 * Order matters here: the purchase flag is read from the default preferences before prefs is
	 * switched to my_shared_pref, modes are parsed before apps so app modes can be resolved, and
	 * the Add Apps entry is appended only after both lists are loaded.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Must stay before prefs is reassigned below, since this flag lives in the default
		// preferences.
		adsRemoved = prefs.getBoolean(PRO_APP_KEY, false);
		billingPrefsEditor = prefs.edit();
		// The result of the static a(Context) call only decides whether a warning toast is shown;
		// the billing object is created either way.
		if(!com.a.a.a.a.c.a(this)) {
			showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
}
		// Of the four callbacks, the no-argument a() logs owned items, a(String, h) sets
		// PRO_APP_KEY to true and re-reads adsRemoved, a(int, Throwable) toasts the error code and
		// b() sets billingReady. A banner already added stays; the new flag only affects later
		// checks.
		billingProcessor = new com.a.a.a.a.c(this, "YOUR_LICENSE_KEY", "YOUR_MERCHANT_ID", new com.a.a.a.a.c.b() {

			@Override
			public void a() {
				for(String things : billingProcessor.e())
					Log.d("LOG_TAG", "Owned Managed Product: " + things);
				for(String things : billingProcessor.f())
					Log.d("LOG_TAG", "Owned Subscription: " + things);
			}

			@Override
			public void a(String purchaseID, com.a.a.a.a.h transactionDetails) {
				billingPrefsEditor.putBoolean(PRO_APP_KEY, true);
				billingPrefsEditor.commit();
				showToast("Purchase Success ");
				// The flag was written to the default preferences, so read it back from there
				adsRemoved = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
						.getBoolean(PRO_APP_KEY, false);
			}

			@Override
			public void a(int errorCode, Throwable error) {
				showToast("onBillingError: " + Integer.toString(errorCode));
			}

			@Override
			public void b() {
				billingReady = true;
			}
		});

		// Offered only on a fresh start, not when the activity is recreated with saved state.
		if (savedInstanceState == null) {
			ReviewDialog reviewDialog = ReviewDialog.newInstanceDefault(getString(R.string.app_name));
			reviewDialog.setListener(this);
			reviewDialog.showIfNeeded(this, this.getSupportFragmentManager(), "");
		}

// The banner is created and loaded only when the purchase flag was false at startup; onDestroy
// destroys it.
if(!adsRemoved) {
		// Instantiate a BannerView
		bannerAd = new AdView(this, getString(R.string.banner_placement_id),
				AdSize.BANNER_HEIGHT_50);

		// Find the Ad Container

		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);


		// Add the ad view to your activity layout
		adContainer.addView(bannerAd);

		// Request an ad
		bannerAd.loadAd();
}
		// From here on prefs and prefsEditor point at my_shared_pref, which holds the apps, modes,
		// sort choice and counters.
		prefs = getSharedPreferences("my_shared_pref", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		totalExecutions = prefs.getInt("total_execution", 1);
		prefsEditor.putInt("total_execution", totalExecutions + 1).commit();
		titleTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "alieron_regular.otf");
		numberTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "octopus_rounded_300.otf");
		TextView tvTitle = (TextView) findViewById(R.id.activity_title);
		tvTitle.setText(getResources().getString(R.string.app_name));
		appContext = this;
		instance = this;
		// The sentinel default tells a missing key apart from stored JSON; when the key is absent
		// modeList keeps what it had and, if empty, is seeded further down.
		String storedModes = prefs.getString("modes", "modesnotfound");
		if (!storedModes.equals("modesnotfound")) {
			modeList.clear();
			modeList.addAll(parseModes(storedModes));
		}

		// Same sentinel scheme as for modes; when no apps are stored, appList keeps its previous
		// contents.
		String storedApps = prefs.getString("apps", "appsnotfound");
		if (!storedApps.equals("appsnotfound")) {
			appList.clear();
			appList.addAll(parseApps(storedApps));
		}

		// Shows a notification on every third launch while notifications are on: the first launch
		// reads the default 1, shows it, sets 4 and stores 3; the next launches store 2 and then
		// 1, and the one after that reads 1 and shows again.
		notificationOn = prefs.getBoolean("notification_on", true);
		if (notificationOn) {
			notificationCount = prefs.getInt("notification_count", 1);
			if (notificationCount <= 1) {
				showNotification();
				notificationCount = 4;
			}
			notificationCount--;
			prefsEditor.putInt("notification_count", notificationCount).commit();
		}
		coverLayout = (FrameLayout) findViewById(R.id.cover_fl);
		boostLayout = (FrameLayout) findViewById(R.id.boost_fl);
		relativeGridLayout = (RelativeLayout) findViewById(R.id.RelativeGrid);
		appGrid = (GridView) findViewById(R.id.GridView);
		// Read before any edit-mode resize, so exitEditMode and onBackPressed can restore this
		// original height.
		coverHeight = coverLayout.getLayoutParams().height;
		// Add the "Add Apps" functionality (always at the end when sort, app additions and mode
		// changes occur)
		addAddAppsEntry();
		ImageView menuButton = (ImageView) findViewById(R.id.btn_menu);
		menuButton.setOnClickListener(new MenuClickListener());
		ImageView editButton = (ImageView) findViewById(R.id.btn_edit);
		logoView = (ImageView) findViewById(R.id.iv1);
		applyModeLayout = (LinearLayout) findViewById(R.id.ApplyMode);
		TextView applyModeDesc = (TextView) findViewById(R.id.apply_mode_desc);
		applyModeDesc.setTypeface(titleTypeface);
		editButton.setOnClickListener(new EditToggleListener());
		checkAppListSize();
		// app removal and apply mode click listeners are set dynamically when
		// the apply mode menu is presented
		appGrid.setOnItemClickListener(new AppItemClickListener());
		// Seeding happens only when no modes were stored or parsing yielded none, and it runs
		// after parseApps, so on such a run no app can yet be matched to a seeded mode.
		if (modeList.size() == 0) {
			seedDefaultModes();
		}
		// The sort also builds and attaches the grid adapter, so the grid is first filled here.
		applySavedSort();
	}

	/**
	 * Releases the banner, the billing object and any interstitial; the ad objects can be null
	 * because the banner is skipped after a purchase and the interstitial exists only once a mode
	 * has been applied.
	 */
	@Override
	protected void onDestroy() {
		if(this.bannerAd != null){
			this.bannerAd.destroy();
		}
		if(this.billingProcessor != null){
			this.billingProcessor.c();
		}
		if(this.interstitialAd !=null){
			this.interstitialAd.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Runs on every return to this screen: it hides the boost icons left by animateBoostIcon,
	 * restores the logo, leaves edit mode, re-sorts with the current main_sort and saves appList
	 * under "apps", so the stored list follows the in-memory one.
	 */
	@Override
	protected void onPostResume() {
		ImageView boostIconFg = (ImageView) findViewById(R.id.iv3);
		((ImageView) findViewById(R.id.iv2)).setVisibility(View.INVISIBLE);
		boostIconFg.setVisibility(View.INVISIBLE);
		logoView.setVisibility(View.VISIBLE);
		exitEditMode();
		mainSort = prefs.getInt("main_sort", 0);
		switch (mainSort) {
		case 0:
			// Sort by date added (newest first)
			sortByAdded();
			break;
		case 1:
			// Sort by alphabetical order
			sortByName();
			break;
		case 2:
			// Sort by date updated (newest first)
			sortByUpdated();
			break;
		default:
			break;
		}
		// The local ModeList is only used to serialize appList; its name shadows the static
		// modeList field for the rest of this method.
		ModeList modeList = new ModeList();
		modeList.apps = appList;
		prefsEditor.putString("apps", modeList.appsToJson()).commit();
		super.onPostResume();
	}

	@Override
	public void onReviewClicked() {

	}
	@Override
	public void onLaterClicked() {

	}
	@Override
	public void onNeverClicked() {

	}
	/**
	 * Sorts every entry except the trailing Add Apps one by the key "name_-_package", then maps
	 * each key back to its app by the package part. For example, Zed (z.pkg) and Alpha (a.pkg)
	 * give "Alpha_-_a.pkg" and "Zed_-_z.pkg", so Alpha comes first. The list is then cleared, the
	 * Add Apps entry re-added and the sorted apps inserted before it; with only the Add Apps
	 * entry, or an empty list, the result is just that entry.
	 */
	public void sortByName() {
		Boolean initialized = false;
		ArrayList<AppInfo> sortedList = new ArrayList<>();
		ArrayList<String> compareList = new ArrayList<>();
		if (appList.size() > 1) {
			// No sorting needed if there is only one app
			initialized = true;
			for (int i = 0; i < appList.size() - 1; i++) {
				// Appending the package keeps apps with equal names apart and gives the lookup
				// below a unique match.
				compareList.add(appList.get(i).appName + "_-_" + appList.get(i).packageName);
			}
			sortedList.clear();
			Collections.sort(compareList);
			for (int i = 0; i < compareList.size(); i++) {
				String nameAndPackage = compareList.get(i);
				String[] parsed = nameAndPackage.split("_-_");
				String currPackageName = parsed[1];
				for (int j = 0; j < appList.size() - 1; j++) {
					if (currPackageName.equals(appList.get(j).packageName)) {
						sortedList.add(appList.get(j));
						break;
					}
				}
			}
		}
		appList.clear();
		addAddAppsEntry();
		if (initialized) {
			// Inserted at index 0 so the freshly added Add Apps entry ends up last.
			appList.addAll(0, sortedList);
		}
		// The second argument follows editMode, so a re-sort while editing keeps the grid in its
		// edit form.
		gridAdapter = (editMode == true) ? new GridItemAdapter(appList, true, appContext, true) : new GridItemAdapter(
				appList, false, appContext, true);
		appGrid.setAdapter(gridAdapter);
		gridAdapter.notifyDataSetChanged();
	}

	/**
	 * Same scheme as sortByName but keyed on the updated timestamp, newest first. For timestamps
	 * 300, 100, 300 the sorted keys are 300, 300, 100; the first 300 takes the first matching app,
	 * the second skips that app and takes the other, and 100 takes the remaining one.
	 */
	public void sortByUpdated() {
		Boolean initialized = false;
		ArrayList<AppInfo> sortedList = new ArrayList<>();
		ArrayList<Long> compareList = new ArrayList<>();
		if (appList.size() > 1) {
			// No sorting needed if there is only one app
			initialized = true;
			for (int i = 0; i < appList.size() - 1; i++) {
				compareList.add(appList.get(i).updated);
			}
			sortedList.clear();
			Collections.sort(compareList, Collections.reverseOrder());
			for (int i = 0; i < compareList.size(); i++) {
				Long lng = compareList.get(i);
				for (int j = 0; j < appList.size() - 1; j++) {
					// Skip apps already placed so equal timestamps do not duplicate an entry
					if (lng.equals(appList.get(j).updated) && !sortedList.contains(appList.get(j))) {
						sortedList.add(appList.get(j));
						break;
					}
				}
			}
		}
		appList.clear();
		addAddAppsEntry();
		if (initialized) {
			appList.addAll(0, sortedList);
		}
		gridAdapter = (editMode == true) ? new GridItemAdapter(appList, true, appContext, true) : new GridItemAdapter(
				appList, false, appContext, true);
		appGrid.setAdapter(gridAdapter);
		gridAdapter.notifyDataSetChanged();
	}

	/**
	 * Same as sortByUpdated but keyed on the added timestamp, so the most recently added app comes
	 * first; this is the order used when main_sort is 0 or unset.
	 */
	public void sortByAdded() {
		Boolean initialized = false;
		ArrayList<AppInfo> sortedList = new ArrayList<>();
		ArrayList<Long> compareList = new ArrayList<>();
		if (appList.size() > 1) {
			// No sorting needed if there is only one app
			initialized = true;
			for (int i = 0; i < appList.size() - 1; i++) {
				compareList.add(appList.get(i).added);
			}
			sortedList.clear();
			Collections.sort(compareList, Collections.reverseOrder());
			for (int i = 0; i < compareList.size(); i++) {
				Long lng = compareList.get(i);
				for (int j = 0; j < appList.size() - 1; j++) {
					// Skip apps already placed so equal timestamps do not duplicate an entry
					if (lng.equals(appList.get(j).added) && !sortedList.contains(appList.get(j))) {
						sortedList.add(appList.get(j));
						break;
					}
				}
			}
		}
		appList.clear();
		addAddAppsEntry();
		if (initialized) {
			appList.addAll(0, sortedList);
		}
		gridAdapter = (editMode == true) ? new GridItemAdapter(appList, true, appContext, true) : new GridItemAdapter(
				appList, false, appContext, true);
		appGrid.setAdapter(gridAdapter);
		gridAdapter.notifyDataSetChanged();
	}

	public void touchCounters() {
	}

	public void onSetupDone() {
	}

	/**
	 * Shows the overflow menu at the anchor's top-left screen position; three items open
	 * EditModes, MainSort and Settings and dismiss the popup, while the remove-ads item passes
	 * "remove_ads1" to the billing object's a(Activity, String) and leaves the popup open.
	 */
	public void showMenuPopupWindow(View anchorView) {
		View popupView = getLayoutInflater().inflate(R.layout.popup_menu_dropdown, null);
		final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The popup layout reuses the menu button id, so tapping that copy closes the popup.
		ImageView closePopup = (ImageView) popupView.findViewById(R.id.btn_menu);
		closePopup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				popupWindow.dismiss();
			}
		});
		// Closes the popup window when touch outside of it - when looses focus
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		// Removes default background.
		int location[] = new int[2];
		// Get the View's(the one that was clicked in the Fragment) location on screen
		anchorView.getLocationOnScreen(location);
		popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, location[0], location[1]);

		TextView editModesItem = (TextView) popupView.findViewById(R.id.edit_modes);
		editModesItem.setTypeface(titleTypeface);
		editModesItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view2) {
				startActivity(new Intent(MainActivity.this, EditModes.class));
				popupWindow.dismiss();
			}
		});

		TextView mainSortItem = (TextView) popupView.findViewById(R.id.main_sort);
		mainSortItem.setTypeface(titleTypeface);
		mainSortItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view2) {
				startActivity(new Intent(MainActivity.this, MainSort.class));
				popupWindow.dismiss();
			}
		});

		TextView settingsItem = (TextView) popupView.findViewById(R.id.settings);
		settingsItem.setTypeface(titleTypeface);
		settingsItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view2) {
				startActivity(new Intent(MainActivity.this, Settings.class));
				popupWindow.dismiss();
			}
		});

		TextView removeAds = (TextView) popupView.findViewById(R.id.removeAds);
		removeAds.setTypeface(titleTypeface);
		removeAds.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view2) {
				billingProcessor.a(MainActivity.this,"remove_ads1");
			}
		});

	}

	/**
	 * Lists modeList in a popup next to the apply button. The popup's apply button starts faded at
	 * 40% and gets its click listener only once a mode row is tapped; that tap highlights the row
	 * and records selectedModeIndex, so applying always uses the last row tapped.
	 */
	public void showPopupWindow(View anchorView) {
		View popupView = getLayoutInflater().inflate(R.layout.popup_menu, null);
		ListView listView = (ListView) popupView.findViewById(R.id.ListView);
		ImageButton applyChanges = (ImageButton) popupView.findViewById(R.id.btn_apply);
		applyChanges.setAlpha(0.4f);
		LinearLayout popUpLinearLayout = (LinearLayout) popupView.findViewById(R.id.popupll);
		ApplyModeAdapter adapter = new ApplyModeAdapter(MainActivity.this, MainActivity.modeList);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// Every visible row's colour is reset first so only the tapped row stands out;
				// rows scrolled off screen are not children here and are left unchanged.
				for (int i = 0; i < parent.getChildCount(); i++) {
					parent.getChildAt(i).setBackgroundColor(Color.parseColor("#f0292d"));
				}
				view.setBackgroundColor(Color.parseColor("#aecce5"));
				selectedModeIndex = position;
				applyChanges.setEnabled(true);
				applyChanges.setAlpha(1.0f);
				applyChanges.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view2) {
						// Without the purchase flag, an interstitial is requested on each apply
						// and shown as soon as it loads; any earlier one is destroyed first so
						// only one is held.
						if(!adsRemoved) {
							if (interstitialAd != null) {
								interstitialAd.destroy();
							}
							interstitialAd = new InterstitialAd(
									MainActivity.this,getString(R.string.interstitial_placement_id));

							interstitialAd.setAdListener(new InterstitialAdListener() {
								@Override
								public void onAdLoaded(Ad ad) {
									// Show the interstitial once it is loaded
									interstitialAd.show();
								}

								@Override
								public void onError(Ad ad, AdError adError) {
									// Ad error callback
									Toast.makeText(MainActivity.this, "Error: " + adError.getErrorMessage(),
											Toast.LENGTH_LONG).show();
								}

								@Override
								public void onAdClicked(Ad ad) {
								}

								@Override
								public void onLoggingImpression(Ad ad) {

								}

								@Override
								public void onInterstitialDisplayed(Ad ad) {
								}

								@Override
								public void onInterstitialDismissed(Ad ad) {

								}
							});
							// request for ads to be loaded
							interstitialAd.loadAd();
						}

						// Skips the trailing Add Apps entry; each selected app gets the chosen
						// mode and is deselected, the count and buttons are reset, the grid stays
						// in edit form, and the list is saved under "apps".
						for (int i = 0; i < appList.size() - 1; i++) {
							if (appList.get(i).selected == true) {
								appList.get(i).mode = modeList.get(selectedModeIndex);
								appList.get(i).selected = false;
							}
						}
						selectedAppCount = 0;
						updateApplyButtons();
						gridAdapter = new GridItemAdapter(appList, true, MainActivity.this, false);
						gridAdapter.animate = false;
						appGrid.setAdapter(gridAdapter);
						gridAdapter.notifyDataSetChanged();
						popupWindow.dismiss();
						ModeList modeList = new ModeList();
						modeList.apps = appList;
						prefsEditor.putString("apps", modeList.appsToJson()).commit();
					}
				});
			}
		});

		// Closes the popup window when touch outside of it - when looses focus
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		// Removes default background.
		int location[] = new int[2];
		// Get the View's(the one that was clicked in the Fragment) location on screen
		anchorView.getLocationOnScreen(location);
		// Placed 3 px left and 6 px above the anchor's screen position.
		popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] - 3, location[1] - 6);

		TextView title = (TextView) popupView.findViewById(R.id.title);
		title.setTypeface(titleTypeface);
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view2) {
				popupWindow.dismiss();
			}
		});
	}

	/**
	 * Derives applyEnabled from selectedAppCount and fades the button row to 40% when nothing is
	 * selected, so the flag and the visual state change together.
	 */
	public void updateApplyButtons() {
		LinearLayout buttons = (LinearLayout) findViewById(R.id.ApplyModeButtons);
		if (selectedAppCount == 0) {
			buttons.setAlpha(0.4f);
			applyEnabled = false;
		} else {
			applyEnabled = true;
			buttons.setAlpha(1.00f);
		}
	}

	/**
	 * Uses the fixed id 1, so each call replaces the previous notification instead of adding
	 * another; tapping it opens SplashScreen.
	 */
	public void showNotification() {
		NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		int NOTIFICATION_ID = 1;
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(
				getResources().getString(R.string.app_name)).setContentText(
				getResources().getString(R.string.notification_message));
		Intent notificationIntent = new Intent(this, SplashScreen.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 1);
		mBuilder.setContentIntent(contentIntent);
		mNotifyMgr.notify(NOTIFICATION_ID, mBuilder.build());
	}

	/**
	 * Restores the cover height and hides the apply bar, but leaves the grid adapter and
	 * selectedAppCount to the caller, which is why onBackPressed and the edit toggle rebuild the
	 * grid themselves. Outside edit mode it changes no layout.
	 */
	public void exitEditMode() {
		checkAppListSize();
		if (editMode == true) {
			editMode = false;
			logoView.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, coverHeight);
			coverLayout.setLayoutParams(layoutParams);
			applyModeLayout.setVisibility(View.GONE);
		}
	}

	public void checkAppListSize() {
		if (appList.size() <= 1) {
		}
	}

	/**
	 * Read from my_shared_pref; the default 4 equals the highest id that seedDefaultModes assigns.
	 */
	public int getMaxModeId() {
		return prefs.getInt("max_mode_id", 4);
	}

	/**
	 * Appends the tile whose name is the add_apps string; AppItemClickListener recognises it by
	 * that name and opens AddApps. It must go after all real apps, because loops in this class
	 * treat the last entry as this tile.
	 */
	public void addAddAppsEntry() {
		// Add the "+Add Apps" entry in the list of apps
		AppInfo newApp = new AppInfo(getResources().getString(R.string.add_apps), getResources().getDrawable(
				R.drawable.btn_add_xml));
		appList.add(newApp);
	}

	/**
	 * Runs the boost for one app: doInBackground waits on a worker thread, then onPostExecute on
	 * the main thread either launches the app or removes the boost fragment.
	 */
	public class BoostTask extends AsyncTask<String, String, String> {
		private AppInfo app;
		private ModeInfo mode;
		private Context context;
		private BoostFragment fragment;

		public BoostTask(AppInfo appToLaunch, Context ctx, BoostFragment boosterFragment) {
			app = appToLaunch;
			mode = appToLaunch.mode;
			context = ctx;
			fragment = boosterFragment;
		}

		/**
		 * Sleeps 4 × 400 ms, about 1.6 s in all, setting the fragment's progress to 360 on each
		 * pass, and returns null.
		 */
		protected String doBoost(String... params) {
			// simulated for effect
			for (int progress = 0; progress < 4; progress++) {
				try {
					Thread.sleep(400);
					fragment.progress = 360;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		/**
		 * Runs on the main thread. When the package has a launch intent, this activity finishes
		 * and the app starts with FLAG_ACTIVITY_CLEAR_TASK, which setFlags puts in place of any
		 * flags the intent carried; a null intent is turned into NameNotFoundException so both
		 * failure cases share the catch below.
		 */
		protected void onBoostFinished(String result) {
			Toast.makeText(MainActivity.this, "Boosted", Toast.LENGTH_LONG).show();
			fragment.progress = 360;
			try {
				Intent launchIntent = getPackageManager().getLaunchIntentForPackage(app.packageName);
				if (launchIntent != null) {

					launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
					launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					MainActivity.this.finish();
					startActivity(launchIntent);

				} else
					throw new PackageManager.NameNotFoundException();
			} catch (PackageManager.NameNotFoundException ex) {
				// The app can't be launched (uninstalled, say): close the boost screen so the grid
				// takes taps again
				getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
				launching = false;
			}
			super.onPostExecute(result);
		}

		@Override
		protected String doInBackground(String... params) {
			return doBoost(params);
		}

		@Override
		protected void onPostExecute(String result) {
			onBoostFinished(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}

	/**
	 * Flips editMode and applyEnabled together; on entry updateApplyButtons then recomputes
	 * applyEnabled from selectedAppCount. Entering clears every selection, shows the apply bar and
	 * attaches the remove and apply listeners; leaving zeroes the count and rebuilds the grid in
	 * normal form, as the Back path does.
	 */
	class EditToggleListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			editMode = !editMode;
			applyEnabled = !applyEnabled;
			if (editMode) { // edit mode turned on
				updateApplyButtons();
				logoView.setVisibility(View.GONE);
				Animation slideDown = AnimationUtils.loadAnimation(MainActivity.this, R.anim.slide_from_left);
				slideDown.setDuration(300);
				slideDown.setInterpolator(new AccelerateInterpolator());
				applyModeLayout.startAnimation(slideDown);
				applyModeLayout.setVisibility(View.VISIBLE);
				// Includes the Add Apps entry, so no selection from an earlier session carries
				// into this one.
				for (int i = 0; i < appList.size(); i++) {
					appList.get(i).selected = false;
				}
				gridAdapter = new GridItemAdapter(appList, true, MainActivity.this, false);
				appGrid.setAdapter(gridAdapter);
				gridAdapter.notifyDataSetChanged();
				// Set the remove and apply click listeners
				ImageButton btnRemove = (ImageButton) findViewById(R.id.btn_remove);
				btnRemove.setOnClickListener(new RemoveClickListener());
				ImageButton btnApply = (ImageButton) findViewById(R.id.btn_apply);
				btnApply.setOnClickListener(new ApplyClickListener());
			} else { // edit mode turned off
				selectedAppCount = 0;
				gridAdapter = new GridItemAdapter(appList, false, MainActivity.this, false);
				appGrid.setAdapter(gridAdapter);
				gridAdapter.notifyDataSetChanged();
				logoView.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, coverHeight);
				coverLayout.setLayoutParams(layoutParams);
				Animation slideOut = AnimationUtils.loadAnimation(MainActivity.this, R.anim.slide_to_right);
				slideOut.setDuration(300);
				slideOut.setInterpolator(new AccelerateInterpolator());
				applyModeLayout.startAnimation(slideOut);
				applyModeLayout.setVisibility(View.GONE);
			}
		}

		class RemoveClickListener implements View.OnClickListener {
			public void onClick(View v) {
				// REMOVES APPS FROM LIST, NOT JUST MAKES INVISIBLE OR TRANSPARENT
				if (applyEnabled) {
					// Walks backwards so removing an entry does not shift the indices still to be
					// visited.
					for (int i = appList.size() - 1; i >= 0; i--) {
						if (appList.get(i).selected == true) {
							appList.remove(i);
							appList.get(i).selected = false;
						}
					}
					// The count is reset and edit mode left before the grid is rebuilt in normal
					// form; the remaining list is then saved under "apps".
					selectedAppCount = 0;
					exitEditMode();
					gridAdapter = new GridItemAdapter(appList, false, MainActivity.this, false);
					appGrid.setAdapter(gridAdapter);
					gridAdapter.notifyDataSetChanged();
					checkAppListSize();
					// Update SharedPreferences with new app list and mode changes
					ModeList modeList = new ModeList();
					modeList.apps = appList;
					prefsEditor.putString("apps", modeList.appsToJson()).commit();
				}
			}
		}

		/**
		 * Opens the mode popup anchored on the apply button, but only while applyEnabled is true.
		 */
		class ApplyClickListener implements View.OnClickListener {
			@Override
			public void onClick(View v) {
				if (applyEnabled) {
					showPopupWindow(v);
				}
			}
		}
	}

	class MenuClickListener implements View.OnClickListener {
		public void onClick(View v) {
			showMenuPopupWindow(v);
		}
	}

	/**
	 * Builds the three preset modes with ids 1 to 3 and their device settings, then the new-mode
	 * entry with id 4 last, and saves the whole list under "modes". Keeping that entry last
	 * matters because parseApps stops its mode lookup before the final element.
	 */
	public void seedDefaultModes() {
		ModeInfo mode;
		mode = new ModeInfo(getResources().getString(R.string.long_play_mode_name), getResources().getString(
				R.string.long_play_mode_desc), 1);
		mode.mobileData = true;
		mode.bluetooth = false;
		mode.autoBrightness = 0;
		mode.screenRotation = true;
		mode.autoSync = false;
		mode.sound = 1;
		mode.logoId = R.drawable.applymode_purp;
		mode.iconId = R.drawable.icon_purp;
		mode.smallIconId = R.drawable.small_purp;
		modeList.add(mode);
		mode = new ModeInfo(getResources().getString(R.string.power_play_mode_name), getResources().getString(
				R.string.power_play_mode_desc), 2);
		mode.mobileData = true;
		mode.bluetooth = false;
		mode.autoBrightness = 1;
		mode.screenRotation = true;
		mode.autoSync = true;
		mode.sound = 0;
		mode.logoId = R.drawable.applymode_pink;
		mode.iconId = R.drawable.icon_pink;
		mode.smallIconId = R.drawable.small_pink;
		modeList.add(mode);
		mode = new ModeInfo(getResources().getString(R.string.offline_play_mode_name), getResources()
				.getString(R.string.offline_play_mode_desc), 3);
		mode.mobileData = false;
		mode.bluetooth = false;
		mode.autoBrightness = 1;
		mode.screenRotation = true;
		mode.autoSync = false;
		mode.sound = 0;
		mode.logoId = R.drawable.applymode_orange;
		mode.iconId = R.drawable.icon_orange;
		mode.smallIconId = R.drawable.small_orange;
		modeList.add(mode);
		// Add new mode entry at the end of the mode list
		mode = new ModeInfo(getResources().getString(R.string.new_mode_name), getResources().getString(
				R.string.new_mode_desc), 4);
		// Only the icon is set; parseModes likewise skips the device settings for this entry when
		// loading.
		mode.iconId = R.drawable.btn_newmode;
		// Don't specify mode logo, settings, etc. for the new mode entry
		modeList.add(mode);
		ModeList modeListToSave = new ModeList();
		modeListToSave.modes = modeList;
		prefsEditor.putString("modes", modeListToSave.modesToJson()).commit();
	}

	/**
	 * Dispatches a grid tap by the entry's name: the more_apps entry is ignored, the add_apps
	 * entry opens AddApps, and any other entry starts a boost. All taps are ignored while
	 * launching is true.
	 */
	class AppItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View currentView, int position, long id) {
			if (!launching) {
				String moreApps = getResources().getString(R.string.more_apps);
				String addApps = getResources().getString(R.string.add_apps);
				if (appList.get(position).appName.equals(moreApps)) {
					// The "more apps" entry does nothing
				} else if (appList.get(position).appName.equals(addApps)) {
					Intent addAppActivity = new Intent(MainActivity.this, AddApps.class);
					startActivity(addAppActivity);
				} else {
					launching = true;
					// Launch selected application
					// Fetch the drawable icon for the selected launch app
					selectedIcon = appList.get(position).icon;

					// The 700 ms delay below matches this animation's 600 ms fade plus its 100 ms
					// settle.
					animateBoostIcon(selectedIcon);

					selectedIndex = position;
					selectedApp = appList.get(selectedIndex);
					new Handler().postDelayed(new LaunchBoostRunnable(), 700);
				}
			}
		}

		/**
		 * Adds a BoostFragment over main_layout and starts BoostTask with selectedApp and that
		 * fragment; when the task finishes it either launches the app or removes this fragment.
		 */
		class LaunchBoostRunnable implements Runnable {
			public void run() {
				boostFragment = new BoostFragment();
				FragmentTransaction boostFragmentTransaction = getFragmentManager().beginTransaction();
				boostFragmentTransaction.add(R.id.main_layout, boostFragment);
				boostFragmentTransaction.commit();

				BoostTask bt = new BoostTask(selectedApp, MainActivity.this, boostFragment);
				bt.execute();

			}
		}
	}

}
