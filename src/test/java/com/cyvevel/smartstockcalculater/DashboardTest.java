/*
 * Covers the dashboard: each tile starts its screen, rate and share build the expected intents,
 * and the back dialog's three buttons act. It also covers the ad counter, which lives in shared
 * preferences under AD_VAL and STATE. The ad tests chain launches and back presses and read the
 * preferences after each step. They count from the empty preferences Robolectric gives each test.
 * backDialog and press idle the main looper so the dialog and its button actions have run before
 * anything is asserted.
 */
package com.cyvevel.smartstockcalculater;

import static com.cyvevel.smartstockcalculater.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard's tiles, rate and share, exit dialog, and the ad counter. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Store URI opened by both the rate button and the exit dialog's neutral button.
     */
    static final String MARKET = "market://details?id=com.cyvevel.smartstockcalculater";

    @Test
    public void eachTileOpensItsScreen() {
        Dashboard dashboard = launch(Dashboard.class);
        // Pairs of tile button and the screen it must start.
        Object[][] tiles = {
                {R.id.DbtnBuyCost, BuyPrice.class}, {R.id.DbtnSellCost, SellPrice.class},
                {R.id.DbtnPL, PL_Calculater.class}, {R.id.DbtnAvr, AveragePriceCalculater.class},
                {R.id.DbtnLossRe, LossRecover.class}, {R.id.DbtnGainCal, GainCalculater.class},
                {R.id.DbtnDividendY, DividendYield.class}, {R.id.DbtnPortfolio, Portfolio.class},
                {R.id.DbtnSetting, Setting_Stock_Cal.class}};
        for (Object[] tile : tiles) {
            click(dashboard, (Integer) tile[0]);
            Intent started = next();
            Class<?> screen = (Class<?>) tile[1];
            assertEquals(screen.getName(), started.getComponent().getClassName());
            // Only these three get STATUS "Front" and BUY_PRICE "0.0". Launching every started
            // intent then checks each screen accepts it without finishing.
            if (screen == BuyPrice.class || screen == PL_Calculater.class || screen == GainCalculater.class) {
                assertEquals("Front", started.getStringExtra("STATUS"));
                assertEquals("0.0", started.getStringExtra("BUY_PRICE"));
            }
            Activity opened = launch(started);
            assertFalse(opened.isFinishing());
        }
    }

    @Test
    public void rateOpensTheMarketAndFallsBackToTheWebPage() {
        Dashboard dashboard = launch(Dashboard.class);
        // With no activity checks in force, the first attempt opens the market URI.
        click(dashboard, R.id.Drateme);
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(MARKET), rate.getData());

        // No store app: only the web page has an activity that takes it.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.cyvevel.smartstockcalculater"));
        // A made-up browser entry, so the web URI resolves.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checks on, Robolectric refuses intents that no activity resolves. The market URI
        // then fails and the dashboard must retry with the web page.
        shadowOf(app()).checkActivities(true);
        click(dashboard, R.id.Drateme);
        assertEquals(web.getData(), next().getData());
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        Dashboard dashboard = launch(Dashboard.class);
        click(dashboard, R.id.Dshareme);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent as its EXTRA_INTENT, and the text only has to
        // contain the web link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.cyvevel.smartstockcalculater"));
    }

    /**
     * Presses back and returns the dialog it raised, after the looper has run so it is showing.
     */
    private static AlertDialog backDialog(Dashboard dashboard) {
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Clicks one dialog button, then runs the looper so its action completes.
     */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksBeforeExiting() {
        Dashboard dashboard = launch(Dashboard.class);
        AlertDialog dialog = backDialog(dashboard);
        // Negative dismisses and keeps the dashboard, neutral opens the market page, and positive
        // finishes it. A fresh dialog is raised for each press.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(dashboard.isFinishing());

        press(backDialog(dashboard), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(Uri.parse(MARKET), next().getData());

        press(backDialog(dashboard), AlertDialog.BUTTON_POSITIVE);
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void everyFifthLaunchLoadsAnAd() {
        // Each launch raises AD_VAL by one, the first landing on 2, and no ad loads while it
        // climbs to 5.
        for (int expected = 2; expected <= 5; expected++) {
            launch(Dashboard.class);
            assertEquals(expected, prefs().getInt("AD_VAL", 0));
            assertFalse("no ad loaded yet", prefs().contains("STATE"));
        }
        // The fifth launch wraps the counter to 1, and the ad load writes STATE as false.
        launch(Dashboard.class);
        assertEquals(1, prefs().getInt("AD_VAL", 0));
        assertTrue("the loaded ad wrote STATE", prefs().contains("STATE"));
        assertFalse(prefs().getBoolean("STATE", true));
    }

    @Test
    public void stateTrueLoadsAnAdOnTheNextLaunchAndTheLoadClearsIt() {
        // A pending STATE true loads an ad on this launch without moving the counter, left at 3,
        // and the load sets STATE to false.
        prefs().edit().putBoolean("STATE", true).putInt("AD_VAL", 3).commit();
        launch(Dashboard.class);
        assertFalse(prefs().getBoolean("STATE", true));
        assertEquals(3, prefs().getInt("AD_VAL", 0));
    }

    @Test
    public void backFromEveryOtherScreenAdvancesTheAdCounter() {
        Class<?>[] screens = {BuyPrice.class, BuyQty.class, SellPrice.class, PL_Calculater.class,
                GainCalculater.class, AveragePriceCalculater.class, LossRecover.class,
                DividendYield.class, DY_Reverse_Cal.class, Portfolio.class, PE_Reverse_Cal.class,
                Setting_Stock_Cal.class};
        // Resetting the counter to 2 before each screen makes every back show one step, 2 to 3,
        // along with the finish.
        for (Class<?> screen : screens) {
            prefs().edit().putInt("AD_VAL", 2).commit();
            Activity activity = launch(new Intent(app(), screen).putExtra("STATUS", "Front"));
            activity.onBackPressed();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
            assertEquals(screen.getSimpleName(), 3, prefs().getInt("AD_VAL", 0));
        }

        // The back that finds 5 arms an ad for the next dashboard launch.
        prefs().edit().putInt("AD_VAL", 5).commit();
        // At 5, back sets STATE true and wraps the counter to 1. While STATE stays true a further
        // back leaves the counter at 1, and the next dashboard launch clears STATE.
        launch(SellPrice.class).onBackPressed();
        assertTrue(prefs().getBoolean("STATE", false));
        assertEquals(1, prefs().getInt("AD_VAL", 0));
        launch(SellPrice.class).onBackPressed();
        assertEquals("held while an ad is due", 1, prefs().getInt("AD_VAL", 0));
        launch(Dashboard.class);
        assertFalse(prefs().getBoolean("STATE", true));
    }
}
