/*
 * Robolectric tests of MainActivity. Each test launches it fully, performs a user action and
 * checks the outcome through toasts, alert dialogs, the drawer's state, finishing, and the intents
 * it starts. disconnect clears the active network, so later launches in the same test take the
 * offline path.
 */
package com.solrorex.kashtbhanjandevtemple;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.startapp.sdk.adsbase.StartAppSDK;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity launch() {
        // setup() runs the activity through create, start, resume and visible, so views are laid
        // out and the grid has children.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void disconnect() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network info, a connectivity check sees no connection; it lasts for the
        // rest of this test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    // Drives the drawer's animation, which has no draw pass here, until it stops moving.
    private static void settle(DrawerLayout drawer) {
        // 100 steps of 10 ms give the drawer one second of looper time to finish opening or
        // closing.
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            // computeScroll advances the drawer's settle animation, which a real frame would
            // otherwise drive.
            drawer.computeScroll();
        }
    }

    @Test
    public void launchListsEveryWallpaperAndToastsTheNetworkState() {
        MainActivity activity = launch();
        // The adapter holds all 50 wallpapers, though only some are laid out as children.
        assertEquals(50, activity.recyclerView.getAdapter().getItemCount());
        assertTrue(activity.recyclerView.getChildCount() > 0);
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.startAppId), StartAppSDK.appId);

        disconnect();
        // Launched after disconnect, so its toast reports the missing connection.
        launch();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationButtonOpensTheDrawerAndBackClosesItBeforeLeaving() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation button is an ImageButton child of the toolbar; every ImageButton child
        // gets clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // First back press only closes the open drawer; the activity must not finish until the
        // second press.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAsksAndOnlyYesFinishes() {
        MainActivity activity = launch();
        // clickMenuItem calls the activity's options-item handling as if the menu entry had been
        // chosen.
        shadowOf(activity).clickMenuItem(R.id.action_exit);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Exit?", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the dialog's posted dismissal run before isShowing is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(R.id.action_exit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshRelaunchesTheScreenAndWithoutNetworkSaysSo() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertTrue(activity.isFinishing());
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        // filterEquals compares action, data, type, component and categories but not extras, so
        // this checks the relaunch targets the same screen.
        assertTrue(relaunch.filterEquals(activity.getIntent()));
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());

        disconnect();
        MainActivity offline = launch();
        shadowOf(offline).clickMenuItem(R.id.action_search);
        assertTrue(offline.isFinishing());
        assertEquals("Internet Not Connected!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingACellOpensItsWallpaper() {
        MainActivity activity = launch();
        // Position 1 is already laid out after setup, so its holder exists.
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), intent.getComponent().getClassName());
        // The URL of the second item in the activity's list.
        assertEquals("https://i.pinimg.com/564x/f3/09/db/f309dbd6b7b62140326aeabb61f0393b.jpg",
                intent.getStringExtra("images"));
    }
}
