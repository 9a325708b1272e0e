/*
 * Tests the gain screen, which gives the selling price needed for a target gain or loss after the
 * stored buy and sell taxes. A negative target is labelled a loss, coloured red and shown with the
 * stop-loss note. The day-trade switch swaps the sell tax, and Clear restores it along with the
 * empty labels.
 */
package com.cyvevel.smartstockcalculater;

import static com.cyvevel.smartstockcalculater.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GainCalculater: the selling price for a target gain or loss. */
@RunWith(RobolectricTestRunner.class)
public class GainCalculaterTest {

    private GainCalculater screen;

    @Before
    public void open() {
        storeRates(1.12f, 1.12f, 0.3f, 5f);
        // Launched as the dashboard starts it, with BUY_PRICE "0.0", and the buy box is typed in
        // afterwards.
        screen = launch(new Intent(app(), GainCalculater.class).putExtra("STATUS", "Front").putExtra("BUY_PRICE", "0.0"));
        type(screen, R.id.FtextBoxPrice, "100");
    }

    @Test
    public void gainGivesTheSellingPriceAndALossIsMarked() {
        type(screen, R.id.FtextBoxGain, "10");
        click(screen, R.id.FbtnOk);
        // Cost is 100 × 1.0112 = 101.12 a share. A 10% gain needs 111.232 after sell tax, so
        // 111.232 / (1 − 0.0112) ≈ 112.49.
        assertEquals("Rs. 112.49", text(screen, R.id.FtextViewSellP));
        assertEquals("Selling price for (10.0 %) Gain", text(screen, R.id.FtextViewSellInfo));
        assertFalse(shown(screen, R.id.FtextViewSellStoploss));

        // −10 is a loss: 101.12 × 0.9 / 0.9888 ≈ 92.04, shown red with the stop-loss note visible.
        type(screen, R.id.FtextBoxGain, "-10");
        click(screen, R.id.FbtnOk);
        assertEquals("Rs. 92.04", text(screen, R.id.FtextViewSellP));
        assertEquals("Selling price for (-10.0 %) Loss", text(screen, R.id.FtextViewSellInfo));
        assertEquals(Color.RED, ((TextView) screen.findViewById(R.id.FtextViewSellP)).getCurrentTextColor());
        assertTrue(shown(screen, R.id.FtextViewSellStoploss));
    }

    @Test
    public void dayTradeSwitchClearAndEmptyBox() {
        // The switch loads the day-trade rate into the sell tax box.
        click(screen, R.id.Fswitch);
        assertEquals("0.3", text(screen, R.id.FtextBoxSellTax));
        type(screen, R.id.FtextBoxGain, "-10");
        click(screen, R.id.FbtnOk);
        // Clear with the switch on still restores 1.12, empties the boxes, puts back the "X" label
        // and hides the note.
        click(screen, R.id.FbtnClear);
        assertEquals("1.12", text(screen, R.id.FtextBoxSellTax));
        assertEquals("", text(screen, R.id.FtextBoxPrice));
        assertEquals("", text(screen, R.id.FtextViewSellP));
        assertEquals("Selling price for X Gain", text(screen, R.id.FtextViewSellInfo));
        assertFalse(shown(screen, R.id.FtextViewSellStoploss));

        click(screen, R.id.FbtnOk);
        assertEquals("Please Fill All Fields !", toast());
        type(screen, R.id.FtextBoxPrice, "100");
        // A lone "-" is refused and no price is shown.
        type(screen, R.id.FtextBoxGain, "-");
        click(screen, R.id.FbtnOk);
        assertEquals("Please Enter Valid Numbers !", toast());
        assertEquals("", text(screen, R.id.FtextViewSellP));
    }
}
