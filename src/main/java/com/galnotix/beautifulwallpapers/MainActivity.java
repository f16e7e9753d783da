/*
 * Runs the main screen of a wallpaper app. It builds one static list of wallpapers per category
 * from configured URLs and shows one list at a time in a two-column grid, chosen from a drawer
 * header. It keeps the favourites and a growing daily selection in preference stores, and it
 * handles interstitial and banner ads, a rating prompt, menus and exit. onCreate must call
 * setupNavigation first, because it sets the static context and finds the views; initialize then
 * loads the lists and wires the ads and toolbar. A background LoadAppsTask then fills moreApps and
 * the header with other apps. An item with status 3 counts as a favourite: favouriteList is pruned
 * to such items and daily items that match a favourite's id are raised to 3.
 */
package com.galnotix.beautifulwallpapers;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.galnotix.beautifulwallpapers.activities.DetailActivity;
import com.galnotix.beautifulwallpapers.activities.HelpActivity;
import com.galnotix.beautifulwallpapers.activities.MoreAppsActivity;
import com.galnotix.beautifulwallpapers.activities.SearchActivity;
import com.galnotix.beautifulwallpapers.adapter.WallpaperRecyclerAdapter;
import com.galnotix.beautifulwallpapers.apps.AppItem;
import com.galnotix.beautifulwallpapers.config.AppConfig;
import com.galnotix.beautifulwallpapers.libraries.animation.AnimationHelper;
import com.galnotix.beautifulwallpapers.models.WallpaperItem;
import com.galnotix.beautifulwallpapers.prefs.DailyWallpaperStore;
import com.galnotix.beautifulwallpapers.prefs.FavoriteWallpaperStore;
import com.galnotix.beautifulwallpapers.prefs.MoodDateStore;
import com.galnotix.beautifulwallpapers.prefs.ReminderStore;
import com.galnotix.beautifulwallpapers.screen.ScreenType;
import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;
import com.galnotix.beautifulwallpapers.settings.SettingsStore;
import com.galnotix.beautifulwallpapers.tasks.ImageLoadTask;
import com.galnotix.beautifulwallpapers.tasks.RecommendedAppsTask;
import com.galnotix.beautifulwallpapers.utils.WallpaperUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the grid's click listener through onWallpaperClick. Most state lives in static fields,
 * so it survives a new instance in the same process, and each onCreate points contextApp, context
 * and activityInstance at the newest instance.
 */
