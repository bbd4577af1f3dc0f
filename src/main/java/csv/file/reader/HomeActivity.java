/*
 * Runs the app's home screen: a list of recently opened files, or of files found by a device scan
 * when FileUtils reports scan mode, plus ads, a rating prompt and an options menu. The list on
 * screen lives in the shared AppState singleton. loadRecentFiles sorts it through sortFiles, using
 * the sortType and sortOrder fields, and stores it there, and scrollToRow later rebuilds the
 * adapter from the same list. onCreate builds the views, sends a location lookup request, loads
 * ads and may show the rating dialog, while onResume reloads recent files each time the screen
 * comes back. The lifecycle callbacks also forward to the ad handler when one exists.
 */
package csv.file.reader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import rating.RateDialogClickListener;

import app.main.DelayedRunnable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import csv.file.reader.revenue.AdMobInAppBillingActivity;

import app.files.FileUtils;

import home.CountryCodeListener;
import home.SortDialogListener;
import home.SortRadioListener;
import home.SearchCloseListener;
import home.SearchQueryListener;
import home.HomeClickListener;

import recent.FileListAdapter;
import recent.RaterButtonListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import state.AppState;
import state.InterstitialCounter;

import helpers.MediaScanTask;
import helpers.RateDialogListener;
import helpers.AdHelper;
import app.dialogs.DialogCloseListener;

import choices.ChoiceListener;

import rater.AppRater;

import ads.AdMenuVisibilityListener;
import ads.AdLifecycleHandler;
import ads.AdBannerManager;

import app.csv.AlertHelper;
import app.csv.NameHolder;
import app.csv.RateUtils;
import app.csv.FileUriComparator;

public class HomeActivity extends AppCompatActivity {

    /**
     * Passed to scanMedia as its refresh argument, so a refresh from the menu starts the scan from
     * an empty list.
     */
    public static final int NONE = 0;

    public AdHelper adHelper;

    /**
     * Holds the shared singleton whose files list backs the adapter built in loadRecentFiles and
     * scrollToRow.
     */
    public AppState state = AppState.getInstance();

    public RecyclerView recyclerView = null;

    /**
     * sortType picks the key and sortOrder the direction. For sortType, 1 is name, 2 is date and 3
     * is size, matching the radio buttons preselected in the sort dialog. For sortOrder, 1 is
     * ascending and 2 is descending. A sortOrder of 0 leaves lists unsorted, and any other
     * sortType makes sortFiles return an empty list.
     */
    public int sortType = 1, sortOrder = 1;

    /**
     * Loaded from the assets folder in onCreate and reused for the prompt texts and the upgrade
     * button.
     */
    public Typeface typeface = null;

    /**
     * Hidden by onCreate and onResume whenever shouldShowAds returns false.
     */
    public AppCompatButton goProButton = null;
    public AdBannerManager adManager = null;
    /**
     * Stays null when the user opted out of rating prompts, so a new activity instance repeats the
     * check in onCreate.
     */
    public AppRater appRater = null;

    /**
     * The location request's queue, stopped in onDestroy so that its worker threads end with the
     * activity.
     */
    public RequestQueue queue = null;

    /**
     * Reads the recent files, shows the empty-list prompt only when there are none, and outside
     * scan mode replaces the adapter with the sorted list.
     */
    public final void loadRecentFiles() {
        ArrayList recentlyAccessedFiles = FileUtils.getRecentFiles(this);

        if (recentlyAccessedFiles.size() > 0) {
            findViewById(R.id.prompt_recent_files).setVisibility(View.GONE);
        } else {
            findViewById(R.id.prompt_recent_files).setVisibility(View.VISIBLE);
        }

        // In scan mode the adapter belongs to the scan task, so only the prompt is updated here.
        if (!FileUtils.isScanMode()) {
            // Keeping the sorted list in AppState lets scrollToRow rebuild the same rows later
            // without sorting again.
            AppState.getInstance().files = sortFiles(recentlyAccessedFiles);
            recyclerView.setAdapter(new FileListAdapter(HomeActivity.this, AppState.getInstance().files));
        }
    }

