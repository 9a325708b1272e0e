/*
 * Drives the average-price screen through Robolectric using the statically imported Screens
 * helpers. The setup stores the rates, launches the screen and types three purchases. Each test
 * then clicks, and reads texts, visibility, toasts and started intents. Only rows one and two
 * count until the multi-stock switch shows rows three to five, so the same typed input gives two
 * averages.
 */
package com.cyvevel.smartstockcalculater;

import static com.cyvevel.smartstockcalculater.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AveragePriceCalculater: the average over two to five purchases, with and without buy tax. */
@RunWith(RobolectricTestRunner.class)
public class AveragePriceTest {

    private AveragePriceCalculater screen;

    @Before
    public void open() {
        // The first rate, 2, is the one the with-tax average reflects: 110 × 1.02 = 112.20.
        storeRates(2f, 1.12f, 0.3f, 5f);
        screen = launch(AveragePriceCalculater.class);
        type(screen, R.id.textBoxBuy1, "100");
        type(screen, R.id.textBoxQty1, "10");
        type(screen, R.id.textBoxBuy2, "130");
        type(screen, R.id.textBoxQty2, "5");
        type(screen, R.id.textBoxBuy3, "160");
        // Row three is typed here but sits in the hidden multi-stock block, so the two-row test
        // leaves it out.
        type(screen, R.id.textBoxQty3, "5");
    }

    @Test
    public void averagesTwoPurchasesAndHandsTheResultOn() {
        click(screen, R.id.btnCal);
        // (100 × 10 + 130 × 5) / 15 = 1650 / 15 = 110, and the share cost is that 1,650.
        assertEquals("Rs. 110.00", text(screen, R.id.textViewAverage));
        assertEquals("15", text(screen, R.id.textViewTotalShare));
        assertEquals("Rs. 1,650.00", text(screen, R.id.textViewShareCost));
        assertEquals("Rs. 112.20", text(screen, R.id.textViewAverageWithTax));

        int[] buttons = {R.id.btnSellApp, R.id.btnGainApp, R.id.btnBuyApp};
        Class<?>[] screens = {PL_Calculater.class, GainCalculater.class, BuyPrice.class};
        // Each forward button must start its own screen with the same three extras. The numbers
        // arrive as decimal strings, "110.0" and "15.0", not in the typed form.
        for (int i = 0; i < buttons.length; i++) {
            click(screen, buttons[i]);
            Intent started = next();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("Accept", started.getStringExtra("STATUS"));
            assertEquals("110.0", started.getStringExtra("BUY_PRICE"));
            assertEquals("15.0", started.getStringExtra("QTY"));
        }
    }

    @Test
    public void switchCountsRowsThreeToFiveAndClearResetsThem() {
        assertFalse(shown(screen, R.id.multiStockAverage));
        click(screen, R.id.multiStockSwitch);
        assertTrue(shown(screen, R.id.multiStockAverage));
        click(screen, R.id.btnCal);
        // With row three added: (1650 + 160 × 5) / 20 = 2450 / 20 = 122.50.
        assertEquals("Rs. 122.50", text(screen, R.id.textViewAverage));
        assertEquals("20", text(screen, R.id.textViewTotalShare));

        // Clear writes "0", not an empty string, back into the extra rows, hides them again and
        // empties the result.
        click(screen, R.id.btnClear1);
        assertFalse(shown(screen, R.id.multiStockAverage));
        assertEquals("0", text(screen, R.id.textBoxBuy3));
        assertEquals("0", text(screen, R.id.textBoxQty5));
        assertEquals("", text(screen, R.id.textViewAverage));
    }

    @Test
    public void emptyOrNonNumericBoxIsRefused() {
        // Row four is hidden, since the switch is off, yet its empty box still blocks the result.
        type(screen, R.id.textBoxQty4, "");
        click(screen, R.id.btnCal);
        assertEquals("Field can not be empty. At least enter 0", toast());
        assertEquals("", text(screen, R.id.textViewAverage));

        // "." passes the empty check but cannot be parsed, so it gets the second message and still
        // no result.
        type(screen, R.id.textBoxQty4, ".");
        click(screen, R.id.btnCal);
        assertEquals("Please Enter Valid Numbers !", toast());
        assertEquals("", text(screen, R.id.textViewAverage));
    }
}
