package com.TalroRix.Men.StreetFashion.DressMaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen after the splash: opens the suit picker or the maker's other apps.
 */
public class Promational extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promational);

        findViewById(R.id.suits).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A suit picked from here opens the editing screen.
                Const.schange = 1;
                startActivity(new Intent(Promational.this, SuitActivity.class));
            }
        });
        findViewById(R.id.moreapps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Promational.this, Moreapps.class));
            }
        });
    }

    /**
     * The splash stays under this screen, so back closes the whole app.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
