/*
 * Checks the sell screen under Robolectric with stored sell rates of 1.12% normal and 0.3%
 * day-trade and the currency prefix "Rs. ", selling 10 shares at 100. OK shows the money left
 * after tax and the per-share price. The switch swaps in the day rate, and Clear restores the
 * normal rate and empties the boxes.
 */
package com.cyvevel.smartstockcalculater;

import static com.cyvevel.smartstockcalculater.Screens.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SellPrice: money from a sale after sell tax. */
@RunWith(RobolectricTestRunner.class)
public class SellPriceTest {

    private SellPrice screen;

    @Before
    public void open() {
        // Arguments are buy tax, sell tax, day sell tax and stop loss, all stored before launch so
        // the screen reads them as it opens.
        storeRates(1.12f, 1.12f, 0.3f, 5f);
        screen = launch(SellPrice.class);
        type(screen, R.id.BtextBoxSell, "100");
        type(screen, R.id.BtextBoxQty, "10");
    }

    @Test
    public void okShowsMoneyAfterTax() {
        // 100 × 10 = 1000, less 1.12% tax of 11.20, gives 988.80, and 988.80 / 10 shares gives
        // 98.88 each.
        click(screen, R.id.BbtnOk);
        assertEquals("Rs. 988.80", text(screen, R.id.BtextViewCost));
        assertEquals("Rs. 98.88", text(screen, R.id.BtextViewShareprice_AfterTax));
    }

    @Test
    public void dayTradeSwitchClearAndEmptyBox() {
        // The day-trade switch fills the tax box with the stored day rate, so 1000 less 0.3% gives
        // 997.00.
        click(screen, R.id.Bswitch);
        assertEquals("0.3", text(screen, R.id.BtextBoxTax));
        click(screen, R.id.BbtnOk);
        assertEquals("Rs. 997.00", text(screen, R.id.BtextViewCost));
        click(screen, R.id.BbtnClear);
        assertEquals("1.12", text(screen, R.id.BtextBoxTax));
        assertEquals("", text(screen, R.id.BtextBoxSell));
        assertEquals("", text(screen, R.id.BtextViewCost));

        // With both boxes emptied by Clear, OK is refused; a lone dot passes the empty check but
        // fails the number check, and the result text stays empty.
        click(screen, R.id.BbtnOk);
        assertEquals("Please Fill All Fields !", toast());
        type(screen, R.id.BtextBoxSell, ".");
        type(screen, R.id.BtextBoxQty, "10");
        click(screen, R.id.BbtnOk);
        assertEquals("Please Enter Valid Numbers !", toast());
        assertEquals("", text(screen, R.id.BtextViewCost));
    }
}
