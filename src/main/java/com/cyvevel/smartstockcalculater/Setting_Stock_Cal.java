/*
 * Shows and edits the stock calculator's settings, all kept in the private "setting_stock"
 * preferences file: buy, sell and sell-day tax values, a stop-loss value, a currency and a
 * country. onCreate loads the stored values into four text boxes and two spinners, then wires the
 * Save, Reset and Suggestions buttons and a country-spinner listener. Save parses the boxes, turns
 * the currency spinner position into a symbol through currencySelector, and writes every key,
 * deriving COUNTRY_KEY from the country name. Reset writes fixed defaults and puts the same values
 * on screen. The options menu offers store rating and sharing, and the back key runs AdControl
 * before the activity finishes.
 */
package com.cyvevel.smartstockcalculater;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen state lives in the view fields and in the three fields below; the preferences file is
 * read once in onCreate and written only by the Save and Reset handlers.
 */
public class Setting_Stock_Cal extends AppCompatActivity {

    Button btnSave, btnReset, btnSuggestions;
    /**
     * hint is the commission hint, shown only while Sri Lanka is the stored or freshly picked
     * country.
     */
    TextView textViewBuyCommission, hint;
    EditText textBoxBuyTax, textBoxSellTax, textBoxStopLossPoint, textBoxSellTaxDay;
    Spinner searchSpninnerCurrency, searchSpinnerCountry;
    LinearLayout sellLayout;

    /**
     * Holds 0 when the stored country is Sri Lanka and 1 otherwise, matching what the Save handler
     * writes; onCreate uses it to choose the fallback tax values.
     */
    int countryKey;
    /**
     * Both hold spinner item text, not positions, so getIndex can find the matching row again even
     * if the array order changes.
     */
    String currencyCountry, nameCountry;
    /**
     * Starts false and is set true after the country listener's first call. It is never cleared,
     * so every later selection, including the one Reset makes, goes through the Sri Lanka check.
     */
    boolean check = false;

    @Override
    public void onBackPressed() {

        // The same "setting_stock" file that the rest of the screen uses is handed to AdControl
        // with the application context.
        SharedPreferences sharedpreferences = getSharedPreferences("setting_stock", MODE_PRIVATE);
        AdControl adControl = new AdControl(sharedpreferences, getApplicationContext());
        // AdControlEngine runs before finish(); super.onBackPressed is not called, so finish()
        // alone closes the screen.
        adControl.AdControlEngine();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_stock_cal);


        // get views
        btnSave = findViewById(R.id.XbtnSave);
        btnReset = findViewById(R.id.XbtnReset);
        btnSuggestions = findViewById(R.id.XbtnSuggestions);

        textViewBuyCommission = findViewById(R.id.XtextViewBuyCommission);

        textBoxBuyTax = findViewById(R.id.XtextBoxBuyTax);
        textBoxSellTax = findViewById(R.id.XtextBoxSellTax);
        textBoxSellTaxDay = findViewById(R.id.XtextBoxSellTax_Day);
        textBoxStopLossPoint = findViewById(R.id.XtextBoxStopLoss);
        searchSpninnerCurrency = findViewById(R.id.XsearchSpinnerCurrency);
        searchSpinnerCountry = findViewById(R.id.XsearchSpinnerCountry);
        hint = findViewById(R.id.XhintCommission);
        sellLayout = findViewById(R.id.XlinearSell_layout);

        // Get Setting data from preferences
        SharedPreferences sharedpreferences = getSharedPreferences("setting_stock", MODE_PRIVATE);

        // The key falls back to 1 when nothing has been saved yet, so a first visit takes the
        // zero-tax branch.
        countryKey = sharedpreferences.getInt("COUNTRY_KEY", 1);
        // The numbers passed to getFloat are used only when a key is absent. Once Save or Reset
        // has run, the stored values appear whatever the country key is; for example, after a
        // Reset the buy tax shows "0.0" even if the key is later 0.
        if (countryKey == 0) {
            textBoxBuyTax.setText(String.valueOf(sharedpreferences.getFloat("TAX_VALUE_BUY", 1.12f)));
            textBoxSellTax.setText(String.valueOf(sharedpreferences.getFloat("TAX_VALUE_SELL", 1.12f)));
            textBoxSellTaxDay.setText(String.valueOf(sharedpreferences.getFloat("TAX_VALUE_SELL_DAY", 0.3f)));

            // The hint is visible only in the Sri Lanka branch and hidden in every other case.
            hint.setVisibility(View.VISIBLE);
        } else {
            textBoxBuyTax.setText(String.valueOf(sharedpreferences.getFloat("TAX_VALUE_BUY", 0)));
            textBoxSellTax.setText(String.valueOf(sharedpreferences.getFloat("TAX_VALUE_SELL", 0)));
            textBoxSellTaxDay.setText(String.valueOf(sharedpreferences.getFloat("TAX_VALUE_SELL_DAY", 0)));
            hint.setVisibility(View.GONE);
        }

