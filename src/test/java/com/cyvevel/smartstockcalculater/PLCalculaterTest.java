/*
 * Tests the profit-and-loss screen, which computes cost, profit and gain from buy price, sell
 * price, quantity and the stored taxes. It colours its OK and Clear backgrounds green for profit,
 * red for loss and blue after Clear. It is launched with STATUS, BUY_PRICE and QTY extras.
 * "Accept" pre-fills the boxes and carries the values on through the forward buttons, while
 * "Front" with "0.0" leaves them empty.
 */
package com.cyvevel.smartstockcalculater;

import static com.cyvevel.smartstockcalculater.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PL_Calculater: profit or loss of a buy and a sell, coloured, and the hand-on. */
@RunWith(RobolectricTestRunner.class)
public class PLCalculaterTest {

    private PL_Calculater screen;

    @Before
    public void open() {
        storeRates(1.12f, 1.12f, 0.3f, 5f);
        // A "Front" launch with "0.0" extras leaves the buy and quantity boxes empty, as the first
        // test checks.
        screen = launch(new Intent(app(), PL_Calculater.class).putExtra("STATUS", "Front")
                .putExtra("BUY_PRICE", "0.0").putExtra("QTY", "0.0"));
    }

    /**
     * Reads a view's background colour, so it needs a ColorDrawable background. Declared here, it
     * takes precedence over the statically imported colour helper within this class.
     */
    private static int colour(Activity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void profitIsGreenLossIsRedClearIsBlue() {
        assertEquals("", text(screen, R.id.PtextBoxBuy));
        assertEquals("", text(screen, R.id.PtextBoxQuantity));
        type(screen, R.id.PtextBoxBuy, "100");
        type(screen, R.id.PtextBoxSell, "110");
        type(screen, R.id.PtextBoxQuantity, "10");
        click(screen, R.id.PbtnOk);
        // Cost is 1000 × 1.0112 = 1,011.20 and proceeds are 1100 × 0.9888 = 1,087.68. Profit is
        // 76.48, and 76.48 / 1011.20 ≈ 7.56%.
        assertEquals("Rs. 1,011.20", text(screen, R.id.textViewCost2));
        assertEquals("Rs. 76.48", text(screen, R.id.textViewProfit2));
        assertEquals("7.56%", text(screen, R.id.textViewGain2));
        assertEquals(Color.GREEN, colour(screen, R.id.PbtnOk));
        assertEquals(Color.GREEN, colour(screen, R.id.PbtnClear));

        type(screen, R.id.PtextBoxSell, "90");
        click(screen, R.id.PbtnOk);
        // 900 × 0.9888 = 889.92, less 1,011.20, gives −121.28.
        assertEquals("Rs. -121.28", text(screen, R.id.textViewProfit2));
        assertEquals(Color.RED, colour(screen, R.id.PbtnOk));
        assertEquals(Color.RED, colour(screen, R.id.PbtnClear));

        // Clear turns the buttons blue, empties the result and hides the hand-on controls.
        click(screen, R.id.PbtnClear);
        assertEquals(Color.BLUE, colour(screen, R.id.PbtnOk));
        assertEquals("", text(screen, R.id.textViewProfit2));
        assertFalse(shown(screen, R.id.PappControl));
    }

    @Test
    public void forwardButtonsHandOnTheBuyPriceAndQuantity() {
        // An "Accept" launch fills the boxes from the extras, and the buy button passes the same
        // strings on unchanged.
        screen = launch(new Intent(app(), PL_Calculater.class).putExtra("STATUS", "Accept")
                .putExtra("BUY_PRICE", "100").putExtra("QTY", "10"));
        type(screen, R.id.PtextBoxSell, "110");
        click(screen, R.id.PbtnOk);
        click(screen, R.id.PbtnBuyApp);
        Intent buy = next();
        assertEquals(BuyPrice.class.getName(), buy.getComponent().getClassName());
        assertEquals("Accept", buy.getStringExtra("STATUS"));
        assertEquals("100", buy.getStringExtra("BUY_PRICE"));
        assertEquals("10", buy.getStringExtra("QTY"));
        click(screen, R.id.PbtnGainApp);
        assertEquals("100", text(launch(next()), R.id.FtextBoxPrice));
    }

    @Test
    public void dayTradeSwitchAndEmptyBox() {
        // The switch swaps the sell tax between the day-trade and normal rates.
        click(screen, R.id.Pswitch1);
        assertEquals("0.3", text(screen, R.id.PtextBoxSellTax));
        click(screen, R.id.Pswitch1);
        assertEquals("1.12", text(screen, R.id.PtextBoxSellTax));
        // All boxes are empty here, so OK is refused before any parse.
        click(screen, R.id.PbtnOk);
        assertEquals("Please Fill All Fields !", toast());
        type(screen, R.id.PtextBoxBuy, "100");
        type(screen, R.id.PtextBoxQuantity, "10");
        // A "." sell price is refused and no profit is shown.
        type(screen, R.id.PtextBoxSell, ".");
        click(screen, R.id.PbtnOk);
        assertEquals("Please Enter Valid Numbers !", toast());
        assertEquals("", text(screen, R.id.textViewProfit2));
    }
}
