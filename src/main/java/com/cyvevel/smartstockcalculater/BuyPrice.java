/*
 * Computes what a share purchase costs once a buy tax percentage is added: the total cost, the
 * taxed price per share, the break-even sell price after a sell tax, and a stop-loss price, each
 * shown with the currency symbol from the "setting_stock" preferences. onCreate binds the views
 * and prefills price and quantity from the launching intent when STATUS is "Accept". It then seeds
 * both tax fields from preferences whose fallbacks depend on COUNTRY_KEY. A successful OK stores
 * the typed price and quantity and reveals two buttons that forward them through fun_intent, while
 * Clear hides those buttons again. The switch swaps the sell tax between two stored rates, and
 * Back runs AdControl before finishing.
 */
package com.cyvevel.smartstockcalculater;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class BuyPrice extends AppCompatActivity {

    Button btnOk, btnClear, btnSellApp, btnGainApp, btnQuantity;
    Switch aSwitch;

    EditText textBoxBuy, textBoxQty, textBoxTax, textBoxSellTax;

    TextView textViewCost, textViewTax, textViewPrice_AfterTax, textViewStopLossPoint, textViewStopLossDescription;

    TextView textViewBreakEvenPoint, textViewBreakEvenPointDescription;

    /**
     * Raw text of the price and quantity from the last successful OK; they stay null until then,
     * which is also when the buttons that forward them first become visible.
     */
    String buyPriceForSend, qtyForSend;

    /**
     * Read once in onCreate; 0 selects nonzero fallback rates (1.12 buy and sell, 0.30 for the day
     * sell rate), any other value falls back to 0.00, and the fallback applies only when the
     * preference is absent.
     */
    int countryKey;


    @Override
    public void onBackPressed() {
        // Builds an AdControl from the settings preferences and runs its engine, then closes this
        // screen in place of the default back handling.
        SharedPreferences share_prefRead = getSharedPreferences("setting_stock", Context.MODE_PRIVATE);
        AdControl adControl = new AdControl(share_prefRead, getApplicationContext());
        adControl.AdControlEngine();

        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buy_price);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnOk = findViewById(R.id.AbtnOk);
        btnClear = findViewById(R.id.AbtnClear);
        btnSellApp = findViewById(R.id.AbtnSellApp);
        btnGainApp = findViewById(R.id.AbtnGainApp);
        btnQuantity = findViewById(R.id.AbtnQty);



        textBoxBuy = findViewById(R.id.AtextBoxBuy);
        textBoxQty = findViewById(R.id.AtextBoxQty);
        textBoxTax = findViewById(R.id.AtextBoxTax);
        textBoxSellTax = findViewById(R.id.AtextBoxSellTax);

        textViewCost = findViewById(R.id.AtextViewCost);
        textViewTax = findViewById(R.id.AtextViewTax);
        textViewPrice_AfterTax = findViewById(R.id.AtextViewCostShareAfterTax);
        textViewStopLossPoint = findViewById(R.id.AtextViewStopLossPoint);
        textViewStopLossDescription = findViewById(R.id.AtextViewStopLossDescription);

        textViewBreakEvenPoint = findViewById(R.id.AtextViewBreakEvenPoint);
        textViewBreakEvenPointDescription = findViewById(R.id.AtextViewBreakEvenPointDescription);

        aSwitch = findViewById(R.id.Aswitch);


        Intent intentX = getIntent();

        String sStatus = intentX.getStringExtra("STATUS");

        String sBuyPrice = intentX.getStringExtra("BUY_PRICE");
        String sQty = intentX.getStringExtra("QTY");

        // Only "Accept" prefills the form; BuyQty's cost button sends "Front" with placeholder
        // values, so the form opens empty in that case.
        if (sStatus.equalsIgnoreCase("Accept")) {

            textBoxBuy.setText(sBuyPrice);
            textBoxQty.setText(sQty);


        }


        // Hidden until a calculation succeeds, so fun_intent cannot be reached before
        // buyPriceForSend and qtyForSend have been set.
        btnSellApp.setVisibility(View.GONE);
        btnGainApp.setVisibility(View.GONE);

        SharedPreferences share_prefRead = getSharedPreferences("setting_stock", Context.MODE_PRIVATE);

        String symbolCurrency = share_prefRead.getString("CURRENCY", "Rs. ");


        countryKey = share_prefRead.getInt("COUNTRY_KEY", 0);

        // The same country-dependent fallback choice is repeated in the Clear handler and the
        // switch listener, so a change to the defaults must be made in all three places.
        if (countryKey == 0) {
            textBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY", 1.12F)));
            textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 1.12F)));
        } else {
            textBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY", 0.00F)));
            textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 0.00F)));
        }


        // Read once and captured by the OK listener, so a changed stop-loss setting takes effect
        // only when this screen is created again; with the default the label reads "Stop Loss
        // Point (5.0%) : ".
        final float stopLossPercentage = share_prefRead.getFloat("STOP_LOSS", 5.00F);

        textViewStopLossDescription.setText("Stop Loss Point (" + stopLossPercentage + "%) : ");

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Groups thousands and keeps exactly two decimals, so 5056 is shown as 5,056.00.
                DecimalFormat formatter = new DecimalFormat("###,##0.00");

                // Empty fields are rejected here, but only emptiness is checked; the text is then
                // parsed as a double, and text that is not a number is refused by the catch below.
                if (!(textBoxBuy.getText().toString().isEmpty()) && !(textBoxQty.getText().toString().isEmpty()) && !(textBoxTax.getText().toString().isEmpty()) && !(textBoxSellTax.getText().toString().isEmpty())) {

                    try {
                    Double buy_price = Double.parseDouble(textBoxBuy.getText().toString());
                    Double quantity = Double.parseDouble(textBoxQty.getText().toString());

                    Double tax = Double.parseDouble(textBoxTax.getText().toString());
                    Double sellTax = Double.parseDouble(textBoxSellTax.getText().toString());


                    // Taxes are percentages added on top of the price: buy 50, quantity 100 and
                    // tax 1.12 give 50 × 100 × 101.12 / 100 = 5,056.00.
                    Double cost = (buy_price * quantity * (tax+100)) /100 ;

                    // The same markup for a single share: 50 × 101.12 / 100 = 50.56.
                    Double priceAfterTax = (buy_price *  (tax+100)) / 100;

                    // The sell price whose proceeds, after sellTax percent is removed, equal the
                    // taxed cost per share: 50.56 × 100 / (100 − 1.12) ≈ 51.13.
                    Double breakEvenPoint = (priceAfterTax * 100) / (100 - sellTax);
                    textViewBreakEvenPointDescription.setText("Break-even Point"+"  : ");


                    // This is the break-even point scaled by (100 − stop-loss%) / 100; with 5%,
                    // (101.12 × 95 × 50) / (98.88 × 100) ≈ 48.58, which equals 51.13 × 0.95.
                    Double stopLossPoint = ((tax + 100) * (100 - stopLossPercentage) * buy_price ) / ( (100 - sellTax) * 100);


                    textViewCost.setText(symbolCurrency + formatter.format(cost));
                    textViewPrice_AfterTax.setText(symbolCurrency + formatter.format(priceAfterTax));
                    textViewBreakEvenPoint.setText(symbolCurrency + formatter.format(breakEvenPoint));
                    textViewStopLossPoint.setText(symbolCurrency + formatter.format(stopLossPoint));


                    // Kept as the typed text rather than the parsed double, so the next screen
                    // receives exactly what the user entered.
                    buyPriceForSend = textBoxBuy.getText().toString();
                    qtyForSend = textBoxQty.getText().toString();


                    btnSellApp.setVisibility(View.VISIBLE);
                    btnGainApp.setVisibility(View.VISIBLE);

                    // Sends the done action to each field, then closeKeyboard hides the soft input
                    // for whichever view still has focus.
                    textBoxTax.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxBuy.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxQty.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxSellTax.onEditorAction(EditorInfo.IME_ACTION_DONE);

                    closeKeyboard();
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), " Please Enter Valid Numbers !", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Toast.makeText(getApplicationContext(), " Please Fill All Fields !", Toast.LENGTH_SHORT).show();

                }

            }
        });


        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears inputs and results, but refills the tax fields from preferences below
                // instead of leaving them blank.
                textBoxBuy.setText("");
                textBoxQty.setText("");
                textViewCost.setText("");
                textViewPrice_AfterTax.setText("");
                textViewBreakEvenPoint.setText("");
                textViewStopLossPoint.setText("");
                textViewBreakEvenPointDescription.setText("Break-even Point"+"  : ");
                // If the switch was on, unchecking it fires its listener, which already restores
                // the regular sell tax; the explicit reload below also covers the case where it
                // was already off.
                aSwitch.setChecked(false);
                textBoxBuy.requestFocus();
                btnSellApp.setVisibility(View.GONE);
                btnGainApp.setVisibility(View.GONE);


                if (countryKey == 0) {
                    textBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY", 1.12F)));
                    textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 1.12F)));
                } else {
                    textBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY", 0.00F)));
                    textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 0.00F)));
                }


            }
        });


        btnQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the quantity calculator with no extras.
                Intent intent = new Intent(getApplicationContext(), BuyQty.class);
                startActivity(intent);
            }
        });



        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checked loads TAX_VALUE_SELL_DAY into the sell tax field and unchecked restores
                // TAX_VALUE_SELL; the buy tax is left unchanged, and the results change only on
                // the next OK.
                if (aSwitch.isChecked()) {

                    if (countryKey == 0) {
                        textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL_DAY", 0.30F)));
                    } else {
                        textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL_DAY", 0.00F)));
                    }


                } else {
                    if (countryKey == 0) {
                        textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 1.12F)));
                    } else {
                        textBoxSellTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 0.00F)));
                    }

                }


            }

        });

        btnSellApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fun_intent(getApplicationContext(), PL_Calculater.class);


            }
        });


        btnGainApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fun_intent(getApplicationContext(), GainCalculater.class);


            }
        });
    }


    /**
     * Hides the soft keyboard for the focused view, and does nothing when no view has focus.
     */
    public void closeKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Starts the given screen with the last calculated price and quantity as strings plus STATUS
     * "Accept", the same extras that onCreate reads to prefill the form.
     */
    public void fun_intent(Context context, Class page) {

        Intent intent = new Intent(context, page);
        intent.putExtra("BUY_PRICE", buyPriceForSend);
        intent.putExtra("QTY", qtyForSend);
        intent.putExtra("STATUS", "Accept");
        startActivity(intent);

    }


}
