/*
 * Computes the cost, profit and percentage gain of a buy-then-sell trade, with a percentage tax
 * added to the purchase and taken from the sale. onCreate may prefill the buy price and quantity
 * from the launching intent, and it loads tax rates from the "setting_stock" preferences with
 * defaults chosen by the stored country key. A successful OK recolours the buttons and action bar
 * green or red, remembers the buy price and quantity text, and shows a hidden panel. fun_intent
 * forwards those values to BuyPrice or GainCalculater. Clear undoes the colours and reloads the
 * rates, and the switch swaps the sell tax between the regular rate and the day rate.
 */
package com.cyvevel.smartstockcalculater;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class PL_Calculater extends AppCompatActivity  {
    EditText textBoxBuy,textBoxSell,textBoxQuantity;
    EditText textBoxBuyTax,textBoxSellTax;
    TextView textViewProfit,textViewCost,textViewGain,textViewBuyTax;
    Button btnOk,btnClear,btnGainApp,btnBuyApp;

    /**
     * The raw buy price and quantity text captured on each successful calculation and sent by
     * fun_intent; both stay null until the first one.
     */
    String buyPriceForSend,qtyForSend;

    LinearLayout appcontrol,layoutSell;
    /**
     * Read once in onCreate; 0 selects the nonzero default tax rates, and any other value makes
     * the defaults zero.
     */
    int countryKey;

    Switch aSwitch;

    @Override
    public void onBackPressed() {
        SharedPreferences sharpref = getSharedPreferences("setting_stock", Context.MODE_PRIVATE);
        AdControl myAdMsg = new AdControl(sharpref,getApplicationContext());
        myAdMsg.AdControlEngine();


        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_calculater);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnOk = findViewById(R.id.PbtnOk);
        btnClear = findViewById(R.id.PbtnClear);
        btnBuyApp = findViewById(R.id.PbtnBuyApp);
        btnGainApp = findViewById(R.id.PbtnGainApp);
        appcontrol = findViewById(R.id.PappControl);
        textBoxBuy = findViewById(R.id.PtextBoxBuy);
        textBoxSell = findViewById(R.id.PtextBoxSell);
        textBoxQuantity = findViewById(R.id.PtextBoxQuantity);
        textBoxBuyTax = findViewById(R.id.PtextBoxBuyTax);
        textBoxSellTax = findViewById(R.id.PtextBoxSellTax);

        textViewProfit = findViewById(R.id.textViewProfit2);
        textViewCost = findViewById(R.id.textViewCost2);
        textViewGain = findViewById(R.id.textViewGain2);


        textViewBuyTax = findViewById(R.id.PtextViewBuyTax);
        layoutSell = findViewById(R.id.PlinearSellLayout);
        aSwitch = findViewById(R.id.Pswitch1);

        appcontrol.setVisibility(View.GONE);

        final ActionBar actBar = getSupportActionBar();
        // One drawable is shared by the OK and clear handlers, and each of them recolours it and
        // sets it on the action bar again.
        final ColorDrawable cd = new ColorDrawable();
        // load buy price if coming from other activity
        Intent intent = getIntent();
        String status = intent.getStringExtra("STATUS");
        String tbuyPrice = intent.getStringExtra("BUY_PRICE");
        String tQty = intent.getStringExtra("QTY");


        // The fields are filled only when the sender marks its extras with "Accept", the same
        // marker that fun_intent writes.
        if (status.equalsIgnoreCase("Accept")) {
            textBoxBuy.setText(tbuyPrice);
            textBoxQuantity.setText(tQty);
        }

        SharedPreferences share_prefRead = getSharedPreferences("setting_stock", Context.MODE_PRIVATE);
        countryKey = share_prefRead.getInt("COUNTRY_KEY",0);

        // Stored rates always take precedence, and this branch picks only the fallback: 1.12% each
        // way for key 0, otherwise 0%.
        if(countryKey == 0)
        {
            textBoxBuyTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY",1.12f)));
            textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL",1.12f)));
        }
        else
            {
                textBoxBuyTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY",0.0f)));
                textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL",0.0f)));
            }
        final String tempCurrency = share_prefRead.getString("CURRENCY","Rs. ");
        // OK button click
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DecimalFormat formatter2F = new DecimalFormat("###,##0.00");


                if(textBoxBuy.getText().toString().isEmpty() || textBoxSell.getText().toString().isEmpty() || textBoxQuantity.getText().toString().isEmpty() || textBoxBuyTax.getText().toString().isEmpty() || textBoxSellTax.getText().toString().isEmpty())
                {
                    Toast.makeText(getApplicationContext(), " Please Fill All Fields !", Toast.LENGTH_SHORT).show();
                }
                else
                    {
                        try {
                        double buyprice = Double.parseDouble(textBoxBuy.getText().toString());
                        double sellprice = Double.parseDouble(textBoxSell.getText().toString());
                        double buytax = Double.parseDouble(textBoxBuyTax.getText().toString());
                        double quantity = Double.parseDouble(textBoxQuantity.getText().toString());
                        double selltax = Double.parseDouble(textBoxSellTax.getText().toString());
                        // calculate total Buy cost
                        double cost = buyprice * quantity*(1+buytax/100);

                        // Sell tax cuts the proceeds. Selling at 110 with 1.12% tax gives 1100 *
                        // 0.9888 = 1087.68, so the profit is 76.48.
                        double profit = (sellprice * quantity * (1-selltax/100)) - cost;
                        // Gain is relative to the tax-inclusive cost: 76.48 / 1011.20 * 100 =
                        // 7.56%. A zero quantity makes the cost zero, so this double division
                        // gives NaN rather than throwing.
                        double gain = profit/cost * 100;
                        // formatting
                        String scost = formatter2F.format(cost);
                        String sgain = formatter2F.format(gain);
                        String sprofit = formatter2F.format(profit);

                        textViewCost.setText(tempCurrency+scost);
                        textViewProfit.setText(tempCurrency+sprofit);
                        textViewGain.setText(sgain+"%");

                        // A profit of exactly zero counts as a gain and takes the green path.
                        if(profit < 0) // loss
                        {
                            btnOk.setBackgroundColor(Color.RED);
                            btnClear.setBackgroundColor(Color.RED);
                            cd.setColor(Color.RED);

                            // The red bar gets a white title, while the green branch uses a black
                            // title and also sets black button text.
                            setActionBarTextColor(actBar,Color.WHITE);
                        }
                        else
                            {
                                btnOk.setBackgroundColor(Color.GREEN);
                                btnClear.setBackgroundColor(Color.GREEN);
                                cd.setColor(Color.GREEN);
                                btnOk.setTextColor(Color.BLACK);
                                btnClear.setTextColor(Color.BLACK);
                                setActionBarTextColor(actBar,Color.BLACK);
                            }


                        actBar.setBackgroundDrawable(cd);
                        // Load buy price to Send intent later
                        buyPriceForSend = textBoxBuy.getText().toString();
                        qtyForSend = textBoxQuantity.getText().toString();

                        // The panel is gone at start and after clear, so it appears only after a
                        // calculation whose fields parsed.
                        appcontrol.setVisibility(View.VISIBLE);

                        // close keyboard if any opend
                        textBoxBuy.onEditorAction(EditorInfo.IME_ACTION_DONE);
                        textBoxSell.onEditorAction(EditorInfo.IME_ACTION_DONE);
                        textBoxQuantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
                        textBoxBuyTax.onEditorAction(EditorInfo.IME_ACTION_DONE);
                        textBoxSellTax.onEditorAction(EditorInfo.IME_ACTION_DONE);
                        closeKeyboard();
                        } catch (NumberFormatException e) {
                            // A parse failure stops before any result, colour or forwarded value
                            // changes, and the keyboard stays open because closing it is inside
                            // the try.
                            Toast.makeText(getApplicationContext(), " Please Enter Valid Numbers !", Toast.LENGTH_SHORT).show();
                        }
                    }
            } // onClick *** END *****
        }); // OK method END

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tax fields are not blanked here; they are reloaded from preferences further
                // down.
                textViewCost.setText("");
                textViewProfit.setText("");
                textViewGain.setText("");
                textBoxBuy.setText("");
                textBoxSell.setText("");
                textBoxQuantity.setText("");

                btnOk.setBackgroundColor(Color.BLUE);
                btnClear.setBackgroundColor(Color.BLUE);
                btnOk.setTextColor(Color.WHITE);
                btnClear.setTextColor(Color.WHITE);

                textBoxBuy.requestFocus(); // focus to top
                textBoxSellTax.setEnabled(true);
                // If the switch was on, this fires its listener, which reloads the regular sell
                // rate before the block below sets it again.
                aSwitch.setChecked(false);
                appcontrol.setVisibility(View.GONE);

                cd.setColor(Color.BLUE);
                actBar.setBackgroundDrawable(cd);
                setActionBarTextColor(actBar,Color.WHITE);

                if(countryKey == 0)
                {
                    textBoxBuyTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY",1.12f)));
                    textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL",1.12f)));
                }
                else
                    {
                        textBoxBuyTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY",0.0f)));
                        textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL",0.0f)));
                    }



            }
        });
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The day rate is read under TAX_VALUE_SELL_DAY, with a fallback of 0.3% for key 0
                // and 0% for any other key.
                if(aSwitch.isChecked())
                {
                    if(countryKey == 0)
                    {
                        textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL_DAY",0.3f)));
                    }
                    else
                        {
                            textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL_DAY",0.0f)));
                        }

                }
                else
                    {
                        // Turning the switch off restores the regular sell rate, with the same
                        // country-based fallback used in onCreate.
                        if(countryKey == 0)
                        {
                            textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL",1.12f)));
                        }
                        else
                            {
                                textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL",0.0f)));
                            }
                    }
            }
        });
        // Buy app button click
        btnBuyApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context only builds the explicit intent, and fun_intent then
                // calls startActivity on this activity.
                fun_intent(getApplicationContext(), BuyPrice.class);
            }
        });
        // Gain app button click
        btnGainApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fun_intent(getApplicationContext(), GainCalculater.class);
            }
        });
    }
    /**
     * Hides the soft keyboard only when some view has focus, using that view's window token.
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
     * Rebuilds the title as plain text with one colour span over its full length, so any earlier
     * colour is replaced rather than stacked.
     */
    private void setActionBarTextColor(ActionBar actBar,int tColor) {
        String title = actBar.getTitle().toString();
        Spannable spannablewhite = new SpannableString(title);
        spannablewhite.setSpan(new ForegroundColorSpan(tColor), 0, spannablewhite.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actBar.setTitle(spannablewhite);
    }
    /**
     * Sends the last calculated buy price and quantity with STATUS "Accept", the marker that
     * onCreate checks before prefilling; before any calculation, both extras are null.
     */
    public void fun_intent(Context context,Class page) {
        Intent intent = new Intent(context,page);
        intent.putExtra("BUY_PRICE", buyPriceForSend);
        intent.putExtra("QTY", qtyForSend);
        intent.putExtra("STATUS", "Accept");
        startActivity(intent);
    }
}