public class MainActivity extends AppCompatActivity implements
        WallpaperRecyclerAdapter.OnWallpaperClickListener {

    /**
     * Span count that setupNavigation passes to setupRecyclerView for the GridLayoutManager.
     */
    static final int COLUMNS = 2;
    /**
     * Queues only interstitialRunnable; scheduleAdTimer removes the pending one before posting, so
     * these methods never leave two queued.
     */
    static Handler adHandler = new Handler();
    /**
     * Runs delayedRunnable once, two minutes after each scheduleDelayedTask call.
     */
    static Handler delayHandler = new Handler();
    /**
     * The daily view shows the last 32 entries of dailyList. One fillDailyList call adds 4 rounds
     * × 8 categories = 32 picks, so a fresh fill exactly fills the view.
     */
    private static final int SHOWN_DAILY_COUNT = 32;
    /**
     * Filled by LoadAppsTask.handleResult, without this app's own package; openMoreApps only opens
     * the list screen when it is non-empty, and loadWallpapers empties it.
     */
    static public List<AppItem> moreApps = new ArrayList<>();
    /**
     * Copied from WallpaperConfig in loadWallpapers and put in front of every category URL pair.
     */
    static public String baseUrl;
    /**
     * Counts category selections in countActionAndMaybePrompt; it goes back to 0 after the rating
     * prompt and in initialize.
     */
    static int dialogCounter = 0;
    public static int downloadCount = 0;
    /**
     * Held so that removeCallbacks can cancel the pending ResetCounterRunnable before a new one is
     * posted.
     */
    static Runnable interstitialRunnable;
    static Runnable delayedRunnable;
    static InterstitialAd adInterstitial;
    /**
     * Formatted as yyyy-MM-dd with a fixed US locale, so the stored day string compares equal
     * whatever the device locale. loadWallpapers recomputes it because this initializer runs only
     * once per process.
     */
    static String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    /**
     * The ALL category. loadWallpapers replaces this and the other category lists with new objects
     * instead of refilling them, so a reference kept to an old list no longer matches the field.
     */
    static List<WallpaperItem> inventory = new ArrayList<>();
    static List<WallpaperItem> abstractList = new ArrayList<>();
    static List<WallpaperItem> natureList = new ArrayList<>();
    static List<WallpaperItem> carList = new ArrayList<>();
    static List<WallpaperItem> peopleList = new ArrayList<>();
    static List<WallpaperItem> cityList = new ArrayList<>();
    static List<WallpaperItem> foodList = new ArrayList<>();
    /**
     * Grows by 32 picks on each new day and keeps the newest entries at the end; trimDailyList
     * caps it at 900.
     */
    static List<WallpaperItem> dailyList = new ArrayList<>();
    static List<WallpaperItem> featuredList = new ArrayList<>();
    /**
     * After each prune loop it holds only items with status 3; favoriteStore persists it in that
     * order, newest favourite first.
     */
    static List<WallpaperItem> favouriteList = new ArrayList<>();
    /**
     * The four stores all take contextApp, so setupNavigation must set contextApp before any load
     * or save runs.
     */
    static FavoriteWallpaperStore favoriteStore = new FavoriteWallpaperStore();
    static DailyWallpaperStore dailyStore = new DailyWallpaperStore();
    static MoodDateStore dateStore = new MoodDateStore();
    static ReminderStore reminderStore = new ReminderStore();
    /**
     * Tells setItemState which list an index belongs to; the click listeners and openHomeCategory
     * set it, and selectCategory does not.
     */
    static WallpaperCategory currentCategory = WallpaperCategory.ALL;
    /**
     * Adapter position of the last clicked grid item, passed to DetailActivity.startDetail.
     */
    public static int currentIndex = 0;
    public static RecyclerView recyclerView;
    /**
     * Makes loadRecommendedApps add the header rows once per process, even across new activity
     * instances.
     */
    public static boolean headerLoaded = false;
    /**
     * Records which screen is being opened, so onPause can pick the matching transition; onResume
     * sets it back to DEFAULT_SCRREN.
     */
    public static ScreenType currentScreen = ScreenType.DEFAULT_SCRREN;
    public static String currentTitle = "";
    public static boolean isActive = true;
    static MainActivity activityInstance;
    static Context contextApp;
    static boolean isFloatingViewShown = true;
    static boolean isAnimating = false;
    /**
     * openDrawer reads and clears it to show the hints dialog; onCreate also sets it false once
     * setup has finished.
     */
    static boolean pendingFlag = true;
    /**
     * Mirrors the visibility of categoryContainer; setToolbarVisible and toggleToolbar always
     * change both together.
     */
    static boolean toolbarVisible = false;
    static boolean isVisible = true;
    /**
     * When true, back asks to exit through confirmExit; when false, back opens the drawer.
     */
    public boolean backPressExits = true;
    BroadcastReceiver networkReceiver;
    Toast lastToast;
    LinearLayout categoryContainer;
    FloatingActionButton searchFab;
    /**
     * Created in onCreate only when a network is available; LoadAppsTask reads its results and
     * loading state.
     */
    ImageLoadTask taskLoader;
    /**
     * Request code for the storage permission. Nothing here assigns it, so it keeps the byte
     * default 0, and onRequestPermissionsResult compares against the same field.
     */
    byte REQ_STORAGE;
    /**
     * Same object as contextApp and activityInstance, but typed as Activity for the adapter and
     * the loader tasks.
     */
    Activity context;
    SettingsStore settingStore;
    /**
     * Store page for this package, built in setupNavigation; the rate menu item opens it and
     * recommendApp puts it in the share text.
     */
    public String playStoreUrl;
    Interpolator interpolator;
    DrawerLayout drawerLayout;
    AdView topAdView;
    /**
     * Started at the end of initialize; it runs one ScrollHintTask 2 seconds later.
     */
    RefreshTimer refreshTimer;

    /**
     * When isOpen is true and an ad is already loaded, marks the screen as interstitial so onPause
     * plays the slide-up transition, then shows the ad. Otherwise it requests an ad for a later
     * call. In both cases the one-minute timer starts again.
     */
    public static void showInterstitialAd(boolean isOpen) {
        adHandler.removeCallbacks(interstitialRunnable);
        if (isOpen && adInterstitial != null && adInterstitial.isLoaded()) {
            currentScreen = ScreenType.INTERSTITIAL_ADD_SCREEN;
            adInterstitial.show();
        } else {
            loadInterstitialAd();
        }
        scheduleAdTimer();
    }

    /**
     * Sends no request while one is in flight or an ad is waiting, so repeated calls never stack
     * requests. adInterstitial must already exist, which initInterstitialAd ensures.
     */
    static void loadInterstitialAd() {
        if (!adInterstitial.isLoading() && !adInterstitial.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adInterstitial.loadAd(adRequest);
        }
    }

    /**
     * Replaces any pending ResetCounterRunnable with a new one due in 1000 × 60 = 60 000 ms, so
     * each call pushes the deadline back instead of adding a second run.
     */
    static void scheduleAdTimer() {
        adHandler.removeCallbacks(interstitialRunnable);
        interstitialRunnable = new ResetCounterRunnable();
        adHandler.postDelayed(interstitialRunnable, 1000 * 60);
    }

    public static WallpaperCategory getCurrentCategory() {
        return currentCategory;
    }

    /**
     * The index refers to a position in the list of currentCategory, not in inventory; for DAILY it
     * is a position among the newest SHOWN_DAILY_COUNT entries that the view shows. For DAILY and
     * FAVOURITE an out-of-range index is silently ignored; the other categories throw
     * IndexOutOfBoundsException.
     */
    public static void setItemState(int index, int state) {
        if (currentCategory == WallpaperCategory.ALL) {
            inventory.get(index).setStatus(state);
        } else if (currentCategory == WallpaperCategory.ABSTRACT) {
            abstractList.get(index).setStatus(state);
        } else if (currentCategory == WallpaperCategory.NATURE) {
            natureList.get(index).setStatus(state);
        } else if (currentCategory == WallpaperCategory.CAR) {
            carList.get(index).setStatus(state);
        } else if (currentCategory == WallpaperCategory.PEOPLE) {
            peopleList.get(index).setStatus(state);
        } else if (currentCategory == WallpaperCategory.CITY) {
            cityList.get(index).setStatus(state);
        } else if (currentCategory == WallpaperCategory.FOOD) {
            foodList.get(index).setStatus(state);
        } else if (currentCategory == WallpaperCategory.DAILY) {
            try {
                // Maps a view position to the tail of the list. With 900 entries and index 5, it
                // writes entry 900 − 32 + 5 = 873. With fewer than 32 entries the position can be
                // negative, and the catch ignores the exception.
                dailyList.get(dailyList.size() - SHOWN_DAILY_COUNT + index).setStatus(state);
            } catch (IndexOutOfBoundsException e) {
            }
        } else if (currentCategory == WallpaperCategory.FEATURED) {
            featuredList.get(index).setStatus(state);
        } else if (currentCategory == WallpaperCategory.FAVOURITE) {
            try {
                favouriteList.get(index).setStatus(state);
            } catch (IndexOutOfBoundsException e) {
            }
        }
    }

    /**
     * State 0 removes a favourite and state 3 adds one; any other state does nothing. Outside the
     * favourites view, the status is written to the current category list, the matching id is
     * removed from or added to favouriteList, and non-3 entries are pruned before saving. In the
     * favourites view only the status changes and the list is saved, so an unmarked row stays
     * until markFavourites or loadWallpapers prunes it.
     */
    public static void updateFavouriteStatus(int index, int state, WallpaperItem item) {
        int lIndex;
        switch (state) {
            case 0:
                if (currentCategory != WallpaperCategory.FAVOURITE) {
                    setItemState(index, state);
                    // Matches by id, not by reference, and removes only the first entry with that
                    // id.
                    for (lIndex = 0; lIndex < favouriteList.size(); lIndex++) {
                        if (favouriteList.get(lIndex).getId().equals(item.getId())) {
                            favouriteList.remove(lIndex);
                            break;
                        }
                    }
                    lIndex = 0;
                    // Removal shifts later items left, so the index steps back before the
                    // increment to test the item that moved in. For statuses [3,0,0,3] it removes
                    // index 1 twice and leaves [3,3].
                    while (lIndex >= 0 && lIndex < favouriteList.size()) {
                        if (favouriteList.get(lIndex).getStatus() != 3) {
                            favouriteList.remove(lIndex);
                            lIndex--;
                        }
                        lIndex++;
                    }
                    favoriteStore.saveFavorites(contextApp, favouriteList);
                } else if (currentCategory == WallpaperCategory.FAVOURITE) {
                    setItemState(index, state);
                    favoriteStore.saveFavorites(contextApp, favouriteList);
                }
                break;
            case 3:
                if (currentCategory != WallpaperCategory.FAVOURITE) {
                    setItemState(index, state);
                    for (lIndex = 0; lIndex < favouriteList.size(); lIndex++) {
                        if (favouriteList.get(lIndex).getId().equals(item.getId())) {
                            break;
                        }
                    }
                    // The search loop ends with lIndex equal to the size only when no id matched,
                    // so a duplicate is never added. A new favourite goes to the front, and the
                    // prune below keeps it only if the item's own status is 3.
                    if (lIndex == favouriteList.size()) {
                        favouriteList.add(0, item);
                    }
                    lIndex = 0;
                    while (lIndex >= 0 && lIndex < favouriteList.size()) {
                        if (favouriteList.get(lIndex).getStatus() != 3) {
                            favouriteList.remove(lIndex);
                            lIndex--;
                        }
                        lIndex++;
                    }
                    favoriteStore.saveFavorites(contextApp, favouriteList);
                } else if (currentCategory == WallpaperCategory.FAVOURITE) {
                    setItemState(index, state);
                    favoriteStore.saveFavorites(contextApp, favouriteList);
                }
                break;
        }
    }

    /**
     * Randomises the category lists in place; dailyList and favouriteList keep their stored order,
     * which matters because the daily view reads the tail of dailyList.
     */
    public static void shuffleLists() {
        Collections.shuffle(inventory);
        Collections.shuffle(abstractList);
        Collections.shuffle(carList);
        Collections.shuffle(peopleList);
        Collections.shuffle(cityList);
        Collections.shuffle(foodList);
        Collections.shuffle(featuredList);
        Collections.shuffle(natureList);
    }

    /**
     * Called on every category selection. It reloads the stored favourites when the store returns
     * a list, drops entries whose status is not 3 and tags the rest as FAVOURITE. It then passes
     * each category list and dailyList to WallpaperUtils.handleFavouritesSelected together with
     * the favourites. loadFavorites is called twice, once for the null test and once for the
     * value.
     */
    public static void markFavourites() {
        boolean isFound;
        int lIndex, cIndex;
        if (favoriteStore.loadFavorites(contextApp) != null) {
            favouriteList = favoriteStore.loadFavorites(contextApp);
        }
        lIndex = 0;
        while (lIndex >= 0 && lIndex < favouriteList.size()) {
            favouriteList.get(lIndex).setSource(WallpaperCategory.FAVOURITE);
            if (favouriteList.get(lIndex).getStatus() != 3) {
                favouriteList.remove(lIndex);
                lIndex--;
            }
            lIndex++;
        }
        WallpaperUtils.handleFavouritesSelected(favouriteList, inventory);
        WallpaperUtils.handleFavouritesSelected(favouriteList, abstractList);
        WallpaperUtils.handleFavouritesSelected(favouriteList, natureList);
        WallpaperUtils.handleFavouritesSelected(favouriteList, carList);
        WallpaperUtils.handleFavouritesSelected(favouriteList, peopleList);
        WallpaperUtils.handleFavouritesSelected(favouriteList, cityList);
        WallpaperUtils.handleFavouritesSelected(favouriteList, foodList);
        WallpaperUtils.handleFavouritesSelected(favouriteList, featuredList);
        WallpaperUtils.handleFavouritesSelected(favouriteList, dailyList);
        // Matches daily items to favourites by id. This loop only raises matches to status 3 and
        // sets no other status itself.
        for (lIndex = 0; lIndex < dailyList.size(); lIndex++) {
            dailyList.get(lIndex).setSource(WallpaperCategory.DAILY);
            isFound = false;
            for (cIndex = 0; cIndex < favouriteList.size(); cIndex++) {
                if (dailyList.get(lIndex).getId().equals(favouriteList.get(cIndex).getId())) {
                    isFound = true;
                    break;
                }
            }
            if (isFound) {
                dailyList.get(lIndex).setStatus(3);
            }
        }
    }

    /**
     * Rebuilds every list from configuration and the stores. Category k, from 0 (ALL) to 7
     * (FEATURED), uses imageUrls[2k] and imageUrls[2k+1] after baseUrl, the jpg extension and
     * imageSizes[k]; for example, CITY is k = 5 and uses imageUrls[10], imageUrls[11] and
     * imageSizes[5]. The category lists must be built before the daily branch, because
     * fillDailyList draws from them.
     */
    public static void loadWallpapers() {
        moreApps.clear();
        inventory.clear();
        abstractList.clear();
        natureList.clear();
        carList.clear();
        peopleList.clear();
        cityList.clear();
        foodList.clear();
        dailyList.clear();
        featuredList.clear();
        favouriteList.clear();
        // reload favourites

        if (favoriteStore.loadFavorites(contextApp) != null) {
            // If the store has nothing saved, the list emptied above stays empty.
            favouriteList = favoriteStore.loadFavorites(contextApp);
        }
        int lIndex = 0;
        while (lIndex >= 0 && lIndex < favouriteList.size()) {
            favouriteList.get(lIndex).setSource(WallpaperCategory.FAVOURITE);
            if (favouriteList.get(lIndex).getStatus() != 3) {
                favouriteList.remove(lIndex);
                lIndex--;
            }
            lIndex++;
        }
        baseUrl = WallpaperConfig.baseUrl;
        int[] metaData = WallpaperConfig.imageSizes;
        // Gets favouriteList only after it has been pruned, so the builder sees only entries with
        // status 3.
        inventory = WallpaperUtils.buildWallpaperList(favouriteList, baseUrl + WallpaperConfig.imageUrls[0], baseUrl + WallpaperConfig.imageUrls[1],
                "jpg", WallpaperCategory.ALL, metaData[0]);
        abstractList = WallpaperUtils.buildWallpaperList(favouriteList, baseUrl + WallpaperConfig.imageUrls[2], baseUrl + WallpaperConfig.imageUrls[3],
                "jpg", WallpaperCategory.ABSTRACT, metaData[1]);
        natureList = WallpaperUtils.buildWallpaperList(favouriteList, baseUrl + WallpaperConfig.imageUrls[4], baseUrl + WallpaperConfig.imageUrls[5],
                "jpg", WallpaperCategory.NATURE, metaData[2]);
        carList = WallpaperUtils.buildWallpaperList(favouriteList, baseUrl + WallpaperConfig.imageUrls[6], baseUrl + WallpaperConfig.imageUrls[7],
                "jpg", WallpaperCategory.CAR, metaData[3]);
        peopleList = WallpaperUtils.buildWallpaperList(favouriteList, baseUrl + WallpaperConfig.imageUrls[8], baseUrl + WallpaperConfig.imageUrls[9],
                "jpg", WallpaperCategory.PEOPLE, metaData[4]);
        cityList = WallpaperUtils.buildWallpaperList(favouriteList, baseUrl + WallpaperConfig.imageUrls[10], baseUrl + WallpaperConfig.imageUrls[11],
                "jpg", WallpaperCategory.CITY, metaData[5]);
        foodList = WallpaperUtils.buildWallpaperList(favouriteList, baseUrl + WallpaperConfig.imageUrls[12], baseUrl + WallpaperConfig.imageUrls[13],
                "jpg", WallpaperCategory.FOOD, metaData[6]);
        featuredList = WallpaperUtils.buildWallpaperList(favouriteList, baseUrl + WallpaperConfig.imageUrls[14], baseUrl + WallpaperConfig.imageUrls[15],
                "jpg", WallpaperCategory.FEATURED, metaData[7]);
        // Recomputed here so that a process that lives past midnight still detects a new day.
        todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // No stored date means a first run: store today and a fresh set of 32 picks. With a date
        // but no stored list, a fresh set is made. On a new day, 32 picks are added to the stored
        // list and it is trimmed to 900. On the same day, the stored list is reused unchanged.
        // Each path with a stored date then stores today's date.
        if (dateStore.loadDate(contextApp) == null) {
            dateStore.saveDate(contextApp, todayDate);
            fillDailyList(true);
            dailyStore.saveWallpapers(contextApp, dailyList);
        } else {
            if (dailyStore.loadWallpapers(contextApp) == null) {
                fillDailyList(true);
                dailyStore.saveWallpapers(contextApp, dailyList);
            } else if (!dateStore.loadDate(contextApp).equals(todayDate)) {
                dailyList = trimDailyList(dailyStore.loadWallpapers(contextApp));
                dailyStore.saveWallpapers(contextApp, dailyList);
            } else {
                dailyList = dailyStore.loadWallpapers(contextApp);
            }
            dateStore.saveDate(contextApp, todayDate);
        }
        // Lists loaded from the store are new objects, so the source is set again here and daily
        // entries that match a favourite's id get status 3.
        for (lIndex = 0; lIndex < dailyList.size(); lIndex++) {
            dailyList.get(lIndex).setSource(WallpaperCategory.DAILY);
            boolean isFound = false;
            int cIndex = 0;
            while (cIndex < favouriteList.size()) {
                if (dailyList.get(lIndex).getId().equals(favouriteList.get(cIndex).getId())) {
                    isFound = true;
                    break;
                }
                cIndex++;
            }
            if (isFound) {
                dailyList.get(lIndex).setStatus(3);
            }
        }
    }

    /**
     * Appends one fill to inputList in place, then keeps only the newest 900 entries. For 890
     * stored entries, 890 + 32 = 922, the offset is 22 and entries 22 to 921 are returned. The
     * result is a subList view backed by the whole list.
     */
    public static List<WallpaperItem> trimDailyList(List<WallpaperItem> inputList) {
        dailyList = inputList;
        fillDailyList(false);
        int offset = dailyList.size() - 900;
        if (dailyList.size() > 900) {
            return dailyList.subList(offset, dailyList.size());
        } else {
            return dailyList;
        }
    }

    /**
     * Picks 4 rounds × 8 category lists = 32 items, each with an id not yet in dailyList, so one
     * call adds 32 distinct ids. With cleared false, the picks also avoid every id already kept.
     * Each category list must be non-empty and still hold an unused id at each pick, or
     * pickRandomWallpaper keeps looping.
     */
    public static void fillDailyList(boolean cleared) {
        if (cleared) {
            dailyList.clear();
        }
        for (int lIndex = 0; lIndex < 4; lIndex++) {
            WallpaperItem randomItem;
            randomItem = pickRandomWallpaper(inventory, dailyList);
            dailyList.add(randomItem);
            randomItem = pickRandomWallpaper(abstractList, dailyList);
            dailyList.add(randomItem);
            randomItem = pickRandomWallpaper(natureList, dailyList);
            dailyList.add(randomItem);
            randomItem = pickRandomWallpaper(carList, dailyList);
            dailyList.add(randomItem);
            randomItem = pickRandomWallpaper(peopleList, dailyList);
            dailyList.add(randomItem);
            randomItem = pickRandomWallpaper(cityList, dailyList);
            dailyList.add(randomItem);
            randomItem = pickRandomWallpaper(foodList, dailyList);
            dailyList.add(randomItem);
            randomItem = pickRandomWallpaper(featuredList, dailyList);
            dailyList.add(randomItem);
        }
    }

    /**
     * Linear scan by id; the parameter hides the static dailyList, so any list can be passed. One
     * fill therefore costs about 32 scans of the growing list.
     */
    public static boolean containsWallpaper(List<WallpaperItem> dailyList, WallpaperItem item) {
        boolean isFound = false;
        for (int i = 0; i < dailyList.size(); i++) {
            if (dailyList.get(i).getId().equals(item.getId())) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    /**
     * Draws an index from 0 to size-1 with nextInt(size), so inputList must hold at least one
     * item. The loop redraws until it finds an id that is not in excludedList, and it never ends
     * if every id is already excluded.
     */
    public static WallpaperItem pickRandomWallpaper(List<WallpaperItem> inputList, List<WallpaperItem> excludedList) {
        WallpaperItem chosenItem;
        // Each draw uses a new Random and picks with replacement, so an excluded item can come up
        // again on a later draw.
        int randomIndex = Math.abs((new Random().nextInt(inputList.size())));
        chosenItem = inputList.get(randomIndex);
        WallpaperItem testItem = chosenItem;
        while (containsWallpaper(excludedList, testItem)) {
            int selectedIndex = Math.abs((new Random().nextInt(inputList.size())));
            testItem = inputList.get(selectedIndex);
        }
        return testItem;
    }

    /**
     * Listens for connectivity broadcasts; onDestroy unregisters this same field, so it must be
     * registered exactly once for each instance.
     */
    public void createReceiver() {
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Also runs from onRestart, so the check repeats when the user comes back, for example from
     * app settings.
     */
    void checkStoragePermission() {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQ_STORAGE);
        } else {
            onPermissionGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Ignores other request codes. Only a single granted result counts as a grant; an empty
        // result array, which the platform sends when the request is interrupted, leads to the
        // permission dialog.
        if (requestCode == REQ_STORAGE) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted();
            } else {
                showPermissionDialog();
            }
        }
    }

    void onPermissionGranted() {
    }

    public void setToolbarVisible(boolean isVisible) {
        if (isVisible) {
            categoryContainer.setVisibility(View.VISIBLE);
            toolbarVisible = true;
        } else {
            categoryContainer.setVisibility(View.GONE);
            toolbarVisible = false;
        }
    }

    /**
     * The argument is not read: each call flips the state. initialize hides the container, so the
     * toggleToolbar(1200) call in onCreate makes it visible.
     */
    public void toggleToolbar(int position) {
        if (toolbarVisible) {
            categoryContainer.setVisibility(View.GONE);
            toolbarVisible = false;
        } else {
            categoryContainer.setVisibility(View.VISIBLE);
            toolbarVisible = true;
        }
    }

    /**
     * When no installed app can open the URL, the exception is caught and a long toast is shown
     * instead of a crash.
     */
    public void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "No application can handle this request. Please install necessary application", Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }

    /**
     * On API 21 and later the home category opens once the window's enter animation ends; below 21
     * onCreate calls openHomeCategory directly. The AppConfig.enabled guard makes sure only one of
     * these acts.
     */
    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        openHomeCategory();
    }

    /**
     * Marks the emulator as a test device. The banner stays hidden until showWallpapers makes it
     * visible, whether or not the ad has loaded.
     */
    void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        topAdView.loadAd(adRequest);
    }

    /**
     * Resources.getColor(int, Theme) exists from API 23; older levels use the one-argument form.
     */
    void setupRecyclerView(int columns) {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        if (Build.VERSION.SDK_INT >= 23) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.grid_view_background_color, null));
        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.grid_view_background_color));
        }
        GridLayoutManager lm = new GridLayoutManager(this, columns);
        recyclerView.setLayoutManager(lm);
    }

    /**
     * Builds a new adapter around the given list object for each call, so later changes to that
     * list show up after the adapter is notified. scheduleLayoutAnimation replays the grid's entry
     * animation. The banner is first shown here.
     */
    void showWallpapers(List<WallpaperItem> inputList, String title) {
        // show all wallpapers
        currentTitle = title;
        setTitle(title);
        WallpaperRecyclerAdapter adapter = new WallpaperRecyclerAdapter(inputList, contextApp, context, activityInstance);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.scheduleLayoutAnimation();
        if (Build.VERSION.SDK_INT >= 23) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.grid_view_background_color, null));
        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.grid_view_background_color));
        }
        topAdView.setVisibility(View.VISIBLE);
    }

    String getStringById(int id) {
        return getResources().getString(id);
    }

    /**
     * Counts the action toward the rating prompt and syncs favourites before building the grid.
     * Positions 0–9 map to ALL, the six categories, daily (7), featured (8) and favourites (9);
     * any other position shows nothing but still closes the drawer. It uses the static
     * recyclerView field and leaves currentCategory to the caller.
     */
    void selectCategory(RecyclerView recycler, int position) {
        countActionAndMaybePrompt();
        markFavourites();
        recyclerView.setVisibility(View.VISIBLE);

        if (position == 0) {
            showWallpapers(inventory, getStringById(R.string.category_name_text));
        } else if (position == 1) {
            showWallpapers(abstractList, getStringById(R.string.category_sub_1_text));
        } else if (position == 2) {
            showWallpapers(natureList, getStringById(R.string.category_sub_2_text));
        } else if (position == 3) {
            showWallpapers(carList, getStringById(R.string.category_sub_3_text));
        } else if (position == 4) {
            showWallpapers(peopleList, getStringById(R.string.category_sub_4_text));
        } else if (position == 5) {
            showWallpapers(cityList, getStringById(R.string.category_sub_5_text));
        } else if (position == 6) {
            showWallpapers(foodList, getStringById(R.string.category_sub_6_text));
        } else if (position == 7) {
            List<WallpaperItem> dailySublist = null;
            // Shows the newest 32 daily entries; for 64 entries that is positions 32 to 63.
            // dailyList must hold at least 32 entries, or subList gets a negative start.
            dailySublist = dailyList.subList(dailyList.size() - SHOWN_DAILY_COUNT, dailyList.size());
            showWallpapers(dailySublist, getStringById(R.string.category_sub_daily_text));
        } else if (position == 8) {
            showWallpapers(featuredList, getStringById(R.string.category_sub_featured_text));
        } else if (position == 9) {
            showWallpapers(favouriteList, getStringById(R.string.category_sub_favourite_text));
        }
        if (Build.VERSION.SDK_INT >= 21) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    void setupTransitions() {
        if (Build.VERSION.SDK_INT >= 21) {
        }
    }

    /**
     * Undoes animateItemsOut, but only on children attached now; views created later by recycling
     * are not touched here.
     */
    void animateItemsIn() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).animate()
                    .setStartDelay(100 + i * 100) // 100, 200, 300, 400 -
                    .setInterpolator(interpolator)
                    .alpha(1.0f)
                    .scaleX(1.0f)
                    .scaleY(1.0f);
        }
    }

    /**
     * The delay is i milliseconds, so all children shrink and fade almost together instead of one
     * after another.
     */
    void animateItemsOut() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).animate()
                    .setStartDelay(i)
                    .setInterpolator(interpolator)
                    .alpha(0.0f)
                    .scaleX(0.0f)
                    .scaleY(0.0f);
        }
    }

    Animator revealBackground(ViewGroup target, int colorId, int centerX, int centerY) {
        // The radius is the target's diagonal, so a circle grown from any point inside covers the
        // whole view; a 1080 × 1920 view gives about 2203. The target's background becomes the new
        // color before the reveal starts, and onResume later restores the grid color.
        float finalRadius = (float) Math.hypot(target.getWidth(), target.getHeight());
        Animator revealAnimator = ViewAnimationUtils.createCircularReveal(target,
                centerX, centerY, 0, finalRadius);
        int color = ContextCompat.getColor(this, colorId);
        target.setBackgroundColor(color);
        revealAnimator.setDuration(getResources().getInteger(R.integer.anim_duration_long));
        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnimator.start();
        return revealAnimator;
    }

    /**
     * Below API 21 it starts SearchActivity at once. From 21 on, it shrinks the grid items and
     * plays a circular reveal; SearchNavigationListener is attached to the reveal, which has
     * already started.
     */
    void openSearch() {
        if (Build.VERSION.SDK_INT < 21) {
            animateItemsIn();
            currentScreen = ScreenType.SEARCH_SCRREN;
            Intent searchIntent = new Intent(this, SearchActivity.class);
            startActivity(searchIntent);
        } else {
            animateItemsOut();
            //show the circular background reveal for lollipop and greater
            int posX = (searchFab.getLeft() + searchFab.getRight()) / 2;
            final int centerY = (searchFab.getTop() + searchFab.getBottom()) / 2;
            // top − bottom is the negative button height, so the origin sits 2.5 heights above the
            // button centre. With top 1600 and bottom 1760, the centre is 1680 and popupY is 1680
            // − 400 = 1280.
            float popupY = centerY + 2.5F * (searchFab.getTop() - searchFab.getBottom());
            Animator reveal = revealBackground(recyclerView,
                    R.color.search_screen_background, posX, (int) popupY);
            reveal.addListener(new SearchNavigationListener(this));
        }
    }

    /**
     * The search button starts hidden.
     */
    void setupSearchFab() {
        searchFab = (FloatingActionButton) findViewById(R.id.fab_search_wallpaper);
        searchFab.setOnClickListener(new SearchFabClickListener(this));
        searchFab.setVisibility(View.GONE);
    }

    /**
     * The home icon is replaced with the drawer icon; onOptionsItemSelected maps android.R.id.home
     * to showDrawer.
     */
    void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setHomeAsUpIndicator(R.drawable.drawer_icon);
            bar.setDisplayHomeAsUpEnabled(true);
        }
    }

    void setupDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        DrawerToggleListener toggleListener;
        toggleListener = new DrawerToggleListener(this, this, drawerLayout, null, 0, R.string.dither_desc_on);
        drawerLayout.setDrawerListener(toggleListener);
    }

    /**
     * When ads are allowed, the 26th call (counter above 25) resets the count, restarts the ad
     * timer and shows the rating dialog. While ads are off, the counter keeps rising and no dialog
     * appears.
     */
    public void countActionAndMaybePrompt() {
        dialogCounter++;
        if (dialogCounter > 25 && shouldShowAds()) {
            dialogCounter = 0;
            scheduleAdTimer();
            showRateDialog();
        }
    }

    void checkDensity() {
        int screenDensity = getResources().getDisplayMetrics().densityDpi;
        switch (screenDensity) {
            case DisplayMetrics.DENSITY_LOW:
            case DisplayMetrics.DENSITY_XHIGH:
            case DisplayMetrics.DENSITY_TV:
            case DisplayMetrics.DENSITY_HIGH:
        }
    }

    /**
     * The banner starts hidden and AdLoadedListener is attached to it.
     */
    void initAdView() {
        topAdView = (AdView) findViewById(R.id.adView);
        topAdView.setVisibility(View.GONE);
        topAdView.setAdListener(new AdLoadedListener(this));
    }

    /**
     * Must run before any showInterstitialAd or loadInterstitialAd call, since both use
     * adInterstitial without a null check. It starts the first load right away.
     */
    void initInterstitialAd() {
        adInterstitial = new InterstitialAd(this);
        adInterstitial.setAdUnitId(getStringById(R.string.InterstitialAd_id));
        adInterstitial.setAdListener(new AdClosedListener(this));
        loadInterstitialAd();
    }

    /**
     * A missing reminder value is stored as "true" and counts as allowed; any stored value other
     * than the exact string "true" turns the prompt off.
     */
    boolean shouldShowAds() {
        boolean state = true;
        if (reminderStore.loadReminder(contextApp) == null) {
            reminderStore.saveReminder(contextApp, "true");
        } else {
            if (!reminderStore.loadReminder(contextApp).equals("true")) {
                state = false;
            }
        }
        return state;
    }

    /**
     * id is a drawable resource for the toast icon.
     */
    public Toast showToast(int id, String text) {
        return makeCustomToast(contextApp, id, text);
    }

    /**
     * From API 21 both the status bar and the navigation bar are made translucent.
     */
    void setupWindowFlags() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Must run after setupNavigation: loadWallpapers needs contextApp, and setToolbarVisible needs
     * categoryContainer. The lists are shuffled after loading, so the fresh category lists appear
     * in random order. The ads, views and toolbar are set up next, then the category and counter
     * are reset and the refresh timer starts.
     */
    public void initialize() {
        DetailActivity.prepareFolderPath();
        setupWindowFlags();
        loadWallpapers();
        shuffleLists();
        createReceiver();
        checkStoragePermission();
        initInterstitialAd();
        initAdView();
        loadBannerAd();
        setupSearchFab();
        setupToolbar();
        setupDrawer();
        setToolbarVisible(false);
        currentTitle = getResources().getString(R.string.app_name);
        currentCategory = WallpaperCategory.ALL;
        dialogCounter = 0;
        refreshTimer = new RefreshTimer(contextApp);
        refreshTimer.start();
    }

    /**
     * Posts a new ResetTimerRunnable due in 120 000 ms without removing an earlier one, so each
     * call adds another run.
     */
    void scheduleDelayedTask() {
        delayedRunnable = new ResetTimerRunnable(this);
        delayHandler.postDelayed(delayedRunnable, 1000 * 60 * 2);
        // 2 minute
    }

    /**
     * Sets the static context fields first, because every later setup step reads contextApp.
     * setupRecyclerView must come before the scroll listener is added, since it assigns
     * recyclerView. Each header view gets its own click listener: six categories, daily, featured,
     * favourites, all, and the scroll arrow.
     */
    public void setupNavigation() {
        contextApp = this;
        context = this;
        activityInstance = this;
        settingStore = new SettingsStore(contextApp);
        playStoreUrl = "https://play.google.com/store/apps/details?id=" + contextApp.getPackageName();
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        View headerView = navigationView.getHeaderView(0);
        categoryContainer = (LinearLayout) headerView.findViewById(R.id.categoryLayout);
        LinearLayout category1 = (LinearLayout) headerView.findViewById(R.id.category_1);
        LinearLayout category2 = (LinearLayout) headerView.findViewById(R.id.category_2);
        LinearLayout category3 = (LinearLayout) headerView.findViewById(R.id.category_3);
        LinearLayout category4 = (LinearLayout) headerView.findViewById(R.id.category_4);
        LinearLayout category5 = (LinearLayout) headerView.findViewById(R.id.category_5);
        LinearLayout category6 = (LinearLayout) headerView.findViewById(R.id.category_6);
        ImageView categoryDaily = (ImageView) headerView.findViewById(R.id.category_daily);
        ImageView categoryFeatured = (ImageView) headerView.findViewById(R.id.category_featured);
        ImageView categoryFavourite = (ImageView) headerView.findViewById(R.id.category_favourite);
        LinearLayout categoryScroller = (LinearLayout) headerView.findViewById(R.id.categoryButtonArrow);
        LinearLayout categoryWallpaper = (LinearLayout) headerView.findViewById(R.id.categoryWallpaper);
        setupRecyclerView(COLUMNS);
        category1.setOnClickListener(new AbstractClickListener(this));
        category2.setOnClickListener(new NatureClickListener(this));
        category3.setOnClickListener(new CarClickListener(this));
        category4.setOnClickListener(new PeopleClickListener(this));
        category5.setOnClickListener(new CityClickListener(this));
        category6.setOnClickListener(new FoodClickListener(this));
        categoryDaily.setOnClickListener(new DailyClickListener(this));
        categoryFeatured.setOnClickListener(new FeaturedClickListener(this));
        categoryFavourite.setOnClickListener(new FavouriteClickListener(this));
        categoryWallpaper.setOnClickListener(new AllClickListener(this));
        categoryScroller.setOnClickListener(new ScrollClickListener(this));
        recyclerView.addOnScrollListener(new SearchFabScrollListener(this));
    }

    /**
     * Also shows the category container, which showDrawer leaves alone.
     */
    void openDrawer() {
        setToolbarVisible(true);
        // the hints dialog is shown only the first time the drawer is opened
        if (pendingFlag) {
            showHintsDialog();
            pendingFlag = false;
        }
        drawerLayout.openDrawer(GravityCompat.START);
    }

    void showDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Acts only while AppConfig.enabled is true and then clears it, so later calls from onCreate
     * or onEnterAnimationComplete do nothing. onDestroy sets it true again, so the next instance
     * opens the home category once.
     */
    void openHomeCategory() {
        if (AppConfig.enabled) {
            selectCategory(recyclerView, 0);
            currentCategory = WallpaperCategory.ALL;
            drawerLayout.openDrawer(GravityCompat.START);
            AppConfig.enabled = false;
        }
    }

    /**
     * Cancels the previous toast so quick calls replace each other instead of queueing. The toast
     * sits 200 px above the bottom edge. text must not be null, because toString is called on it.
     */
    public Toast makeCustomToast(Context context, int id, String text) {
        LayoutInflater inf = getLayoutInflater();
        View lo = inf.inflate(R.layout.mycustom_taost, null);
        TextView tv = (TextView) lo.findViewById(R.id.text_toast_view);
        tv.setText(text.toString());
        ImageView im = (ImageView) lo.findViewById(R.id.image_toast_view);
        im.setImageResource(id);
        if (lastToast != null) {
            lastToast.cancel();
            lastToast = null;
        }
        Toast toast = new Toast(context);
        lastToast = toast;
        toast.setView(lo);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    /**
     * The dialog cannot be cancelled, so the user must choose exit or settings. Its size is 300 ×
     * 450 dp in pixels; at density 3 that is 900 × 1350.
     */
    void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_permission_dialog, null);
        builder.setView(dialogView);
        final AlertDialog dlg = builder.create();
        dlg.setCancelable(false);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = (int) (300 * metrics.density);
        int height = (int) (450 * metrics.density);
        dlg.getWindow().setLayout(width, height);
        LinearLayout backLayout = (LinearLayout) dialogView.findViewById(R.id.permission_layout);
        backLayout.setBackground(getResources().getDrawable(R.drawable.storage_permission));
        ImageView cancelButton = (ImageView) dialogView.findViewById(R.id.cancel_exit);
        ImageView settingsButton = (ImageView) dialogView.findViewById(R.id.setting_permission);
        cancelButton.setOnClickListener(new ExitClickListener(this));
        settingsButton.setOnClickListener(new ConfirmDialogListener(this, dlg));
        dlg.show();
    }

    /**
     * Falls back to the general app list when the per-app details screen cannot be opened.
     */
    void openAppSettings() {
        try {
            //Open the specific App Info page:
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            //Open the generic Apps page:
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            startActivity(intent);

        }
    }

    /**
     * Plays a 2-second bounce-in on the view; FadeInAnimationListener receives the animation
     * events.
     */
    void animateView(View target) {
        YoYo.with(Techniques.BounceIn)
                .duration(2000L)
                .withListener(new FadeInAnimationListener(this, target))
                .playOn(target);
    }

    /**
     * Sizes the dialog at 530/3 by 333/2 dp, pinned to the top centre; at density 2 that is 353 ×
     * 333 px after truncation.
     */
    public void showHintsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.hints_layout, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = (int) (metrics.density * 530.0f / 3.0f);
        int height = (int) (metrics.density * 333.0f / 2.0f);
        alertDialog.getWindow().setLayout(width, height);
        width = (int) (metrics.density * 530.0f / 3.0f);
        height = (int) (metrics.density * 333.0f / 2.0f);
        alertDialog.getWindow().setLayout(width, height);
        ImageView infoButton = (ImageView) dialogView.findViewById(R.id.hints_layout_imageview_id);
        animateView(dialogView);
        infoButton.setOnClickListener(new DismissDelayClickListener(this, alertDialog));
        alertDialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        alertDialog.show();
    }

    /**
     * The rate button gets RateUsClickListener, the no-thanks button gets ClearFlagDismissListener
     * and the remind button gets DismissDialogListener; the local variable names do not match the
     * ids they hold.
     */
    public void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_label_editor, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = (int) (300 * metrics.density);
        int height = (int) (450 * metrics.density);
        alertDialog.getWindow().setLayout(width, height);
        LinearLayout backLayout = (LinearLayout) dialogView.findViewById(R.id.alert_label_editor);
        backLayout.setBackground(getResources().getDrawable(R.drawable.reminder_page_background));
        ImageView alertButton = (ImageView) dialogView.findViewById(R.id.rate_app_dialog_button);
        ImageView reminderButton = (ImageView) dialogView.findViewById(R.id.no_thanks_dialog_button);
        ImageView cancelButton = (ImageView) dialogView.findViewById(R.id.remind_dialog_button);
        alertButton.setOnClickListener(new RateUsClickListener(this));
        reminderButton.setOnClickListener(new ClearFlagDismissListener(this, alertDialog));
        cancelButton.setOnClickListener(new DismissDialogListener(this, alertDialog));
        alertDialog.show();
    }

    /**
     * Shares plain text that ends with the store URL. Marking the screen makes onPause play the
     * slide-up transition.
     */
    void recommendApp() {
        String MESSAGE_TEXT = getResources().getString(R.string.recommend_this_app_text) + "\n\n" + playStoreUrl;
        String SUBJECT_TEXT = getResources().getString(R.string.recommend_this_app_subject_text);
        currentScreen = ScreenType.RECOMMEND_THIS_APP_SCREEN;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, MESSAGE_TEXT);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, SUBJECT_TEXT);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    /**
     * moreApps is only filled once LoadAppsTask has finished, so until then this shows a toast
     * with image id 0.
     */
    void openMoreApps() {
        if (moreApps.size() > 0) {
            Intent intent = new Intent(this, MoreAppsActivity.class);
            startActivity(intent);
        } else {
            makeCustomToast(contextApp, 0, "PLease try again later");
        }
    }

    void openHelp() {
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }

    void showCopyrightDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.info_dialog, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setIcon(R.drawable.ic_launcher);
        alertDialog.setTitle(getResources().getString(R.string.copy_right_issue_confirm_titletext));
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "OK", new CopyrightOkListener(this));
        alertDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Deletes every entry in the parent of the cache directory, the app's data directory, except
     * lib, so it removes more than the cache.
     */
    public void clearCache() {
        final File cache = this.getCacheDir();
        final File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteRecursive(new File(appDir, s));
                }
            }
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be deleted, returning false and
     * leaving the rest. Otherwise it returns the result of deleting the item itself.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
        }
        return fileOrDirectory.delete();
    }

    public void confirmExit() {
        // While the loader is still working, back cancels the loading instead of asking to exit.
        if (ImageLoadTask.loading) {
            taskLoader.cancelLoading();
        } else {
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.exit)
                    .setTitle("Exit")
                    .setMessage(getResources().getString(R.string.app_exit_confirm_text))
                    .setNegativeButton("NO", new IgnoreDialogClickListener(this)).setPositiveButton("YES", new ExitDialogListener(this)).show();
        }
    }

    public void confirmClearCache() {
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.cache_clear)
                .setTitle(getResources().getString(R.string.clear_cache_confirm_title_text))
                .setMessage(getResources().getString(R.string.clear_cache_confirm_message_text))
                .setPositiveButton("YES", new ClearCacheConfirmListener(this)).setNegativeButton("NO", new ClearCacheCancelListener(this)).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.rate_app:
                openUrl(playStoreUrl);
                break;
            case android.R.id.home:
                showDrawer();
                break;
            case R.id.other_apps:
                openMoreApps();
                break;
            case R.id.recomment_app:
                recommendApp();
                break;
            case R.id.copy_right:
                showCopyrightDialog();
                break;
            case R.id.clearCache:
                confirmClearCache();
                break;
            case R.id.help:
                currentScreen = ScreenType.HELP_SCREEN;
                openHelp();
                break;
            case R.id.drawer_open:
                openDrawer();
                break;
        }
        // Returns the superclass result for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWallpaperClick(View view, WallpaperItem item) {
        if (WallpaperUtils.isNetworkAvailable(this)) {
            // Uses the adapter position of the tapped view; offline taps only show a toast and
            // never open the detail screen.
            currentIndex = recyclerView.getChildAdapterPosition(view);
            DetailActivity.startDetail(this, this, activityInstance,
                    view.findViewById(R.id.image), item, currentIndex);
        } else {
            showToast(R.drawable.connection_error_icon, getResources().getString(R.string.network_error_text));
        }
    }

    /**
     * setContentView must come before setupNavigation, which looks up views. setupNavigation must
     * come before initialize, which needs contextApp for the stores. loading and results are reset
     * before LoadAppsTask starts, so handleResult only acts on this run's data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DetailActivity.appName = getResources().getString(R.string.app_name);
        setupNavigation();
        initialize();
        toggleToolbar(1200);
        setupTransitions();
        if (WallpaperUtils.isNetworkAvailable(this)) {
            taskLoader = new ImageLoadTask(contextApp, context);
            ImageLoadTask.loading = false;
            taskLoader.results = new ArrayList<>();
            new LoadAppsTask().execute();
        } else {
            showNetworkError();
        }
        pendingFlag = false;
        new Handler().postDelayed(new MarkInitializedRunnable(this), 10000);
        scheduleDelayedTask();
        scheduleAdTimer();
        if (Build.VERSION.SDK_INT < 21) {
            openHomeCategory();
        }
        checkDensity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Chooses the transition from the screen recorded before leaving; any other value keeps
        // the default transition.
        if (currentScreen.equals(ScreenType.EXIT_SCRREN)) {
            overridePendingTransition(R.anim.slide_in_down,
                    R.anim.slide_out_down);
        } else if (currentScreen.equals(ScreenType.HELP_SCREEN)) {
            overridePendingTransition(R.anim.slide_in_left,
                    R.anim.slide_out_left);
        } else if (currentScreen.equals(ScreenType.INTERSTITIAL_ADD_SCREEN)) {
            overridePendingTransition(R.anim.slide_in_up,
                    R.anim.slide_out_up);
        } else if (currentScreen.equals(ScreenType.MORE_APPS_SCREEN)) {
            overridePendingTransition(R.anim.slide_in_up,
                    R.anim.slide_out_up);
        } else if (currentScreen.equals(ScreenType.RECOMMEND_THIS_APP_SCREEN)) {
            overridePendingTransition(R.anim.slide_in_up,
                    R.anim.slide_out_up);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the grid color, which openSearch's reveal replaced with the search background.
        if (recyclerView != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                recyclerView.setBackgroundColor(getResources().getColor(R.color.grid_view_background_color, null));
            } else {
                recyclerView.setBackgroundColor(getResources().getColor(R.color.grid_view_background_color));
            }
        }
        // Reset here so a later pause that no code has marked plays no custom transition.
        currentScreen = ScreenType.DEFAULT_SCRREN;
        isActive = true;
        isVisible = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Checks again after returning to the activity, for example from the settings screen
        // opened by the permission dialog.
        checkStoragePermission();
    }

    /**
     * Rebinds the grid so thumbnails that failed while offline load again.
     */
    void onNetworkAvailable() {
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    void onViewAnimationEnd(View view) {
        view.setAlpha(1.0f);
    }

    void showNetworkError() {
        // The snackbar stays until dismissed, and RETRY runs ImageLoadCallback.
        SnackbarManager.show(
                Snackbar.with(this)
                        .text(R.string.network_error_text)
                        .actionLabel("RETRY")
                        .actionListener(new ImageLoadCallback(this))
                        .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
        isVisible = false;
    }

    @Override
    public void onBackPressed() {
        if (backPressExits) {
            confirmExit();
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    protected void onDestroy() {
        // Lets the next instance open the home category once again.
        AppConfig.enabled = true;
        // Matches the single registration made in createReceiver.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    /**
     * Runs once per process. It keeps apps for which WallpaperUtils.countOccurrences(categories,
     * 1) is positive, sorts them with AppItemComparator and adds an animated row for each to the
     * header. Picasso loads each icon with placeholder and error images, and ProgressHideCallback
     * receives the result. A row with an empty or null image path keeps its progress bar visible.
     */
    void loadRecommendedApps() {
        if (!headerLoaded) {

            LinearLayout wrapper = (LinearLayout) findViewById(R.id.header_layout_main);

            List<AppItem> apps = new ArrayList<>();
            apps.clear();
            for (int i = 0; i < moreApps.size(); i++) {
                if (WallpaperUtils.countOccurrences(moreApps.get(i).getCategories(), 1) > 0) {
                    apps.add(moreApps.get(i));
                }
            }

            Collections.sort(apps, new AppItemComparator(this));
            if (apps != null) {
                for (int itemId = 0; itemId < apps.size(); itemId++) {
                    final AppItem item = apps.get(itemId);
                    LinearLayout appItem = (LinearLayout) View.inflate(this, R.layout.demo_app_profile, null);
                    wrapper.addView(appItem);
                    AnimationHelper.getInstance().animate(appItem, Techniques.SlideInUp, 600L);
                    ((TextView) appItem.findViewById(R.id.app_title)).setText(item.getTitle());
                    ImageView iconView = (ImageView) appItem.findViewById(R.id.image_icon);
                    ProgressBar progressBar = (ProgressBar) appItem.findViewById(R.id.progressBarAppProfileSub);
                    LinearLayout container = (LinearLayout) appItem.findViewById(R.id.testing_id_please);
                    container.setOnClickListener(new AppItemClickListener(this, item));
                    progressBar.setVisibility(View.VISIBLE);
                    if (item.getImagePath() != null && item.getImagePath().length() > 0) {
                        com.squareup.picasso.Picasso.with(iconView.getContext()).load(item.getImagePath())
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.error)
                                .into(iconView, new ProgressHideCallback(this, progressBar));
                    }
                }
            }
            headerLoaded = true;
        }
    }

    /**
     * Wraps a java.util.Timer whose task runs on the timer's own thread. The handler is created on
     * the thread that builds the wrapper, which in initialize is the main thread.
     */
    public class RefreshTimer {

        Timer timer;
        TimerTask timerTask;
        final android.os.Handler handler = new android.os.Handler();
        Context context;

        public RefreshTimer(Context context) {
            this.context = context;
        }

        MainActivity getActivity() {
            return MainActivity.this;
        }

        /**
         * Each start makes a new Timer, because a cancelled Timer cannot schedule again; the task
         * runs once, 2000 ms later.
         */
        public void start() {
            timer = new Timer();
            createTask();
            timer.schedule(timerTask, 2000);
        }

        public void stop() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        public void createTask() {
            timerTask = new ScrollHintTask(this);
        }
    }

    /**
     * doInBackground hands off to fetchInBackground, which runs taskLoader.loadData on a worker
     * thread and returns a fixed marker string that nothing reads. onPostExecute calls
     * handleResult on the main thread.
     */
    class LoadAppsTask extends AsyncTask<String, Void, String> {
        String NULL_VALUE = "json_null_value";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String fetchInBackground(String... params) {
            taskLoader.loadData();
            return NULL_VALUE;
        }

        protected void handleResult(String result) {
            super.onPostExecute(result);
            // Acts only when the loader flag is set and results arrived. Each result becomes an
            // AppItem numbered by its position, and any package name that contains this app's
            // package name is skipped. Then the header, processResults and the two follow-up tasks
            // run in that order.
            if (ImageLoadTask.loading && taskLoader.results.size() > 0) {
                moreApps.clear();
                for (int i = 0; i < taskLoader.results.size(); i++) {
                    AppItem item = new AppItem(i, taskLoader.results.get(i));
                    if (!item.packageName.contains(getPackageName()))
                        moreApps.add(item);
                }
                loadRecommendedApps();
                taskLoader.processResults();
                RecommendedAppsTask task = new RecommendedAppsTask(contextApp, context);
                task.execute();
                taskLoader.execute();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            return fetchInBackground(params);
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }
    }
}
