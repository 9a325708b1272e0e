/*
 * Checks the settings screen, which reads and writes the setting_stock preferences that the
 * calculator screens use. Each test seeds those preferences, launches the screen, then drives its
 * boxes, spinners, buttons and menu and checks what is shown, stored or sent as an intent. Spinner
 * picks go through position and select, which idle the main looper so that posted selection
 * callbacks run before the assertions. The commission hint is checked through its visibility flag.
 */
package com.cyvevel.smartstockcalculater;

import static com.cyvevel.smartstockcalculater.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Setting_Stock_Cal: stored rates, save, reset, the Sri Lanka preset, suggestions and menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Looks the name up in the string-array resource and returns its index, or -1 if the name is
     * not in the array.
     */
    private static int position(int array, String name) {
        return Arrays.asList(app().getResources().getStringArray(array)).indexOf(name);
    }

    private static void select(Setting_Stock_Cal settings, int spinner, int array, String name) {
        ((Spinner) settings.findViewById(spinner)).setSelection(position(array, name));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String selected(Setting_Stock_Cal settings, int spinner) {
        return ((Spinner) settings.findViewById(spinner)).getSelectedItem().toString();
    }

    /**
     * Reads the view's own visibility flag rather than isShown, so the result does not depend on
     * whether the parent layouts are visible.
     */
    private static boolean hintShown(Setting_Stock_Cal settings) {
        return settings.findViewById(R.id.XhintCommission).getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensWithTheStoredSettingsAndTheCountryDefaults() {
        // COUNTRY_KEY 0 is the key that saving Sri Lanka stores: the sell and day rates, not
        // stored here, come up as 1.12 and 0.3, the stored buy tax and stop loss are shown as
        // stored, and the hint is visible.
        prefs().edit().putInt("COUNTRY_KEY", 0).putFloat("TAX_VALUE_BUY", 1.5f).putFloat("STOP_LOSS", 7f)
                .putString("CURRENCY_COUNTRY", "India").putString("COUNTRY", "Sri Lanka").commit();
        Setting_Stock_Cal settings = launch(Setting_Stock_Cal.class);
        assertEquals("1.5", text(settings, R.id.XtextBoxBuyTax));
        assertEquals("1.12", text(settings, R.id.XtextBoxSellTax));
        assertEquals("0.3", text(settings, R.id.XtextBoxSellTax_Day));
        assertEquals("7.0", text(settings, R.id.XtextBoxStopLoss));
        assertEquals("India", selected(settings, R.id.XsearchSpinnerCurrency));
        assertEquals("Sri Lanka", selected(settings, R.id.XsearchSpinnerCountry));
        assertTrue(hintShown(settings));

        // With nothing stored, the screen falls back to zero rates, a stop loss of 5 and Other in
        // both spinners, with the hint hidden.
        prefs().edit().clear().commit();
        settings = launch(Setting_Stock_Cal.class);
        assertEquals("0.0", text(settings, R.id.XtextBoxBuyTax));
        assertEquals("0.0", text(settings, R.id.XtextBoxSellTax_Day));
        assertEquals("5.0", text(settings, R.id.XtextBoxStopLoss));
        assertEquals("Other", selected(settings, R.id.XsearchSpinnerCurrency));
        assertEquals("Other", selected(settings, R.id.XsearchSpinnerCountry));
        assertFalse(hintShown(settings));
    }

    @Test
    public void saveStoresEveryValueAndRefusesAnEmptyBox() {
        Setting_Stock_Cal settings = launch(Setting_Stock_Cal.class);
        // A blank box and a lone dot get different toasts, and in both cases TAX_VALUE_BUY stays
        // unset.
        type(settings, R.id.XtextBoxBuyTax, "");
        click(settings, R.id.XbtnSave);
        assertEquals("Please enter value for Tax", toast());
        assertFalse(prefs().contains("TAX_VALUE_BUY"));
        type(settings, R.id.XtextBoxBuyTax, ".");
        click(settings, R.id.XbtnSave);
        assertEquals("Please enter a valid value for Tax", toast());
        assertFalse(prefs().contains("TAX_VALUE_BUY"));

        type(settings, R.id.XtextBoxBuyTax, "0.5");
        type(settings, R.id.XtextBoxSellTax, "0.6");
        type(settings, R.id.XtextBoxSellTax_Day, "0.2");
        type(settings, R.id.XtextBoxStopLoss, "8");
        // Currency and country come from separate spinners and arrays; saving with India stores
        // that entry's currency symbol, both names and COUNTRY_KEY 1.
        select(settings, R.id.XsearchSpinnerCurrency, R.array.Currency_Type, "India");
        select(settings, R.id.XsearchSpinnerCountry, R.array.CountryList, "India");
        click(settings, R.id.XbtnSave);
        assertEquals("Data Saved", toast());
        assertEquals(0.5f, prefs().getFloat("TAX_VALUE_BUY", 0), 0);
        assertEquals(0.6f, prefs().getFloat("TAX_VALUE_SELL", 0), 0);
        assertEquals(0.2f, prefs().getFloat("TAX_VALUE_SELL_DAY", 0), 0);
        assertEquals(8f, prefs().getFloat("STOP_LOSS", 0), 0);
        assertEquals("\u20b9", prefs().getString("CURRENCY", null));
        assertEquals("India", prefs().getString("CURRENCY_COUNTRY", null));
        assertEquals("India", prefs().getString("COUNTRY", null));
        assertEquals(1, prefs().getInt("COUNTRY_KEY", -1));

        // The country choice alone changes COUNTRY_KEY here: saving with Sri Lanka stores 0.
        select(settings, R.id.XsearchSpinnerCountry, R.array.CountryList, "Sri Lanka");
        click(settings, R.id.XbtnSave);
        assertEquals(0, prefs().getInt("COUNTRY_KEY", -1));
    }

    @Test
    public void resetStoresAndShowsTheDefaults() {
        // Seeds non-default values so that each stored default below shows that reset overwrote
        // it.
        prefs().edit().putInt("COUNTRY_KEY", 0).putString("COUNTRY", "Sri Lanka").putString("CURRENCY", "Rs. ")
                .putString("CURRENCY_COUNTRY", "Sri Lanka").putFloat("STOP_LOSS", 9f).commit();
        Setting_Stock_Cal settings = launch(Setting_Stock_Cal.class);
        // Reset stores COUNTRY_KEY 1, zero tax rates, a stop loss of 5, the currency "$" and
        // Other, then shows the same values in the boxes and spinners.
        click(settings, R.id.XbtnReset);
        assertEquals(1, prefs().getInt("COUNTRY_KEY", -1));
        assertEquals(0f, prefs().getFloat("TAX_VALUE_BUY", -1), 0);
        assertEquals(0f, prefs().getFloat("TAX_VALUE_SELL", -1), 0);
        assertEquals(0f, prefs().getFloat("TAX_VALUE_SELL_DAY", -1), 0);
        assertEquals(5f, prefs().getFloat("STOP_LOSS", -1), 0);
        assertEquals("$", prefs().getString("CURRENCY", null));
        assertEquals("Other", prefs().getString("CURRENCY_COUNTRY", null));
        assertEquals("Other", prefs().getString("COUNTRY", null));
        assertEquals("0.0", text(settings, R.id.XtextBoxBuyTax));
        assertEquals("0.0", text(settings, R.id.XtextBoxSellTax));
        assertEquals("0.0", text(settings, R.id.XtextBoxSellTax_Day));
        assertEquals("Other", selected(settings, R.id.XsearchSpinnerCurrency));
        assertEquals("Other", selected(settings, R.id.XsearchSpinnerCountry));
        assertFalse(hintShown(settings));
    }

    @Test
    public void pickingSriLankaFillsItsRatesButNotTheOpeningSelection() {
        // COUNTRY_KEY is left unset, so the screen opens on Sri Lanka in the spinner yet keeps the
        // stored buy tax and hides the hint: the opening selection does not apply the preset.
        prefs().edit().putString("COUNTRY", "Sri Lanka").putFloat("TAX_VALUE_BUY", 2f).commit();
        Setting_Stock_Cal settings = launch(Setting_Stock_Cal.class);
        assertEquals("2.0", text(settings, R.id.XtextBoxBuyTax));
        assertFalse(hintShown(settings));

        // Picking India first leaves the stored rate alone and makes the later Sri Lanka pick a
        // real change of selection, which fills the preset rates and shows the hint.
        select(settings, R.id.XsearchSpinnerCountry, R.array.CountryList, "India");
        assertEquals("2.0", text(settings, R.id.XtextBoxBuyTax));
        select(settings, R.id.XsearchSpinnerCountry, R.array.CountryList, "Sri Lanka");
        assertEquals("1.12", text(settings, R.id.XtextBoxBuyTax));
        assertEquals("1.12", text(settings, R.id.XtextBoxSellTax));
        assertEquals("0.3", text(settings, R.id.XtextBoxSellTax_Day));
        assertTrue(hintShown(settings));
        select(settings, R.id.XsearchSpinnerCountry, R.array.CountryList, "India");
        assertFalse(hintShown(settings));
    }

    @Test
    public void suggestionsAndTheMenuSendTheirIntents() {
        Setting_Stock_Cal settings = launch(Setting_Stock_Cal.class);
        // Suggestions wraps an ACTION_SEND mail with an address, a subject and a body in a
        // chooser, so the mail is read from the chooser's EXTRA_INTENT.
        click(settings, R.id.XbtnSuggestions);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Smart Stock Calculator - Suggestions & Queries", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Type your message here", mail.getStringExtra(Intent.EXTRA_TEXT));

        // clickMenuItem returns true when the menu handled the item; rate opens the URI held in
        // DashboardTest.MARKET, and share sends a chooser whose text names this app's package.
        assertTrue(shadowOf(settings).clickMenuItem(R.id.rateme));
        assertEquals(Uri.parse(DashboardTest.MARKET), next().getData());
        assertTrue(shadowOf(settings).clickMenuItem(R.id.shareme));
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.cyvevel.smartstockcalculater"));
    }
}
