/*
 * An activity that swaps a frameLayout between two fragments with two buttons. The first button
 * shows a new MoreSuitsFragment with the title "Suits", and the second shows a new SecondFragment
 * with the title "More Apps". The chosen button gets the ripple2 background and the other ripple1.
 * It uses the platform android.app.Fragment and getFragmentManager, so the fragments loaded here
 * must be of that type.
 */
package com.TalroRix.Men.StreetFashion.DressMaker;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SuitFragment extends AppCompatActivity {
    Button firstFragment;
    private LinearLayout imgBack;
    Button secondFragment;
    private TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suit_fragment);
        this.imgBack = findViewById(R.id.imgBack);
        this.txtTitle = findViewById(R.id.txtTitle);
        this.txtTitle.setText("Suits");
        this.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuitFragment.this.finish();
            }
        });
        this.firstFragment = findViewById(R.id.firstFragment);
        this.secondFragment = findViewById(R.id.secondFragment);
        // Each onCreate opens on the suits tab with the first button marked; the second button
        // keeps its layout background until a tap changes it.
        loadFragment(new MoreSuitsFragment());
        this.firstFragment.setBackgroundResource(R.drawable.ripple2);
        this.firstFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuitFragment.this.loadFragment(new MoreSuitsFragment());
                SuitFragment.this.txtTitle.setText("Suits");
                SuitFragment.this.firstFragment.setBackgroundResource(R.drawable.ripple2);
                SuitFragment.this.secondFragment.setBackgroundResource(R.drawable.ripple1);
            }
        });
        this.secondFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuitFragment.this.loadFragment(new SecondFragment());
                SuitFragment.this.txtTitle.setText("More Apps");
                SuitFragment.this.firstFragment.setBackgroundResource(R.drawable.ripple1);
                SuitFragment.this.secondFragment.setBackgroundResource(R.drawable.ripple2);
            }
        });
    }

    /**
     * replace removes whatever fragment is in frameLayout, and each tap loads a new instance. The
     * transaction is not added to the back stack, so Back does not step through earlier tabs.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
    }
}
