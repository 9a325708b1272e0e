package com.cyvevel.smartstockcalculater;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Drives the screens as a user and the host do: start, type, click, read. */
final class Screens {

    private Screens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The file name must match the one the app reads, or stored rates would not reach the screens.
     */
    static SharedPreferences prefs() {
        return app().getSharedPreferences("setting_stock", Context.MODE_PRIVATE);
    }

    /** Stores rates as the settings screen saves them, for a country other than Sri Lanka. */
    static void storeRates(float buyTax, float sellTax, float sellTaxDay, float stopLoss) {
        // COUNTRY_KEY 1 is the value that saving any country other than Sri Lanka writes. commit()
        // writes before returning, so a screen launched afterwards reads these values.
        prefs().edit().putInt("COUNTRY_KEY", 1).putString("CURRENCY", "Rs. ")
                .putFloat("TAX_VALUE_BUY", buyTax).putFloat("TAX_VALUE_SELL", sellTax)
                .putFloat("TAX_VALUE_SELL_DAY", sellTaxDay).putFloat("STOP_LOSS", stopLoss).commit();
    }

    /** The intent the launcher sends for this package, resolved from the manifest. */
    static Intent launcherIntent() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) {
        try {
            // An unknown class fails the test as an AssertionError instead of forcing callers to
            // catch a checked exception.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start and resume and makes the activity visible.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs posted main-thread work so the screen has settled before the test reads it.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(app(), type));
    }

    /** The next activity intent started by any screen, or null. */
    static Intent next() {
        // The intent is taken off the queue, so successive calls return successive starts.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * No idle here; setText runs its listeners before returning.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling lets work posted by the click, toasts included, finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int colour(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    static String toast() {
        // Trimmed so surrounding spaces in a message don't affect comparisons.
        return ShadowToast.getTextOfLatestToast().trim();
    }
}
