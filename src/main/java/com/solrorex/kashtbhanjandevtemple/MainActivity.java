/*
 * Builds the app's home screen: onCreate sets up the toolbar, the ad SDK, a two-column grid of
 * wallpaper images from a fixed list of image addresses, and a navigation drawer that reports item
 * taps back to this activity. The active network is read once in onCreate and kept in networkInfo,
 * which the refresh menu action reads again later. The back key and drawer item taps both close
 * the drawer, and the options menu offers an exit confirmation and a refresh that relaunches the
 * activity. The wallpapers list is created before the adapter that shows it, so that order must
 * stay.
 */
package com.solrorex.kashtbhanjandevtemple;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import compat.DrawerToggle;

import gallery.ImageAdapter;
import gallery.ImageItem;
import gallery.ImageItems;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
/**
 * Grid that shows the wallpapers; it is configured in onCreate and is given a new adapter on the
 * same list when the refresh action runs.
 */
public RecyclerView recyclerView;
    /**
     * List shared by every adapter built here; it is filled only in onCreate.
     */
    public ArrayList<ImageItem> wallpapers;
    public NetworkInfo networkInfo;
    /**
     * A back press with the drawer open only closes the drawer; otherwise the default back
     * handling runs, which finishes this activity.
     */
    @Override
    public void onBackPressed(){
        DrawerLayout drawer =  findViewById(R.id.drawer_layout);
        if(drawer.isDrawerOpen(GravityCompat.START)){
            drawer.closeDrawer(GravityCompat.START);
        }else {
            super.onBackPressed();
        }
    }
    @Override
   public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Test ads are switched off and the SDK's splash ad is disabled before init is called
        // further down.
        StartAppSDK.setTestAdsEnabled(false);
        StartAppAd.disableSplash();
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Clearing the fullscreen flag keeps the status bar visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The toolbar becomes the action bar here, so this must come before the
        // getSupportActionBar() calls that depend on it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Initialises the ad SDK with the app id from string resources, then turns on automatic
        // interstitials with the spacing between activities set to 1.
        StartAppSDK.init(this, getApplication().getString(R.string.startAppId), false);
        StartAppAd.enableAutoInterstitial();
        StartAppAd.setAutoInterstitialPreferences(new AutoInterstitialPreferences().setActivitiesBetweenAds(1));
        new ProgressDialog(this);
        // null means no active network, checked once here and reused by the refresh action.
        this.networkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // The toast only reports the snapshot; loading the grid goes ahead either way.
        if (this.networkInfo != null) {
            Toast.makeText(this, "Loading..", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }
        this.recyclerView = findViewById(R.id.recyclerview);
        // Fixed size lets RecyclerView skip re-measuring itself when items change; with two
        // columns, items 0 and 1 share the first row and item 2 starts the second.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The list must exist before the ImageItems.add calls below, which receive it as their
        // target, and before the adapter is built from it.
        this.wallpapers = new ArrayList<>();
        ImageItems.add("https://i.pinimg.com/564x/70/42/8e/70428e61e9a6b91fe92a18be2ca40222.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/f3/09/db/f309dbd6b7b62140326aeabb61f0393b.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/61/81/51/6181515bd3a8f36f6ecc34eb4a7534e5.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/be/88/ce/be88ce29260bbecbd2ac99e60f5bad7d.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/af/71/95/af7195ed7d916c31df4c76e2a512a184.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/25/1c/a3/251ca3fcbda46025806c188f602bee74.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/f7/4a/4d/f74a4dc081d4296a3fb983ef4ed75cd2.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/74/95/54/7495541752eb9bc74a3d0c48cf086a55.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/18/c5/e6/18c5e6dc25a5da6ba46c19f673e8aa6a.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/c7/61/1a/c7611a85fb5f542bf84ee788424700e9.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/15/bb/0d/15bb0dcdc946e378c9b3722a093478d6.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/5a/37/f2/5a37f20db9960732e5e07eba2a5ce216.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/a6/9c/78/a69c781b99ccf3065acd69b4d6488885.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/12/34/3b/12343b2d698ccf6f3f0e6cd8ef18140d.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/eb/e0/3a/ebe03afd9893bf19d0047beaf3abcb77.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/2a/27/21/2a2721f462caee5800905a191ff7158f.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/b0/f6/fa/b0f6faadb3caf676a72c73c0d9a1fde9.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/dc/f7/cd/dcf7cdb35997f2667d21ac5f2a2ef761.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/c1/a0/49/c1a049c6103f740951723c7514844241.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/7b/db/18/7bdb189a26279206869ff1aba3c77fc0.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/05/ef/90/05ef907795606c9d32703c27ba709176.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/8e/99/d6/8e99d6b811b59be5d3907c1e2f8151df.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/93/d5/c4/93d5c412559c2f45ca4d5fa600b1c4e4.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/0c/97/21/0c972176ea0b069bcc74516c1552d194.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/ed/55/60/ed5560c207d3d3310d2dc773e63800a3.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/33/87/55/3387553bd5b4004cb7afe0e3967d0069.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/47/99/93/4799934b6ca76090f4671841d3d37c70.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/82/75/ce/8275cecec457641c451594219fc554d2.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/a3/6d/9e/a36d9ec116bb6156cfd747811e168f51.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/47/c6/7c/47c67c343fca015cbbabd1bded615355.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/35/90/00/359000f90ad9257f9931e2d40df5af0f.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/59/de/92/59de921899a061902cd93779435e8be5.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/2f/b6/e5/2fb6e5d578905c6af107f04e03741101.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/4d/80/3a/4d803ab1b88affa38e7155fb4d243e65.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/51/02/1b/51021ba13a239d8b7a064736cf595cb1.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/97/07/62/970762a18b5ada61394fb285f020fc78.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/f3/d4/63/f3d4638e3ac3a3d0ee6d1f27d9e7e6ac.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/e3/a8/11/e3a811401b4153181f8f4789760bfe21.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/40/b4/2b/40b42bae0357b20648a0375f2643d259.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/22/5e/9e/225e9ec2c07acba1d5394f8eb5954938.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/91/23/29/912329e74d1646f71c250203ba8a9bd7.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/750x/a9/df/12/a9df129dfbf908495ce8c83668826f67.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/750x/2a/76/0f/2a760f92bcebe8eed45b098fddb96e42.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/cf/c0/b8/cfc0b83e07edf09f3b5d7a492a29f9c4.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/1e/45/1e/1e451e3c902193c4705200a87180b57e.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/4b/4e/7d/4b4e7de6fa882dbee55e5d3970621f57.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/22/08/94/22089443e222770fb48bd7669ddaa060.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/73/60/5e/73605e220218d9b40ca1652c3ce1d5ab.jpg", this.wallpapers);
        ImageItems.add("https://i.pinimg.com/564x/53/db/71/53db71ec3056529fdd2700f094c0bf3d.jpg", this.wallpapers);
        // The last address is wrapped in an ImageItem and appended directly instead of going
        // through ImageItems.add.
        this.wallpapers.add(new ImageItem("https://i.pinimg.com/564x/26/58/6b/26586bda8d5e31ba544901e00ed53582.jpg"));
        // The adapter gets the same list instance that the refresh action later passes to a new
        // adapter.
        ImageAdapter adapter = new ImageAdapter(this.wallpapers, this);
        this.recyclerView.setAdapter(adapter);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // Registering the toggle as a drawer listener lets it follow later opens and closes; its
        // starting state is set by the steps that follow.
        DrawerToggle actionBarDrawerToggle = new DrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // bring the toggle in line with the drawer's current state
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            actionBarDrawerToggle.setPosition(1.0F);
        } else {
            actionBarDrawerToggle.setPosition(0.0F);
        }
        // Chooses the description that matches the drawer's current state; it is passed with the
        // indicator to setUpIndicator below.
        int description = drawerLayout.isDrawerOpen(GravityCompat.START)
                ? actionBarDrawerToggle.openDescription : actionBarDrawerToggle.closedDescription;
        DrawerToggle.Delegate delegate = actionBarDrawerToggle.delegate;
        // The warning is logged at most once per toggle because warnedHomeAsUp is set right after
        // it; it fires when the delegate reports the navigation icon as hidden.
        if (!actionBarDrawerToggle.warnedHomeAsUp && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            actionBarDrawerToggle.warnedHomeAsUp = true;
        }
        delegate.setUpIndicator(actionBarDrawerToggle.indicator, description);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item taps are delivered to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Exit asks for confirmation; only the positive button finishes the activity, while No
        // cancels the dialog through CancelListener.
        if (itemId == R.id.action_exit) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to Exit?");
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    MainActivity.this.finish();
                }
            }).setNegativeButton("No", new CancelListener());
            builder.create().show();
        }
        // The search item acts as a refresh: it finishes this activity and starts a new one with
        // the same intent, then uses the networkInfo read in onCreate to either set a fresh
        // adapter on the current list or show a toast.
        if (itemId == R.id.action_search) {
            finish();
            startActivity(getIntent());
            if (this.networkInfo != null) {
                ImageAdapter adapter = new ImageAdapter(this.wallpapers, this);
                this.recyclerView.setAdapter(adapter);
            } else {
                Toast.makeText(this, "Internet Not Connected!", Toast.LENGTH_SHORT).show();
            }
        }
        // Both branches fall through to the superclass, so ids not matched above also get the
        // default handling.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Shared negative-button listener; cancel() dismisses the dialog and runs any cancel listener
     * it has.
     */
    public static final class CancelListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }
}
