/*
 * Help screen with a toolbar back arrow, a rate-us footer and a banner ad. onCreate calls
 * setupToolbar before setupAds because the former sets the content view that the latter searches.
 * The ad is resumed and destroyed along with the activity, and the static isActive flag is true
 * from onResume until onStop. Leaving with the back key records HELP_SCREEN, so onPause applies a
 * slide-out transition.
 */
package com.galnotix.beautifulwallpapers.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galnotix.beautifulwallpapers.R;
import com.galnotix.beautifulwallpapers.screen.ScreenType;

public final class HelpActivity extends AppCompatActivity {
    public static boolean isActive = true;
    AdView adView;
    private ImageView rateUsFooter;

    private void setupToolbar() {
        // Every findViewById in this class depends on this layout being set first.
        setContentView(R.layout.activity_help);
        ActionBar toolbar = getSupportActionBar();

        if (toolbar != null) {
            toolbar.setDisplayShowHomeEnabled(true);
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setHomeAsUpIndicator(R.drawable.back);
        }

        rateUsFooter = (ImageView) findViewById(R.id.help_screen_rate_us_footer);
        rateUsFooter.setOnClickListener(new RateAppClickListener(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void setupAds() {
        adView = (AdView) findViewById(R.id.adViewHelpScreen);
        // Hidden before the request is sent; nothing in this class shows it again.
        adView.setVisibility(View.INVISIBLE);
        // The emulator is registered as a test device for this request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new HelpAdListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The up arrow finishes without setting currentScreen, so the slide in onPause needs
            // an earlier back-key exit.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    public void openUrl(String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            // With no app for the VIEW intent, startActivity throws, and a long toast is shown
            // instead.
            Toast.makeText(this, "No application can handle this request. Please install necessary application", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setupAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        isActive = true;
    }

    @Override
    public void onBackPressed() {
        // Set before finish() so the onPause that follows sees HELP_SCREEN.
        currentScreen = ScreenType.HELP_SCREEN;
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (currentScreen.equals(ScreenType.HELP_SCREEN)) {

            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }


    /**
     * Static, so once set to HELP_SCREEN it stays that way for later instances in this process; it
     * starts as DETAILS_SCREEN.
     */
    private static ScreenType currentScreen = ScreenType.DETAILS_SCREEN;
}
