/*
 * Walks the first-run chain from the launcher intent: welcome, then country and currency, then the
 * tax screen, then the dashboard. Each screen's button starts the next, and the test launches what
 * was started. The choices and rates are saved to shared preferences, with APP_USE written only
 * once the tax screen accepts its input. After that, the launcher goes straight to the dashboard.
 */
package com.cyvevel.smartstockcalculater;

import static com.cyvevel.smartstockcalculater.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** First use: welcome, country and currency, taxes, then the dashboard on every later launch. */
@RunWith(RobolectricTestRunner.class)
public class FirstUseTest {

    @Test
    public void setupRunsOnceThenTheLauncherOpensTheDashboard() {
        // The launcher first opens the welcome screen, which finishes as it hands on.
        Activity welcome = launch(launcherIntent());
        assertTrue(welcome instanceof WellComeScreen);
        click(welcome, R.id.buttonWelCome);
        assertTrue(welcome.isFinishing());

        Activity country = launch(next());
        assertTrue(country instanceof Country_selector);
        Spinner countries = country.findViewById(R.id.XXsearchSpinnerCountrySelector);
        Spinner currencies = country.findViewById(R.id.XXsearchSpinnerCurrency);
        assertEquals("Other", countries.getSelectedItem());
        // Spinner positions follow the string arrays, so each choice is looked up by name.
        countries.setSelection(Arrays.asList(app().getResources().getStringArray(R.array.CountryList)).indexOf("Sri Lanka"));
        currencies.setSelection(Arrays.asList(app().getResources().getStringArray(R.array.Currency_Type)).indexOf("Sri Lanka"));
        click(country, R.id.buttonNext);
        // Sri Lanka is saved as COUNTRY_KEY 0, with the currency prefix "Rs. " and the country
        // name.
        assertEquals(0, prefs().getInt("COUNTRY_KEY", -1));
        assertEquals("Rs. ", prefs().getString("CURRENCY", null));
        assertEquals("Sri Lanka", prefs().getString("COUNTRY", null));

        Activity tax = launch(next());
        assertTrue(tax instanceof tax_selector);
        // The tax screen opens filled with 1.12, 1.12, 0.3 and 5.0.
        assertEquals("1.12", text(tax, R.id.XXXtextBoxBuyTax));
        assertEquals("1.12", text(tax, R.id.XXXtextBoxSellTax));
        assertEquals("0.3", text(tax, R.id.XXXtextBoxSellTax_Day));
        assertEquals("5.0", text(tax, R.id.XXXtextBoxStopLoss));
        // An empty day-trade box refuses Next. No tax or APP_USE is written, and next() yields
        // null, so no screen was started.
        type(tax, R.id.XXXtextBoxSellTax_Day, "");
        click(tax, R.id.XXXbtnNext);
        assertEquals("Please enter value for Tax", toast());
        assertFalse(prefs().contains("TAX_VALUE_BUY"));
        assertFalse(prefs().contains("APP_USE"));
        assertNull(next());
        // A "." gets the second message, with the same nothing saved and nothing started.
        type(tax, R.id.XXXtextBoxSellTax_Day, ".");
        click(tax, R.id.XXXbtnNext);
        assertEquals("Please enter a valid value for Tax", toast());
        assertFalse(prefs().contains("APP_USE"));
        assertNull(next());

        // Valid values save the rates and APP_USE 1 and start the dashboard.
        type(tax, R.id.XXXtextBoxSellTax_Day, "0.3");
        type(tax, R.id.XXXtextBoxStopLoss, "4");
        click(tax, R.id.XXXbtnNext);
        assertEquals(1, prefs().getInt("APP_USE", 0));
        assertEquals(4f, prefs().getFloat("STOP_LOSS", 0), 0);
        assertEquals(0.3f, prefs().getFloat("TAX_VALUE_SELL_DAY", 0), 0);
        assertTrue(launch(next()) instanceof Dashboard);

        // With APP_USE set, the launcher screen finishes at once and starts the dashboard.
        Activity again = launch(launcherIntent());
        assertTrue(again.isFinishing());
        assertEquals(Dashboard.class.getName(), next().getComponent().getClassName());
    }
}
