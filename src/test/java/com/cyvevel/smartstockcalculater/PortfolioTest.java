/*
 * Checks the portfolio screen under Robolectric by typing into its boxes, clicking its controls
 * and reading back texts, colours and visibility through the shared Screens helpers. Every test
 * starts from a price of 50 and an EPS of 5, so the plain P/E is 10. With PEswitch on and a market
 * P/E entered, OK fills a seven-row table of P/E steps, coloured against that market value, with
 * the entered value in the centre, top or bottom row.
 */
package com.cyvevel.smartstockcalculater;

import static com.cyvevel.smartstockcalculater.Screens.*;
import static org.junit.Assert.*;

import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Portfolio: a plain P/E, or a seven-row table around it against the market P/E. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioTest {

    /**
     * Table rows in display order, index 0 being the top; the assertions rely on this order when
     * they find the entered P/E at index 3, 0 or 6.
     */
    private static final int[] ROWS = {R.id.PEtextView1, R.id.PEtextView2, R.id.PEtextView3,
            R.id.PEtextView4, R.id.PEtextView5, R.id.PEtextView6, R.id.PEtextView7};

    private Portfolio screen;

    @Before
    public void open() {
        screen = launch(Portfolio.class);
        type(screen, R.id.PEtextBoxPrice, "50");
        type(screen, R.id.PEtextBoxEps, "5");
    }

    /**
     * PEswitch is a toggle, so this turns analysis on only when it is off; a second call in the
     * same test turns it back off.
     */
    private void analyse(String marketPE) {
        click(screen, R.id.PEswitch);
        type(screen, R.id.PEtextBoxMarketPE, marketPE);
        click(screen, R.id.PEbtnOk);
    }

    @Test
    public void plainPE() {
        // With the switch off, OK divides price by EPS: 50 / 5 = 10.00, and the analysis panel
        // stays hidden.
        click(screen, R.id.PEbtnOk);
        assertEquals("10.00", text(screen, R.id.PEtextViewPE));
        assertFalse(shown(screen, R.id.PEcontrolPEAnalyze));
    }

    @Test
    public void peTableAroundTheEnteredValue() {
        analyse("9");
        assertFalse(shown(screen, R.id.PEcontrolDY));
        assertTrue(shown(screen, R.id.PEcontrolPEAnalyze));
        // Default centre mode with step 1 puts P/E 10 in row 3, so the rows run from 10 - 3 = 7 to
        // 10 + 3 = 13, and each price is P/E times EPS: 7 × 5 = 35. The row at P/E 9, equal to the
        // market P/E, is green, the entered row is gray and P/E 11 is red.
        assertEquals("PE=7.00 @ Price = 35.00", text(screen, ROWS[0]));
        assertEquals(DividendYieldTest.GREEN, colour(screen, ROWS[2]));
        assertEquals("PE=10.00 @ Price = 50.00", text(screen, ROWS[3]));
        assertEquals(Color.GRAY, colour(screen, ROWS[3]));
        assertEquals("PE=13.00 @ Price = 65.00", text(screen, ROWS[6]));
        assertEquals(Color.RED, colour(screen, ROWS[4]));

        click(screen, R.id.PEradioButtonTop);
        click(screen, R.id.PEbtnOk);
        assertEquals("PE=10.00 @ Price = 50.00", text(screen, ROWS[0]));
        assertEquals(Color.GRAY, colour(screen, ROWS[0]));
        click(screen, R.id.PEradioButtonBottom);
        click(screen, R.id.PEbtnOk);
        assertEquals("PE=10.00 @ Price = 50.00", text(screen, ROWS[6]));
        assertEquals(Color.GRAY, colour(screen, ROWS[6]));

        // Step 4 from the centre puts row 0 at 10 - 3 × 4 = -2, which shows as NaN, while row 1 at
        // P/E 2 gives a price of 2 × 5 = 10.
        type(screen, R.id.PEtextBoxStep, "4");
        click(screen, R.id.PEradioButtonCenter);
        click(screen, R.id.PEbtnOk);
        assertEquals("NaN", text(screen, ROWS[0]));
        assertEquals("PE=2.00 @ Price = 10.00", text(screen, ROWS[1]));
    }

    @Test
    public void priceModeStepsThePrice() {
        // PEswitch2 makes the rows step the price by 1 around 50 instead of stepping the P/E, so
        // row 0 is 47 / 5 = 9.40, below market P/E 10 and green, and row 6 is 53 / 5 = 10.60, red.
        click(screen, R.id.PEswitch2);
        analyse("10");
        assertEquals("PE=9.40 @ Price = 47.00", text(screen, ROWS[0]));
        assertEquals(DividendYieldTest.GREEN, colour(screen, ROWS[0]));
        assertEquals("PE=10.60 @ Price = 53.00", text(screen, ROWS[6]));
        assertEquals(Color.RED, colour(screen, ROWS[6]));

        // OK keeps the analysis mode already set; around a price of 2 the rows run from -1 to 5,
        // so row 1 at price 0 shows NaN and row 2 at price 1 gives 1 / 5 = 0.20.
        type(screen, R.id.PEtextBoxPrice, "2");
        click(screen, R.id.PEbtnOk);
        assertEquals("NaN", text(screen, ROWS[1]));
        assertEquals("PE=0.20 @ Price = 1.00", text(screen, ROWS[2]));
    }

    @Test
    public void clearAndSwitchingOffBringTheInputsBackAndEmptyBoxesAreRefused() {
        analyse("9");
        // Clear hides the analysis panel and its data, brings back the PEcontrolDY inputs and
        // empties the price box.
        click(screen, R.id.PEbtnClear);
        assertTrue(shown(screen, R.id.PEcontrolDY));
        assertFalse(shown(screen, R.id.PEcontrolPEAnalyze));
        assertFalse(shown(screen, R.id.PEAnalyzeData));
        assertEquals("", text(screen, R.id.PEtextBoxPrice));

        type(screen, R.id.PEtextBoxPrice, "50");
        type(screen, R.id.PEtextBoxEps, "5");
        analyse("9");
        // Turning the switch off, without Clear, also brings the inputs back.
        click(screen, R.id.PEswitch);
        assertTrue(shown(screen, R.id.PEcontrolDY));
        assertFalse(shown(screen, R.id.PEcontrolPEAnalyze));

        click(screen, R.id.PEswitch);
        // An empty market P/E and then a lone dot are refused with different toasts and no table
        // appears; after switching back to plain mode, a lone minus sign in the EPS box is refused
        // too and the P/E text stays empty.
        type(screen, R.id.PEtextBoxMarketPE, "");
        click(screen, R.id.PEbtnOk);
        assertEquals("Please Fill All Fields !", toast());
        assertFalse(shown(screen, R.id.PEcontrolPEAnalyze));
        type(screen, R.id.PEtextBoxMarketPE, ".");
        click(screen, R.id.PEbtnOk);
        assertEquals("Please Enter Valid Numbers !", toast());
        click(screen, R.id.PEswitch);
        type(screen, R.id.PEtextBoxEps, "-");
        click(screen, R.id.PEbtnOk);
        assertEquals("Please Enter Valid Numbers !", toast());
        assertEquals("", text(screen, R.id.PEtextViewPE));

        // PEbtnPER opens the reverse P/E calculator, checked through the class named in the next
        // started intent.
        click(screen, R.id.PEbtnPER);
        assertEquals(PE_Reverse_Cal.class.getName(), next().getComponent().getClassName());
    }
}
