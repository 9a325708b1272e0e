/*
 * Works back from a target dividend yield to the share price that gives it. The user enters a
 * yield percentage and a dividend per share, and Ok shows dps × 100 ÷ yield, prefixed with the
 * currency symbol saved in the "setting_stock" preferences. Clear resets the inputs and the
 * result, the third button opens DividendYield, and back runs AdControl before finishing.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class DY_Reverse_Cal extends AppCompatActivity {
    Button btnOk,btnClear,btnDYCal;
    EditText textBoxDY,textBoxDPS;
    TextView textViewPrice,textViewbuypriceLable;

    //Run ad control on back
    @Override
    public void onBackPressed(){
        SharedPreferences pref = getSharedPreferences("setting_stock",MODE_PRIVATE);
        AdControl ad = new AdControl(pref,getApplicationContext());
        ad.AdControlEngine();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dy_reverse_cal);

        btnOk = findViewById(R.id.DYRbtnOk);
        btnClear = findViewById(R.id.DYRbtnClear);
        btnDYCal = findViewById(R.id.DYRbtnDYCal);
        textBoxDY = findViewById(R.id.DYRRtextBoxDY);
        textBoxDPS = findViewById(R.id.DYRRtextBoxDPS);
        textViewPrice = findViewById(R.id.DYRtextViewPrice);
        textViewbuypriceLable = findViewById(R.id.DYRtextViewBuyPriceLable);

        //Fetching Currency Symbol
        SharedPreferences share_ref = getSharedPreferences("setting_stock", MODE_PRIVATE);
        // Read once in onCreate, so a symbol changed elsewhere shows here only after the activity
        // is created again. "Rs. " is used when nothing was saved; it is the same string
        // currencySelector gives for position 148.
        final String symbol_currency = share_ref.getString("CURRENCY", "Rs. ");

        //CLick event for Ok button
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Groups thousands and always shows two decimals, so 1234.5 prints as "1,234.50"
                // and 0.5 as "0.50".
                DecimalFormat decimalFormater = new DecimalFormat("###,##0.00");

                // Empty fields are caught here; text that is not a number makes parseDouble throw,
                // and the catch below refuses it.
                if (!textBoxDY.getText().toString().isEmpty() && !textBoxDPS.getText().toString().isEmpty()) {
                    try {
                    double dy = Double.parseDouble(textBoxDY.getText().toString());
                    double dps = Double.parseDouble(textBoxDPS.getText().toString());

                    // Yield = dps × 100 ÷ price, solved for price. For dps 5 and a yield of 10,
                    // the price is 500 ÷ 10 = 50.00.
                    double buy_price = (dps * 100) / dy;

                    // dy is concatenated as a double, so an input of 10 shows as "DY=10.0 %".
                    textViewbuypriceLable.setText("Buy Price for (DY=" + dy + " %)");
                    textViewPrice.setText(symbol_currency + decimalFormater.format(buy_price));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), " Please Enter Valid Numbers !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), " Please Fill All Fields !", Toast.LENGTH_SHORT).show();
                }

                // Runs after either branch, so the Done action is sent to both fields whether or
                // not the numbers were accepted.
                textBoxDY.onEditorAction(EditorInfo.IME_ACTION_DONE);
                textBoxDPS.onEditorAction(EditorInfo.IME_ACTION_DONE);
            }
        });

        //Click event for Clear button
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textBoxDY.setText("");
                textBoxDPS.setText("");
                textViewPrice.setText("");
                // Restores the label's template text that Ok replaced with the entered yield.
                textViewbuypriceLable.setText("Buy Price for (DY=%)");

                textBoxDY.requestFocus();
            }
        });

        btnDYCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //New Activity
                Intent activityJump = new Intent(getApplicationContext(), DividendYield.class);
                startActivity(activityJump);
            }
        });
    }

    /**
     * Hides the soft keyboard for whichever view has focus. With no focused view there is no
     * window token to use, so it does nothing.
     */
    public void closeKeyboard() {
        // this will give us the view
        // which is currently focus
        // in this layout
        View view = getCurrentFocus();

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
}
