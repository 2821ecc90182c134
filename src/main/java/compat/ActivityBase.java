package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base class of the app's activities: AppCompat's activity, unchanged.
 */
public class ActivityBase extends AppCompatActivity {
}
