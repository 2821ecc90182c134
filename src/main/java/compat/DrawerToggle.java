package compat;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solrorex.kashtbhanjandevtemple.R;

/**
 * Drawer toggle on a Toolbar: its navigation button opens a closed drawer and closes an open one,
 * and the arrow follows the drawer once the toggle is added as a drawer listener. The owner syncs
 * the indicator by hand through setPosition and the delegate.
 */
public class DrawerToggle extends ActionBarDrawerToggle {
    public final DrawerArrowDrawable indicator;
    // The button's description while the drawer is open: the action that closes it.
    public final int openDescription = R.string.navigation_drawer_close;
    // The button's description while the drawer is closed: the action that opens it.
    public final int closedDescription = R.string.navigation_drawer_open;
    public boolean warnedHomeAsUp;
    public final Delegate delegate;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, final Toolbar toolbar) {
        // The open description id comes first and the close id second, in the super constructor's
        // order.
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Kept so that setPosition moves and mirrors the same arrow the toggle draws.
        this.indicator = getDrawerArrowDrawable();
        // Sends indicator updates to the Toolbar's navigation button.
        this.delegate = new Delegate() {
            @Override
            public boolean isNavigationVisible() {
                // The button counts as visible only while the toolbar has a navigation icon.
                return toolbar.getNavigationIcon() != null;
            }

            @Override
            public void setUpIndicator(Drawable upDrawable, int contentDescription) {
                toolbar.setNavigationIcon(upDrawable);
                // contentDescription is a string resource id, like openDescription and
                // closedDescription.
                toolbar.setNavigationContentDescription(contentDescription);
            }
        };
    }

    // 0 shows the menu icon and 1 the arrow; the arrow points back once the drawer is fully open.
    public void setPosition(float position) {
        // These are exact comparisons, so the mirror flips only at the two ends. Mid-swipe values
        // keep the last direction.
        if (position == 1.0F) {
            indicator.setVerticalMirror(true);
        } else if (position == 0.0F) {
            indicator.setVerticalMirror(false);
        }
        indicator.setProgress(position);
    }

    public interface Delegate {
        boolean isNavigationVisible();

        void setUpIndicator(Drawable upDrawable, int contentDescription);
    }
}
