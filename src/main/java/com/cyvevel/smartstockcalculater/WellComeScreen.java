/*
 * A launch screen that sends the user to Country_selector the first time and straight to the
 * dashboard on later launches. onCreate checks APP_USE in the "setting_stock" preferences before
 * inflating any layout, and the button finishes this activity after starting the next one.
 */
package com.cyvevel.smartstockcalculater;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class WellComeScreen extends AppCompatActivity {

    Button btnWelcome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tax_selector sets APP_USE to 1 once the first-use setup is saved; later launches go
        // straight to the dashboard.
        if (getSharedPreferences("setting_stock", MODE_PRIVATE).getInt("APP_USE", 0) == 1) {
            startActivity(new Intent(getApplicationContext(), Dashboard.class));
            finish();
            // The return stops onCreate before the layout is set, so the welcome screen is never
            // drawn once setup is done.
            return;
        }
        setContentView(R.layout.activity_well_come_screen);
        getSupportActionBar().hide();

        btnWelcome = findViewById(R.id.buttonWelCome);

        btnWelcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    Intent i = new Intent(getApplicationContext(), Country_selector.class);
                    startActivity(i);
                    // finish() removes the welcome screen, so pressing back from the country
                    // selector does not return here.
                    finish();

                } catch (Exception e) {

                    // Any exception raised while starting the selector is shown as a long toast
                    // with its message.
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();

                }


            }
        });


    }
}
