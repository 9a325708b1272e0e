/*
 * Checks that the reverse dividend-yield screen turns a dividend per share and a target yield into
 * a buy price. Clear resets its label and result, empty or unparsable boxes are refused, and its
 * extra button starts DividendYield.
 */
package com.cyvevel.smartstockcalculater;

import static com.cyvevel.smartstockcalculater.Screens.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DY_Reverse_Cal: the buy price that gives a dividend yield. */
@RunWith(RobolectricTestRunner.class)
public class DYReverseTest {

    @Test
    public void priceForAYieldClearAndEmptyBox() {
        // All rates are zero here, so nothing the screen reads from them can shift the price.
        storeRates(0f, 0f, 0f, 5f);
        DY_Reverse_Cal screen = launch(DY_Reverse_Cal.class);
        type(screen, R.id.DYRRtextBoxDPS, "5");
        type(screen, R.id.DYRRtextBoxDY, "10");
        // 5 / (10 / 100) = 50, and the label echoes the yield as "10.0".
        click(screen, R.id.DYRbtnOk);
        assertEquals("Buy Price for (DY=10.0 %)", text(screen, R.id.DYRtextViewBuyPriceLable));
        assertEquals("Rs. 50.00", text(screen, R.id.DYRtextViewPrice));

        // Clear also returns the label to its empty form, and OK on the emptied boxes is refused
        // before any parse.
        click(screen, R.id.DYRbtnClear);
        assertEquals("Buy Price for (DY=%)", text(screen, R.id.DYRtextViewBuyPriceLable));
        assertEquals("", text(screen, R.id.DYRtextViewPrice));
        click(screen, R.id.DYRbtnOk);
        assertEquals("Please Fill All Fields !", toast());
        type(screen, R.id.DYRRtextBoxDPS, "5");
        // A lone "-" is not empty but cannot be parsed.
        type(screen, R.id.DYRRtextBoxDY, "-");
        click(screen, R.id.DYRbtnOk);
        assertEquals("Please Enter Valid Numbers !", toast());
        assertEquals("", text(screen, R.id.DYRtextViewPrice));

        click(screen, R.id.DYRbtnDYCal);
        assertEquals(DividendYield.class.getName(), next().getComponent().getClassName());
    }
}
