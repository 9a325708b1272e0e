/*
 * Tests the dividend-yield screen in plain mode and in analysis mode. Analysis mode hides the
 * inputs and fills seven rows of yield and price around the entered values, coloured against a
 * market yield. The layout is centred by default or moved to the top or bottom by radio buttons,
 * and it steps either the yield or, with the second switch, the price. The setup types price 100
 * and dividend 5, from which each case is traced.
 */
package com.cyvevel.smartstockcalculater;

import static com.cyvevel.smartstockcalculater.Screens.*;
import static org.junit.Assert.*;

import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DividendYield: a plain yield, or a seven-row table around it against the market yield. */
@RunWith(RobolectricTestRunner.class)
public class DividendYieldTest {

    /**
     * A darker green than Color.GREEN, used for rows whose yield is at or above the market yield.
     */
    static final int GREEN = Color.rgb(0, 160, 0);
    /**
     * The seven table rows, top to bottom.
     */
    private static final int[] ROWS = {R.id.GtextViewDY1, R.id.GtextViewDY2, R.id.GtextViewDY3,
            R.id.GtextViewDY4, R.id.GtextViewDY5, R.id.GtextViewDY6, R.id.GtextViewDY7};

    private DividendYield screen;

    @Before
    public void open() {
        screen = launch(DividendYield.class);
        type(screen, R.id.GtextBoxPrice, "100");
        type(screen, R.id.GtextBoxRDividend, "5");
    }

    /**
     * Assumes the analysis switch is off: one click turns it on, then the market yield is entered
     * and OK pressed.
     */
    private void analyse(String marketYield) {
        click(screen, R.id.Gswitch);
        type(screen, R.id.GtextBoxDY, marketYield);
        click(screen, R.id.GbtnOk);
    }

    @Test
    public void plainYield() {
        click(screen, R.id.GbtnOk);
        // 5 / 100 = 5.00%, and with analysis off the table stays hidden.
        assertEquals("5.00%", text(screen, R.id.GtextViewDiviYi));
        assertFalse(shown(screen, R.id.GcontrolDYAnalyze));
    }

    @Test
    public void yieldTableAroundTheEnteredValue() {
        // With a step of one point, the centre layout runs 2% to 8% with the entered 5% in row
        // four, so the top price is 5 / 0.02 = 250. 3% is red against 4, while 4% and 8% are green
        // and the entered row grey.
        analyse("4");
        assertFalse(shown(screen, R.id.GcontrolDY));
        assertTrue(shown(screen, R.id.GcontrolDYAnalyze));
        assertEquals("DY=2.00% @ Price = 250.00", text(screen, ROWS[0]));
        assertEquals(Color.RED, colour(screen, ROWS[1]));
        assertEquals(GREEN, colour(screen, ROWS[2]));
        assertEquals("DY=5.00% @ Price = 100.00", text(screen, ROWS[3]));
        assertEquals(Color.GRAY, colour(screen, ROWS[3]));
        assertEquals("DY=8.00% @ Price = 62.50", text(screen, ROWS[6]));
        assertEquals(GREEN, colour(screen, ROWS[6]));

        // Top and bottom move the entered yield to the first or the last row.
        click(screen, R.id.GradioButtonTop);
        click(screen, R.id.GbtnOk);
        assertEquals("DY=5.00% @ Price = 100.00", text(screen, ROWS[0]));
        assertEquals(Color.GRAY, colour(screen, ROWS[0]));
        click(screen, R.id.GradioButtonBottom);
        click(screen, R.id.GbtnOk);
        assertEquals("DY=5.00% @ Price = 100.00", text(screen, ROWS[6]));
        assertEquals(Color.GRAY, colour(screen, ROWS[6]));

        // With step 2 the centre layout would start at 5 − 3 × 2 = −1%, which prints "NaN". Row
        // two is 1%, at price 500.
        type(screen, R.id.GtextBoxStep, "2");
        click(screen, R.id.GradioButtonCenter);
        click(screen, R.id.GbtnOk);
        assertEquals("NaN", text(screen, ROWS[0]));
        assertEquals("DY=1.00% @ Price = 500.00", text(screen, ROWS[1]));
    }

    @Test
    public void priceModeStepsThePrice() {
        // Stepping the price by 1 around 100 gives 97 to 103. 5 / 97 ≈ 5.15% is green against a
        // market yield of 5, and 5 / 103 ≈ 4.85% is red.
        click(screen, R.id.Gswitch2);
        analyse("5");
        assertEquals("DY=5.15% @ Price = 97.00", text(screen, ROWS[0]));
        assertEquals(GREEN, colour(screen, ROWS[0]));
        assertEquals("DY=4.85% @ Price = 103.00", text(screen, ROWS[6]));
        assertEquals(Color.RED, colour(screen, ROWS[6]));

        // At price 2 the first rows would be −1, 0 and 1. The first two print "NaN", and price 1
        // gives 500%.
        type(screen, R.id.GtextBoxPrice, "2");
        click(screen, R.id.GbtnOk);
        assertEquals("NaN", text(screen, ROWS[0]));
        assertEquals("NaN", text(screen, ROWS[1]));
        assertEquals("DY=500.00% @ Price = 1.00", text(screen, ROWS[2]));
    }

    @Test
    public void clearAndSwitchingOffBringTheInputsBackAndEmptyBoxesAreRefused() {
        analyse("4");
        // Clear restores the input block, hides both analysis blocks and empties the price.
        click(screen, R.id.GbtnClear);
        assertTrue(shown(screen, R.id.GcontrolDY));
        assertFalse(shown(screen, R.id.GcontrolDYAnalyze));
        assertFalse(shown(screen, R.id.GAnalyzeData));
        assertEquals("", text(screen, R.id.GtextBoxPrice));

        type(screen, R.id.GtextBoxPrice, "100");
        type(screen, R.id.GtextBoxRDividend, "5");
        analyse("4");
        // Switching analysis off also brings the inputs back.
        click(screen, R.id.Gswitch);
        assertTrue(shown(screen, R.id.GcontrolDY));
        assertFalse(shown(screen, R.id.GcontrolDYAnalyze));

        // With analysis on, an empty step box is refused and "." fails parsing.
        click(screen, R.id.Gswitch);
        type(screen, R.id.GtextBoxStep, "");
        click(screen, R.id.GbtnOk);
        assertEquals("Please Fill All Fields !", toast());
        assertFalse(shown(screen, R.id.GcontrolDYAnalyze));
        type(screen, R.id.GtextBoxStep, ".");
        click(screen, R.id.GbtnOk);
        assertEquals("Please Enter Valid Numbers !", toast());
        // Back in plain mode, a "-" price is refused and the plain yield stays empty.
        click(screen, R.id.Gswitch);
        type(screen, R.id.GtextBoxPrice, "-");
        click(screen, R.id.GbtnOk);
        assertEquals("Please Enter Valid Numbers !", toast());
        assertEquals("", text(screen, R.id.GtextViewDiviYi));

        click(screen, R.id.DYbtnDYR);
        assertEquals(DY_Reverse_Cal.class.getName(), next().getComponent().getClassName());
    }
}
