/*
 * Hosts a two-tab screen whose buttons swap a framework Fragment into R.id.frameLayout, starting
 * with FirstFragment. Each tap builds a new fragment instance and replaces whatever the container
 * holds. It also sets the title and swaps the ripple backgrounds so the tapped button shows as
 * selected. The back row closes the screen.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BgFragment  extends AppCompatActivity {

    Button firstFragment;
    Button secondFragment;
    private LinearLayout imgBack;
    private TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_fragment);

        imgBack = findViewById(R.id.imgBack);
        txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText("Backgrounds");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BgFragment.this.finish();
            }
        });

        firstFragment = findViewById(R.id.firstFragment);
        secondFragment = findViewById(R.id.secondFragment);

        // The first tab is loaded and marked at start; secondFragment keeps its layout background
        // until a tap changes it.
        loadFragment(new FirstFragment());
        firstFragment.setBackgroundResource(R.drawable.ripple2);

        firstFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragment(new FirstFragment());
                txtTitle.setText("Backgrounds");
                firstFragment.setBackgroundResource(R.drawable.ripple2);
                secondFragment.setBackgroundResource(R.drawable.ripple1);

            }
        });

        secondFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragment(new SecondFragment());
                txtTitle.setText("More Apps");
                firstFragment.setBackgroundResource(R.drawable.ripple1);
                secondFragment.setBackgroundResource(R.drawable.ripple2);


            }
        });




    }

    /**
     * Uses the android.app FragmentManager, so the fragments passed in must be framework
     * fragments, not androidx ones. commit schedules the replace on the main thread instead of
     * running it at once.
     */
    private void loadFragment(Fragment fragment) {
        // get the FragmentManager
        FragmentManager fm = getFragmentManager();
        // create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace the FrameLayout with new Fragment
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.commit(); // save the changes
    }


}
