/*
 * Screen listing other wallpaper apps: a grid of apps in category 2 and one featured app,
 * preferably from category 3. loadApps shows the list cached in MainActivity.moreApps when it has
 * entries. Otherwise it downloads the list with AppsFetchTask, which splits the response into
 * AppItems, refills that shared list and calls showApps. Being offline or a failed download hides
 * both spinners and shows a RETRY snackbar. openMarket and showToast are public helpers for
 * opening a store page and showing a single custom toast.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import com.galnotix.beautifulwallpapers.MainActivity;
import com.galnotix.beautifulwallpapers.R;
import com.galnotix.beautifulwallpapers.adapter.AppArrayAdapter;
import com.galnotix.beautifulwallpapers.apps.AppItem;
import com.galnotix.beautifulwallpapers.models.AppInfo;
import com.galnotix.beautifulwallpapers.utils.WallpaperUtils;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Activity zo ke more apps ko mane ker
 */
public class MoreAppsActivity extends AppCompatActivity {

    /**
     * Spinners for the grid and the feature area. Each path from loadApps ends with both hidden,
     * either in showApps or just before the network error snackbar.
     */
    ProgressBar progressBar;
    ProgressBar featureProgressBar;
    /**
     * Grid entries built in showApps from the sorted category-2 apps; this array backs the
     * AppArrayAdapter.
     */
    AppInfo apps[];
    /**
     * Last custom toast shown, kept so showToast can cancel it before showing the next one.
     */
    private Toast toast;
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        // Spinners are looked up before loadApps because loadApps may hide them at once when
        // offline.
        findProgressBars();
        setupToolbar();
        loadApps();

