/*
 * Exercises the buy-cost screen after a launch with STATUS "Front", as the dashboard starts it. OK
 * fills cost, per-share cost, break-even and stop-loss from the typed price and quantity and the
 * stored rates, and reveals the sell and gain buttons. Those buttons hand the typed values on. The
 * day-trade switch and Clear change which sell tax the box holds.
 */
package com.cyvevel.smartstockcalculater;

import static com.cyvevel.smartstockcalculater.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BuyPrice: cost with tax, break-even and stop-loss points, and the hand-on to sell and gain. */
@RunWith(RobolectricTestRunner.class)
public class BuyPriceTest {

    private BuyPrice screen;

    @Before
    public void open() {
        storeRates(1.12f, 1.12f, 0.3f, 5f);
        screen = launch(new Intent(app(), BuyPrice.class).putExtra("STATUS", "Front"));
        type(screen, R.id.AtextBoxBuy, "100");
        type(screen, R.id.AtextBoxQty, "10");
    }

    @Test
    public void okShowsCostBreakEvenAndStopLossThenHandsOn() {
        assertFalse(shown(screen, R.id.AbtnSellApp));
        assertFalse(shown(screen, R.id.AbtnGainApp));
        click(screen, R.id.AbtnOk);
        // Cost is 1000 × 1.0112 = 1,011.20, or 101.12 a share. Break-even is 101.12 / (1 − 0.0112)
        // ≈ 102.27, and 97.15 is that break-even less the stored 5%.
        assertEquals("Rs. 1,011.20", text(screen, R.id.AtextViewCost));
        assertEquals("Rs. 101.12", text(screen, R.id.AtextViewCostShareAfterTax));
        assertEquals("Rs. 102.27", text(screen, R.id.AtextViewBreakEvenPoint));
        assertEquals("Rs. 97.15", text(screen, R.id.AtextViewStopLossPoint));

        // The sell and gain screens receive the typed strings unchanged, "100" and "10", unlike
        // the "98.0" BuyQty hands on.
        click(screen, R.id.AbtnSellApp);
        PL_Calculater pl = launch(next());
        assertEquals("100", text(pl, R.id.PtextBoxBuy));
        assertEquals("10", text(pl, R.id.PtextBoxQuantity));
        click(screen, R.id.AbtnGainApp);
        Intent gain = next();
        assertEquals("Accept", gain.getStringExtra("STATUS"));
        assertEquals("100", text(launch(gain), R.id.FtextBoxPrice));
    }

    @Test
    public void dayTradeSwitchAndClear() {
        // The switch swaps the sell tax box between the stored sell rate and the day-trade rate.
        click(screen, R.id.Aswitch);
        assertEquals("0.3", text(screen, R.id.AtextBoxSellTax));
        click(screen, R.id.Aswitch);
        assertEquals("1.12", text(screen, R.id.AtextBoxSellTax));

        click(screen, R.id.AbtnOk);
        // Clear after a result, with the switch on, must restore the normal sell tax and hide the
        // forward buttons again.
        click(screen, R.id.Aswitch);
        click(screen, R.id.AbtnClear);
        assertEquals("", text(screen, R.id.AtextBoxBuy));
        assertEquals("", text(screen, R.id.AtextViewCost));
        assertEquals("1.12", text(screen, R.id.AtextBoxSellTax));
        assertFalse(shown(screen, R.id.AbtnSellApp));
    }

    @Test
    public void emptyBoxIsRefusedAndQtyOpensBuyQty() {
        // An empty box and an unparsable "." get different messages, and neither writes a cost.
        type(screen, R.id.AtextBoxTax, "");
        click(screen, R.id.AbtnOk);
        assertEquals("Please Fill All Fields !", toast());
        assertEquals("", text(screen, R.id.AtextViewCost));
        type(screen, R.id.AtextBoxTax, ".");
        click(screen, R.id.AbtnOk);
        assertEquals("Please Enter Valid Numbers !", toast());
        assertEquals("", text(screen, R.id.AtextViewCost));

        // The quantity button starts BuyQty.
        click(screen, R.id.AbtnQty);
        assertEquals(BuyQty.class.getName(), next().getComponent().getClassName());
    }
}
