/*
 * Keeps a call counter in the "setting_stock" preferences passed in: each AdControlEngine call
 * raises AD_VAL from its default 1 until a call finds it at 5, which sets STATE true and resets
 * AD_VAL to 1, and once STATE is true every later call writes back the same count.
 */
package com.cyvevel.smartstockcalculater;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdControl {
    private Activity activity;
    private Context context;
    private InterstitialAd mInterstitialAd;
    private SharedPreferences share_pref;

    AdControl(SharedPreferences share_pref, Context context){
        this.share_pref = share_pref;
        this.context = context;
    }
    void AdControlEngine() {

        SharedPreferences.Editor editor = share_pref.edit();

        // Defaults apply before the first call, so the stored count goes 2, 3, 4, 5 over four
        // calls and the fifth flips STATE.
        int ad_val = share_pref.getInt("AD_VAL",1);
        Boolean state = share_pref.getBoolean("STATE",false);



        if (state){
            editor.putInt("AD_VAL", ad_val);
        }else{
            if (ad_val==5){
                // counter reached its limit: set the state and restart the counter
                editor.putBoolean("STATE", true);
                editor.putInt("AD_VAL", 1);
            }else {
                ad_val=ad_val+1;
                editor.putInt("AD_VAL", ad_val);
            }
        }
        // commit writes synchronously, so the new values are saved before the caller goes on, for
        // example before finish().
        editor.commit();
    }
}
