/*
 * Tests the buy-quantity screen. It turns a price and a sum into whole shares after the stored buy
 * tax, prefilled in its tax box. It then offers buttons that hand price and quantity on to
 * BuyPrice and PL_Calculater, with the hand-on controls shown only after a successful OK.
 */
package com.cyvevel.smartstockcalculater;

import static com.cyvevel.smartstockcalculater.Screens.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BuyQty: whole shares a sum buys after tax, and where its buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class BuyQtyTest {

    private BuyQty screen;

    @Before
    public void open() {
        storeRates(1.12f, 1.12f, 0.3f, 5f);
        screen = launch(BuyQty.class);
        type(screen, R.id.AQtextBoxBuy, "100");
        type(screen, R.id.AQtextBoxMoney, "10000");
    }

    @Test
    public void okShowsSharesCostAndBalanceThenHandsOn() {
        assertEquals("1.12", text(screen, R.id.AQtextBoxTax));
        assertFalse(shown(screen, R.id.AQappControl));
        click(screen, R.id.AQbtnOk);
        // 100 × 1.0112 = 101.12 a share. 10000 / 101.12 ≈ 98.9, kept as 98 whole shares. 98 ×
        // 101.12 = 9,909.76, leaving 90.24.
        assertEquals("98", text(screen, R.id.AQtextViewShareQty));
        assertEquals("Rs. 9,909.76", text(screen, R.id.AQtextViewCost));
        assertEquals("Rs. 90.24", text(screen, R.id.AQtextViewBalance));

        // Both forward screens get the quantity as "98.0" in their boxes, while the price stays
        // "100".
        click(screen, R.id.AQbtnBuyApp);
        BuyPrice buy = launch(next());
        assertEquals("100", text(buy, R.id.AtextBoxBuy));
        assertEquals("98.0", text(buy, R.id.AtextBoxQty));
        click(screen, R.id.AQbtnSellApp);
        PL_Calculater pl = launch(next());
        assertEquals("100", text(pl, R.id.PtextBoxBuy));
        assertEquals("98.0", text(pl, R.id.PtextBoxQuantity));

        click(screen, R.id.AQbtnClear);
        assertEquals("", text(screen, R.id.AQtextViewShareQty));
        assertFalse(shown(screen, R.id.AQappControl));
    }

    @Test
    public void costButtonOpensAnEmptyBuyPriceAndEmptyBoxIsRefused() {
        // The cost button starts BuyPrice with nothing handed on, so its buy box is empty.
        click(screen, R.id.AQbtnBuyCost);
        BuyPrice buy = launch(next());
        assertEquals("", text(buy, R.id.AtextBoxBuy));

        // Neither refusal shows the hand-on controls.
        type(screen, R.id.AQtextBoxMoney, "");
        click(screen, R.id.AQbtnOk);
        assertEquals("Please Fill All Fields !", toast());
        assertFalse(shown(screen, R.id.AQappControl));
        type(screen, R.id.AQtextBoxMoney, ".");
        click(screen, R.id.AQbtnOk);
        assertEquals("Please Enter Valid Numbers !", toast());
        assertFalse(shown(screen, R.id.AQappControl));
    }
}
