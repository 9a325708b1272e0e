/*
 * Works out how many more shares to buy at the current price so that a losing position's average
 * cost falls by a chosen percentage of the original buy price. The OK handler parses four fields
 * and checks that the position is at a loss larger than the requested recovery. It then fills five
 * result views, using the currency prefix read once from the "setting_stock" preferences in
 * onCreate. A focus listener on the quantity field previews the current loss, the clear handler
 * empties every view, and both calculations share lossCal.
 */
package com.cyvevel.smartstockcalculater;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class LossRecover extends AppCompatActivity {
    EditText textBoxBuy,textBoxCPrice,textBoxCQty,textBoxRloss;
    TextView textViewCLoss,textViewLossNew,textViewReqQty,textViewTotShare,textViewAvrPrice;
    TextView textViewTotCost;
    Button btnOk,btnClear;
    @Override
    public void onBackPressed() {
        // AdControl gets the same "setting_stock" preferences and the application context, and its
        // AdControlEngine runs on every back press before finish() ends the activity.
        SharedPreferences sharpref = getSharedPreferences("setting_stock", Context.MODE_PRIVATE);
        AdControl myAdMsg = new AdControl(sharpref,getApplicationContext());
        myAdMsg.AdControlEngine();

        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_recover);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        textBoxBuy = findViewById(R.id.EtextBoxBuy);
        textBoxCPrice =findViewById(R.id.EtextBoxCPrice);
        textBoxCQty = findViewById(R.id.EtextBoxQty);
        textBoxRloss = findViewById(R.id.EtextBoxRLoss);


        textViewCLoss = findViewById(R.id.EtextViewCLoss);
        textViewLossNew = findViewById(R.id.EtextViewLossNew);
        textViewReqQty = findViewById(R.id.EtextViewQtyReq);
        textViewTotShare = findViewById(R.id.EtextViewTotShare);
        textViewAvrPrice = findViewById(R.id.EtextViewAvrPrice);
        textViewTotCost = findViewById(R.id.EtextViewTotCost);

        btnOk = findViewById(R.id.EbtnOk);
        btnClear = findViewById(R.id.EbtnClear);

        SharedPreferences share_pref = getSharedPreferences("setting_stock", Context.MODE_PRIVATE);
        // Read once when the activity is created, so a currency saved elsewhere shows here only
        // after the activity is recreated; "Rs. " is used when nothing is stored.
        final String tempCurrency = share_pref.getString("CURRENCY","Rs. ");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Prices and the remaining loss get two fixed decimals, while share counts use the
                // whole-number pattern, which rounds half-even by default, so 3.33 shares shows as
                // "3".
                DecimalFormat formatter2F = new DecimalFormat("###,##0.00");
                DecimalFormat formatter = new DecimalFormat("###,###");

                if(textBoxBuy.getText().toString().isEmpty() || textBoxCPrice.getText().toString().isEmpty() || textBoxRloss.getText().toString().isEmpty() || textBoxCQty.getText().toString().isEmpty() )
                {
                    Toast.makeText(getApplicationContext(), " Please Fill All Fields !", Toast.LENGTH_SHORT).show();
                }
                else
                    {

                        // Only emptiness is checked above, so text that is not a number makes
                        // parseDouble throw NumberFormatException, which the catch below refuses.
                        try {
                        Double buyPrice = Double.parseDouble(textBoxBuy.getText().toString());
                        Double newPrice = Double.parseDouble(textBoxCPrice.getText().toString());
                        Double qty = Double.parseDouble(textBoxCQty.getText().toString());
                        Double recoverLoss = Double.parseDouble(textBoxRloss.getText().toString());


                        // Percentage fall from buy to current price; a zero buy price with a
                        // current price of zero or more gives NaN or negative infinity, and both
                        // fail the test below and reach the profit message.
                        Double loss = lossCal(buyPrice,newPrice);
                        if(loss > 0)
                        {
                            // This check also keeps the divisor below positive: for a positive buy
                            // price, loss > r rearranges to buy*(100 - r) - 100*current > 0, so
                            // reqQty comes out positive and finite.
                            if(loss > recoverLoss)
                            {

                                // Solves (buy*qty + current*x)/(qty + x) = buy*(100 - r)/100 for
                                // x. Example: buy 100, current 80, qty 10, r 5 gives 5000/(9500 -
                                // 8000) = 3.33 extra shares.
                                Double reqQty = (buyPrice * qty * recoverLoss)/(buyPrice * (100-recoverLoss)-newPrice*100);
                                Double totShare = qty + reqQty;
                                // With that example, totShare is 13.33 and totCost is 1000 +
                                // 266.67 = 1266.67, so avgPrice is 95.00, exactly 5% below the buy
                                // price.
                                Double totCost = (buyPrice * qty) + (newPrice * reqQty);
                                Double avgPrice = totCost/totShare;
                                // The remaining loss is measured against the original buy price,
                                // not the new average: (95 - 80)/100 gives 15%, the same as 20 -
                                // 5.
                                Double lossNew = loss-recoverLoss;



                                textViewReqQty.setText(formatter.format(reqQty));
                                textViewLossNew.setText(formatter2F.format(lossNew)+"%");
                                textViewAvrPrice.setText(tempCurrency+formatter2F.format(avgPrice));
                                textViewTotShare.setText(formatter.format(totShare));
                                textViewTotCost.setText(tempCurrency+formatter2F.format(totCost));
                                textViewLossNew.setTextColor(Color.RED);
                            }
                            else
                                {
                                    Toast.makeText(getApplicationContext(), " Recover loss should be lower than Current loss !", Toast.LENGTH_LONG).show();
                                }
                        }
                        else
                            {
                                Toast.makeText(getApplicationContext(), " Old Price Should be grater than Current price (Now you have profit) !", Toast.LENGTH_LONG).show();
                            }
                        } catch (NumberFormatException e) {
                            Toast.makeText(getApplicationContext(), " Please Enter Valid Numbers !", Toast.LENGTH_SHORT).show();
                        }


                        // These run after every submit with all fields filled, whichever result or
                        // message was shown; a submit with an empty field returns earlier and
                        // leaves the keyboard open.
                        textBoxBuy.onEditorAction(EditorInfo.IME_ACTION_DONE);
                        textBoxCPrice.onEditorAction(EditorInfo.IME_ACTION_DONE);
                        textBoxCQty.onEditorAction(EditorInfo.IME_ACTION_DONE);
                        textBoxRloss.onEditorAction(EditorInfo.IME_ACTION_DONE);
                        closeKeyboard();

                    }

            } // onClick *** END *****
        }); // OK method END


        // Fires both on gaining and on losing focus, because hasFocus is not read, so the preview
        // can appear twice as the user enters and leaves the quantity field.
        textBoxCQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!textBoxBuy.getText().toString().isEmpty() && !textBoxCPrice.getText().toString().isEmpty()) {


                    // Unlike the OK handler, this pattern drops trailing zeros and no percent sign
                    // is added, so a 20% loss reads "20".
                    DecimalFormat formatter2F = new DecimalFormat("###,###.##");

                    try {
                    Double buyPrice = Double.parseDouble(textBoxBuy.getText().toString());
                    Double newPrice = Double.parseDouble(textBoxCPrice.getText().toString());
                    Double loss = lossCal(buyPrice, newPrice);
                    if (loss > 0) {
                        textViewCLoss.setText(formatter2F.format(loss));
                        textViewCLoss.setTextColor(Color.RED);
                    } else {
                        Toast.makeText(getApplicationContext(), " Old Price Should be grater than Current price (Now you have profit) !", Toast.LENGTH_LONG).show();
                    }
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), " Please Enter Valid Numbers !", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Empties all four inputs and all six outputs, then moves focus back to the buy price so
        // the next entry starts at the top.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textBoxBuy.setText("");
                textBoxCPrice.setText("");
                textBoxCQty.setText("");
                textBoxRloss.setText("");
                textViewReqQty.setText("");
                textViewLossNew.setText("");
                textViewAvrPrice.setText("");
                textViewTotShare.setText("");
                textViewTotCost.setText("");
                textViewCLoss.setText("");
                textBoxBuy.requestFocus();

            }
        });

    }
    /**
     * Hides the soft keyboard from whichever view still holds focus, using that view's window
     * token.
     */
    public void closeKeyboard() {
        // this will give us the view
        // which is currently focus
        // in this layout
        View view = this.getCurrentFocus();

        // if nothing is currently
        // focus then this will protect
        // the app from crash
        if (view != null) {

            // now assign the system
            // service to InputMethodManager
            InputMethodManager manager
                    = (InputMethodManager)
                    getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            manager
                    .hideSoftInputFromWindow(
                            view.getWindowToken(), 0);
        }
    }

    /**
     * Percentage drop from bPrice to cPrice, for example (100 - 80)*100/100 = 20; a negative
     * result means the price rose, which callers treat as a profit.
     */
    private double lossCal(double bPrice, double cPrice)
    {
        return ((bPrice - cPrice)*100)/bPrice;
    }

}
