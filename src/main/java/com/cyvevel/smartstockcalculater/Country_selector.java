/*
 * Lets the user pick a country and a currency from two spinners filled from string-array
 * resources. Both spinners start on the entry named "Other" when that entry exists. Pressing Next
 * reads both selections and turns the currency position into a symbol through currencySelector. It
 * stores the country name, currency name, symbol and a country key in the "setting_stock"
 * preferences, the same file the dividend screen reads its "CURRENCY" symbol from. It then opens
 * tax_selector and finishes itself. The symbol lookup goes by position, so it depends on the order
 * of the Currency_Type array.
 */
package com.cyvevel.smartstockcalculater;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Country_selector extends AppCompatActivity {
    TextView textViewCountrySelector;
    Spinner searchSpinnerCountry,searchSpninnerCurrency;
    Button btnNext;
    /**
     * Filled only when Next is pressed, and they keep the last saved selection for the life of the
     * activity.
     */
    String currencyCountry,nameCountry,currencySymbol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_selector);
        getSupportActionBar().hide();

        // Setup errors are shown as a long toast with the exception message instead of ending the
        // activity. The click listener's body runs later, outside this try, so exceptions thrown
        // there are not caught here.
        try{
            textViewCountrySelector = findViewById(R.id.XXtextViewCountrySelector);
            searchSpinnerCountry = findViewById(R.id.XXsearchSpinnerCountrySelector);
            searchSpninnerCurrency = findViewById(R.id.XXsearchSpinnerCurrency);
            btnNext = findViewById(R.id.buttonNext);

            //Set Country List To Spinner
            String[] country_list = getResources().getStringArray(R.array.CountryList);
            // Closed spinner items use the app's spinner_layout, while the open list uses the
            // platform's default drop-down row.
            ArrayAdapter<String> countryListAdapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner_layout,country_list);
            countryListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            searchSpinnerCountry.setAdapter(countryListAdapter);
            // Starts on the first item equal to "Other", ignoring case, or on the first item when
            // the array has no such entry.
            searchSpinnerCountry.setSelection(getIndex(searchSpinnerCountry,"Other"));

            //Set Currency List To Spinner
            String[] currency_list = getResources().getStringArray(R.array.Currency_Type);
            ArrayAdapter<String> currenceAdapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner_layout,currency_list);
            currenceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            searchSpninnerCurrency.setAdapter(currenceAdapter);
            // Same default rule as the country spinner, applied to the currency list.
            searchSpninnerCurrency.setSelection(getIndex(searchSpninnerCurrency,"Other"));

            //Click Event For Button Next
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mode private keeps the file to this app. The dividend screen reads
                    // "CURRENCY" from this same "setting_stock" file, and the dashboard keeps its
                    // ad counters there.
                    SharedPreferences share_pref = getSharedPreferences("setting_stock",MODE_PRIVATE);
                    // The puts below are batched in this editor and take effect only at the
                    // commit.
                    SharedPreferences.Editor edit_share_pref = share_pref.edit();

                    //Read selection
                    currencyCountry = searchSpninnerCurrency.getItemAtPosition(searchSpninnerCurrency.getSelectedItemPosition()).toString();
                    nameCountry = searchSpinnerCountry.getItemAtPosition(searchSpinnerCountry.getSelectedItemPosition()).toString();
                    // Uses the same selected position as the currency name above, so the stored
                    // name and symbol come from one spinner entry. A position with no case in
                    // currencySelector stores an empty symbol.
                    currencySymbol = currencySelector(searchSpninnerCurrency.getSelectedItemPosition());

                    //Save selection
                    edit_share_pref.putString("CURRENCY_COUNTRY",currencyCountry);
                    edit_share_pref.putString("COUNTRY",nameCountry);
                    edit_share_pref.putString("CURRENCY",currencySymbol);
                    // The key is 0 only when the country name equals "Sri Lanka" ignoring case,
                    // and 1 for any other choice, including "Other".
                    if(nameCountry.equalsIgnoreCase("Sri Lanka"))
                        edit_share_pref.putInt("COUNTRY_KEY",0);
                    else
                        edit_share_pref.putInt("COUNTRY_KEY",1);
                    // commit writes synchronously, so the values are stored before the next
                    // activity is started.
                    edit_share_pref.commit();
                    Toast.makeText(getApplicationContext()," Data Saved ",Toast.LENGTH_SHORT).show();

                    //New Activty
                    Intent form = new Intent(getApplicationContext(),tax_selector.class);
                    startActivity(form);
                    // Finishing takes this screen off the back stack, so pressing back from the
                    // next screen does not return to the selector.
                    finish();
                }
            });

        }catch (Exception e){
            Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
        }

    }

    //get index of spinner
    private int getIndex(Spinner spinner, String currency_country){
        // A linear, case-insensitive scan over the adapter items. The first match wins, so with
        // duplicate entries the lowest position is returned; with no match, or an empty adapter,
        // the result is 0.
        for(int i = 0;i < spinner.getCount();i++){
            if(spinner.getItemAtPosition(i).toString().equalsIgnoreCase(currency_country)){
                return i;
            }
        }
        return 0;
    }

    //Maps a currency spinner position to its symbol
    public String currencySelector(int array_position){

        String currency;
        // Several positions share one symbol through case fall-through; for example positions 1,
        // 67, 87, 101 and 151 all yield "L". Matching is by index, so inserting or reordering
        // entries in the Currency_Type array moves every later position onto a different symbol.
        // Some returned strings end with a space, as at positions 31, 148 and 154. That space
        // separates the symbol from the amount when a screen prepends it, as the dividend screen
        // does.
        switch (array_position){
            case 0: currency = "\u060b";
                break;
            case 1:
            case 67:
            case 87:
            case 101:
            case 151: currency = "L";
                break;
            case 2:
            case 8:
            case 23:
            case 54:
            case 60:
            case 62:
            case 63:
            case 78:
            case 96:
            case 133:
            case 145:
            case 147:
            case 161: currency = "\u00a3";
                break;
            case 3: currency = "\u062f.\u062c";
                break;
            case 4: currency = "Kz";
                break;
            case 5:
            case 9:
            case 11:
            case 14:
            case 16:
            case 17:
            case 24:
            case 25:
            case 30:
            case 32:
            case 35:
            case 37:
            case 40:
            case 43:
            case 44:
            case 48:
            case 49:
            case 56:
            case 65:
            case 68:
            case 76:
            case 82:
            case 88:
            case 99:
            case 100:
            case 107:
            case 108:
            case 111:
            case 112:
            case 115:
            case 120:
            case 126:
            case 140:
            case 141:
            case 150:
            case 160:
            case 165:
            case 169:
            case 170:
            case 178: currency = "$";
                break;
            case 6: currency = "AMD";
                break;
            case 7:
            case 110: currency = "\u0192";
                break;
            case 10: currency = "AZN";
                break;
            case 12: currency = ".\u062f.\u0628";
                break;
            case 13: currency = "\u09f3";
                break;
            case 15:
            case 52: currency = "Br";
                break;
            case 18: currency = "Nu.";
                break;
            case 19: currency = "Bs.";
                break;
            case 20: currency = "KM";
                break;
            case 21:
            case 90: currency = "P";
                break;
            case 22: currency = "R$";
                break;
            case 26:
            case 84: currency = "\u043b\u0432";
                break;
            case 27: currency = "Ks";
                break;
            case 28:
            case 33:
            case 34:
            case 38:
            case 39:
            case 47:
            case 64:
            case 131:
            case 153:
            case 175: currency = "Fr";
                break;
            case 29: currency = "\u17db";
                break;
            case 31: currency = "Esc ";
                break;
            case 36: currency = "\u00a5 or \u5143";
                break;
            case 41: currency = "\u20a1";
                break;
            case 42: currency = "kn";
                break;
            case 45: currency = "K\u010d";
                break;
            case 46:
            case 55:
            case 70:
            case 117:
            case 152: currency = "kr";
                break;
            case 50:
            case 154: currency = "\u00a3 ";
                break;
            case 51: currency = "Nfk";
                break;
            case 53: currency = "\u20ac";
                break;
            case 57: currency = "D";
                break;
            case 58: currency = "\u10da";
                break;
            case 59: currency = "\u20b5";
                break;
            case 61: currency = "Q";
                break;
            case 66: currency = "G";
                break;
            case 69: currency = "Ft";
                break;
            case 71: currency = "\u20b9";
                break;
            case 72: currency = "Rp";
                break;
            case 73:
            case 176: currency = "\ufdfc";
                break;
            case 74: currency = "\u0639.\u062f";
                break;
            case 75: currency = "\u20aa";
                break;
            case 77: currency = "\u00a5";
                break;
            case 79: currency = "\u062f.\u0627";
                break;
            case 80: currency = "KZT";
                break;
            case 81:
            case 142:
            case 143:
            case 156:
            case 166: currency = "Sh";
                break;
            case 83: currency = "\u062f.\u0643";
                break;
            case 85: currency = "\u20ad";
                break;
            case 86: currency = "\u0644.\u0644";
                break;
            case 89: currency = "\u0644.\u062f";
                break;
            case 91: currency = "\u0434\u0435\u043d";
                break;
            case 92: currency = "Ar";
                break;
            case 93: currency = "MK";
                break;
            case 94: currency = "RM";
                break;
            case 95: currency = ".\u0783";
                break;
            case 97: currency = "UM";
                break;
            case 98:
            case 109:
            case 119:
            case 138: currency = "\u20a8";
                break;
            case 102: currency = "\u20ae";
                break;
            case 103: currency = "\u062f. \u0645.";
                break;
            case 104: currency = "\u062f.\u0645.";
                break;
            case 105: currency = "MT";
                break;
            case 106: currency = "\u0564\u0580.";
                break;
            case 113: currency = "C$";
                break;
            case 114: currency = "\u20a6";
                break;
            case 116:
            case 146: currency = "\u20a9";
                break;
            case 118: currency = "\u0631.\u0639.";
                break;
            case 121: currency = "B/.";
                break;
            case 122: currency = "K";
                break;
            case 123: currency = "\u20b2";
                break;
            case 124: currency = "S/.";
                break;
            case 125: currency = "\u20b1";
                break;
            case 127: currency = "z\u0142";
                break;
            case 128: currency = "\u0631.\u0642";
                break;
            case 129: currency = "lei";
                break;
            case 130: currency = "RUB";
                break;
            case 132: currency = "Ptas";
                break;
            case 134: currency = "T";
                break;
            case 135: currency = "Db";
                break;
            case 136: currency = "\u0631.\u0633";
                break;
            case 137: currency = "din.";
                break;
            case 139: currency = "Le";
                break;
            case 144: currency = "R";
                break;
            case 148: currency = "Rs. ";
                break;
            case 149: currency = "\u062c.\u0633.";
                break;
            case 155: currency = "\u0405\u041c";
                break;
            case 157: currency = "\u0e3f";
                break;
            case 158: currency = "T$";
                break;
            case 159: currency = "\u0440.";
                break;
            case 162: currency = "\u062f.\u062a";
                break;
            case 163: currency = "TRY";
                break;
            case 164: currency = "m";
                break;
            case 167: currency = "\u20b4";
                break;
            case 168: currency = "\u062f.\u0625";
                break;
            case 171: currency = "UZS";
                break;
            case 172: currency = "Vt";
                break;
            case 173: currency = "Bs F";
                break;
            case 174: currency = "\u20ab";
                break;
            case 177: currency = "ZK";
                break;
            default:
                // Positions outside every case return an empty string.
                currency = "";
                break;
        }//end of switch/case

        // Never null: the default branch gives a value for any int, including the -1 a spinner
        // reports when nothing is selected.
        return currency;
    }

}
