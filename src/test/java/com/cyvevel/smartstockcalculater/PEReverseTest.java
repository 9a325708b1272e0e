/*
 * Checks that the reverse P/E screen multiplies a P/E by earnings per share into a buy price.
 * Clear resets its label and result, empty or unparsable boxes are refused, and its extra button
 * starts Portfolio.
 */
package com.cyvevel.smartstockcalculater;

import static com.cyvevel.smartstockcalculater.Screens.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PE_Reverse_Cal: the buy price that gives a P/E. */
@RunWith(RobolectricTestRunner.class)
public class PEReverseTest {

    @Test
    public void priceForAPEClearAndEmptyBox() {
        // All rates are zero here, so nothing the screen reads from them can shift the price.
        storeRates(0f, 0f, 0f, 5f);
        PE_Reverse_Cal screen = launch(PE_Reverse_Cal.class);
        type(screen, R.id.PERtextBoxPE, "15");
        type(screen, R.id.PERtextBoxEps, "4.2");
        // 15 × 4.2 = 63, and the label echoes the P/E as "15.0".
        click(screen, R.id.PERbtnOk);
        assertEquals("Buy Price for (PE=15.0)", text(screen, R.id.PERtextViewBuyPricePE));
        assertEquals("Rs. 63.00", text(screen, R.id.PERtextViewPrice));

        // Clear returns the label to its empty form, and OK on the emptied boxes is refused.
        click(screen, R.id.PERbtnClear);
        assertEquals("Buy Price for (PE=)", text(screen, R.id.PERtextViewBuyPricePE));
        assertEquals("", text(screen, R.id.PERtextViewPrice));
        click(screen, R.id.PERbtnOk);
        assertEquals("Please Fill All Fields !", toast());
        type(screen, R.id.PERtextBoxPE, "15");
        type(screen, R.id.PERtextBoxEps, ".");
        click(screen, R.id.PERbtnOk);
        assertEquals("Please Enter Valid Numbers !", toast());
        assertEquals("", text(screen, R.id.PERtextViewPrice));

        // This button starts Portfolio.
        click(screen, R.id.PEbtnPECal);
        assertEquals(Portfolio.class.getName(), next().getComponent().getClassName());
    }
}
