/*
 * Android screen that loads buy, sell and same-day sell tax rates plus a stop-loss value from the
 * "setting_stock" preferences into editable fields and saves them back when the user taps Next.
 * onCreate binds the views, fills the fields (the defaults depend on COUNTRY_KEY) and installs two
 * click listeners. The Next listener saves only when all four fields hold text that parses as a
 * float. It then sets APP_USE to 1, opens Dashboard and finishes this screen. Back opens
 * Country_selector and finishes without saving anything.
 */
package com.cyvevel.smartstockcalculater;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class tax_selector extends AppCompatActivity {

    EditText textBoxBuyTax, textBoxSellTax,textBoxSellTaxDay;
    EditText textBoxStopLossPoint;

    TextView hint;
    Button btnBack, btnNext;
    /**
     * Read once in onCreate; only the value 0 picks the non-zero tax defaults.
     */
    int countryKey;    // to get country code

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_selector);
        getSupportActionBar().hide();
        //Referncing Variable and layout
        textBoxBuyTax = findViewById(R.id.XXXtextBoxBuyTax);
        textBoxSellTax = findViewById(R.id.XXXtextBoxSellTax);
        textBoxSellTaxDay = findViewById(R.id.XXXtextBoxSellTax_Day);
        textBoxStopLossPoint = findViewById(R.id.XXXtextBoxStopLoss);

        hint = findViewById(R.id.XXXhintCommission);

        btnBack = findViewById(R.id.XXXbtnBack);  // get button BACK
        btnNext = findViewById(R.id.XXXbtnNext);  // get button NEXT

        SharedPreferences pref = getSharedPreferences("setting_stock", MODE_PRIVATE);  // open preference file
        // A missing key yields 1, so a fresh install takes the else branch with zero tax defaults.
        countryKey = pref.getInt("COUNTRY_KEY", 1);    // read country key , default 1

        if (countryKey == 0) {                     // provide default tax values for Sri Lanka

            // getFloat returns a previously saved value when the key exists, so these defaults
            // show only on first setup; for example, a saved 2.0 shows "2.0", and an absent key
            // shows "1.12".
            textBoxBuyTax.setText(String.valueOf(pref.getFloat("TAX_VALUE_BUY", 1.12f)));
            textBoxSellTax.setText(String.valueOf(pref.getFloat("TAX_VALUE_SELL", 1.12f)));
            textBoxSellTaxDay.setText(String.valueOf(pref.getFloat("TAX_VALUE_SELL_DAY", 0.30f)));
            hint.setText("Default value for Tax is 1.12% (Base on Sri Lanka share market). if you need, you can change it.");
        } else {
            // Any key other than 0 gets 0.0 defaults, which appear in the fields as "0.0".
            textBoxBuyTax.setText(String.valueOf(pref.getFloat("TAX_VALUE_BUY", 0.0f)));
            textBoxSellTax.setText(String.valueOf(pref.getFloat("TAX_VALUE_SELL", 0.0f)));
            textBoxSellTaxDay.setText(String.valueOf(pref.getFloat("TAX_VALUE_SELL_DAY", 0.0f)));
            hint.setText("If you do not know the values, keep default values.You can change it later via setting menu.");
        }
        // read stop loss data , default 5.0 if user not enter
        textBoxStopLossPoint.setText(String.valueOf(pref.getFloat("STOP_LOSS", 5.0f)));


        // perform on next button click
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the same preference file; this local shadows the one from onCreate.
                SharedPreferences pref = getSharedPreferences("setting_stock", MODE_PRIVATE);  // read settings file
                SharedPreferences.Editor edit = pref.edit();   // create editor

                // Tests emptiness only, so content such as a single space passes here and is left
                // for the parse step to reject.
                if (textBoxBuyTax.getText().toString().isEmpty() == false && textBoxSellTax.getText().toString().isEmpty() == false && textBoxSellTaxDay.getText().toString().isEmpty() == false && textBoxStopLossPoint.getText().toString().isEmpty() == false) {

                    // Get tax values as float
                    try {
                    float buyTax = Float.parseFloat(textBoxBuyTax.getText().toString());
                    // Text such as a lone "." passes the empty check but throws
                    // NumberFormatException here, which the catch below refuses.
                    float sellTax = Float.parseFloat(textBoxSellTax.getText().toString());
                    // All four parses finish before any put, so one bad field throws before the
                    // editor holds changes, and the file stays as it was.
                    float sellTaxDay = Float.parseFloat(textBoxSellTaxDay.getText().toString());
                    float stopLoss = Float.parseFloat(textBoxStopLossPoint.getText().toString());

                    // put key-value into pref
                    edit.putFloat("TAX_VALUE_BUY", buyTax);
                    edit.putFloat("TAX_VALUE_SELL", sellTax);
                    edit.putFloat("TAX_VALUE_SELL_DAY", sellTaxDay);

                    edit.putFloat("STOP_LOSS", stopLoss);
                    edit.putInt("APP_USE", 1);  // mark app not in first use.

                    // commit writes synchronously, so the new values are stored before Dashboard
                    // is started.
                    edit.commit();  // save pref file.
                    // print message to indicate data saved
                    Toast.makeText(getApplicationContext(), " Data Saved ", Toast.LENGTH_SHORT).show();

                    // close the keyboard
                    textBoxBuyTax.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxSellTax.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxSellTaxDay.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxStopLossPoint.onEditorAction(EditorInfo.IME_ACTION_DONE);

                    // Redirect to dashboard
                    Intent toDashboard = new Intent(getApplicationContext(), Dashboard.class);
                    startActivity(toDashboard);

                    // Removes this screen from the back stack, so pressing Back on Dashboard does
                    // not return here.
                    finish();
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), " Please enter a valid value for Tax ", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    // Reached when any field is empty; nothing is written and the user stays on
                    // this screen.
                    Toast.makeText(getApplicationContext(), " Please enter value for Tax ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // close current activity and return to country selection
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any edits in the fields are dropped, since only Next writes preferences.
                Intent toCountrySelection = new Intent(getApplicationContext(), Country_selector.class);
                startActivity(toCountrySelection);
                finish();
            }
        });
    }
}
