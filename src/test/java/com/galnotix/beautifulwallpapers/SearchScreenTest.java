/*
 * Exercises SearchActivity against a three-line catalogue and one thumbnail image, both registered
 * in setUp. search types a query, presses send and waits for the progress bar to hide; results
 * returns the recycler the matches land in. The tests cover the suggestion grid, result counts and
 * back navigation between results and the search box. They also cover the toasts for blank,
 * unmatched and failed queries, and a result's favourite, download and open actions.
 */
package com.galnotix.beautifulwallpapers;

import static com.galnotix.beautifulwallpapers.MainControlsTest.toastText;
import static com.galnotix.beautifulwallpapers.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnotix.beautifulwallpapers.activities.DetailActivity;
import com.galnotix.beautifulwallpapers.activities.SearchActivity;
import com.galnotix.beautifulwallpapers.models.WallpaperItem;
import com.galnotix.beautifulwallpapers.prefs.FavoriteWallpaperStore;
import com.nineoldandroids.animation.ValueAnimator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;

/** The search screen against the stand-in search service and its photo hosts. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    static final String CATALOGUE = "http://search.example/catalogue";
    SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        // Each line has four space-separated fields, then comma-separated tags in mixed case. Two
        // hits for "blue sky" means a match on any query word, with BLUE matching blue. "sky"
        // alone matches only record 101.
        StandInServer.text(CATALOGUE, "101 5 123 aa blue,sky\n102 9 77 bb Sea,BLUE\n103 3 55 cc car\n");
        // The only registered image; its address is built from record 101's fields, so only that
        // result's thumbnail can load.
        StandInServer.image("http://farm5.static.flickr.com/123/101_aa_m.jpg", Color.CYAN);
        // Drops animations left running by an earlier test before the activity starts, for the
        // same reason MainScreenTest.start gives.
        ValueAnimator.clearAllAnimations();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    void search(String query) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.search_keywords)).setText(query);
        activity.findViewById(R.id.search_query_send).performClick();
        waitForSearch();
    }

    void waitForSearch() throws InterruptedException {
        // This first idle lets the send click start its work and show the progress bar. Without it
        // the loop could find the bar still hidden and return at once.
        idle(100);
        View progress = activity.findViewById(R.id.progressBarImageSearch);
        // Runs up to 50 rounds of 100 ms looper time plus 20 ms real sleep, leaving once the bar
        // is no longer visible.
        for (int i = 0; i < 50 && progress.getVisibility() == View.VISIBLE; i++) {
            idle(100);
            Thread.sleep(20);
        }
    }

    RecyclerView results() {
        return activity.findViewById(R.id.search_recycler);
    }

    @Test
    public void aQueryShowsItsMatchesAndBackReturnsToTheBoxThenCloses() throws Exception {
        RecyclerView suggestions = activity.findViewById(R.id.suggest_keywords_grids);
        // The suggestion grid is filled at start-up, before any query runs.
        assertEquals(27, suggestions.getAdapter().getItemCount());

        search("blue sky");
        assertEquals(View.VISIBLE, results().getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.search_view).getVisibility());
        assertEquals(2, results().getAdapter().getItemCount());

        // The first back press leaves the results and shows the box again without finishing; only
        // the second press finishes.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_view).getVisibility());
        assertEquals(View.GONE, results().getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankUnmatchedAndFailedQueriesToast() throws Exception {
        search("  ");
        assertEquals(activity.getString(R.string.invalid_seach_text), toastText());
        search("mountain");
        assertEquals("Nothing found", toastText());
        // With the catalogue removed, the next fetch fails; this is expected to toast and leave
        // the search box shown.
        StandInServer.remove(CATALOGUE);
        search("blue");
        assertEquals("Please try again later", toastText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_view).getVisibility());
    }

    @Test
    public void aTappedNameSearchesAndAResultCanBeLikedDownloadedAndOpened() throws Exception {
        RecyclerView suggestions = activity.findViewById(R.id.suggest_keywords_grids);
        TextView name = (TextView) suggestions.findViewHolderForAdapterPosition(0).itemView;
        // Tapping a suggestion is expected to copy its text into the box and run a search.
        name.performClick();
        waitForSearch();
        assertEquals(name.getText().toString(), ((EditText) activity.findViewById(R.id.search_keywords)).getText().toString());
        search("sky");
        assertEquals(1, results().getAdapter().getItemCount());
        View result = results().findViewHolderForAdapterPosition(0).itemView;
        WallpaperItem photo = (WallpaperItem) result.getTag();
        // Results carry their WallpaperItem as the view tag. The full-size address ends in _h
        // where the thumbnail's ends in _m.
        assertEquals("http://farm5.static.flickr.com/123/101_aa_h.jpg", photo.getUrl());

        result.findViewById(R.id.favouriteImage).performClick();
        assertEquals(photo.getId(), new FavoriteWallpaperStore().loadFavorites(activity).get(0).getId());

        result.findViewById(R.id.downloadImage).performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first DownloadManager request must target the photo's full-size address.
        assertEquals(photo.getUrl(), shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
        // Sends the completion broadcast by hand so the receiver's finish toast can be checked.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle(100);
        assertEquals(activity.getString(R.string.downlod_finish_toast_message_text), toastText());

        // Waits for the thumbnail to be marked loaded before tapping the result, polling the same
        // way as MainScreenTest.waitFor.
        for (int i = 0; i < 50 && !photo.isChecked(); i++) {
            idle(200);
            Thread.sleep(20);
        }
        result.performClick();
        idle(300);
        assertEquals(DetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
