/*
 * Runs the wallpaper search screen: a shuffled grid of category suggestions and a keyword box,
 * with a results grid that replaces them once a search returns hits. A query goes from
 * performSearch to SearchTask, whose background step fetches JSON with fetchSearchJson, turns each
 * record into image URLs with buildImageUrl and fills the static searchResults. onPostExecute then
 * shows the grid through openResultList and switches mode to SEARCH. Favourites live in a second
 * static list that updateFavourites edits and saves through FavoriteWallpaperStore, and
 * setItemState picks which list to change from mode. Because these lists, mode, fabShown and
 * appContext are static, every instance and every outside caller shares them.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.animation.Animator;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.GridLayoutManager;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galnotix.beautifulwallpapers.MainActivity;
import com.galnotix.beautifulwallpapers.R;
import com.galnotix.beautifulwallpapers.adapter.SearchWallpaperAdapter;
import com.galnotix.beautifulwallpapers.adapter.WallpaperGridAdapter;
import com.galnotix.beautifulwallpapers.category.CategoryNames;
import com.galnotix.beautifulwallpapers.settings.SettingsStore;
import com.galnotix.beautifulwallpapers.models.Category;
import com.galnotix.beautifulwallpapers.models.WallpaperItem;
import com.galnotix.beautifulwallpapers.prefs.FavoriteWallpaperStore;
import com.galnotix.beautifulwallpapers.screen.WallpaperCategory;
import com.galnotix.beautifulwallpapers.utils.WallpaperUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity implements SearchWallpaperAdapter.OnSearchItemClickListener, WallpaperGridAdapter.OnItemClickListener {

    private RecyclerView suggestRecycler;
    private WallpaperGridAdapter suggestAdapter;
    private LinearLayout searchView;
    /**
     * Public and static, so it is reachable without an instance, and each onCreate rebinds it to
     * the newest instance's view.
     */
    public static RecyclerView searchRecycler;
    private boolean pendingFlag = false;
    /**
     * True while the suggestions are shown. onBackPressed finishes the activity only in this
     * state; otherwise it returns to the suggestions.
     */
    private boolean atHome = true;
    /**
     * Guard held while a fab zoom animation plays. The scroll listener starts no new animation
     * until the end listener clears it.
     */
    boolean animating = false;
    FloatingActionButton fab;
    private Interpolator interpolator;
    private SearchTimer fabTimer;
    /**
     * Fab visibility as the zoom listeners record it. Being static, it starts true once and then
     * carries over between instances.
     */
    static boolean fabShown = true;
    private ProgressBar progressBar;
    EditText searchInput;
    private ImageView sendButton;
    private ImageView clearButton;
    private AdView adView;
    private SearchTask searchTask;
    /**
     * True from performSearch until onPostExecute. While it is set, further searches and
     * suggestion clicks are ignored.
     */
    private boolean searching = false;
    /**
     * The last toast shown. It is cancelled before a new one appears, so messages don't queue up.
     */
    private Toast toast;
    /**
     * Set to the activity in onCreate. The static favourites methods hand it to the store, so an
     * instance must have been created before they run.
     */
    private static Context appContext;
    SettingsStore settings;
    SearchActivity hostActivity;
    /**
     * After each sweep below, favourites holds only entries whose status is 3. searchResults holds
     * the hits of the latest search.
     */
    private static List<WallpaperItem> favourites = new ArrayList<>();
    private static List<WallpaperItem> searchResults = new ArrayList<>();
    private static FavoriteWallpaperStore favouriteStore = new FavoriteWallpaperStore();
    /**
     * Selects the list setItemState writes to: FAVOURITE uses favourites, SEARCH uses
     * searchResults, and anything else touches neither.
     */
    private static WallpaperCategory mode = WallpaperCategory.ALL;

    public static WallpaperCategory getMode() {
        return mode;
    }

    /**
     * position must be a valid index into the list that mode selects. In ALL mode the call has no
     * effect.
     */
    public static void setItemState(int position, int state) {
        if (mode == WallpaperCategory.FAVOURITE) {
            favourites.get(position).setStatus(state);
        } else if (mode == WallpaperCategory.SEARCH) {
            searchResults.get(position).setStatus(state);
        }
    }

    // Status 3 marks a favourite wallpaper, status 0 removes it from the favourites
    public static void updateFavourites(int position, int status, WallpaperItem item) {
        // i serves as the search index in the status 3 path; the status 0 sweep starts from it
        // while it is still 0.
        int i = 0;
        // Only statuses 0 and 3 are handled. Any other status changes nothing and saves nothing.
        switch (status) {
            case 0:
                // In FAVOURITE mode the entry at position is set to 0 and saved but stays in the
                // list until a later sweep, such as the one in loadFavourites, drops it.
                if (mode == WallpaperCategory.FAVOURITE) {
                    setItemState(position, status);
                    favouriteStore.saveFavorites(appContext, favourites);
                } else {
                    setItemState(position, status);
                    // Outside FAVOURITE mode, position indexes searchResults or nothing, so the
                    // favourite is found by id instead. Only the first match is removed.
                    for (int j = 0; j < favourites.size(); j++) {
                        if (favourites.get(j).getId().equals(item.getId())) {
                            favourites.remove(j);
                            break;
                        }
                    }
                    // This sweep drops every entry whose status isn't 3. After a removal k steps
                    // back so the element that slid into k is checked too. Example: statuses
                    // [3,0,0,3] lose index 1 twice, leaving [3,3].
                    for (int k = i; k >= 0 && k < favourites.size(); k++) {
                        if (favourites.get(k).getStatus() != 3) {
                            favourites.remove(k);
                            k--;
                        }
                    }
                    favouriteStore.saveFavorites(appContext, favourites);
                }
                break;
            case 3:
                if (mode == WallpaperCategory.FAVOURITE) {
                    setItemState(position, status);
                    favouriteStore.saveFavorites(appContext, favourites);
                } else {
                    setItemState(position, status);
                    i = 0;
                    // Linear search by id: i ends equal to size only when nothing matches. Only
                    // then is item inserted at the front, so repeating the call adds no duplicate.
                    while (i < favourites.size() && !favourites.get(i).getId().equals(item.getId())) {
                        i++;
                    }
                    if (i == favourites.size()) {
                        favourites.add(0, item);
                    }
                    // The same sweep runs after the insert, so a newly added item survives only if
                    // its own status is already 3.
                    for (int m = 0; m >= 0 && m < favourites.size(); m++) {
                        if (favourites.get(m).getStatus() != 3) {
                            favourites.remove(m);
                            m--;
                        }
                    }
                    favouriteStore.saveFavorites(appContext, favourites);
                }
                break;
        }
    }

    public static void loadFavourites() {
        // A null load keeps whatever favourites already holds. The store is read twice, once for
        // the check and once for the value.
        if (favouriteStore.loadFavorites(appContext) != null) {
            favourites = favouriteStore.loadFavorites(appContext);
        }
        // Every entry is tagged with source FAVOURITE before the status check removes those not
        // marked 3.
        for (int j = 0; j >= 0 && j < favourites.size(); j++) {
            favourites.get(j).setSource(WallpaperCategory.FAVOURITE);
            if (favourites.get(j).getStatus() != 3) {
                favourites.remove(j);
                j--;
            }
        }
        // openResultList calls this on every list display, so this pass runs before favourites or
        // search results are shown.
        WallpaperUtils.handleFavouritesSelected(favourites, searchResults);
    }


    /**
     * Unlike loadFavourites, this empties both lists first, so a null load leaves no favourites.
     * It also skips the handleFavouritesSelected pass.
     */
    public static void resetLists() {
        favourites.clear();
        searchResults.clear();
        if (favouriteStore.loadFavorites(appContext) != null) {
            favourites = favouriteStore.loadFavorites(appContext);
        }
        for (int j = 0; j >= 0 && j < favourites.size(); j++) {
            favourites.get(j).setSource(WallpaperCategory.FAVOURITE);
            if (favourites.get(j).getStatus() != 3) {
                favourites.remove(j);
                j--;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        this.hostActivity = this;
        // appContext is set before resetLists and setupFab, both of which read it.
        appContext = this;
        this.settings = new SettingsStore(appContext);
        this.atHome = true;
        setupWindowFlags();
        setupSuggestions();
        setupSearchBox();
        // setupAds must run before setupRecycler, which calls setVisibility on adView and would
        // throw a NullPointerException on an unset field.
        setupAds();
        // Empties the shared lists, so a new instance starts without the previous search's hits.
        resetLists();
        setupRecycler(2);
        setupSearchView();
        setupToolbar();
        setupFab();
        setupTransitions();
        // Each new instance starts in ALL mode, so setItemState writes to neither list until
        // results are shown.
        mode = WallpaperCategory.ALL;
        DetailActivity.prepareFolderPath();
        // Keeps the soft keyboard hidden when the screen opens. ClearTextClickListener shows it on
        // request.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void setupFab() {
        this.fab = (FloatingActionButton) findViewById(R.id.fab_search_wallpaper_screen);
        this.fab.setOnClickListener(new SearchBackClickListener(this));
        // The fab starts GONE. The timer fires once after 2000 ms and runs SlideInRunnable through
        // its Handler.
        this.fab.setVisibility(View.GONE);
        this.fabTimer = new SearchTimer(appContext);
        this.fabTimer.start();
    }

    private void setupSearchBox() {
        this.progressBar = (ProgressBar) findViewById(R.id.progressBarImageSearch);
        this.progressBar.setVisibility(View.GONE);
        this.sendButton = (ImageView) findViewById(R.id.search_query_send);
        this.sendButton.setOnClickListener(new SearchKeyboardClickListener(this));
        this.searchInput = (EditText) findViewById(R.id.search_keywords);
        this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.clearButton = (ImageView) findViewById(R.id.search_query_clear_image_view);
        this.clearButton.setOnClickListener(new ClearTextClickListener(this));
    }

    private void setupAds() {
        this.adView = (AdView) findViewById(R.id.adView);
        // The request registers the emulator as a test device. The banner stays GONE until a
        // search succeeds and onPostExecute shows it.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        this.adView.setVisibility(View.GONE);
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new AdLoadListener(this));
    }

    private void setupWindowFlags() {
        // Applies only on API 21 and later; below that the system bars are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
    }

    private void setupSearchView() {
        this.searchView = (LinearLayout) findViewById(R.id.search_view);
        this.searchView.setVisibility(View.VISIBLE);
    }

    private void setupRecycler(int col) {
        searchRecycler = (RecyclerView) findViewById(R.id.search_recycler);
        if (Build.VERSION.SDK_INT >= 23) {
            // API 23 and later take the theme-aware getColor, here with a null theme; older
            // versions use the one-argument form.
            this.searchRecycler.setBackgroundColor(getResources().getColor(R.color.grid_view_background_color, null));
        } else {
            this.searchRecycler.setBackgroundColor(getResources().getColor(R.color.grid_view_background_color));
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // 26 dp converted to pixels and truncated by the cast, e.g. 52 px at density 2.0 or 39
            // px at 1.5. It becomes the top padding, on the same API levels that get a translucent
            // status bar.
            int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26.0f, getResources().getDisplayMetrics());
            this.searchRecycler.setPadding(this.searchRecycler.getPaddingLeft(), dp, this.searchRecycler.getPaddingRight(), this.searchRecycler.getPaddingBottom());
        }
        this.searchRecycler.setLayoutManager(new GridLayoutManager(this, col));
        // The results grid stays hidden until a search returns hits.
        this.searchRecycler.setVisibility(View.GONE);
        this.adView.setVisibility(View.GONE);
        this.searchRecycler.addOnScrollListener(new SearchScrollListener(this));
    }

    private void setupSuggestions() {
        String[] suggestNames = CategoryNames.getCategoryNames();
        List<Category> categories = new ArrayList();
        categories.clear();
        for (String add : suggestNames) {
            categories.add(new Category(add));
        }
        Collections.shuffle(categories);
        // Keeps 27 shuffled names, shown as 9 rows of 3. The name list must hold at least 27
        // entries, or subList throws IndexOutOfBoundsException.
        categories = categories.subList(0, 27);
        this.suggestRecycler = (RecyclerView) findViewById(R.id.suggest_keywords_grids);
        this.suggestRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        this.suggestAdapter = new WallpaperGridAdapter(this, categories);
        this.suggestAdapter.setItemClickListener(this);
        this.suggestRecycler.setAdapter(this.suggestAdapter);
    }

    private void showResults(List<WallpaperItem> results, String title) {
        setTitle(title);
        // Every call builds a fresh adapter with this activity as its click listener, and the
        // layout animation replays.
        SearchWallpaperAdapter adapter = new SearchWallpaperAdapter(results, this, hostActivity);
        adapter.setClickListener(this);
        this.searchRecycler.setAdapter(adapter);
        this.searchRecycler.scheduleLayoutAnimation();
        if (Build.VERSION.SDK_INT >= 23) {
            this.searchRecycler.setBackgroundColor(getResources().getColor(R.color.grid_view_background_color, null));
        } else {
            this.searchRecycler.setBackgroundColor(getResources().getColor(R.color.grid_view_background_color));
        }
        this.fab.setVisibility(View.VISIBLE);
    }

    /**
     * listType 9 shows favourites and 10 shows search results; any other value only reloads
     * favourites and leaves the home state.
     */
    private void openResultList(RecyclerView grid, int listType) {
        // Favourites are reloaded from the store first, whichever list is then displayed.
        loadFavourites();
        this.atHome = false;
        if (listType == 9) {
            showResults(favourites, "FAVOURITE");
        } else if (listType == 10) {
            MainActivity.currentTitle = "Search : " + this.searchInput.getText();
            showResults(searchResults, "Search : " + this.searchInput.getText());
        }
    }

    private void setupTransition() {
        Transition enterTransition = TransitionInflater.from(this).inflateTransition(R.transition.changebounds_with_arcmotion);
        getWindow().setSharedElementEnterTransition(enterTransition);
        enterTransition.addListener(new SharedTransitionListener(this));
    }

    void animateCircularReveal(View view) {
        // The start radius is the view's width and the end radius is 0, so the circle shrinks
        // away. ViewHideListener then sets the view INVISIBLE so it stays hidden.
        Animator anim = ViewAnimationUtils.createCircularReveal(view, (view.getLeft() + view.getRight()) / 2, (view.getTop() + view.getBottom()) / 2, view.getWidth(), 0.0f);
        anim.addListener(new ViewHideListener(this, view));
        anim.setDuration(getResources().getInteger(R.integer.anim_duration_medium));
        anim.start();
    }

    private void setupReturnTransition() {
        Fade fade = new Fade();
        getWindow().setReturnTransition(fade);
        fade.setDuration(getResources().getInteger(R.integer.anim_duration_medium));
        // The start delay equals the duration, so the fade begins one medium duration into the
        // return and ends after two.
        fade.setStartDelay(getResources().getInteger(R.integer.anim_duration_medium));
        fade.addListener(new ReturnTransitionListener(this));
    }

    private void setupTransitions() {
        if (Build.VERSION.SDK_INT >= 21) {
            setupTransition();
            setupReturnTransition();
        }
    }

    final void animateItemsIn() {
        for (int i = 0; i < this.searchRecycler.getChildCount(); i++) {
            // The delay grows by 100 ms per child: child 0 waits 100 ms and child 3 waits 400 ms,
            // giving a staggered cascade.
            this.searchRecycler.getChildAt(i).animate().setStartDelay((i * 100) + 100).setInterpolator(this.interpolator).alpha(1.0f).scaleX(1.0f).scaleY(1.0f);
        }
    }

    final void animateItemsOut() {
        for (int i = 0; i < this.searchRecycler.getChildCount(); i++) {
            // The delay is only i milliseconds, so all children shrink almost together.
            this.searchRecycler.getChildAt(i).animate().setStartDelay(i).setInterpolator(this.interpolator).alpha(0.0f).scaleX(0.0f).scaleY(0.0f);
        }
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_search));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.back);
        }
    }

    public Toast showToast(int imgID, String text) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.mycustom_taost, null);
        TextView txt = (TextView) layout.findViewById(R.id.text_toast_view);
        ((ImageView) layout.findViewById(R.id.image_toast_view)).setImageResource(imgID);
        txt.setText(text);
        // Cancelling the previous toast first stops toasts from queueing when messages come
        // quickly.
        if (this.toast != null) {
            this.toast.cancel();
            this.toast = null;
        }
        this.toast = new Toast(getApplicationContext());
        this.toast.setView(layout);
        // Bottom centre, raised 200 px from the bottom edge.
        this.toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        this.toast.setDuration(Toast.LENGTH_SHORT);
        this.toast.show();
        return this.toast;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through the same two-step back as the back key: a
            // results view returns to the suggestions first.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View view, WallpaperItem item, int position) {
        // The detail screen opens only while a network is available; otherwise a connection error
        // toast appears.
        if (WallpaperUtils.isNetworkAvailable(this)) {
            DetailActivity.startDetail(this, this, this.hostActivity, view.findViewById(R.id.image), item, position);
        } else {
            showToast(R.drawable.connection_error_icon, getResources().getString(R.string.network_error_text));
        }
    }

    @Override
    public void onItemClick(View view, Category category) {
        if (!this.searching) {
            // The query comes from the clicked cell's label text, not from category, and the
            // search starts at once.
            this.searchInput.setText(((TextView) view.findViewById(R.id.grid_item_label)).getText().toString());
            performSearch();
        }
    }

    @Override
    public void onBackPressed() {
        if (this.atHome) {
            finish();
            return;
        }
        this.atHome = true;
        // mode goes back to ALL, so setItemState no longer indexes searchResults.
        mode = WallpaperCategory.ALL;
        this.searchRecycler.setVisibility(View.GONE);
        this.adView.setVisibility(View.GONE);
        this.searchView.setVisibility(View.VISIBLE);
        this.searchInput.setEnabled(true);
        this.searchInput.setText("");
        this.clearButton.setEnabled(true);
        this.sendButton.setEnabled(true);
        this.fab.setVisibility(View.GONE);
        // cancel(false) does not interrupt a running doInBackground; AsyncTask then skips
        // onPostExecute. On a task that has already finished it has no effect.
        this.searchTask.cancel(false);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        // The ad is paused before super.onPause, just as it is destroyed before super.onDestroy
        // and resumed after super.onResume.
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    private String fetchSearchJson(String searchQuery) {
        String searchJsonData = "";
        StringBuilder sb = new StringBuilder();
        // URL is the link resource, then the package name, then "&tag=" and the encoded query.
        sb.append(appContext.getString(R.string.Link_flickr));
        sb.append(appContext.getPackageName());
        sb.append("&tag=");
        try {
            // Encoded so that characters such as '&' or '#' in the query stay inside the tag parameter
            sb.append(URLEncoder.encode(searchQuery.replace(" ", ","), "UTF-8"));
            // Example: the query "red car" becomes "red,car", which URLEncoder turns into
            // "red%2Ccar".
            URL url = new URL(sb.toString());
            BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
            try {
                // Lines are joined without separators, so newlines in the response are dropped.
                // The finally block closes the reader on every exit.
                while (true) {
                    String temp = reader.readLine();
                    if (temp == null) {
                        return searchJsonData;
                    }
                    searchJsonData = searchJsonData + temp;
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            // On an IOException the text read so far is returned, which is empty when the
            // connection fails before the first line.
            e.printStackTrace();
            return searchJsonData;
        }
    }

    private String buildImageUrl(JSONObject row) {
        String initUrl = "";
        try {
            initUrl = "http://farm" + row.getString("farm") + ".static.flickr.com/" + row.getString("server") + "/"
                    + row.getString("id") + "_" + row.getString("secret");
        } catch (JSONException e) {
        }
        return initUrl;
    }

    final void performSearch() {
        boolean websiteOnline = WallpaperUtils.isNetworkAvailable(this);
        // While a search runs, the call returns silently, without any toast.
        if (this.searching) {
            return;
        }
        if (websiteOnline) {
            // A query that is empty or only whitespace is rejected with a toast.
            if (this.searchInput.getText().toString().trim().length() == 0) {
                showToast(R.drawable.connection_error_icon, getResources().getString(R.string.invalid_seach_text));
                return;
            }
            this.searching = true;
            this.progressBar.setVisibility(View.VISIBLE);
            // Cleared before the task starts, so doInBackground appends to an empty list. The
            // inputs stay disabled until onPostExecute re-enables them in each of its branches.
            this.searchResults.clear();
            this.searchInput.setEnabled(false);
            this.clearButton.setEnabled(false);
            this.sendButton.setEnabled(false);
            startSearch(this.searchInput.getText().toString());
            return;
        }
        showToast(R.drawable.connection_error_icon, getResources().getString(R.string.network_error_text));
    }

    public Toast showToastIn(Context context, int imgID, String text) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.mycustom_taost, null);
        TextView txt = (TextView) layout.findViewById(R.id.text_toast_view);
        ((ImageView) layout.findViewById(R.id.image_toast_view)).setImageResource(imgID);
        txt.setText(text.toString());
        if (this.toast != null) {
            this.toast.cancel();
            this.toast = null;
        }
        // Same as showToast, except the toast is built on the given context rather than the
        // application context.
        this.toast = new Toast(context);
        this.toast.setView(layout);
        this.toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        this.toast.setDuration(Toast.LENGTH_SHORT);
        this.toast.show();
        return this.toast;
    }

    public void startSearch(String query) {
        // A new task for every query, since an AsyncTask instance can execute only once.
        this.searchTask = new SearchTask();
        this.searchTask.execute(query);
    }

    /**
     * A true result means the response parsed as a JSON array, not that anything was found.
     */
    public class SearchTask extends AsyncTask<String, Void, Boolean> {
        private String thumbnailSize = "100";

        @Override
        protected Boolean doInBackground(String... params) {
            String searchJsonData = SearchActivity.this.fetchSearchJson(params[0]);
            try {
                JSONArray jsonArray = new JSONArray(searchJsonData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String initUrl = SearchActivity.this.buildImageUrl(jsonArray.getJSONObject(i));
                    if (!initUrl.equals("")) {
                        // Each hit gets the "_m.jpg" URL first and the "_h.jpg" URL for the other
                        // two.
                        SearchActivity.searchResults.add(new WallpaperItem(WallpaperCategory.SEARCH, initUrl + "_m.jpg", initUrl + "_h.jpg", initUrl + "_h.jpg"));
                    }
                }
                return true;
            } catch (JSONException e) {
                // Text that doesn't parse as an array ends here, and onPostExecute shows "Please
                // try again later".
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean parsed) {
            super.onPostExecute(parsed);
            if (parsed) {
                // An empty list restores the inputs and leaves the suggestions showing, with a
                // "Nothing found" toast.
                if (SearchActivity.searchResults.size() == 0) {
                    SearchActivity.this.searching = false;
                    SearchActivity.this.progressBar.setVisibility(View.GONE);
                    SearchActivity.this.searchInput.setEnabled(true);
                    SearchActivity.this.clearButton.setEnabled(true);
                    SearchActivity.this.sendButton.setEnabled(true);
                    SearchActivity.this.showToastIn(SearchActivity.appContext, R.drawable.clear_text_icon, "Nothing found");
                    return;
                }
                SearchActivity.this.atHome = false;
                // listType 10 shows searchResults under the query title and also reloads
                // favourites.
                SearchActivity.this.openResultList(SearchActivity.searchRecycler, 10);
                SearchActivity.searchRecycler.setVisibility(View.VISIBLE);
                SearchActivity.this.adView.setVisibility(View.VISIBLE);
                SearchActivity.this.searchView.setVisibility(View.GONE);
                SearchActivity.this.progressBar.setVisibility(View.GONE);
                // mode switches to SEARCH only after the list is shown; from then on setItemState
                // indexes searchResults.
                SearchActivity.mode = WallpaperCategory.SEARCH;
                SearchActivity.this.searchInput.setEnabled(true);
                SearchActivity.this.clearButton.setEnabled(true);
                SearchActivity.this.sendButton.setEnabled(true);
                SearchActivity.this.searching = false;
                return;
            }
            // Parse failure: the inputs are restored and the suggestions stay, as in the empty
            // case, but with a retry message.
            SearchActivity.this.searching = false;
            SearchActivity.this.progressBar.setVisibility(View.GONE);
            SearchActivity.this.searchInput.setEnabled(true);
            SearchActivity.this.clearButton.setEnabled(true);
            SearchActivity.this.sendButton.setEnabled(true);
            SearchActivity.this.showToastIn(SearchActivity.appContext, R.drawable.clear_text_icon, "Please try again later");
        }
    }

    /**
     * One-shot delay that shows the fab: start schedules ShowFabTask after 2000 ms, and
     * SlideInRunnable then calls stop.
     */
    public class SearchTimer {
        private Context context;
        private Timer timer;
        private TimerTask timerTask;
        /**
         * Built along with the SearchTimer, so it posts to the looper of the thread that
         * constructs it, which is the main thread when onCreate does so.
         */
        final Handler handler = new Handler();

        public SearchTimer(Context context) {
            this.context = context;
        }

        SearchActivity getActivity() {
            return SearchActivity.this;
        }

        public void start() {
            // A new Timer and task on every start, because a cancelled Timer or an already
            // scheduled TimerTask can't be scheduled again.
            this.timer = new Timer();
            createTask();
            this.timer.schedule(this.timerTask, 2000);
        }

        public void stop() {
            // stop nulls the timer, so a second call does nothing.
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }
        }

        public void createTask() {
            this.timerTask = new ShowFabTask(this);
        }
    }
}