        // The stop-loss fallback of 5 is the same value Reset writes, so a new install and a reset
        // screen show "5.0".
        textBoxStopLossPoint.setText(String.valueOf(sharedpreferences.getFloat("STOP_LOSS", 5)));

        // "Other" is the fallback for both spinner texts and is also the value Reset stores, so
        // getIndex looks it up in both arrays.
        currencyCountry = sharedpreferences.getString("CURRENCY_COUNTRY", "Other");
        nameCountry = sharedpreferences.getString("COUNTRY", "Other");
        // Set spinner array data

        String[] Currency_array = getResources().getStringArray(R.array.Currency_Type);
        // The collapsed spinner uses the app's small layout, while the drop-down rows use the
        // platform's standard item layout.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_layout_small, Currency_array);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchSpninnerCurrency.setAdapter(adapter);
        // The selection is restored by matching the stored text rather than a stored index; if
        // nothing matches, getIndex gives row 0.
        searchSpninnerCurrency.setSelection(getIndex(searchSpninnerCurrency, currencyCountry));

        String[] CountryList_array = getResources().getStringArray(R.array.CountryList);
        final ArrayAdapter<String> CountryList_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_layout_small, CountryList_array);
        CountryList_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchSpinnerCountry.setAdapter(CountryList_adapter);
        // Both setSelection calls run before the country listener is attached; the listener's
        // first call, which the check flag skips, comes from this initial selection.
        searchSpinnerCountry.setSelection(getIndex(searchSpinnerCountry, nameCountry));

        // Save button onclick event
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh editor is opened on every click, so nothing is written unless this click
                // reaches commit.
                SharedPreferences sharedpreferences = getSharedPreferences("setting_stock", MODE_PRIVATE);

                // Creating editor for setting stock preferences
                SharedPreferences.Editor editor = sharedpreferences.edit();

                float BuyTaxvalue;
                float SellTaxvalue;
                float SellDayTaxvalue;
                String currencyvalue;
                float StopLoss;

                // All four boxes must hold text. If any one is empty, nothing is parsed or written
                // and only the warning toast appears.
                if (!textBoxBuyTax.getText().toString().isEmpty()
                        && !textBoxSellTax.getText().toString().isEmpty()
                        && !textBoxSellTaxDay.getText().toString().isEmpty()
                        && !textBoxStopLossPoint.getText().toString().isEmpty()) {


                    // Float.parseFloat throws NumberFormatException on text that is not a number,
                    // such as a lone "." or "-"; the catch below refuses it and saves nothing.
                    try {
                    // All four values are parsed before any put call, so a bad entry in any box
                    // leaves the editor empty and the stored settings unchanged.
                    BuyTaxvalue = Float.parseFloat(textBoxBuyTax.getText().toString());
                    SellTaxvalue = Float.parseFloat(textBoxSellTax.getText().toString());
                    SellDayTaxvalue = Float.parseFloat(textBoxSellTaxDay.getText().toString());
                    StopLoss = Float.parseFloat(textBoxStopLossPoint.getText().toString());
                    // The symbol comes from the spinner position, so the case order in
                    // currencySelector must follow the Currency_Type array. For example, position
                    // 5 gives "$", and a position past 178 gives "".
                    currencyvalue = currencySelector(searchSpninnerCurrency.getSelectedItemPosition());
                    // The display text is stored separately from the symbol so that onCreate can
                    // reselect the row by name.
                    currencyCountry = searchSpninnerCurrency.getItemAtPosition(searchSpninnerCurrency.getSelectedItemPosition()).toString();
                    nameCountry = searchSpinnerCountry.getItemAtPosition(searchSpinnerCountry.getSelectedItemPosition()).toString();

                    // save preferences for setting stock
                    editor.putFloat("TAX_VALUE_BUY", BuyTaxvalue);
                    editor.putFloat("TAX_VALUE_SELL", SellTaxvalue);
                    editor.putFloat("TAX_VALUE_SELL_DAY", SellDayTaxvalue);
                    editor.putFloat("STOP_LOSS", StopLoss);
                    editor.putString("CURRENCY", currencyvalue);
                    editor.putString("CURRENCY_COUNTRY", currencyCountry);
                    editor.putString("COUNTRY", nameCountry);

                    // The comparison ignores case, so "sri lanka" also gives key 0; every other
                    // name, including "Other", gives 1.
                    if (nameCountry.equalsIgnoreCase("Sri Lanka")){
                        editor.putInt("COUNTRY_KEY", 0);
                    } else {
                        editor.putInt("COUNTRY_KEY", 1);
                    }

                    // commit writes synchronously, so the toast below appears only after the
                    // values are on disk.
                    editor.commit();

                    Toast.makeText(getApplicationContext(), " Data Saved ", Toast.LENGTH_SHORT).show();
                    // The done action is sent to each box in turn, and then closeKeyboard hides
                    // the soft input for whichever view still has focus.
                    textBoxBuyTax.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxSellTax.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxSellTaxDay.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    textBoxStopLossPoint.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    closeKeyboard();
                    } catch (NumberFormatException e) {
                        // This is reached for text such as "." that passes the empty check but
                        // does not parse; the editor is then dropped without a commit.
                        Toast.makeText(getApplicationContext(), " Please enter a valid value for Tax ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), " Please enter value for Tax ", Toast.LENGTH_SHORT).show();

                }
            }
        });

        //Reset Data button onclick event
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reset writes every key that Save writes and leaves all other keys in the file,
                // such as APP_USE, untouched.
                SharedPreferences sharedpreferences = getSharedPreferences("setting_stock", MODE_PRIVATE);

                // Creating editor for setting stock preferences
                SharedPreferences.Editor editor = sharedpreferences.edit();

                // Key 1 matches the "Other" country stored below, so the next onCreate takes the
                // non-Sri Lanka branch and hides the hint.
                editor.putInt("COUNTRY_KEY", 1);
                editor.putFloat("TAX_VALUE_BUY", 0);
                editor.putFloat("TAX_VALUE_SELL", 0);
                editor.putFloat("TAX_VALUE_SELL_DAY", 0);
                editor.putFloat("STOP_LOSS", 5);
                // "$" is stored directly as the currency symbol, without calling currencySelector
                // for the "Other" row.
                editor.putString("CURRENCY", "$");
                editor.putString("CURRENCY_COUNTRY", "Other");
                editor.putString("COUNTRY", "Other");

                editor.commit();

                // The hint is hidden here and not left to the country listener, which would not
                // run if the country spinner already shows "Other".
                hint.setVisibility(View.GONE);

                // The boxes show the stored defaults, so a later save does not write old values back.
                textBoxBuyTax.setText(String.valueOf(0.0f));
                textBoxSellTax.setText(String.valueOf(0.0f));
                textBoxSellTaxDay.setText(String.valueOf(0.0f));
                textBoxStopLossPoint.setText(String.valueOf(5.0f));

                // If "Other" is missing from either array, getIndex falls back to row 0, so the
                // screen may show a row that differs from the stored text.
                searchSpninnerCurrency.setSelection(getIndex(searchSpninnerCurrency, "Other"));
                // Because check is already true by now, a change of country row here calls the
                // listener, which hides the hint again when the row is not Sri Lanka.
                searchSpinnerCountry.setSelection(getIndex(searchSpinnerCountry, "Other"));


                Toast.makeText(getApplicationContext(), " Data Reset ", Toast.LENGTH_SHORT).show();

            }
        });

        // suggestions button onclick event
        btnSuggestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fun_suggestions();

            }
        });

        // first call comes from the initial selection and is skipped
        searchSpinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(check) {
                    // Picking Sri Lanka only fills the three tax boxes with fixed values; nothing
                    // is stored until Save, which also sets COUNTRY_KEY to 0. The stop-loss box is
                    // left as it is.
                    if (searchSpinnerCountry.getItemAtPosition(position).toString().equalsIgnoreCase("Sri Lanka")) {
                        textBoxBuyTax.setText(String.valueOf(1.12f));
                        textBoxSellTax.setText(String.valueOf(1.12f));
                        textBoxSellTaxDay.setText(String.valueOf(0.3f));
                        hint.setVisibility(View.VISIBLE);
                    } else {
                        // Other countries keep whatever tax values the boxes already show; only
                        // the hint changes.
                        hint.setVisibility(View.GONE);
                    }
                }
                check = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    // menu part code

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Rate and share are handled here and return true; any other item is passed to the
            // superclass.
            case R.id.rateme:
                fun_rateme();
                return true;

            case R.id.shareme:
                fun_shareme();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /***************************************************************************************************
     Other functions
     ***************************************************************************************************/
    // get index of the spinner item matching the given text

    private int getIndex(Spinner spinner, String currency_country) {

        // A linear scan over every adapter row with a case-insensitive match. For example, a
        // stored "other" finds "Other" at its own index.
        for (int i = 0; i < spinner.getCount(); i++) {

            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(currency_country)) {
                return i;
            }

        }
        // Row 0 is returned both when nothing matches and when the spinner is empty, so callers
        // cannot tell a miss from a real match at the first row.
        return 0;
    }

    //close keyboard using  code

    public void closeKeyboard() {
        // If no view has focus, getCurrentFocus gives null and no hide request is made.
        View view = this.getCurrentFocus();
        if (view != null) {
            // Hiding needs the window token of a view that is attached to the window, which is why
            // the focused view is used.
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //Rate me option

    public void fun_rateme() {
        final String appName = getPackageName();// package name of the app
        try {
            // The store app is tried first with a market: URI built from this app's package name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
        } catch (ActivityNotFoundException anfe) {
            // When no activity handles market: links, the same package id is opened as a web page
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
        }
    }

    //share me option

    public void fun_shareme() {

        // A plain-text send intent is offered through a chooser, so the user picks the app that
        // shares it.
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        final String appName = getPackageName();// package name of the app
        // The share text ends with the store web address for this app's package name.
        String sAux = "Download Smart Stock Calculator app via this link --->  https://play.google.com/store/apps/details?id=" + appName;
        i.putExtra(Intent.EXTRA_SUBJECT, "Smart Stock Calculator");
        i.putExtra(Intent.EXTRA_TEXT, sAux);
        startActivity(Intent.createChooser(i, "Share Using"));

    }

    //suggestions email

    public void fun_suggestions() {
        // The send intent carries the recipient, subject and body text, and then setPackage limits
        // the handlers to the single package named below.
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "Smart Stock Calculator - Suggestions & Queries");
        i.putExtra(Intent.EXTRA_TEXT, "Type your message here");
        i.setPackage("com.google.android.gm");
        startActivity(Intent.createChooser(i, "Send Email"));
    }

    /**
     * Maps a position in the currency spinner to the symbol string that Save stores as CURRENCY.
     * Positions 0 to 178 each have a case; any other value, including a negative one such as the
     * no-selection position, gives "". Several positions share a symbol, for example 5, 9 and 11
     * all give "$", so the symbol alone cannot identify the row.
     */
    public String currencySelector(int array_position) {

        // Every case assigns a value and the default sets "", so null never reaches the return.
        String currencyvalue = null;
        switch (array_position) {

            case 0:
                currencyvalue = "؋";
                break;
            case 1:
                currencyvalue = "L";
                break;
            case 2:
                currencyvalue = "£";
                break;
            case 3:
                currencyvalue = "د.ج";
                break;
            case 4:
                currencyvalue = "Kz";
                break;
            case 5:
                currencyvalue = "$";
                break;
            case 6:
                currencyvalue = "AMD";
                break;
            case 7:
                currencyvalue = "ƒ";
                break;
            case 8:
                currencyvalue = "£";
                break;
            case 9:
                currencyvalue = "$";
                break;
            case 10:
                currencyvalue = "AZN";
                break;
            case 11:
                currencyvalue = "$";
                break;
            case 12:
                currencyvalue = ".د.ب";
                break;
            case 13:
                currencyvalue = "৳";
                break;
            case 14:
                currencyvalue = "$";
                break;
            case 15:
                currencyvalue = "Br";
                break;
            case 16:
                currencyvalue = "$";
                break;
            case 17:
                currencyvalue = "$";
                break;
            case 18:
                currencyvalue = "Nu.";
                break;
            case 19:
                currencyvalue = "Bs.";
                break;
            case 20:
                currencyvalue = "KM";
                break;
            case 21:
                currencyvalue = "P";
                break;
            case 22:
                currencyvalue = "R$";
                break;
            case 23:
                currencyvalue = "£";
                break;
            case 24:
                currencyvalue = "$";
                break;
            case 25:
                currencyvalue = "$";
                break;
            case 26:
                currencyvalue = "лв";
                break;
            case 27:
                currencyvalue = "Ks";
                break;
            case 28:
                currencyvalue = "Fr";
                break;
            case 29:
                currencyvalue = "៛";
                break;
            case 30:
                currencyvalue = "$";
                break;
            case 31:
                currencyvalue = "Esc ";
                break;
            case 32:
                currencyvalue = "$";
                break;
            case 33:
                currencyvalue = "Fr";
                break;
            case 34:
                currencyvalue = "Fr";
                break;
            case 35:
                currencyvalue = "$";
                break;
            case 36:
                currencyvalue = "¥ or 元";
                break;
            case 37:
                currencyvalue = "$";
                break;
            case 38:
                currencyvalue = "Fr";
                break;
            case 39:
                currencyvalue = "Fr";
                break;
            case 40:
                currencyvalue = "$";
                break;
            case 41:
                currencyvalue = "₡";
                break;
            case 42:
                currencyvalue = "kn";
                break;
            case 43:
                currencyvalue = "$";
                break;
            case 44:
                currencyvalue = "$";
                break;
            case 45:
                currencyvalue = "Kč";
                break;
            case 46:
                currencyvalue = "kr";
                break;
            case 47:
                currencyvalue = "Fr";
                break;
            case 48:
                currencyvalue = "$";
                break;
            case 49:
                currencyvalue = "$";
                break;
            case 50:
                currencyvalue = "£ ";
                break;
            case 51:
                currencyvalue = "Nfk";
                break;
            case 52:
                currencyvalue = "Br";
                break;
            case 53:
                currencyvalue = "€";
                break;
            case 54:
                currencyvalue = "£";
                break;
            case 55:
                currencyvalue = "kr";
                break;
            case 56:
                currencyvalue = "$";
                break;
            case 57:
                currencyvalue = "D";
                break;
            case 58:
                currencyvalue = "ლ";
                break;
            case 59:
                currencyvalue = "₵";
                break;
            case 60:
                currencyvalue = "£";
                break;
            case 61:
                currencyvalue = "Q";
                break;
            case 62:
                currencyvalue = "£";
                break;
            case 63:
                currencyvalue = "£";
                break;
            case 64:
                currencyvalue = "Fr";
                break;
            case 65:
                currencyvalue = "$";
                break;
            case 66:
                currencyvalue = "G";
                break;
            case 67:
                currencyvalue = "L";
                break;
            case 68:
                currencyvalue = "$";
                break;
            case 69:
                currencyvalue = "Ft";
                break;
            case 70:
                currencyvalue = "kr";
                break;
            case 71:
                currencyvalue = "₹";
                break;
            case 72:
                currencyvalue = "Rp";
                break;
            case 73:
                currencyvalue = "﷼";
                break;
            case 74:
                currencyvalue = "ع.د";
                break;
            case 75:
                currencyvalue = "₪";
                break;
            case 76:
                currencyvalue = "$";
                break;
            case 77:
                currencyvalue = "¥";
                break;
            case 78:
                currencyvalue = "£";
                break;
            case 79:
                currencyvalue = "د.ا";
                break;
            case 80:
                currencyvalue = "KZT";
                break;
            case 81:
                currencyvalue = "Sh";
                break;
            case 82:
                currencyvalue = "$";
                break;
            case 83:
                currencyvalue = "د.ك";
                break;
            case 84:
                currencyvalue = "лв";
                break;
            case 85:
                currencyvalue = "₭";
                break;
            case 86:
                currencyvalue = "ل.ل";
                break;
            case 87:
                currencyvalue = "L";
                break;
            case 88:
                currencyvalue = "$";
                break;
            case 89:
                currencyvalue = "ل.د";
                break;
            case 90:
                currencyvalue = "P";
                break;
            case 91:
                currencyvalue = "ден";
                break;
            case 92:
                currencyvalue = "Ar";
                break;
            case 93:
                currencyvalue = "MK";
                break;
            case 94:
                currencyvalue = "RM";
                break;
            case 95:
                currencyvalue = ".ރ";
                break;
            case 96:
                currencyvalue = "£";
                break;
            case 97:
                currencyvalue = "UM";
                break;
            case 98:
                currencyvalue = "₨";
                break;
            case 99:
                currencyvalue = "$";
                break;
            case 100:
                currencyvalue = "$";
                break;
            case 101:
                currencyvalue = "L";
                break;
            case 102:
                currencyvalue = "₮";
                break;
            case 103:
                currencyvalue = "د. م.";
                break;
            case 104:
                currencyvalue = "د.م.";
                break;
            case 105:
                currencyvalue = "MT";
                break;
            case 106:
                currencyvalue = "դր.";
                break;
            case 107:
                currencyvalue = "$";
                break;
            case 108:
                currencyvalue = "$";
                break;
            case 109:
                currencyvalue = "₨";
                break;
            case 110:
                currencyvalue = "ƒ";
                break;
            case 111:
                currencyvalue = "$";
                break;
            case 112:
                currencyvalue = "$";
                break;
            case 113:
                currencyvalue = "C$";
                break;
            case 114:
                currencyvalue = "₦";
                break;
            case 115:
                currencyvalue = "$";
                break;
            case 116:
                currencyvalue = "₩";
                break;
            case 117:
                currencyvalue = "kr";
                break;
            case 118:
                currencyvalue = "ر.ع.";
                break;
            case 119:
                currencyvalue = "₨";
                break;
            case 120:
                currencyvalue = "$";
                break;
            case 121:
                currencyvalue = "B/.";
                break;
            case 122:
                currencyvalue = "K";
                break;
            case 123:
                currencyvalue = "₲";
                break;
            case 124:
                currencyvalue = "S/.";
                break;
            case 125:
                currencyvalue = "₱";
                break;
            case 126:
                currencyvalue = "$";
                break;
            case 127:
                currencyvalue = "zł";
                break;
            case 128:
                currencyvalue = "ر.ق";
                break;
            case 129:
                currencyvalue = "lei";
                break;
            case 130:
                currencyvalue = "RUB";
                break;
            case 131:
                currencyvalue = "Fr";
                break;
            case 132:
                currencyvalue = "Ptas";
                break;
            case 133:
                currencyvalue = "£";
                break;
            case 134:
                currencyvalue = "T";
                break;
            case 135:
                currencyvalue = "Db";
                break;
            case 136:
                currencyvalue = "ر.س";
                break;
            case 137:
                currencyvalue = "din.";
                break;
            case 138:
                currencyvalue = "₨";
                break;
            case 139:
                currencyvalue = "Le";
                break;
            case 140:
                currencyvalue = "$";
                break;
            case 141:
                currencyvalue = "$";
                break;
            case 142:
                currencyvalue = "Sh";
                break;
            case 143:
                currencyvalue = "Sh";
                break;
            case 144:
                currencyvalue = "R";
                break;
            case 145:
                currencyvalue = "£";
                break;
            case 146:
                currencyvalue = "₩";
                break;
            case 147:
                currencyvalue = "£";
                break;
            case 148:
                currencyvalue = "Rs. ";
                break;
            case 149:
                currencyvalue = "ج.س.";
                break;
            case 150:
                currencyvalue = "$";
                break;
            case 151:
                currencyvalue = "L";
                break;
            case 152:
                currencyvalue = "kr";
                break;
            case 153:
                currencyvalue = "Fr";
                break;
            case 154:
                currencyvalue = "£ ";
                break;
            case 155:
                currencyvalue = "ЅМ";
                break;
            case 156:
                currencyvalue = "Sh";
                break;
            case 157:
                currencyvalue = "฿";
                break;
            case 158:
                currencyvalue = "T$";
                break;
            case 159:
                currencyvalue = "р.";
                break;
            case 160:
                currencyvalue = "$";
                break;
            case 161:
                currencyvalue = "£";
                break;
            case 162:
                currencyvalue = "د.ت";
                break;
            case 163:
                currencyvalue = "TRY";
                break;
            case 164:
                currencyvalue = "m";
                break;
            case 165:
                currencyvalue = "$";
                break;
            case 166:
                currencyvalue = "Sh";
                break;
            case 167:
                currencyvalue = "₴";
                break;
            case 168:
                currencyvalue = "د.إ";
                break;
            case 169:
                currencyvalue = "$";
                break;
            case 170:
                currencyvalue = "$";
                break;
            case 171:
                currencyvalue = "UZS";
                break;
            case 172:
                currencyvalue = "Vt";
                break;
            case 173:
                currencyvalue = "Bs F";
                break;
            case 174:
                currencyvalue = "₫";
                break;
            case 175:
                currencyvalue = "Fr";
                break;
            case 176:
                currencyvalue = "﷼";
                break;
            case 177:
                currencyvalue = "ZK";
                break;
            case 178:
                currencyvalue = "$";
                break;
            // Reached for any position outside 0 to 178.
            default:
                currencyvalue = "";
        }
        return currencyvalue;
    }

}
