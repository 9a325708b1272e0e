/*
 * Tests the loss-recovery screen: buy price, current price and quantity give the current loss. A
 * target reduction gives the shares to buy now, the new loss, the new average and the totals. The
 * loss preview runs on a focus change rather than on OK, which is why the tests move focus
 * explicitly. Results appear only when the target is below the current loss and the price has
 * fallen.
 */
package com.cyvevel.smartstockcalculater;

import static com.cyvevel.smartstockcalculater.Screens.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** LossRecover: how many shares at today's price bring a loss down. */
@RunWith(RobolectricTestRunner.class)
public class LossRecoverTest {

    private LossRecover screen;

    @Before
    public void open() {
        storeRates(1.12f, 1.12f, 0.3f, 5f);
        screen = launch(LossRecover.class);
        type(screen, R.id.EtextBoxBuy, "100");
        type(screen, R.id.EtextBoxCPrice, "80");
    }

    @Test
    public void leavingTheQuantityPreviewsTheLossAndOkShowsTheRecovery() {
        // Focus must start on the quantity box and then leave it for the preview to run: (100 −
        // 80) / 100 = 20.
        screen.findViewById(R.id.EtextBoxQty).requestFocus();
        type(screen, R.id.EtextBoxQty, "10");
        screen.findViewById(R.id.EtextBoxRLoss).requestFocus();
        assertEquals("20", text(screen, R.id.EtextViewCLoss));

        type(screen, R.id.EtextBoxRLoss, "5");
        // The figures fit a new average of 95: 1000 + 80n = 95 × (10 + n) gives n ≈ 3.33, shown as
        // 3. The total cost 1000 + 80 × 3.33 ≈ 1,266.67 uses the unrounded n.
        click(screen, R.id.EbtnOk);
        assertEquals("3", text(screen, R.id.EtextViewQtyReq));
        assertEquals("15.00%", text(screen, R.id.EtextViewLossNew));
        assertEquals("Rs. 95.00", text(screen, R.id.EtextViewAvrPrice));
        assertEquals("13", text(screen, R.id.EtextViewTotShare));
        assertEquals("Rs. 1,266.67", text(screen, R.id.EtextViewTotCost));

        click(screen, R.id.EbtnClear);
        assertEquals("", text(screen, R.id.EtextViewQtyReq));
        assertEquals("", text(screen, R.id.EtextViewCLoss));
    }

    @Test
    public void refusesAProfitATooLargeRecoveryAndAnEmptyBox() {
        type(screen, R.id.EtextBoxQty, "10");
        // A recovery equal to the current 20% is refused too, and nothing is shown.
        type(screen, R.id.EtextBoxRLoss, "20");
        click(screen, R.id.EbtnOk);
        assertEquals("Recover loss should be lower than Current loss !", toast());
        assertEquals("", text(screen, R.id.EtextViewQtyReq));

        // A current price equal to the buy price counts as profit and is refused.
        type(screen, R.id.EtextBoxCPrice, "100");
        type(screen, R.id.EtextBoxRLoss, "5");
        click(screen, R.id.EbtnOk);
        assertEquals("Old Price Should be grater than Current price (Now you have profit) !", toast());
        assertEquals("", text(screen, R.id.EtextViewQtyReq));

        type(screen, R.id.EtextBoxQty, "");
        click(screen, R.id.EbtnOk);
        assertEquals("Please Fill All Fields !", toast());

        // The focus change runs the preview, which refuses "." and leaves the loss empty. OK then
        // refuses it as well.
        type(screen, R.id.EtextBoxCPrice, ".");
        screen.findViewById(R.id.EtextBoxQty).requestFocus();
        assertEquals("Please Enter Valid Numbers !", toast());
        assertEquals("", text(screen, R.id.EtextViewCLoss));
        type(screen, R.id.EtextBoxQty, "10");
        click(screen, R.id.EbtnOk);
        assertEquals("Please Enter Valid Numbers !", toast());
        assertEquals("", text(screen, R.id.EtextViewQtyReq));
    }
}