        // Runs after setupToolbar installed the toolbar as the action bar, so the title appears
        // there.
        setTitle("Our Wallpaper Apps");
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    final void showNetworkError() {
        // Indefinite snackbar whose RETRY action is wired to MoreAppsLoadCallback; it stays on
        // screen until dismissed or replaced.
        SnackbarManager.show(Snackbar.with(this)
                .text(R.string.network_error_text)
                .actionLabel("RETRY")
                .actionListener(new MoreAppsLoadCallback(this))
                .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE));
    }

    /**
     * Progress bar find ker aur value mane ker
     */
    private void findProgressBars() {
        featureProgressBar = (ProgressBar) findViewById(R.id.progressBarAppProfileFeatureAreaMainGridView);
        progressBar = (ProgressBar) findViewById(R.id.progressBarAppProfileMainGridView);
    }

    /**
     * Sara toolbar  jo khachnay
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_search);
        setSupportActionBar(toolbar);
        // With up display turned off, the back indicator set below is not shown unless up display
        // is enabled again.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.back);
        }
    }

    /**
     * Apps dikhaye jin ko next kern
     */
    private void loadApps() {
        // A list already filled by an earlier fetch is reused, so the network is only used when
        // MainActivity.moreApps is empty.
        if (MainActivity.moreApps.size() > 0) {
            showApps();
        } else {
            if (WallpaperUtils.isNetworkAvailable(this)) {
                AppsFetchTask t = new MoreAppsActivity.AppsFetchTask();
                // The download runs on AsyncTask's background thread, and parseResult then runs on
                // the UI thread with the returned text.
                String jsonURL = "http://apps.example/wallpapers_more_apps";
                t.execute(jsonURL);
            } else {
                // Offline: no task is started, so the spinners are hidden here and the retry
                // snackbar is shown directly.
                featureProgressBar.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                showNetworkError();
            }
        }
    }

    /**
     * Apps prifix kry array key agy aaray aur binding kern jo dikahaye
     */
    private void showApps() {
        // Only reached with MainActivity.moreApps non-empty: loadApps checks the size, and
        // parseResult always adds at least one record because split returns at least one element.
        progressBar.setVisibility(View.GONE);
        featureProgressBar.setVisibility(View.GONE);
        LinearLayout featureArea = (LinearLayout) findViewById(R.id.appProfileFeatureArea);
        featureArea.setVisibility(View.VISIBLE);

        List<AppItem> appList = new ArrayList<AppItem>();
        appList.clear();

        List<AppItem> expList = new ArrayList<AppItem>();
        expList.clear();

        // Category 2 wins over 3: an app with categories {2, 3} goes only to the grid, {3} becomes
        // a feature candidate, and {1} is in neither list.
        for (int i = 0; i < MainActivity.moreApps.size(); i++) {
            if (WallpaperUtils.countOccurrences(MainActivity.moreApps.get(i).getCategories(), 2) > 0) {
                appList.add(MainActivity.moreApps.get(i));
            } else if (WallpaperUtils.countOccurrences(MainActivity.moreApps.get(i).getCategories(), 3) > 0) {
                expList.add(MainActivity.moreApps.get(i));
            }
        }

        // Grid apps and feature candidates are ordered by two separate comparators, each built
        // with this activity.
        Collections.sort(appList, new AppRankComparator(this));
        Collections.sort(expList, new AppRankReverseComparator(this));

        // Each grid AppItem is copied field by field into an AppInfo, the type AppArrayAdapter
        // takes; with no category-2 apps the array is empty.
        apps = new AppInfo[appList.size()];
        for (int i = 0; i < appList.size(); i++) {
            apps[i] = new AppInfo(appList.get(i).getId(), appList.get(i).getCategories(),
                    appList.get(i).getTitle(), appList.get(i).getDescription(), appList.get(i).getPackageName(),
                    appList.get(i).getImagePath());
        }

        AppArrayAdapter adapter = new AppArrayAdapter(this, R.layout.listview_item_row, apps);
        this.gridView = (GridView) findViewById(R.id.gridView1);

        gridView.setAdapter(adapter);

        // Clicks on grid entries go to an AppItemClickListener created with this activity.
        gridView.setOnItemClickListener(new AppItemClickListener(this));

        //here we are handling feature app
        AppItem fApp = MainActivity.moreApps.get(0);
        // The feature app defaults to the first downloaded record, which may be in neither
        // category. It is replaced by the first entry of the sorted category-3 list when that list
        // has one.
        if (expList.size() > 0) {
            fApp = expList.get(0);
        }

        AppInfo featureApp = new AppInfo(fApp.getId(), fApp.getCategories(), fApp.getTitle(),
                fApp.getDescription(), fApp.getPackageName(), fApp.getImagePath());
        final ProgressBar progressBarFeatureImage = (ProgressBar) findViewById(R.id.progressBarAppProfileFeatureMainGridView);
        ImageView imageViewFeature = (ImageView) findViewById(R.id.feature_app_icon);
        // With no usable getImagePath() value the image request is skipped, so
        // HideProgressBarCallback never runs for the feature spinner.
        if (featureApp.getImagePath() != null && featureApp.getImagePath().length() > 0) {
            com.squareup.picasso.Picasso.with(imageViewFeature.getContext())
                    .load(featureApp.getImagePath())
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.error)
                    .into(imageViewFeature, new HideProgressBarCallback(this, progressBarFeatureImage));
        }

        TextView titleView = (TextView) findViewById(R.id.feature_app_title);
        titleView.setText(featureApp.getTitle());

        RelativeLayout rl = (RelativeLayout) findViewById(R.id.feature_app_action_area);
        // The feature area and its install button get different listeners,
        // DelayedLaunchClickListener and LaunchAppClickListener, and both are given the same
        // featureApp.
        rl.setOnClickListener(new DelayedLaunchClickListener(this, featureApp));

        Button btnInstall = (Button) findViewById(R.id.feature_app_button);
        btnInstall.setOnClickListener(new LaunchAppClickListener(this, featureApp));
    }

    public void openMarket(String appURL) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appURL));
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            showToast(R.drawable.catagory3, "Application Not Found ...");
            e.printStackTrace();
        }
    }


    public Toast showToast(int imageID, String text) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.mycustom_taost, null);

        TextView textTosetView = (TextView) layout.findViewById(R.id.text_toast_view);
        textTosetView.setText(text);

        ImageView image = (ImageView) layout.findViewById(R.id.image_toast_view);
        image.setImageResource(imageID);

        // The previous toast is cancelled first, so only one custom toast is on screen; rapid
        // calls replace each other rather than queue.
        if (this.toast != null) {
            this.toast.cancel();
            this.toast = null;
        }

        this.toast = new Toast(getApplicationContext());
        this.toast.setView(layout);
        // Placed at the bottom centre, raised 200 pixels by the y offset.
        this.toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        this.toast.setDuration(Toast.LENGTH_LONG);
        this.toast.show();

        return this.toast;
    }

    /**
     * Downloads the more-apps text on a background thread and hands it to parseResult on the UI
     * thread. A failure is reported through the sentinel string, not through an exception.
     */
    class AppsFetchTask extends AsyncTask<String, Integer, String> {

        /**
         * Returned unchanged whenever the request fails or throws; parseResult compares against
         * this exact text.
         */
        String result = "json_null_value";

        @Override
        protected String doInBackground(String... uri) {
            HttpClient httpclient = new DefaultHttpClient();
            try {
                HttpResponse response = httpclient.execute(new HttpGet(uri[0]));
                StatusLine statusLine = response.getStatusLine();
                // Only status 200 counts as success. The whole body is then buffered in memory and
                // decoded by toString() with the platform default charset.
                if (statusLine.getStatusCode() == 200) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    response.getEntity().writeTo(out);
                    result = out.toString();
                    out.close();
                } else {
                    // A non-200 body is closed before throwing, and the IOException is caught
                    // below, so the sentinel is returned.
                    response.getEntity().getContent().close();
                    throw new IOException(statusLine.getReasonPhrase());
                }
            } catch (ClientProtocolException e) {


            } catch (IOException e) {

            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, which is why parseResult may change views.
            parseResult(result);
        }

        protected void parseResult(String result) {
            super.onPostExecute(result);

            // On the sentinel, both spinners are hidden and a retry snackbar is offered.
            if (result.equals("json_null_value")) {
                featureProgressBar.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                showNetworkError();
            } else {

                // Records are separated by "=======", so "A=======B" gives two AppItems, and an
                // empty body gives one empty record.
                String[] json = result.split("=======");

                // Cleared first, so a new download replaces the cached list instead of adding to
                // it.
                MainActivity.moreApps.clear();

                for (int i = 0; i < json.length; i++) {
                    // Each record is given to AppItem together with the source address.
                    AppItem item = new AppItem(json[i], "http://apps.example/wallpapers_more_apps");
                    MainActivity.moreApps.add(item);
                }

                showApps();
            }
        }
    }


}
