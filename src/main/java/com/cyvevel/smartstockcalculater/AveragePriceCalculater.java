/*
 * Works out the weighted average buy price of a share over two buy lots, or five when the switch
 * is on, adds the buy tax percent read from the "setting_stock" preferences, and shows the
 * average, total cost and total quantity. A successful calculation also stores the unformatted
 * average and quantity, which the three navigation buttons pass as intent extras to the sell, gain
 * and buy screens. Pressing back advances the AdControl counter before closing the screen.
 */
package com.cyvevel.smartstockcalculater;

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
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class AveragePriceCalculater extends AppCompatActivity {

    TextView textViewAvrPrice;
    TextView textViewTotalCost;
    TextView textViewTotalShare;
    TextView textViewAvrPriceTaxDescription;
    TextView textViewAvrPriceWithTax;

    EditText textBoxPriceNew;
    EditText textBoxPriceOld;
    EditText textBoxPriceNew3;
    EditText textBoxPriceNew4;
    EditText textBoxPriceNew5;

    EditText textBoxOldQty;
    EditText textBoxNewQty;
    EditText textBoxNewQty3;
    EditText textBoxNewQty4;
    EditText textBoxNewQty5;

    LinearLayout multiStockAvg;

    Button btnOk;
    Button btnClear;
    Button btnSellApp;
    Button btnGainApp;
    Button btnBuyApp;
    /**
     * These two are set only by a successful calculation, so they are null until then and keep
     * their last values after Clear.
     */
    String buyPriceForSend;
    String qtyForSend;

    /**
     * When checked, lots three to five join the totals; when unchecked, only the first two count.
     */
    Switch multiStockSwitch;

    LinearLayout averToolBar;

    @Override
    public void onBackPressed() {
        // Uses the same preferences file that onCreate reads, and the counter is saved before
        // finish() closes the screen.
        SharedPreferences share_pref = getSharedPreferences("setting_stock", MODE_PRIVATE);
        AdControl adControl = new AdControl(share_pref,getApplicationContext());
        adControl.AdControlEngine();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_average_price_calculater);

        //Button
        btnOk = findViewById(R.id.btnCal);
        btnClear = findViewById(R.id.btnClear1);
        btnSellApp = findViewById(R.id.btnSellApp);
        btnGainApp = findViewById(R.id.btnGainApp);
        btnBuyApp = findViewById(R.id.btnBuyApp);

        multiStockSwitch = findViewById(R.id.multiStockSwitch);
        multiStockAvg = findViewById(R.id.multiStockAverage);
        averToolBar = findViewById(R.id.linearAverToolbar);
        //EditText
        textBoxPriceOld = findViewById(R.id.textBoxBuy1);
        textBoxPriceNew = findViewById(R.id.textBoxBuy2);
        textBoxPriceNew3 = findViewById(R.id.textBoxBuy3);
        textBoxPriceNew4 = findViewById(R.id.textBoxBuy4);
        textBoxPriceNew5 = findViewById(R.id.textBoxBuy5);

        textBoxOldQty = findViewById(R.id.textBoxQty1);
        textBoxNewQty = findViewById(R.id.textBoxQty2);
        textBoxNewQty3 = findViewById(R.id.textBoxQty3);
        textBoxNewQty4 = findViewById(R.id.textBoxQty4);
        textBoxNewQty5 = findViewById(R.id.textBoxQty5);

        //TextView

        textViewAvrPrice = findViewById(R.id.textViewAverage);
        textViewTotalCost = findViewById(R.id.textViewShareCost);
        textViewTotalShare = findViewById(R.id.textViewTotalShare);
        textViewAvrPriceTaxDescription = findViewById(R.id.textViewAverageWithTaxDescription);
        textViewAvrPriceWithTax = findViewById(R.id.textViewAverageWithTax);

        // The result toolbar stays hidden until a calculation succeeds, and the extra lots stay
        // hidden until the switch is turned on.
        averToolBar.setVisibility(View.GONE);
        multiStockAvg.setVisibility(View.GONE);
        SharedPreferences share_pref = getSharedPreferences("setting_stock", MODE_PRIVATE);
        // Currency and tax are read once here, so a change to these settings takes effect only
        // when the screen is created again; with nothing stored they are "Rs. " and 0.
        String symbolCurrency= share_pref.getString("CURRENCY","Rs. ");

        // Declared final so that the click listener below can capture it.
        final Float buytax = share_pref.getFloat("TAX_VALUE_BUY",0);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double pricenew;
                double priceold;
                double qtynew;
                double qtyold;

                double avrPrice;
                double totalCost;

                double pricenew3;
                double pricenew4;
                double pricenew5;

                double qtynew3;
                double qtynew4;
                double qtynew5;

                // df keeps two decimals with grouping, so 1234.5 shows as "1,234.50"; df1 rounds
                // to a whole number with grouping.
                DecimalFormat df = new DecimalFormat("###,##0.00");
                DecimalFormat df1 = new DecimalFormat("###,###");

                // All ten fields are checked even in two-lot mode, because all ten are parsed
                // below; Clear sets the extra six to "0" so that this check still passes.
                if(textBoxPriceOld.getText().toString().isEmpty() || textBoxPriceNew.getText().toString().isEmpty() || textBoxOldQty.getText().toString().isEmpty() || textBoxNewQty.getText().toString().isEmpty()
                        || textBoxPriceNew3.getText().toString().isEmpty() || textBoxPriceNew4.getText().toString().isEmpty() || textBoxPriceNew5.getText().toString().isEmpty()
                        || textBoxNewQty3.getText().toString().isEmpty() || textBoxNewQty4.getText().toString().isEmpty() || textBoxNewQty5.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext()," Field can not be empty. At least enter 0 ",Toast.LENGTH_SHORT).show();
                }else{

                    // parseDouble throws NumberFormatException on text such as "." or "-" that
                    // passes the empty check; the catch below refuses it with a toast.
                    try {
                    priceold = Double.parseDouble(textBoxPriceOld.getText().toString());
                    pricenew = Double.parseDouble(textBoxPriceNew.getText().toString());
                    pricenew3 = Double.parseDouble(textBoxPriceNew3.getText().toString());
                    pricenew4 = Double.parseDouble(textBoxPriceNew4.getText().toString());
                    pricenew5 = Double.parseDouble(textBoxPriceNew5.getText().toString());

                    qtyold = Double.parseDouble(textBoxOldQty.getText().toString());
                    qtynew = Double.parseDouble(textBoxNewQty.getText().toString());
                    qtynew3 = Double.parseDouble(textBoxNewQty3.getText().toString());
                    qtynew4 = Double.parseDouble(textBoxNewQty4.getText().toString());
                    qtynew5 = Double.parseDouble(textBoxNewQty5.getText().toString());

                    double totalQty = 0;
                    // Example: 10 shares at 100 and 30 at 120 give totalQty 40 and totalCost 1000
                    // + 3600 = 4600.
                    if(multiStockSwitch.isChecked()){
                        totalQty = qtyold + qtynew + qtynew3 + qtynew4 + qtynew5;

                        totalCost = (priceold*qtyold) + (pricenew*qtynew) + (pricenew3*qtynew3) + (pricenew4*qtynew4) + (pricenew5*qtynew5);
                    }else {
                        totalQty = qtyold + qtynew;
                        totalCost = (priceold*qtyold) + (pricenew*qtynew);
                    }
                    // 4600 / 40 = 115 in the example; if the quantities add up to 0, double
                    // division gives NaN or Infinity and does not throw, and the result is still
                    // shown.
                    double share_cost = totalCost/totalQty;
                    double taxAmnt = 0;
                    // The tax is a percent markup: with buytax 0.5 the factor is 100.5, so 115
                    // becomes 115 * 100.5 / 100 = 115.575.
                    double newAverAmnt = buytax + 100.0F;

                    taxAmnt = (newAverAmnt*share_cost)/100;

                    String avrPriceDec = df.format(share_cost);
                    String avrPriceWithTaxDec = df.format(taxAmnt);
                    String totalShareCostDec = df.format(totalCost);
                    String totalShareQtyDec = df1.format(totalQty);

                    textViewAvrPrice.setText(symbolCurrency+avrPriceDec);
                    textViewTotalShare.setText(totalShareQtyDec);
                    textViewTotalCost.setText(symbolCurrency+totalShareCostDec);
                    textViewAvrPriceWithTax.setText(symbolCurrency+avrPriceWithTaxDec);
                    textViewAvrPriceTaxDescription.setText("Average Price for share "+"with tax"+"("+String.valueOf(buytax)+"%)"+ " : ");
                    // Stored with Double.toString rather than the display format, so the next
                    // screen gets full precision without grouping commas, for example "115.0".
                    buyPriceForSend = Double.toString(share_cost);
                    qtyForSend = Double.toString(totalQty);

                    averToolBar.setVisibility(View.VISIBLE);
                    // Sending DONE to each field ends its editing before closeKeyboard hides the
                    // soft keyboard.
                    textBoxNewQty.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxOldQty.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxPriceNew.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxPriceOld.onEditorAction(EditorInfo.IME_ACTION_DONE);

                    textBoxNewQty3.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxNewQty4.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxNewQty5.onEditorAction(EditorInfo.IME_ACTION_DONE);

                    textBoxPriceNew3.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxPriceNew4.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxPriceNew5.onEditorAction(EditorInfo.IME_ACTION_DONE);

                    closeKeyboard();
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), " Please Enter Valid Numbers !", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        //clear button

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first four fields are emptied, so they must be entered again before the next
                // calculation.
                textBoxPriceOld.setText("");
                textBoxPriceNew.setText("");
                textBoxOldQty.setText("");
                textBoxNewQty.setText("");

                // The extra lots are reset to "0", not to empty text, so that the empty-field
                // check passes in two-lot mode.
                textBoxPriceNew3.setText("0");
                textBoxPriceNew4.setText("0");
                textBoxPriceNew5.setText("0");
                textBoxNewQty3.setText("0");
                textBoxNewQty4.setText("0");
                textBoxNewQty5.setText("0");

                textViewAvrPrice.setText("");
                textViewTotalCost.setText("");
                textViewTotalShare.setText("");
                textViewAvrPriceWithTax.setText("");
                textViewAvrPriceTaxDescription.setText("Average Price for share with tax(X%) : ");
                textBoxPriceOld.requestFocus();
                averToolBar.setVisibility(View.GONE);
                multiStockAvg.setVisibility(View.GONE);
                // Unchecking fires the switch listener, which hides the extra lots again and
                // leaves them in the same state as the line above.
                multiStockSwitch.setChecked(false);
            }
        });

        multiStockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the switch directly, which here holds the same value as isChecked.
                if (multiStockSwitch.isChecked()){
                    multiStockAvg.setVisibility(View.VISIBLE);
                }else
                    multiStockAvg.setVisibility(View.GONE);
            }
        });

        //sellpage button
        btnSellApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever the last successful calculation stored, or null extras if there
                // has been none.
                fun_intent(getApplicationContext(),PL_Calculater.class);
            }
        });

        btnGainApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fun_intent(getApplicationContext(),GainCalculater.class);
            }
        });

        btnBuyApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fun_intent(getApplicationContext(),BuyPrice.class);
            }
        });


    }

    /**
     * Every target gets the same three extras: BUY_PRICE and QTY as strings, and STATUS set to
     * "Accept".
     */
    public void fun_intent(Context context, Class className) {

        // The intent is built with the given context but started from this activity, so it opens
        // in the current task.
        Intent i = new Intent(context, className);
        i.putExtra("BUY_PRICE", buyPriceForSend);
        i.putExtra("QTY", qtyForSend);
        i.putExtra("STATUS", "Accept");
        startActivity(i);
    }

    public void closeKeyboard()
    {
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
            InputMethodManager manager = (InputMethodManager)
                    getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            // The flag 0 asks for the keyboard to be hidden with no extra conditions.
            manager
                    .hideSoftInputFromWindow(
                            view.getWindowToken(), 0);
        }
    }
}