    /**
     * @param position One-based index of the row to jump to
     */
    public final void scrollToRow(int position) {
        // Does nothing if called before onCreate has found the list view.
        if (recyclerView != null) {
            // A fresh adapter picks up any change made to AppState.files before the scroll
            // happens.
            recyclerView.setAdapter(new FileListAdapter(HomeActivity.this, AppState.getInstance().files));
            // Converts to the zero-based adapter index, so position 1 scrolls to row 0 and
            // position 5 to row 4.
            recyclerView.getLayoutManager().scrollToPosition(position - 1);
        }
    }

    /**
     * Scans the device for files in the background
     *
     * @param refresh 0 shows an empty list while scanning, any other value shows the previously scanned files
     */
    public final void scanMedia(int refresh) {
        ((TextView) findViewById(R.id.progress_info)).setText(getString(R.string.prompt_scanning));

        // The task gets the list, the loading, progress and empty-state views and the current sort
        // settings, so it can update the screen and sort the results itself.
        MediaScanTask fileListTask = new MediaScanTask(HomeActivity.this,
                recyclerView,
                findViewById(R.id.loading),
                findViewById(R.id.progress_info),
                findViewById(R.id.no_media), sortType, sortOrder);

        // The thread pool lets this scan run alongside other AsyncTasks instead of waiting behind
        // them on the default serial executor. The task takes no arguments.
        fileListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                new String[]{
                });

