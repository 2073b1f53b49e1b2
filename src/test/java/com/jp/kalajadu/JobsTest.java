/*
 * Drives each screen of the app through Robolectric and checks what it shows and which screen it
 * starts next. Screens are built to the resumed state by start, their lists are read back through
 * the shared Launch helpers row and rows, and taps go through tap, which performs the list's item
 * click. The started intent is then taken from the activity's shadow, by assertOpened or directly,
 * and is sometimes fed to start to open the following screen with the extras the app really sent.
 */
package com.jp.kalajadu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.jp.kalajadu.Launch.nextScreen;
import static com.jp.kalajadu.Launch.row;
import static com.jp.kalajadu.Launch.rows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** The app's jobs, then the rules they rest on, each through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Expected rows come from these same string arrays, so the checks follow the resources rather
     * than fixed text.
     */
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void splashShowsThenOpensMainMenuAfterItsWaitAndFinishes() throws Exception {
        // setup() drives the splash through create and resume, so its wait has already begun
        // before the checks below.
        Firstsplashscreen splash = Robolectric.buildActivity(Firstsplashscreen.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals("Kalajadu", ((TextView) content.getChildAt(0)).getText().toString());
        // Nothing has started yet right after setup, which shows that the next screen waits for
        // the delay.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // nextScreen sleeps and idles the main looper in 100 ms steps, at most 100 times; if
        // nothing starts by then it returns null and getComponent throws.
        assertEquals(MainActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Back during the wait closes the app: the wait must not open the main menu after that.
        ActivityController<Firstsplashscreen> left = Robolectric.buildActivity(Firstsplashscreen.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // Real time passes here so that a delayed start can come due; idle() then runs whatever is
        // due, and any activity it started would appear in the shadow.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(left.get()).peekNextStartedActivity());
    }

    @Test
    public void mainMenuListsTheEntriesUnderTheAppNameWithBannerAndUpArrow() {
        MainActivity main = start(MainActivity.class, new Intent());
        assertEquals("Kalajadu", main.getTitle().toString());
        // rows reads the txttitlemain text at every adapter position, so this compares count and
        // order as well as text.
        assertEquals(Arrays.asList(res.getStringArray(R.array.kalajadu_array)), rows(main));
        assertTrue(main.findViewById(R.id.adView) instanceof AdView);
        // Only the up-arrow bit of the display options is tested; other option bits may be set or
        // not.
        assertTrue((main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    // On both paths for every entry: entries 1 and 2 open DataPage, the others the sub-list.
    @Test
    public void tappedEntryOpensItsScreenAfterAnInterstitialAndWithout() {
        // Entries 0 to 7 are assumed to be the main menu's rows.
        for (int entry = 0; entry < 8; entry++) {
            Class<?> expected = entry == 1 || entry == 2 ? DataPage.class : Index_subpageActivity.class;
            MainActivity main = start(MainActivity.class, new Intent());
            tap(main, entry); // an interstitial is ready: the screen opens from onAdClosed
            // assertOpened takes the intent out of the shadow, so the check after the second tap
            // sees only the second start.
            assertOpened(main, expected, entry);
            tap(main, entry); // the next one is not loaded yet: the direct path
            assertOpened(main, expected, entry);
        }
    }

    // Entry 1 reads kalajadu2; any other, and a missing "position" that reads as 0, kalajadu3.
    @Test
    public void textListShowsTheArrayOfItsEntry() {
        DataPage first = start(DataPage.class, new Intent().putExtra("position", 1));
        assertEquals("Entry 2", first.getTitle().toString());
        assertEquals(Arrays.asList(res.getStringArray(R.array.kalajadu2)), rows(first));

        DataPage unnamed = start(DataPage.class, new Intent());
        assertEquals("Entry 1", unnamed.getTitle().toString());
        assertEquals(Arrays.asList(res.getStringArray(R.array.kalajadu3)), rows(unnamed));
    }

    @Test
    public void subListShowsItsRowsAndOpensTheTappedRowWithAndWithoutAnInterstitial() {
        Index_subpageActivity sub = start(Index_subpageActivity.class, new Intent().putExtra("position", 3));
        assertEquals("Entry 4", sub.getTitle().toString());
        assertEquals(Arrays.asList(res.getStringArray(R.array.kalajadu4)), rows(sub));

        tap(sub, 1); // with an interstitial, then without
        // The sub-list's own position, 3, must travel on as globposition; the default -1 makes a
        // missing extra fail.
        assertEquals(3, assertOpened(sub, DataPagesubHeader.class, 1).getIntExtra("globposition", -1));
        tap(sub, 0);
        assertEquals(3, assertOpened(sub, DataPagesubHeader.class, 0).getIntExtra("globposition", -1));
    }

    @Test
    public void detailShowsTheRowMessageUnderTheRowTitle() {
        DataPagesubHeader detail = start(DataPagesubHeader.class,
                new Intent().putExtra("globposition", 3).putExtra("position", 1));
        assertEquals("Entry 4, row 2", detail.getTitle().toString());
        assertEquals(Collections.singletonList("Entry 4, row 2, message"), rows(detail));
    }

    // The sub-list and the detail map an entry to the same pair of arrays, so titles and messages line up.
    @Test
    public void everyRowOfEverySubListOpensItsOwnTitleAndMessage() {
        // The zeros for entries 1 and 2 are never read, because the loop below skips those
        // entries.
        int[] titles = {R.array.kalajadu1, 0, 0, R.array.kalajadu4, R.array.kalajadu5, R.array.kalajadu6,
                R.array.kalajadu7, R.array.kalajadu8};
        int[] messages = {R.array.kalajadu1_1, 0, 0, R.array.kalajadu4_1, R.array.kalajadu5_1,
                R.array.kalajadu6_1, R.array.kalajadu7_1, R.array.kalajadu8_1};
        for (int entry : new int[] {0, 3, 4, 5, 6, 7}) {
            Index_subpageActivity sub = start(Index_subpageActivity.class, new Intent().putExtra("position", entry));
            assertEquals(res.getStringArray(R.array.kalajadu_array)[entry], sub.getTitle().toString());
            List<String> shown = rows(sub);
            assertEquals(Arrays.asList(res.getStringArray(titles[entry])), shown);
            for (int row = 0; row < shown.size(); row++) {
                tap(sub, row);
                // Starting the detail from the intent the tap produced checks the extras the
                // sub-list actually sends.
                DataPagesubHeader detail = start(DataPagesubHeader.class, shadowOf(sub).getNextStartedActivity());
                assertEquals(shown.get(row), detail.getTitle().toString());
                // For example, entry 3, row 1 expects element 1 of kalajadu4_1, as the only row of
                // the detail.
                assertEquals(Collections.singletonList(res.getStringArray(messages[entry])[row]), rows(detail));
            }
        }
    }

    @Test
    public void onlyTheDetailRowEscapesTheTwoLineCut() {
        assertEquals(2, row(start(MainActivity.class, new Intent()), 0).getMaxLines());
        assertEquals(2, row(start(DataPage.class, new Intent().putExtra("position", 1)), 0).getMaxLines());
        assertEquals(2, row(start(Index_subpageActivity.class, new Intent()), 0).getMaxLines());
        // Integer.MAX_VALUE is TextView's value when no line limit is set.
        assertEquals(Integer.MAX_VALUE, row(start(DataPagesubHeader.class, new Intent()), 0).getMaxLines());
    }

    @Test
    public void upActsAsBackOnEachListScreen() {
        for (Class<? extends AppCompatActivity> type : Arrays.asList(MainActivity.class, DataPage.class,
                Index_subpageActivity.class, DataPagesubHeader.class)) {
            // An empty intent means every screen reads its position extras at their defaults.
            AppCompatActivity screen = start(type, new Intent());
            // android.R.id.home is the id the up arrow sends, and a true return means the screen
            // handled it.
            assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.listview);
        // getView with no recycled view builds a fresh row to pass as the clicked view, and
        // position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static Intent assertOpened(Activity from, Class<?> expected, int position) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts; if none is left, getComponent throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The default -1 makes a missing "position" extra fail rather than pass as 0.
        assertEquals(position, next.getIntExtra("position", -1));
        return next;
    }
}
