/*
 * Computes net sale proceeds after a percentage deduction: the total value of the shares sold and
 * the per-share value once the tax percent is removed. The tax percent is prefilled from the
 * stored settings, and the switch picks the regular rate or the day rate; built-in defaults apply
 * only when the stored country key is 0. Results are prefixed with the currency symbol read once
 * at creation. Back navigation runs the ad control engine before finishing.
 */
package com.cyvevel.smartstockcalculater;

import android.content.Context;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class SellPrice extends AppCompatActivity {

    EditText textBoxSell,textBoxQty,textBoxTax;
    TextView textViewCost,textViewTax,textViewSharePrice_AfterTax;
    Button btnOk,btnClear;
    Switch switchB;
    /**
     * Read once in onCreate; 0 selects the built-in default tax rates when none are stored, and
     * any other value defaults them to 0.
     */
    int countryKey;



    @Override
    public void onBackPressed(){
        // Hands the shared settings to AdControl and runs its engine before closing this screen.
        final SharedPreferences share_prefRead = getSharedPreferences("setting_stock", MODE_PRIVATE);
        AdControl adA= new AdControl(share_prefRead,getApplicationContext());
        adA.AdControlEngine();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_price);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        btnOk = findViewById(R.id.BbtnOk);
        btnClear = findViewById(R.id.BbtnClear);
        textBoxSell = findViewById(R.id.BtextBoxSell);
        textBoxQty = findViewById(R.id.BtextBoxQty);
        textBoxTax = findViewById(R.id.BtextBoxTax);
        textViewCost  = findViewById(R.id.BtextViewCost);
        textViewTax = findViewById(R.id.BtextViewTax);
        textViewSharePrice_AfterTax = findViewById(R.id.BtextViewShareprice_AfterTax);
        switchB =  findViewById(R.id.Bswitch);

        final SharedPreferences share_prefRead = getSharedPreferences("setting_stock", MODE_PRIVATE);
        countryKey = share_prefRead.getInt("COUNTRY_KEY", 0);

        // With no stored TAX_VALUE_SELL, country 0 shows 1.12 and other countries show 0; a stored
        // value is always used when present.
        if (countryKey == 0) {
            textBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 1.12F)));
        }else{
            textBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 0)));
        }

        // Read once here and captured by the OK listener, so a currency changed elsewhere appears
        // only after this screen is recreated.
        String symbolCurrency = share_prefRead.getString("CURRENCY", "Rs. ");


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Double sell;
                Double qty;
                Double tax;
                Double Cost;
                Double shareAfterTax;
                final DecimalFormat formatter = new DecimalFormat("###,##0.00");


                // All three fields are required; the prefilled tax can be edited by hand before
                // pressing OK.
                if (textBoxSell.getText().toString().isEmpty() || textBoxQty.getText().toString().isEmpty() || textBoxTax.getText().toString().isEmpty() ) {
                    Toast.makeText(getApplicationContext(), " Please Fill All Fields !", Toast.LENGTH_SHORT).show();
                } else {

                    try {
                    sell = Double.parseDouble(textBoxSell.getText().toString());
                    qty = Double.parseDouble(textBoxQty.getText().toString());
                    tax = Double.parseDouble(textBoxTax.getText().toString());

                    // Tax is a percent taken off the gross, e.g. sell 100, qty 10 and tax 1.12
                    // give 1000 * 98.88 / 100 = 988.80, and 98.88 per share.
                    Cost = ((sell*qty)*(100-tax))/100;
                    shareAfterTax = (sell*(100-tax)/100);


                    textViewCost.setText(symbolCurrency + formatter.format(Cost));
                    textViewSharePrice_AfterTax.setText(symbolCurrency + formatter.format(shareAfterTax));


                    // The keyboard is dismissed only when parsing succeeded, because these steps
                    // sit inside the try.
                    textBoxTax.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxQty.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxSell.onEditorAction(EditorInfo.IME_ACTION_DONE);

                    closeKeyboard();
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), " Please Enter Valid Numbers !", Toast.LENGTH_SHORT).show();
                    }
                }



            }
        });



        switchB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking switches to the day rate (default 0.3 for country 0), and unchecking
                // goes back to the regular sell rate; either way any hand-typed tax is
                // overwritten.
                if (switchB.isChecked()) {

                    if (countryKey == 0) {
                        textBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL_DAY", 0.3F)));
                    }else{
                        textBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL_DAY", 0)));
                    }

                }else{
                    if (countryKey == 0) {
                        textBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 1.12F)));
                    }else{
                        textBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 0)));
                    }
                }
            }
        });


        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unchecking the switch fires its listener only if the switch was on; the explicit
                // reset below puts the regular rate back even when the switch was already off.
                textBoxSell.setText("");
                textBoxQty.setText("");
                textViewCost.setText("");
                textViewSharePrice_AfterTax.setText("");
                textBoxSell.requestFocus();
                switchB.setChecked(false);

                if (countryKey == 0) {
                    textBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 1.12F)));
                }else{
                    textBoxTax.setText(String.valueOf(share_prefRead.getFloat("TAX_VALUE_SELL", 0)));
                }
            }
        });





    }

    public void closeKeyboard() {
        // Hides the soft keyboard for the focused view; if no view has focus, the call is skipped.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}