        // This adapter is set right after the task starts, so it is what shows while the scan is
        // running: an empty list for refresh 0, otherwise the files kept from an earlier scan.
        if (refresh == 0) {
            recyclerView.setAdapter(new FileListAdapter(HomeActivity.this, new ArrayList<>()));
        } else {
            recyclerView.setAdapter(new FileListAdapter(HomeActivity.this,
                    FileUtils.getScannedFiles(
                            HomeActivity.this)));
        }

    }

    /**
     * Shows an interstitial ad on every second call
     */
    public final void countInterstitial() {
        // An ad shows only when the count is 0 before the increment. Starting from 0, calls 1, 3
        // and 5 show an ad and calls 2 and 4 do not.
        if (InterstitialCounter.getInstance().count == 0) {
            if (adManager != null) {
                // With no ad manager or handler the ad is skipped, but the counter still advances,
                // so the alternation is kept.
                if (adManager.adHandler != null) {
                    adManager.adHandler.showInterstitial();
                }
            }
        }

        InterstitialCounter.getInstance().count += 1;

        // A count raised from 1 to 2 resets to 0, so the next call shows an ad again.
        if (InterstitialCounter.getInstance().count >= 2) {
            InterstitialCounter.getInstance().count = 0;
        }
    }

    /**
     * Sorts the given list in place and returns it. A null list becomes a new empty list, and
     * sortOrder 0 returns the input unsorted. Any sortType other than 1, 2 or 3 returns a new
     * empty list even when files were given, so nothing would be listed.
     */
    public final ArrayList sortFiles(ArrayList files) {

        // the comparator's last argument selects the key: 0 name, 1 date, 2 size
        if (sortType == 1) {
            if (files == null) {
                files = new ArrayList<>();
            } else if (sortOrder != 0) {
                // sortOrder is passed through unchanged, so the comparator decides the direction.
                Collections.sort(files, new FileUriComparator(HomeActivity.this, sortOrder, 0));
            }
        } else if (sortType == 2) {
            if (files == null) {
                files = new ArrayList<>();
            } else if (sortOrder != 0) {
                Collections.sort(files, new FileUriComparator(HomeActivity.this, sortOrder, 1));
            }
        } else if (sortType == 3) {
            if (files == null) {
                files = new ArrayList<>();
            } else if (sortOrder != 0) {
                Collections.sort(files, new FileUriComparator(HomeActivity.this, sortOrder, 2));
            }
        } else {
            return new ArrayList<>();
        }

        return files;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features such as removing the title must be requested before setContentView,
        // which is why these calls come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_home);


        adHelper = new AdHelper(this);

        queue = Volley.newRequestQueue(this);

        // Builds a GET request for a JSON location lookup. Volley calls the first
        // CountryCodeListener with the response and the second on error; the two differ only by
        // their code argument.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, "http://ip-api.com/json", null, new CountryCodeListener(8), new CountryCodeListener(9));

        // Adding the request to the queue starts it; Volley delivers its result on the main
        // thread, and onDestroy stops the queue.
        queue.add(jsObjRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if the toolbar did not become the action bar, rather than
        // failing later on a null.
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.app_name));

        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets the list skip re-measuring itself when the adapter's contents change.
        recyclerView.setHasFixedSize(true);

        typeface = Typeface.createFromAsset(getAssets(), "fonts/verdana.ttf");
        ((TextView) findViewById(R.id.prompt_click_to_pick_a_file)).setTypeface(typeface);
        ((TextView) findViewById(R.id.recent_files_title)).setTypeface(typeface);
        ((TextView) findViewById(R.id.prompt_recent_files)).setTypeface(typeface);

        FloatingActionButton pickFileFloatingButton = findViewById(R.id.fab);
        // The floating button, the pick-a-file prompt and the upgrade button all use
        // HomeClickListener, told apart only by the code argument.
        pickFileFloatingButton.setOnClickListener(new HomeClickListener(this, 0));

        TextView promptToPickFile = findViewById(R.id.prompt_click_to_pick_a_file);
        promptToPickFile.setOnClickListener(new HomeClickListener(this, 1));


        goProButton = findViewById(R.id.go_pro);
        goProButton.setTypeface(typeface);
        goProButton.setOnClickListener(new HomeClickListener(this, 2));

        adManager = new AdBannerManager(this, findViewById(R.id.ad_layout));
        adManager.adSpace = findViewById(R.id.ad_space);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Only registered when an action bar exists; opening or closing its menus is reported
            // to a listener that holds adManager.
            supportActionBar.addOnMenuVisibilityListener(new AdMenuVisibilityListener(adManager));
        }
        adManager.adsEnabled = true;
        adManager.loadAds();
        if (adManager != null) {
            // The upgrade button is hidden when shouldShowAds returns false. onResume repeats this
            // check so a change made while away also takes effect.
            if (!AdMobInAppBillingActivity.shouldShowAds(adManager.activity) && goProButton != null) {
                goProButton.setVisibility(View.GONE);
            }
        }


        Handler clickDelayHandler = new Handler();
        // Runs DelayedRunnable with code 5 on the main thread 200 ms later, after the layout has
        // been set.
        clickDelayHandler.postDelayed(new DelayedRunnable(this, 5), 200L);


        // The rating prompt counts launches in the "apprater" preferences and shows a dialog once
        // both thresholds are met, unless the user chose not to be asked again.
        if (appRater == null) {
            AppRater rater = new AppRater(HomeActivity.this);
            rater.daysUntilPrompt = 1;
            rater.launchesUntilPrompt = 2;
            AppRater.appName = getString(R.string.app_name).toLowerCase(Locale.getDefault());

            // Preferences are read through the static AppRater.activity, not through this activity
            // directly.
            SharedPreferences prefs = AppRater.activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
            if (prefs.getBoolean("dontshowagain", false)) {
                // After an opt-out nothing is counted and appRater stays null.
                rater = null;
            } else {
                SharedPreferences.Editor editor = prefs.edit();

                // Each onCreate that reaches this point counts as one launch: the first stores 1
                // and the second stores 2.
                long launchCount = prefs.getLong("launch_count", 0L) + 1L;
                editor.putLong("launch_count", launchCount);

                long firstLaunch = prefs.getLong("date_firstlaunch", 0L);
                // 0 means no first launch was recorded, so the first counted launch stores the
                // current time.
                if (firstLaunch == 0L) {
                    firstLaunch = System.currentTimeMillis();
                    editor.putLong("date_firstlaunch", firstLaunch);
                }

                // ask for a rating once enough launches and days have passed
                if (launchCount >= rater.launchesUntilPrompt
                        && System.currentTimeMillis() >= firstLaunch + rater.daysUntilPrompt * 24 * 60 * 60 * 1000) {
                    // With launchesUntilPrompt 2 and daysUntilPrompt 1, the dialog appears on the
                    // second or a later launch that is at least 86,400,000 ms (one day) after the
                    // first. Two launches on the first day show nothing, and the next launch a day
                    // later shows the dialog.
                    Activity activity = AppRater.activity;

                    // The image is the dialog's content view and is also clickable, through the
                    // RateDialogClickListener attached after the dialog is shown.
                    ImageView ratingImage = new ImageView(activity);
                    ratingImage.setImageResource(R.drawable.rating);

                    AlertDialog.Builder rateBuilder = new AlertDialog.Builder(activity);
                    rateBuilder.setView(ratingImage);
                    rateBuilder.setMessage("\n" + activity.getString(R.string.rate_message_one) + " " + AppRater.appName + " , "
                            + activity.getString(R.string.rate_message_two) + "\n\n" + activity.getString(R.string.rate_message_three));
                    rateBuilder.setTitle(activity.getResources().getString(R.string.rate_app));
                    // Each button listener gets rater; the neutral and positive listeners also get
                    // the same editor this method commits below.
                    rateBuilder.setNegativeButton(activity.getResources().getString(R.string.no_thanks), new RaterButtonListener(rater, 2));
                    rateBuilder.setNeutralButton(activity.getResources().getString(R.string.dontask), new ChoiceListener(rater, editor, 2));
                    // The leading spaces only pad the label of the positive button.
                    rateBuilder.setPositiveButton("          " + activity.getResources().getString(R.string.rate),
                            new RateDialogListener(rater, activity, editor, 1));

                    rater.dialog = rateBuilder.create();
                    // Showing a dialog on a destroyed activity throws, so the dialog is only shown
                    // while the activity is alive; it is still kept in rater.dialog either way.
                    if (!activity.isDestroyed()) {
                        rater.dialog.show();
                    }

                    ratingImage.setOnClickListener(new RateDialogClickListener(rater, activity, editor));
                }

                // commit writes synchronously, saving the new launch count and first-launch time
                // whether or not the dialog appeared.
                editor.commit();
            }

            appRater = rater;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);


        // The search action view gets a close listener bound to its menu item and a query listener
        // bound to this activity.
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnCloseListener(new SearchCloseListener(this, searchItem));
        SearchView.OnQueryTextListener queryTextListener = new SearchQueryListener(this);
        searchView.setOnQueryTextListener(queryTextListener);

        if (adManager != null) {
            // The remove-ads item is hidden when shouldShowAds returns false, the same test that
            // hides the upgrade button.
            if (!AdMobInAppBillingActivity.shouldShowAds(adManager.activity)) {
                menu.findItem(R.id.remove_ads).setVisible(false);
            }
        }

        if (FileUtils.isScanMode()) {
            menu.findItem(R.id.notice).setVisible(false);
        }

        menu.findItem(R.id.notice).setVisible(false);

        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Null only if onCreate failed before creating the queue.
        if (queue != null) {
            queue.stop();
        }

        // Ad cleanup runs only when ads were set up; every lifecycle method below uses the same
        // two null checks.
        if (adManager != null) {
            AdLifecycleHandler adHandler = adManager.adHandler;
            if (adHandler != null) {
                adHandler.onDestroy();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Refresh starts a new scan from an empty list in scan mode, and otherwise rereads and
        // sorts the recent files.
        if (itemId == R.id.action_refresh) {
            if (FileUtils.isScanMode()) scanMedia(NONE);
            else loadRecentFiles();
            return true;
        } else if (itemId == R.id.action_filter) {

            // The sort layout is inflated into a plain LinearLayout, which becomes the dialog's
            // content view.
            LinearLayout linearLayout = new LinearLayout(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.dialog_sort_files, linearLayout);

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

            builder.setTitle(R.string.sort_files);
            builder.
                    setView(linearLayout).
                    setNegativeButton(R.string.cancel, new SortDialogListener(HomeActivity.this, 0))
                    .setPositiveButton(R.string.okay, new SortDialogListener(HomeActivity.this, 1));

            final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
            // The dialog's views exist only after show, so the radio buttons are looked up after
            // this call.
            alertDialog.show();

            // Preselects the buttons for the current sortType and sortOrder; with sortOrder 0
            // neither order button is checked. The change listeners are attached only after these
            // setChecked calls, so the preselection does not trigger them.
            if (sortType == 1) {
                ((AppCompatRadioButton) alertDialog.findViewById(R.id.name)).setChecked(true);
            }

            if (sortType == 2) {
                ((AppCompatRadioButton) alertDialog.findViewById(R.id.date)).setChecked(true);
            }

            if (sortType == 3) {
                ((AppCompatRadioButton) alertDialog.findViewById(R.id.size)).setChecked(true);
            }

            if (sortOrder == 1) {
                ((AppCompatRadioButton) alertDialog.findViewById(R.id.ascend)).setChecked(true);
            }

            if (sortOrder == 2) {
                ((AppCompatRadioButton) alertDialog.findViewById(R.id.descend)).setChecked(true);
            }

            ((RadioGroup) alertDialog.findViewById(R.id.sort_states)).setOnCheckedChangeListener(new SortRadioListener(HomeActivity.this, 0));
            ((RadioGroup) alertDialog.findViewById(R.id.orders)).setOnCheckedChangeListener(new SortRadioListener(HomeActivity.this, 1));

            return true;
        } else if (itemId == R.id.notice) {
            return true;
        } else if (itemId == R.id.remove_ads) {

            // Does nothing when ads were never set up.
            if (adManager != null) {
                adManager.removeAds();
            }

            return true;
        } else if (itemId == R.id.action_share) {
            // The store link is a resource prefix with this app's package name appended.
            final String playStoreUri = this.getString(R.string.rate_us_play_store) + this.getPackageName();

            String shareMessage = getString(R.string.app_name) + "\n" + playStoreUri;

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // The same text fills the subject line for target apps that use one, such as email.
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareMessage);
            // The chooser lets the user pick the target app each time.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.prompt_share)));

            return true;
        } else if (itemId == R.id.action_rate_us) {

            RateUtils.rateApp(HomeActivity.this);

            return true;
        } else if (itemId == R.id.action_more_apps) {
            String moreAppsUri = getString(R.string.more_apps_play_store);
            Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
            moreAppsIntent.setData(Uri.parse(moreAppsUri));
            startActivity(moreAppsIntent);

            return true;
        } else if (itemId == R.id.action_contact_us) {
            Intent email = new Intent(Intent.ACTION_SENDTO);
            // SENDTO with a bare mailto: URI matches only apps that handle email.
            email.setData(Uri.parse("mailto:"));
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@developer.example"});
            email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

            Intent emailChooser = Intent.createChooser(email, getString(R.string.prompt_choose_email_client));

            // The plain intent is resolved, not the chooser, because a chooser intent always
            // resolves; this is how the code tells whether any email app is installed.
            if (email.resolveActivity(getPackageManager()) != null) {
                startActivity(emailChooser);
            } else {
                AlertHelper.showMessage(HomeActivity.this, getString(R.string.prompt_email_client_not_found));
            }

            return true;
        } else if (itemId == R.id.action_privacy_policy) {

            Uri uri = Uri.parse(getString(R.string.privacy_policy));

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();


            // Finds an installed browser by asking which activities handle a browsable http
            // intent, then pins the Custom Tab to the first one found.
            PackageManager pm = getPackageManager();
            Intent activityIntent = new Intent()
                    .setAction(Intent.ACTION_VIEW)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .setType("text/plain")
                    .setData(Uri.fromParts("http", "", null));

            List<ResolveInfo> resInfo;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                resInfo = pm.queryIntentActivities(activityIntent, PackageManager.MATCH_DEFAULT_ONLY);

                // From Android 6, MATCH_ALL also returns handlers that are not marked as default,
                // and it is tried only when the default-only query found none.
                if (resInfo.size() == 0)
                    resInfo = pm.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL);
            } else {
                resInfo = pm.queryIntentActivities(activityIntent, PackageManager.MATCH_DEFAULT_ONLY);
            }

            // With no browser found, a plain VIEW intent leaves the choice to the system.
            if (resInfo.size() > 0) {
                customTabsIntent.intent.setPackage(resInfo.get(0).activityInfo.packageName);

                customTabsIntent.launchUrl(this, uri);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }


            return true;
        } else if (itemId == R.id.action_language) {
            // Android 13 and later have per-app language settings, which open here for this
            // package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Intent intent = new Intent(Settings.ACTION_APP_LOCALE_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } else {
                // On older versions the app shows its own list of 68 locale codes.
                final ArrayList<NameHolder> languageItems = new ArrayList<>();

                languageItems.add(new NameHolder("en")); // English
                languageItems.add(new NameHolder("sq")); // Albanian
                languageItems.add(new NameHolder("am")); // Amharic
                languageItems.add(new NameHolder("ar")); // Arabic
                languageItems.add(new NameHolder("az")); // Azerbaijani
                languageItems.add(new NameHolder("be")); // Belarusian
                languageItems.add(new NameHolder("bn"));  // Bengali
                languageItems.add(new NameHolder("bs"));  // Bosnian
                languageItems.add(new NameHolder("bg")); // Bulgarian
                languageItems.add(new NameHolder("km")); // Cambodian
                languageItems.add(new NameHolder("ca")); // Catalan
                languageItems.add(new NameHolder("zh")); // Chinese
                languageItems.add(new NameHolder("hr")); // Croatian
                languageItems.add(new NameHolder("cs")); // Czech
                languageItems.add(new NameHolder("da")); // Danish
                languageItems.add(new NameHolder("nl")); // Dutch
                languageItems.add(new NameHolder("et")); // Estonian
                languageItems.add(new NameHolder("fil"));// Filipino
                languageItems.add(new NameHolder("fi")); // Finnish
                languageItems.add(new NameHolder("fr")); // French
                languageItems.add(new NameHolder("ka")); // Georgian
                languageItems.add(new NameHolder("de")); // German
                languageItems.add(new NameHolder("el")); // Greek
                languageItems.add(new NameHolder("gu")); // Gujarati
                languageItems.add(new NameHolder("ht")); // Haitian Creole
                languageItems.add(new NameHolder("iw")); // Hebrew
                languageItems.add(new NameHolder("hi")); // Hindi
                languageItems.add(new NameHolder("hu")); // Hungarian
                languageItems.add(new NameHolder("is")); // Icelandic
                languageItems.add(new NameHolder("in")); // Indonesian
                languageItems.add(new NameHolder("it")); // Italian
                languageItems.add(new NameHolder("ja")); // Japanese
                languageItems.add(new NameHolder("kk")); // Kazakh
                languageItems.add(new NameHolder("ko")); // Korean
                languageItems.add(new NameHolder("ky")); // Kyrgyz
                languageItems.add(new NameHolder("lv")); // Latvian
                languageItems.add(new NameHolder("lt")); // Lithuanian
                languageItems.add(new NameHolder("mk")); // Macedonian
                languageItems.add(new NameHolder("mg")); // Malagasy
                languageItems.add(new NameHolder("ms")); // Malay
                languageItems.add(new NameHolder("mr")); // Marathi
                languageItems.add(new NameHolder("mn")); // Mongolian
                languageItems.add(new NameHolder("ne")); // Nepali
                languageItems.add(new NameHolder("nb")); // Norwegian (Bokmål)
                languageItems.add(new NameHolder("om")); // Afaan Oromo
                languageItems.add(new NameHolder("fa")); // Persian
                languageItems.add(new NameHolder("pl")); // Polish
                languageItems.add(new NameHolder("pt")); // Portuguese
                languageItems.add(new NameHolder("pa")); // Punjabi
                languageItems.add(new NameHolder("ro")); // Romanian
                languageItems.add(new NameHolder("ru")); // Russian
                languageItems.add(new NameHolder("sr")); // Serbian
                languageItems.add(new NameHolder("sk")); // Slovak
                languageItems.add(new NameHolder("sl")); // Slovenian
                languageItems.add(new NameHolder("es")); // Spanish
                languageItems.add(new NameHolder("sw")); // Swahili
                languageItems.add(new NameHolder("sv")); // Swedish
                languageItems.add(new NameHolder("tg")); // Tajik
                languageItems.add(new NameHolder("ta")); // Tamil
                languageItems.add(new NameHolder("te")); // Telugu
                languageItems.add(new NameHolder("th")); // Thai
                languageItems.add(new NameHolder("ti")); // Tigrinya
                languageItems.add(new NameHolder("tr")); // Turkish
                languageItems.add(new NameHolder("tk")); // Turkmen
                languageItems.add(new NameHolder("uk")); // Ukrainian
                languageItems.add(new NameHolder("ur")); // Urdu
                languageItems.add(new NameHolder("uz")); // Uzbek
                languageItems.add(new NameHolder("vi"));  // Vietnamese

                // The labels come from R.array.languages. The dialog reports only the clicked
                // position, so a label and its code in languageItems correspond by index alone.
                String[] languages = getResources().getStringArray(R.array.languages);

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

                builder.setItems(languages, new ChoiceListener(
                        HomeActivity.this, languageItems, 4, 0))

                        .setPositiveButton(R.string.done, new DialogCloseListener(6));

                androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

            return true;
        } else if (itemId == R.id.action_exit) {
            // finish closes only this activity; onDestroy then stops the request queue and the ad
            // handler.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Forwards the pause to the ad handler when ads were set up.
        super.onPause();

        if (adManager != null) {
            AdLifecycleHandler adHandler = adManager.adHandler;
            if (adHandler != null) {
                adHandler.onPause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Forwards the resume to the ad handler when ads were set up.
        if (adManager != null) {
            AdLifecycleHandler adHandler = adManager.adHandler;
            if (adHandler != null) {
                adHandler.onResume();
            }
        }

        if (adManager != null) {
            // Checked again on every resume, so a change to shouldShowAds made while the user was
            // away hides the button on return.
            if (!AdMobInAppBillingActivity.shouldShowAds(adManager.activity) && goProButton != null) {
                goProButton.setVisibility(View.GONE);
            }
        }

        // Reloading on each resume picks up files opened since the screen was last shown; in scan
        // mode the list is left to the scan task.
        if (!FileUtils.isScanMode()) loadRecentFiles();
    }


    @Override
    public final void onStart() {
        // Forwards the start to the ad handler when ads were set up.
        super.onStart();

        if (adManager != null) {
            AdLifecycleHandler adHandler = adManager.adHandler;
            if (adHandler != null) {
                adHandler.onStart();
            }
        }
    }

    @Override
    public final void onStop() {
        // Forwards the stop to the ad handler when ads were set up.
        super.onStop();

        if (adManager != null) {
            AdLifecycleHandler adHandler = adManager.adHandler;
            if (adHandler != null) {
                adHandler.onStop();
            }
        }
    }

}
