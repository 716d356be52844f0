/*
 * Stacks three images drawn from the shared Const bitmaps: background at the bottom, then the
 * suit, then the frame. It offers two pickers for changing them. The background view is published
 * statically so that BgFragment can swap the picture while this screen stays open underneath. The
 * frame is re-read from Const.frame on every resume, because the frame picker only stores its
 * choice there and finishes.
 */
package com.TalroRix.Men.StreetFashion.DressMaker.BGFrames;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.TalroRix.Men.StreetFashion.DressMaker.BgFragment;
import com.TalroRix.Men.StreetFashion.DressMaker.Const;
import com.TalroRix.Men.StreetFashion.DressMaker.FrFragment;
import com.TalroRix.Men.StreetFashion.DressMaker.R;

/**
 * The picked suit over the picked background (Const.background_view), with the chosen frame on
 * top. The background pickers update mDagImage in place.
 */
public class Backgrounds extends AppCompatActivity {

    /**
     * Static so picker code in other classes can reach it; it points at the view of the most
     * recently created Backgrounds.
     */
    public static ImageView mDagImage;
    /**
     * The online picker sets this to false when it applies a picture; nothing in this class reads
     * it.
     */
    public static boolean colorclick;
    private ImageView frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backgrounds);
        ((TextView) findViewById(R.id.txtTitle)).setText("Backgrounds");
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());

        mDagImage = findViewById(R.id.background);
        mDagImage.setImageBitmap(Const.background_view);
        ((ImageView) findViewById(R.id.suit)).setImageBitmap(Const.Suit_view);
        frame = findViewById(R.id.frame);

        findViewById(R.id.changebg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With bgs 1 the pick updates mDagImage and returns here.
                Const.bgs = 1;
                startActivity(new Intent(Backgrounds.this, BgFragment.class));
            }
        });
        findViewById(R.id.frames).setOnClickListener(
                v -> startActivity(new Intent(Backgrounds.this, FrFragment.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again after returning from FrFragment, so a frame picked there
        // shows up here; a null Const.frame leaves the image empty.
        frame.setImageBitmap(Const.frame);
    }
}
