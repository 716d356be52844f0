/*
 * Hosts two tabs in one activity, swapping a frames fragment and a second fragment into the same
 * container. The tab buttons update the title text and switch their backgrounds so the active tab
 * shows ripple2 and the other ripple1. Only one fragment occupies the container at a time.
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

public class FrFragment extends AppCompatActivity {
private LinearLayout imgBack;
private TextView txtTitle;
    Button firstFragment, secondFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fr_fragment);


        imgBack = findViewById(R.id.imgBack);

        txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText("Frames");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        firstFragment = findViewById(R.id.firstFragment);
        secondFragment = findViewById(R.id.secondFragment);


        // The frames tab is shown at start, so its button gets the active background before any
        // click.
        loadFragment(new FramesFragment());
        firstFragment.setBackgroundResource(R.drawable.ripple2);


        firstFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFragment(new FramesFragment());
    txtTitle.setText("Frames");
                firstFragment.setBackgroundResource(R.drawable.ripple2);
                secondFragment.setBackgroundResource(R.drawable.ripple1);
            }
        });


        secondFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new fragment instance instead of reusing the previous one.
                loadFragment(new SecondFragment());


                txtTitle.setText("More Apps");

                firstFragment.setBackgroundResource(R.drawable.ripple1);
                secondFragment.setBackgroundResource(R.drawable.ripple2);
            }
        });


    }

    /**
     * replace removes whatever fragment is in the container, so switching tabs discards the old
     * fragment's state. The commit applies asynchronously and the transaction is not added to the
     * back stack.
     */
    private void loadFragment(Fragment fragment){
        // create a FragmentManager
        FragmentManager fm = getFragmentManager();
        // create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace the FrameLayout with new Fragment
        fragmentTransaction.replace(R.id.frameLayout,fragment);
        fragmentTransaction.commit(); // save the changes
    }
}
