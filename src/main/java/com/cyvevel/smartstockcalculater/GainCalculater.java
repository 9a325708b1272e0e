/*
 * Works out the selling price that gives a chosen percentage gain or loss on a buy price, after
 * buy and sell tax percentages. onCreate may prefill the buy price from the launching intent. It
 * also loads the tax fields from the shared settings, using defaults that depend on a stored
 * country key. The OK listener parses the four fields and applies one formula to both gain and
 * loss, changing only the label, colour and stop-loss notice. The switch swaps the sell tax
 * between its normal and day values, and clear reloads the taxes.
 */
package com.cyvevel.smartstockcalculater;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class GainCalculater extends AppCompatActivity {

    //declarations
    Button btnOk,btnClear;
    /**
     * The tax fields hold percentages, so 1.12 means 1.12%.
     */
    EditText textBoxGain,textBoxBuy,textBoxBuyTax,textBoxSellTax;
    TextView textViewSell,textViewSellInfo,textViewBuyTax,textViewStopLoss;
    Switch switchF;
    LinearLayout linearLayoutSell;

    /**
     * This is read once in onCreate; 0 selects the non-zero built-in tax defaults, and any other
     * value makes every tax default 0.
     */
    int countryKey;

    @Override
    public void onBackPressed()
    {

        // The preference file name matches the one the dividend screen uses, so both screens share
        // the same settings.
        SharedPreferences share_pref = getSharedPreferences("setting_stock", MODE_PRIVATE);
        new AdControl(share_pref, this.getApplicationContext()).AdControlEngine();
        finish();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gain_calculater);
        //toolbar back button enable
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //initializations
        btnOk=findViewById(R.id.FbtnOk);
        btnClear=findViewById(R.id.FbtnClear);
        textBoxBuy=findViewById(R.id.FtextBoxPrice);
        textBoxBuyTax=findViewById(R.id.FtextBoxBuyTax);
        textBoxGain=findViewById(R.id.FtextBoxGain);
        textViewSell=findViewById(R.id.FtextViewSellP);

        textViewSellInfo=findViewById(R.id.FtextViewSellInfo);
        textViewBuyTax=findViewById(R.id.FtextViewBuyTax);
        textBoxSellTax=findViewById(R.id.FtextBoxSellTax);
        textViewStopLoss=findViewById(R.id.FtextViewSellStoploss);
        linearLayoutSell=findViewById(R.id.FlinearSellLayout);
        switchF=findViewById(R.id.Fswitch);


        //Get focus by default close to the first edit text view
        textBoxBuy.requestFocus();

        // The stop-loss note stays hidden until a negative gain is calculated.
        textViewStopLoss.setVisibility(View.GONE);

        //Data transit in between activities
        //this create intent for the recived intent
        Intent intent_recive = getIntent();

        //Get the  status and suggested price from the transmitted intent
        String status_ret = intent_recive.getStringExtra("STATUS");
        // The launching intent is expected to carry STATUS, and the buy field is prefilled only
        // when STATUS equals Accept in any letter case.
        String price_trans = intent_recive.getStringExtra("BUY_PRICE");


        if (status_ret.equalsIgnoreCase("Accept")) {

            textBoxBuy.setText(price_trans);

        }




        //sharedpreferences for buy-tax and general settings
        SharedPreferences share_prefRead = getSharedPreferences("setting_stock", MODE_PRIVATE);

        //Country KEY
        countryKey = share_prefRead.getInt("COUNTRY_KEY",0);

        //check
        // if SP has stored value
        // According to the tax value from the memory the results found

        if(countryKey==0) {

            // String.valueOf writes the float 1.12f as "1.12", which parseDouble reads back on OK.
            textBoxBuyTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY", 1.12f)));
            textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 1.12f)));
        }
        else {
            textBoxBuyTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY", 0)));
            textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 0)));

        }
        // This prefixes the result and falls back to "Rs. " when no currency was saved.
        String symbolCurrency=share_prefRead.getString("CURRENCY","Rs. ");




        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Double sellValue=0.00;
                DecimalFormat df = new DecimalFormat("###,##0.00");

                //check for an empty textboxes

                if ( textBoxBuy.getText().toString().isEmpty() ||
                        textBoxBuyTax.getText().toString().isEmpty()||
                        textBoxGain.getText().toString().isEmpty()||
                        textBoxSellTax.getText().toString().isEmpty()) {

                    Toast.makeText(getApplicationContext(), " Please Fill All Fields !", Toast.LENGTH_SHORT).show();


                }
                else {


                    //Main engine for get gain calculated
                    try {
                    // Any field that is not a number, such as a lone minus sign, throws and is
                    // reported by the toast below.
                    Double buyPrice = Double.parseDouble(textBoxBuy.getText().toString());
                    Double dGain = Double.parseDouble(textBoxGain.getText().toString());
                    Double taxBuy = Double.parseDouble(textBoxBuyTax.getText().toString());
                    Double taxSell = Double.parseDouble(textBoxSellTax.getText().toString());



//case specific for loss

                    if(dGain>=0.00){

                        // The buy cost with tax is scaled by the gain and divided by what remains
                        // after sell tax. Example: buy 100, buy tax 1.12, gain 10 and sell tax
                        // 1.12 give 101.12*110*100 / 9888 = 112.49. A sell tax of 100 makes the
                        // divisor zero.
                        sellValue = ((100+taxBuy)*(100+dGain)*buyPrice) / ((100-taxSell)*100);

                        textViewSellInfo.setText("Selling price for (" +dGain+" %) Gain");
                        textViewSell.setText(symbolCurrency+df.format(sellValue));
                        textViewSell.setTextColor(Color.GRAY);

                        textViewStopLoss.setVisibility(View.GONE);
                    }
                    else {



                        // This is the same formula with a negative gain: gain -5 with the same
                        // taxes gives 97.15. A small loss such as -1 still gives 101.24, which is
                        // above the buy price, because the taxes outweigh it.
                        sellValue = ((100+taxBuy)*(100+dGain)*buyPrice )/ ((100-taxSell)*100);

                        textViewSellInfo.setText("Selling price for (" +dGain+" %) Loss");
                        textViewSell.setText(symbolCurrency+df.format(sellValue));

                        textViewStopLoss.setVisibility(View.VISIBLE);

                        textViewSell.setTextColor(Color.RED);


                    }

                    //Closing edittext box focus and save and hide the keyboard on click
                    textBoxBuy.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    // These run inside the try, so the keyboard stays open when parsing fails.
                    textBoxBuyTax.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxGain.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxSellTax.onEditorAction(EditorInfo.IME_ACTION_DONE);



                    closeKeyboard();
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), " Please Enter Valid Numbers !", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });



        //Start Engine On Button clear  Action
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //clear all textbox contents
                textBoxBuy.setText("");
                // The tax fields are not blanked; they are reloaded from the settings below, which
                // discards manual edits.
                textBoxGain.setText("");
                textViewSell.setText("");

                //return the edit text focus back to the first
                textBoxBuy.requestFocus();
                // Unchecking fires the switch listener if the switch was on, and that listener
                // writes the normal sell tax; the reload below sets the same value.
                switchF.setChecked(false);
                textViewSellInfo.setText("Selling price for X Gain");
                textViewStopLoss.setVisibility(View.GONE);
                if(countryKey==0) {

                    textBoxBuyTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY", 1.12f)));
                    textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 1.12f)));
                } else {
                    textBoxBuyTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY", 0)));
                    textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 0)));

                }

            }
        });


        //Switch the sell tax between the day and normal value when toggled
        switchF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // In day mode the sell tax comes from TAX_VALUE_SELL_DAY, defaulting to 0.3 for
                // country key 0 and to 0 otherwise; unchecking restores the normal sell tax and
                // discards any manual edit.
                if (switchF.isChecked()) {

                    if(countryKey==0) {

                        textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL_DAY", 0.3f)));
                    }
                    else {

                        textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL_DAY", 0)));
                    }


                } else {

                    if(countryKey==0) {

                    textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 1.12f)));
                    }
                    else{

                        textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 0)));


                    }


                }



            }
        });



    }

    //Method to close keyboard
    public void closeKeyboard() {

        // this will give us the view which is currently focus in this layout
        View view = this.getCurrentFocus();

        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {

            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }
}
