/*
 * Computes a stock's price-to-earnings ratio from a price and earnings per share, and can also lay
 * out a seven-row table around that value. Pressing OK either writes price divided by EPS into one
 * result view or, with the analysis switch on, steps the price or the PE by a fixed amount across
 * seven rows. The table starts from an offset picked by the top, center or bottom radio buttons,
 * and each row is coloured against a market PE. The analysis switch and the clear button share the
 * job of toggling three layout panels between the single result and the table. Back navigation
 * runs the ad control engine with the stored settings before finishing, and another button opens
 * the reverse PE calculator.
 */
package com.cyvevel.smartstockcalculater;

import android.content.Context;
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
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class Portfolio extends AppCompatActivity  {


    Button btnOk,btnClear,btnPERCal;
    EditText textBoxCPrice , textBoxEps;
    /**
     * The seven numbered views are the table rows from top to bottom; textViewPE holds the
     * single-ratio result.
     */
    TextView textViewPE,textViewPE1,textViewPE2,textViewPE3,textViewPE4,textViewPE5;
    TextView textViewPE6,textViewPE7;
    /**
     * peControl is hidden while the table peControlAnalyze is shown and is restored when analysis
     * is switched off; peAnalayzeData follows the analysis switch directly.
     */
    LinearLayout peControl,peControlAnalyze,peAnalayzeData;
    Switch switchAnalyzePE,switchPriceEnable;
    RadioButton radioTop,radioCenter,radioBottom;
    EditText textboxMarketPE,textboxStep;


    @Override
    public void onBackPressed(){
        // Reads the shared settings file and hands it to AdControl before finishing, so the engine
        // runs on every back press from this screen.
        final SharedPreferences share_prefRead = getSharedPreferences("setting_stock", MODE_PRIVATE);
        AdControl adA= new AdControl(share_prefRead,getApplicationContext());
        adA.AdControlEngine();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        textBoxCPrice = findViewById(R.id.PEtextBoxPrice);
        textBoxEps = findViewById(R.id.PEtextBoxEps);
        textboxMarketPE = findViewById(R.id.PEtextBoxMarketPE);
        textboxStep = findViewById(R.id.PEtextBoxStep);
        textViewPE = findViewById(R.id.PEtextViewPE);
        textViewPE1 = findViewById(R.id.PEtextView1);
        textViewPE2 = findViewById(R.id.PEtextView2);
        textViewPE3 = findViewById(R.id.PEtextView3);
        textViewPE4 = findViewById(R.id.PEtextView4);
        textViewPE5 = findViewById(R.id.PEtextView5);
        textViewPE6 = findViewById(R.id.PEtextView6);
        textViewPE7 = findViewById(R.id.PEtextView7);
        peControl =  findViewById(R.id.PEcontrolDY);
        peControlAnalyze =  findViewById(R.id.PEcontrolPEAnalyze);
        peAnalayzeData =  findViewById(R.id.PEAnalyzeData);
        switchAnalyzePE=  findViewById(R.id.PEswitch);
        switchPriceEnable=  findViewById(R.id.PEswitch2);
        radioTop = findViewById(R.id.PEradioButtonTop);
        radioCenter = findViewById(R.id.PEradioButtonCenter);
        radioBottom = findViewById(R.id.PEradioButtonBottom);

        btnOk = findViewById(R.id.PEbtnOk);
        btnClear = findViewById(R.id.PEbtnClear);
        btnPERCal = findViewById(R.id.PEbtnPER);

        // Step starts at 1 and the center row is preselected, so analysis needs only the market PE
        // filled in; both analysis panels stay hidden until the switch and OK are used.
        textboxStep.setText("1");
        textBoxCPrice.requestFocus();
        peControlAnalyze.setVisibility(View.GONE);
        peAnalayzeData.setVisibility(View.GONE);
        radioCenter.setChecked(true);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double pe;
                double price;
                double eps;
                double peFromPrice;
                double marketPE;
                double currentPE;
                double step;
                double initPosition;
                double nextValue;
                // Index i of these arrays and of tvPRA is table row i+1; the seven slots match the
                // seven row views.
                double priceFromPE[]=new double[7];
                double peArray[]=new double[7];
                TextView tvPRA[]={textViewPE1,textViewPE2,textViewPE3,textViewPE4,textViewPE5,textViewPE6,textViewPE7};

                // Groups thousands and always shows two decimals, e.g. 1234.5 becomes 1,234.50 in
                // an English locale.
                final DecimalFormat formatter = new DecimalFormat("###,##0.00");

                // Price and EPS are required in both modes; an empty field only shows a toast and
                // leaves earlier results on screen.
                if (textBoxCPrice.getText().toString().isEmpty() || textBoxEps.getText().toString().isEmpty() ) {
                    Toast.makeText(getApplicationContext(), " Please Fill All Fields !", Toast.LENGTH_SHORT).show();
                } else {

                    // An unparsable field lands in the catch toast before any row is written; the
                    // keyboard dismissal after the try runs either way.
                    try {
                    if (switchAnalyzePE.isChecked()) {
                        // A missing market PE or step stops analysis with a toast before any panel
                        // changes.
                        if ((textboxMarketPE.getText().toString().isEmpty()) || (textboxStep.getText().toString().isEmpty())) {
                            Toast.makeText(getApplicationContext(), " Please Fill All Fields !", Toast.LENGTH_SHORT).show();
                        }else {
                            peControl.setVisibility(View.GONE);
                            peControlAnalyze.setVisibility(View.VISIBLE);
                            price = Double.parseDouble(textBoxCPrice.getText().toString());
                            eps = Double.parseDouble(textBoxEps.getText().toString());
                            marketPE = Double.parseDouble(textboxMarketPE.getText().toString());
                            step = Double.parseDouble(textboxStep.getText().toString());

                            // Offset of the first row so the current value lands on the chosen row
                            if (radioTop.isChecked()){
                                // Top: the entered value is row 1, e.g. price 10 with step 1 gives
                                // rows 10 to 16.
                                initPosition=0;
                                // Only rows 1, 4 and 7 change size: the chosen row is enlarged to
                                // 18 and the other two are reset to 15 in case an earlier click
                                // enlarged them.
                                textViewPE1.setTextSize(18);
                                textViewPE4.setTextSize(15);
                                textViewPE7.setTextSize(15);
                            }else if(radioBottom.isChecked()){
                                // Bottom: the offset is -6*step, so price 10 with step 1 gives
                                // rows 4 to 10, and row 7 holds the entered value.
                                initPosition=step-(step*7);
                                textViewPE1.setTextSize(15);
                                textViewPE4.setTextSize(15);
                                textViewPE7.setTextSize(18);
                            }else{
                                // Center: the offset is -3*step, so price 10 with step 1 gives
                                // rows 7 to 13, with 10 on row 4.
                                initPosition=step-(step*4);
                                textViewPE1.setTextSize(15);
                                textViewPE4.setTextSize(18);
                                textViewPE7.setTextSize(15);
                            }

                            // Price mode steps the price and gets each PE by dividing by EPS; the
                            // else branch steps the PE and gets each price by multiplying by EPS.
                            if (switchPriceEnable.isChecked()){

                                for (int index=0 ; index<7 ; index++){
                                    nextValue =(index*step);
                                    priceFromPE[index]= price+initPosition+nextValue;
                                    // Negative offsets can push a stepped price to zero or below;
                                    // such rows show NaN in gray and leave their peArray slot at
                                    // 0.
                                    if  (priceFromPE[index] <= 0 ){
                                        tvPRA[index].setText("NaN");
                                        tvPRA[index].setTextColor(Color.GRAY);
                                    }else{
                                        peFromPrice = priceFromPE[index] / eps;
                                        peArray[index] = peFromPrice;


                                        // A PE strictly above the market PE is red; equal or below
                                        // is green.
                                        if ( peFromPrice > marketPE ){

                                            tvPRA[index].setText("PE=" +  formatter.format(peFromPrice) + " @ Price = "+ formatter.format(priceFromPE[index]) );
                                            tvPRA[index].setTextColor(Color.RED);
                                        }else{

                                            tvPRA[index].setText("PE=" +  formatter.format(peFromPrice) + " @ Price = "+ formatter.format(priceFromPE[index]) );
                                            tvPRA[index].setTextColor(Color.rgb(0,160,0));
                                        }
                                    }
                                }

                            }else{
                                // E.g. price 50 and EPS 5 give PE 10; centered with step 1, the
                                // rows are PE 7 to 13 at prices 35 to 65.
                                currentPE = (price/eps) ;

                                for (int index=0;index<7;index++){
                                    nextValue = (index*step);
                                    peArray[index]= currentPE + initPosition + nextValue;
                                    // A non-positive stepped PE shows NaN in gray and gets no
                                    // price.
                                    if  (peArray[index] <= 0 ){
                                        tvPRA[index].setText("NaN");
                                        tvPRA[index].setTextColor(Color.GRAY);
                                    }else{
                                        priceFromPE[index] = peArray[index] * eps;

                                        if ( peArray[index] > marketPE ){
                                            tvPRA[index].setText("PE=" +  formatter.format(peArray[index]) + " @ Price = "+ formatter.format(priceFromPE[index]) );
                                            tvPRA[index].setTextColor(Color.RED);

                                        }else{
                                            tvPRA[index].setText("PE=" +  formatter.format(peArray[index]) + " @ Price = "+ formatter.format(priceFromPE[index]) );
                                            tvPRA[index].setTextColor(Color.rgb(0,160,0));
                                        }

                                    }

                                }

                            }

                            // Recolours the row holding the entered value gray, overriding the red
                            // or green just set, to mark it as the reference row.
                            if (radioTop.isChecked() ){
                                initPosition=0;
                                textViewPE1.setTextColor(Color.GRAY);
                            }else if(radioBottom.isChecked()){
                                initPosition=step-(step*7);
                                textViewPE7.setTextColor(Color.GRAY);
                            }else{
                                initPosition=step-(step*4);
                                textViewPE4.setTextColor(Color.GRAY);
                            }

                        }

                    }else{
                        // Simple mode reads only price and EPS and writes their ratio to
                        // textViewPE; the table is left as it was.
                        price = Double.parseDouble(textBoxCPrice.getText().toString());
                        eps = Double.parseDouble(textBoxEps.getText().toString());
                        pe = (price/eps) ;
                        textViewPE.setText(formatter.format(pe));

                    }
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), " Please Enter Valid Numbers !", Toast.LENGTH_SHORT).show();
                    }

                    // Sending DONE to each field ends editing on all four inputs before the
                    // keyboard is hidden; this runs after success and after the number-format
                    // toast alike.
                    textBoxCPrice.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxEps.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textboxMarketPE.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textboxStep.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    closeKeyboard();



                }



            }
        });


        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear empties price, EPS and the single result but keeps market PE and step;
                // unchecking the switch also fires its listener, which repeats the panel reset
                // below.
                textBoxCPrice.setText("");
                textBoxEps.setText("");
                textViewPE.setText("");
                textBoxCPrice.requestFocus();
                peControl.setVisibility(View.VISIBLE);
                peControlAnalyze.setVisibility(View.GONE);
                peAnalayzeData.setVisibility(View.GONE);
                switchAnalyzePE.setChecked(false);

            }
        });


        btnPERCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens PE_Reverse_Cal on top of this activity without passing any inputs.
                Intent next =  new Intent(getApplicationContext(),PE_Reverse_Cal.class);
                startActivity(next);
            }
        });



        switchAnalyzePE.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking only reveals the market PE and step inputs, and the table appears after
                // OK; unchecking restores the simple view and hides the table.
                if (switchAnalyzePE.isChecked()) {
                    peAnalayzeData.setVisibility(View.VISIBLE);
                }else{
                    peAnalayzeData.setVisibility(View.GONE);
                    peControlAnalyze.setVisibility(View.GONE);
                    peControl.setVisibility(View.VISIBLE);
                }



            }
        });





    }

    public void closeKeyboard() {
        // Hides the soft keyboard for whichever view has focus; if no view has focus, the call is
        // skipped.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}
