/*
 * Home screen that sends each tile to its calculator activity, offers rate and share actions, and
 * asks for confirmation before leaving. Each onCreate also advances an ad counter kept in the
 * "setting_stock" preferences. "AD_VAL" counts screen creations, and "STATE" records whether the
 * last interstitial load failed. addLoader loads an interstitial through the Google Mobile Ads SDK
 * and shows it when it arrives. Its callbacks write "STATE" through the boolean overload of
 * adValIncrement, while onCreate writes "AD_VAL" through the int overload.
 */
package com.cyvevel.smartstockcalculater;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Dashboard extends AppCompatActivity {

    ImageView rateme,shareme;
    LinearLayout buyS,selS,plS,avrS,lossRS,gainCalS,dividendYS,settingS,portfolio;
    /**
     * Set only from the load callbacks: the loaded ad, or null after a failure.
     */
    private InterstitialAd mInterstitialAd;//ad mob

    @Override
    public void onBackPressed(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so back or an outside touch cannot dismiss the dialog; one of its three
        // buttons must be pressed.
        builder.setMessage("Are you sure want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Calls the superclass handler and skips this override, so the default
                        // back behaviour leaves the screen instead of reopening the dialog.
                        Dashboard.super.onBackPressed();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setNeutralButton("Rate me", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fun_rateme();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    //rate me
    public void fun_rateme(){
        // The market scheme targets an installed store app. When no activity can handle it,
        // startActivity throws ActivityNotFoundException and the catch opens the same details page
        // as a web address.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent rate_me = new Intent(Intent.ACTION_VIEW, uri);
        try{
            startActivity(rate_me);
        }catch(ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));
        }//end of catch
    }//end of rate me

    //share me
    public void fun_shareme(){
        Intent share_me = new Intent(android.content.Intent.ACTION_SEND);//share me link
        share_me.setType("text/plain");//share me link
        String linkShare = "Download Smart Stock Calculator app via this link --->  https://play.google.com/store/apps/details?id="+getPackageName();
        String shareSub = "Smart Stock Calculator";//share me title
        share_me.putExtra(Intent.EXTRA_SUBJECT, shareSub);//share me title
        share_me.putExtra(Intent.EXTRA_TEXT, linkShare);//share me link
        // The chooser lets the user pick any app that accepts plain text, with the subject and
        // link passed as extras.
        startActivity(Intent.createChooser(share_me, "Share Using"));//share me chooser
    }//end of share me

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        getSupportActionBar().hide();

        //=================Components look up=====================
        buyS = findViewById(R.id.DbtnBuyCost);
        selS = findViewById(R.id.DbtnSellCost);
        plS = findViewById(R.id.DbtnPL);
        avrS = findViewById(R.id.DbtnAvr);
        lossRS = findViewById(R.id.DbtnLossRe);
        gainCalS = findViewById(R.id.DbtnGainCal);
        dividendYS = findViewById(R.id.DbtnDividendY);
        settingS = findViewById(R.id.DbtnSetting);
        rateme = findViewById(R.id.Drateme);
        shareme = findViewById(R.id.Dshareme);
        portfolio = findViewById(R.id.DbtnPortfolio);
        //==============end of  Components look up=================

        SharedPreferences share_pref = getSharedPreferences("setting_stock",MODE_PRIVATE);
        // The defaults, a counter of 1 and no failed load, apply on first launch.
        int ad_val = share_pref.getInt("AD_VAL",1);
        boolean ad_state = share_pref.getBoolean("STATE",false);//true when the last ad failed to load

        //Call ADD to Show
        if(ad_state){
            addLoader(share_pref);
        }else if(ad_val == 5){//Show Add
            addLoader(share_pref);
            ad_val = 1;//reset AdVal
        }else{
            ad_val++;
        }
        // Saves the counter on every path, including the unchanged value after a retry.
        adValIncrement(ad_val,share_pref);

        //click event component
        buyS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //New activity
                Intent activityJump = new Intent(getApplicationContext(), BuyPrice.class);//switch to BuyPrice
                // The extras are strings, not numbers: STATUS "Front" with buy price and quantity
                // "0.0". The same three go to PL_Calculater, while GainCalculater gets only STATUS
                // and BUY_PRICE.
                activityJump.putExtra("STATUS","Front");
                activityJump.putExtra("BUY_PRICE","0.0");
                activityJump.putExtra("QTY","0.0");
                startActivity(activityJump);
            }
        });

        selS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //New activity
                Intent activityJump = new Intent(getApplicationContext(), SellPrice.class);
                startActivity(activityJump);
            }
        });

        plS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //New activity
                Intent activityJump = new Intent(getApplicationContext(), PL_Calculater.class);
                activityJump.putExtra("STATUS","Front");
                activityJump.putExtra("BUY_PRICE","0.0");
                activityJump.putExtra("QTY","0.0");
                startActivity(activityJump);
            }
        });

        avrS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //New activity
                Intent activityJump = new Intent(getApplicationContext(), AveragePriceCalculater.class);
                startActivity(activityJump);
            }
        });

        lossRS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //New activity
                Intent activityJump = new Intent(getApplicationContext(), LossRecover.class);
                startActivity(activityJump);
            }
        });

        gainCalS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //New activity
                Intent activityJump = new Intent(getApplicationContext(), GainCalculater.class);
                activityJump.putExtra("STATUS","Front");
                activityJump.putExtra("BUY_PRICE","0.0");
                startActivity(activityJump);
            }
        });

        dividendYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //New activity
                Intent activityJump = new Intent(getApplicationContext(), DividendYield.class);
                startActivity(activityJump);
            }
        });

        portfolio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //New activity
                Intent activityJump = new Intent(getApplicationContext(), Portfolio.class);
                startActivity(activityJump);
            }
        });


        settingS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //New activity
                Intent activityJump = new Intent(getApplicationContext(),Setting_Stock_Cal.class);
                startActivity(activityJump);
            }
        });

        //rate me
        rateme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fun_rateme();
            }
        });
        //end of rate me

        //share me
        shareme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fun_shareme();
            }//end of on click event
        });//end of share me

    }//end of onCreate

    //Add Admob Lodding activity ---------------------------------------->from here
    void addLoader(SharedPreferences share_pref){
        // Initialization starts with an empty completion callback, and the load below is issued
        // right away without waiting for it. This happens on every call to addLoader.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: a callback below runs later, and the ad is shown from
        // onAdLoaded rather than here.
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        if (mInterstitialAd != null) {
                            // Clears the failed flag before showing, so the next onCreate goes
                            // back to counting instead of retrying.
                            adValIncrement(false,share_pref);
                            mInterstitialAd.show(Dashboard.this);
                        } else {
                            Toast.makeText(Dashboard.this, "Error", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                        // Sets the flag that makes the next onCreate call addLoader again,
                        // whatever the counter holds.
                        adValIncrement(true,share_pref);
                    }
                });

    }//end of Add Admob Lodding activity  ---------------------------------> Stop here

    /**
     * Stores value under "AD_VAL" as given, since onCreate works out the new count before calling.
     * commit writes synchronously.
     */
    void adValIncrement(int value, SharedPreferences share_pref){
        SharedPreferences.Editor edit_share_pref = share_pref.edit();
        edit_share_pref.putInt("AD_VAL",value);
        edit_share_pref.commit();
    }
    /**
     * Java picks this overload by argument type. It stores the failed-load flag under "STATE",
     * which onCreate checks before the counter.
     */
    void adValIncrement(boolean state, SharedPreferences share_pref){
        SharedPreferences.Editor edit_share_pref = share_pref.edit();
        edit_share_pref.putBoolean("STATE",state);
        edit_share_pref.commit();
    }

}//end of home activity
