/*
 * Turns a target price-to-earnings ratio and an earnings-per-share figure into the share price
 * that gives that ratio. The OK handler multiplies the two values and shows the product with the
 * currency prefix read once from the "setting_stock" preferences. It also labels the result with
 * the ratio used. Clear resets the inputs and the label, a third button opens Portfolio, and the
 * back key hands the preferences to AdControl before finishing.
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

public class PE_Reverse_Cal extends AppCompatActivity {
    EditText textBoxPE,textBoxEps;
    Button btnOk,btnClear,btnPECal;

    TextView textViewPrice,textViewbuypriceLable;

    @Override
    public void onBackPressed() {
        // AdControl gets the stored preferences and the application context, and its
        // AdControlEngine runs before finish() ends the activity.
        SharedPreferences sharpref = getSharedPreferences("setting_stock", Context.MODE_PRIVATE);
        AdControl myAdMsg = new AdControl(sharpref,getApplicationContext());
        myAdMsg.AdControlEngine();

        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pe_reverse_cal);

        btnOk = findViewById(R.id.PERbtnOk);
        btnClear = findViewById(R.id.PERbtnClear);
        btnPECal = findViewById(R.id.PEbtnPECal);

        textBoxPE = findViewById(R.id.PERtextBoxPE);
        textBoxEps = findViewById(R.id.PERtextBoxEps);
        textViewPrice = findViewById(R.id.PERtextViewPrice);
        textViewbuypriceLable = findViewById(R.id.PERtextViewBuyPricePE);


        SharedPreferences share_pref = getSharedPreferences("setting_stock", Context.MODE_PRIVATE);
        final String tempCurrency = share_pref.getString("CURRENCY","Rs. ");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DecimalFormat formatter2F = new DecimalFormat("###,##0.00");

                // Both fields must be non-empty; text that is not a number makes parseDouble throw,
                // and the catch below refuses it.
                if(textBoxPE.getText().toString().isEmpty() || textBoxEps.getText().toString().isEmpty())
                {
                    Toast.makeText(getApplicationContext(), " Please Fill All Fields !", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    try {
                    double pe = Double.parseDouble(textBoxPE.getText().toString());
                    double eps = Double.parseDouble(textBoxEps.getText().toString());

                    // Example: PE 15 and EPS 4 give 60, which is shown as the currency prefix
                    // followed by 60.00.
                    double price = pe * eps;

                    // The ratio is joined into the text as a double, so an entry of 15 shows as
                    // "PE=15.0".
                    textViewbuypriceLable.setText("Buy Price for (PE="+pe+")");
                    textViewPrice.setText(tempCurrency+formatter2F.format(price));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), " Please Enter Valid Numbers !", Toast.LENGTH_SHORT).show();
                    }
                }
                // These run on every click, after a result or after either message, so the
                // keyboard closes even when the input was refused.
                textBoxPE.onEditorAction(EditorInfo.IME_ACTION_DONE);
                textBoxEps.onEditorAction(EditorInfo.IME_ACTION_DONE);
                closeKeyboard();
            } // onClick *** END *****
        }); // OK method END
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textBoxPE.setText("");
                textBoxEps.setText("");
                textViewPrice.setText("");
                // Restores the label's empty placeholder instead of blanking it, keeping the
                // wording that the OK handler fills in.
                textViewbuypriceLable.setText("Buy Price for (PE=)");
                textBoxPE.requestFocus();

            }
        });
        btnPECal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts Portfolio with no extras and does not finish this activity.
                Intent intent = new Intent(getApplicationContext(), Portfolio.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Hides the soft keyboard from whichever view holds focus, using its window token; with no
     * focused view it does nothing.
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

}
