package com.TalroRix.Men.StreetFashion.DressMaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The editing screen: shows the picked suit (Const.Suit_view). Its pickers update image3 in place,
 * and Next goes on to the backgrounds.
 */
public class CamActivity extends AppCompatActivity {

    public static ImageView image3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cam);
        ((TextView) findViewById(R.id.txtTitle)).setText("Edit");
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());

        image3 = findViewById(R.id.image3);
        image3.setImageBitmap(Const.Suit_view);

        // Const.schange stays 0, so a pick updates image3 instead of opening another CamActivity.
        findViewById(R.id.suits).setOnClickListener(
                v -> startActivity(new Intent(CamActivity.this, SuitFragment.class)));
        findViewById(R.id.moresuits).setOnClickListener(
                v -> startActivity(new Intent(CamActivity.this, MoresuitsActivity.class)));
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A background pick then opens Backgrounds.
                Const.bgs = 0;
                startActivity(new Intent(CamActivity.this, BgActivity.class));
            }
        });
    }
}
