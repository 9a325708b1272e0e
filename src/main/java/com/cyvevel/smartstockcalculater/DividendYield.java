/*
 * Calculates dividend yield as dividend times 100 over price, either as one figure or as a
 * seven-row table built around the entered values. The OK listener reads the text fields. When the
 * analyze switch is on, it steps either the price or the yield by a fixed gap, derives the other
 * value, and colours each row against a market yield. The analyze switch listener and the clear
 * button decide which layout sections are visible. A back press runs the ad control with the
 * shared settings before finishing, and a separate button opens the reverse calculator.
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
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class DividendYield extends AppCompatActivity {


    //declarations
    EditText textBoxCPrice,textBoxDivi,textboxMarketDY,textboxStep;
    /**
     * textViewDY holds the single-yield result, and the seven numbered views are the analysis
     * rows, filled by loop index 0 to 6 in that order.
     */
    TextView textViewDY,textViewDY1,textViewDY2,textViewDY3,textViewDY4,textViewDY5,textViewDY6,textViewDY7;
    /**
     * dyControlAnalyze replaces dyControl once an analysis runs, and dyAnalayzeData is shown only
     * while the analyze switch is on.
     */
    LinearLayout dyControl,dyControlAnalyze,dyAnalayzeData;
    Switch switchAnalyze,switchPriceEnable;
    /**
     * These choose which table row holds the entered value: row 1 for top, row 4 for center or row
     * 7 for bottom.
     */
    RadioButton radioTop,radioCenter,radioBottom;
    Button btnOk,btnClear,btnDYR;

    @Override
    public void onBackPressed()
    {

        // The same preference file is read by the gain calculator, and AdControlEngine runs on
        // every back press before the activity closes.
        SharedPreferences share_pref = getSharedPreferences("setting_stock", MODE_PRIVATE);
        new AdControl(share_pref, this.getApplicationContext()).AdControlEngine();
        finish();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dividend_yield);
        //toolbar back button enable
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //initializations

        textBoxCPrice = findViewById(R.id.GtextBoxPrice);
        textBoxDivi=findViewById(R.id.GtextBoxRDividend);


        textboxMarketDY=findViewById(R.id.GtextBoxDY);
        textboxStep=findViewById(R.id.GtextBoxStep);

        textViewDY=findViewById(R.id.GtextViewDiviYi);
        textViewDY1=findViewById(R.id.GtextViewDY1);
        textViewDY2=findViewById(R.id.GtextViewDY2);
        textViewDY3=findViewById(R.id.GtextViewDY3);
        textViewDY4=findViewById(R.id.GtextViewDY4);
        textViewDY5=findViewById(R.id.GtextViewDY5);
        textViewDY6=findViewById(R.id.GtextViewDY6);
        textViewDY7=findViewById(R.id.GtextViewDY7);

        dyControl=findViewById(R.id.GcontrolDY);
        dyControlAnalyze=findViewById(R.id.GcontrolDYAnalyze);
        dyAnalayzeData=findViewById(R.id.GAnalyzeData);

        switchAnalyze=findViewById(R.id.Gswitch);
        switchPriceEnable=findViewById(R.id.Gswitch2);

        radioTop=findViewById(R.id.GradioButtonTop);
        radioCenter=findViewById(R.id.GradioButtonCenter);
        radioBottom=findViewById(R.id.GradioButtonBottom);

        btnOk=findViewById(R.id.GbtnOk);
        btnClear=findViewById(R.id.GbtnClear);

        btnDYR=findViewById(R.id.DYbtnDYR);

        //set default gap to 1
        textboxStep.setText("1");

        //get focus to the edit text view named textBoxCPrice
        textBoxCPrice.requestFocus();

        // Both analysis sections start hidden, so only the single-yield section is visible until
        // the analyze switch is turned on.
        dyControlAnalyze.setVisibility(View.GONE);
        dyAnalayzeData.setVisibility(View.GONE);

        //set default radion button behavior to centre
        radioCenter.setChecked(true);



        //Start Engine On Button OK Action
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Per-row yields and prices for the seven table rows, indexed in step with
                // dyViewsTV.
                double []yieldD=new double[7];
                double []pricePD=new double[7];
                TextView[] dyViewsTV={textViewDY1,textViewDY2,textViewDY3,textViewDY4,textViewDY5,textViewDY6,textViewDY7};
                // Two decimals with grouping, so 1234.5 is shown as 1,234.50.
                DecimalFormat df = new DecimalFormat("###,##0.00");

                //check for an empty textbox
                if ( textBoxCPrice.getText().toString().isEmpty() || textBoxDivi.getText().toString().isEmpty()) {

                    Toast.makeText(getApplicationContext(), " Please Fill All Fields !", Toast.LENGTH_SHORT).show();


                }
                else {


                    //Main engine of the app

                    //check weather if its DY range cal OR just simple DY
                    try {
                    // Every value inside the try is parsed with Double.parseDouble, so text such
                    // as a lone dot ends in the NumberFormatException toast below instead of a
                    // crash.
                    if (switchAnalyze.isChecked()) {
                        //check for an empty textbox

                        if (textboxMarketDY.getText().toString().isEmpty()||textboxStep.getText().toString().isEmpty()) {

                            // Price and dividend were already checked, so this branch only reports
                            // the two analysis fields, and the keyboard is still closed
                            // afterwards.
                            Toast.makeText(getApplicationContext(), " Please Fill All Fields !", Toast.LENGTH_SHORT).show();


                        }
                        else {

                            // The single-result section is swapped for the table before any value
                            // is parsed.
                            dyControl.setVisibility(View.GONE);
                            dyControlAnalyze.setVisibility(View.VISIBLE);

                            Double currentPrice = Double.parseDouble(textBoxCPrice.getText().toString());
                            Double dividend = Double.parseDouble(textBoxDivi.getText().toString());

                            Double mYield = Double.parseDouble(textboxMarketDY.getText().toString());


                            Double cGap = Double.parseDouble(textboxStep.getText().toString());

                            // dX shifts the first row away from the entered value so that the
                            // value lands on the chosen row once the loop adds i times the gap.
                            Double dX=0.00;

                            //setting dX value according to selected radio button
                            if (radioTop.isChecked()) {
                                // For top, row 1 (i=0) is the entered value and each following row
                                // adds one gap.
                                dX = 0.00;

                                textViewDY1.setTextSize(18);
                                textViewDY4.setTextSize(15);
                                textViewDY7.setTextSize(15);


                            } else if (radioBottom.isChecked()) {

                                // For bottom, dX is minus six gaps, so i=6 cancels it and row 7 is
                                // the entered value; with price 100 and gap 1 the rows run from 94
                                // to 100.
                                dX = cGap - 7 * cGap;

                                textViewDY1.setTextSize(15);
                                textViewDY4.setTextSize(15);
                                textViewDY7.setTextSize(18);


                            } else {
                                //no point in accessing raduio button center here so it goes as default

                                dX = cGap - 4 * cGap;

                                // For center, dX is minus three gaps, so row 4 (i=3) is the
                                // entered value; price 100 with gap 1 gives rows 97 to 103, and
                                // the larger text size marks that row.
                                textViewDY1.setTextSize(15);
                                textViewDY4.setTextSize(18);
                                textViewDY7.setTextSize(15);

                            }



                            // Price mode steps the price and derives the yield from it; otherwise
                            // the yield itself is stepped and the matching price is derived.
                            if(switchPriceEnable.isChecked()){

                                for(int i=0;i<7;i++) {

                                    // Example with dividend 5, price 100, gap 1 and center: row 1
                                    // has price 97 and yield 500/97 = 5.15%.
                                    pricePD[i] = (currentPrice+dX) + i * cGap;

                                    // A zero or negative price has no meaningful yield, so that
                                    // row shows NaN in gray; this happens when several gaps below
                                    // the price reach zero.
                                    if(pricePD[i]<=0.00){

                                        dyViewsTV[i].setText("NaN");
                                        dyViewsTV[i].setTextColor(Color.GRAY);
                                    }
                                    else {

                                        //calculating dy

                                        yieldD[i] = ((dividend * 100) / pricePD[i]);



                                        // Rows yielding less than the market yield are red, and
                                        // rows equal or above are green; the text is the same
                                        // either way.
                                        if (yieldD[i] < mYield) {
                                            dyViewsTV[i].setText("DY=" + df.format(yieldD[i]) + "% @ Price = " + df.format(pricePD[i]));
                                            dyViewsTV[i].setTextColor(Color.RED);
                                        } else {
                                            dyViewsTV[i].setText("DY=" + df.format(yieldD[i]) + "% @ Price = " + df.format(pricePD[i]));
                                            dyViewsTV[i].setTextColor(Color.rgb(0, 160, 0));
                                        }
                                    }

                                }
                            }
                            else {

                                // This is the yield at the entered price, and the stepped yields
                                // are built around it, so here the gap is in percentage points.
                                Double DyCPrice =((dividend * 100) / currentPrice) ;

                                for(int i=0;i<7;i++) {

                                    // Example: dividend 5 at price 100 gives 5%; with gap 1 and
                                    // center the yields run from 2% to 8%, and the 2% row maps
                                    // back to price 500/2 = 250.
                                    yieldD[i] = (DyCPrice+dX)+ i * cGap;

                                    // A zero or negative yield has no matching price, so that row
                                    // shows NaN.
                                    if(yieldD[i]<=0.00){

                                        dyViewsTV[i].setText("NaN");
                                        dyViewsTV[i].setTextColor(Color.GRAY);
                                    }
                                    else {

                                        //calculating price
                                        pricePD[i] = ((dividend * 100) / yieldD[i]);

                                        if (yieldD[i] < mYield) {
                                            dyViewsTV[i].setText("DY=" + df.format(yieldD[i]) + "% @ Price = " + df.format(pricePD[i]));
                                            dyViewsTV[i].setTextColor(Color.RED);
                                        } else {
                                            dyViewsTV[i].setText("DY=" + df.format(yieldD[i]) + "% @ Price = " + df.format(pricePD[i]));
                                            dyViewsTV[i].setTextColor(Color.rgb(0, 160, 0));
                                        }

                                    }
                                }

                            }

                            // After the loop, the row holding the entered value is greyed,
                            // overriding its red or green; it is the same row whose text was
                            // enlarged above.
                            if (radioTop.isChecked()) {
                                dX = 0.00;

                                textViewDY1.setTextColor(Color.GRAY);




                            } else if (radioBottom.isChecked()) {

                                dX = cGap - 7 * cGap;

                                textViewDY7.setTextColor(Color.GRAY);


                            } else {
                                //no point in accessing raduio button center here so it goes as default

                                dX = cGap - 4 * cGap;

                                textViewDY4.setTextColor(Color.GRAY);

                            }


                        }

                    }
                    else {

                        //calculates dividend yield
                        Double currentPrice = Double.parseDouble(textBoxCPrice.getText().toString());
                        Double divi = Double.parseDouble(textBoxDivi.getText().toString());

                        // A zero price is not rejected here; double division gives Infinity rather
                        // than throwing.
                        Double result = ((divi * 100) / currentPrice);

                        textViewDY.setText(df.format(result) + "%");
                    }
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), " Please Enter Valid Numbers !", Toast.LENGTH_SHORT).show();
                    }


                    //Closing edittext box focus and save and hide the keyboard on click
                    textBoxCPrice.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    // Sending DONE to each field ends editing before closeKeyboard hides the soft
                    // keyboard; this step runs even after either toast above.
                    textBoxDivi.onEditorAction(EditorInfo.IME_ACTION_DONE);

                    textboxMarketDY.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textboxStep.onEditorAction(EditorInfo.IME_ACTION_DONE);

                    closeKeyboard();




                }
            }
        });

        //Start Engine On Button clear  Action
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //clear all textbox contents
                textBoxCPrice.setText("");
                // Only the price, dividend and single result are cleared; the market yield and gap
                // keep their values.
                textBoxDivi.setText("");
                textViewDY.setText("");


                //return the edit text focus back to the first
                textBoxCPrice.requestFocus();
                dyControl.setVisibility(View.VISIBLE);
                dyControlAnalyze.setVisibility(View.GONE);

                dyAnalayzeData.setVisibility(View.GONE);

                // Unchecking fires the switch listener only if the switch was on, and that
                // listener hides the analysis inputs again.
                switchAnalyze.setChecked(false);




            }
        });

        //Go to DY reverse calculator
        btnDYR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No extras are passed to the reverse calculator.
                Intent dyReverse=new Intent(getApplicationContext(),DY_Reverse_Cal.class);
                startActivity(dyReverse);
            }
        });


        //Show or hide the analyze section when the switch is toggled
        switchAnalyze.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Turning the switch on only reveals the extra inputs, and the table waits for OK;
                // turning it off restores the single-result layout.
                if (switchAnalyze.isChecked()) {

                    dyAnalayzeData.setVisibility(View.VISIBLE);


                } else {


                    dyAnalayzeData.setVisibility(View.GONE);

                    dyControlAnalyze.setVisibility(View.GONE);
                    dyControl.setVisibility(View.VISIBLE);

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
