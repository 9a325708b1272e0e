/*
 * Works out how many whole shares a sum of money buys at a given price once the buy tax percentage
 * is added, along with the taxed cost of those shares and the money left over. onCreate binds the
 * views, hides the forwarding panel and seeds the tax field from the "setting_stock" preferences,
 * with a COUNTRY_KEY-dependent fallback. A successful OK stores the price and the computed
 * quantity and shows the panel whose buttons pass them through fun_intent to BuyPrice or
 * PL_Calculater. Clear hides that panel again, and Back runs AdControl before finishing.
 */
package com.cyvevel.smartstockcalculater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class BuyQty extends AppCompatActivity {

    Button AQbtnOk, AQbtnClear, AQbtnbuy, AQbtnSell, AQbtnBuyCost;

    EditText AQtextBoxBuy, AQtextBoxMoney, AQtextBoxTax;

    TextView AQtextViewBalance, AQtextViewQty, AQtextViewCost;


    /**
     * Contains the buttons that forward results; it stays hidden until OK succeeds, so
     * buyPriceForSend and qtyForSend are set before those buttons can be used.
     */
    LinearLayout AQappControl;

    /**
     * The price is the typed text, but the quantity comes from a double, so 197 shares are sent as
     * "197.0".
     */
    String buyPriceForSend, qtyForSend;

    /**
     * 0 gives a buy tax fallback of 1.12 and any other value gives 0.00; the fallback is used only
     * when TAX_VALUE_BUY is not stored.
     */
    int countryKey;

    @Override
    public void onBackPressed() {
        SharedPreferences share_prefRead = getSharedPreferences("setting_stock", Context.MODE_PRIVATE);
        AdControl adControl = new AdControl(share_prefRead, getApplicationContext());
        // Builds an AdControl from the settings preferences and runs its engine before closing the
        // screen.
        adControl.AdControlEngine();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_qty);

        AQtextBoxBuy = findViewById(R.id.AQtextBoxBuy);
        AQtextBoxMoney = findViewById(R.id.AQtextBoxMoney);
        AQtextBoxTax = findViewById(R.id.AQtextBoxTax);
        AQtextViewQty = findViewById(R.id.AQtextViewShareQty);
        AQtextViewBalance = findViewById(R.id.AQtextViewBalance);
        AQtextViewCost = findViewById(R.id.AQtextViewCost);


        AQbtnOk = findViewById(R.id.AQbtnOk);
        AQbtnClear = findViewById(R.id.AQbtnClear);


        AQbtnbuy = findViewById(R.id.AQbtnBuyApp);
        AQbtnBuyCost = findViewById(R.id.AQbtnBuyCost);

        AQbtnSell = findViewById(R.id.AQbtnSellApp);

        AQappControl = findViewById(R.id.AQappControl);

        AQappControl.setVisibility(View.GONE);




        SharedPreferences share_prefRead = getSharedPreferences("setting_stock", Context.MODE_PRIVATE);

        String symbolCurrency = share_prefRead.getString("CURRENCY", "Rs. ");


        countryKey = share_prefRead.getInt("COUNTRY_KEY", 0);


        if (countryKey == 0) {
            AQtextBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY", 1.12F)));
        } else {
            AQtextBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY", 0.00F)));
        }

        

        AQbtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DecimalFormat formatter = new DecimalFormat("###,##0.00");
                // Uses no decimals because the quantity is already floored to whole shares, so
                // 1234 is shown as 1,234.
                DecimalFormat formatterShareQty = new DecimalFormat("###,##0");

                if (!(AQtextBoxBuy.getText().toString().isEmpty()) && !(AQtextBoxMoney.getText().toString().isEmpty()) && !(AQtextBoxTax.getText().toString().isEmpty())) {

                    try {
                    Double buy_price = Double.parseDouble(AQtextBoxBuy.getText().toString());
                    Double money = Double.parseDouble(AQtextBoxMoney.getText().toString());

                    Double tax = Double.parseDouble(AQtextBoxTax.getText().toString());


                    // Whole shares affordable once the buy tax is added to each share's price
                    Double qty = Math.floor((money * 100) / (buy_price * (tax + 100)));

                    // Example: money 10000, price 50 and tax 1.12 give floor(1,000,000 / 5056) =
                    // 197 shares, with a cost of 50 × 197 × 101.12 / 100 = 9,960.32.
                    Double cost = (buy_price * qty * (tax+100)) /100 ;

                    // What remains after buying the whole shares: 10000 − 9960.32 = 39.68 in the
                    // example above.
                    Double balance = money - cost;


                    AQtextViewQty.setText(formatterShareQty.format(qty));
                    AQtextViewBalance.setText(symbolCurrency + formatter.format(balance));

                    AQtextViewCost.setText(symbolCurrency + formatter.format(cost));


                    buyPriceForSend = AQtextBoxBuy.getText().toString();
                    qtyForSend = String.valueOf(qty);


                    AQappControl.setVisibility(View.VISIBLE);


                    // Sends the done action to each field before the keyboard is hidden for the
                    // focused view.
                    AQtextBoxBuy.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    AQtextBoxMoney.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    AQtextBoxTax.onEditorAction(EditorInfo.IME_ACTION_DONE);


                    closeKeyboard();
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), " Please Enter Valid Numbers !", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Toast.makeText(getApplicationContext(), " Please Fill All Fields !", Toast.LENGTH_SHORT).show();

                }

            }
        });


        // Resets inputs and results, hides the forwarding panel and refills the tax from
        // preferences instead of leaving it blank.
        AQbtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AQtextBoxBuy.setText("");
                AQtextBoxMoney.setText("");
                AQtextViewQty.setText("");
                AQtextViewCost.setText("");
                AQtextViewBalance.setText("");

                AQtextBoxBuy.requestFocus();

                AQappControl.setVisibility(View.GONE);


                if (countryKey == 0) {
                    AQtextBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY", 1.12F)));
                } else {
                    AQtextBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_BUY", 0.00F)));
                }


            }
        });


        AQbtnBuyCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // STATUS "Front" is not "Accept", so BuyPrice ignores these placeholder values and
                // opens with an empty form.
                Intent intent = new Intent(getApplicationContext(), BuyPrice.class);
                intent.putExtra("STATUS", "Front");
                intent.putExtra("BUY_PRICE", "0.0");
                intent.putExtra("QTY", "0.0");
                startActivity(intent);


            }
        });


        AQbtnbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // BuyPrice prefills its fields from these extras because fun_intent sets STATUS to
                // "Accept".
                fun_intent(getApplicationContext(), BuyPrice.class);
            }
        });

        AQbtnSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                fun_intent(getApplicationContext(), PL_Calculater.class);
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
     * Sends the same extras as BuyPrice.fun_intent: the last price, the computed quantity and
     * STATUS "Accept".
     */
    public void fun_intent(Context context, Class page){

        Intent intent = new Intent(context, page);
        intent.putExtra("BUY_PRICE", buyPriceForSend);
        intent.putExtra("QTY", qtyForSend);
        intent.putExtra("STATUS", "Accept");
        startActivity(intent);

    }



}
