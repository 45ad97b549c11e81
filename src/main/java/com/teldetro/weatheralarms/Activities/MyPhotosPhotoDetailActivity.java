/*
 * Shows one photo full screen, loaded by Picasso from the URL in the "url" extra and scaled to a
 * fixed width. The close button and Back both leave through supportFinishAfterTransition. A
 * handled configuration change restarts the app from the splash screen.
 */
package com.teldetro.weatheralarms.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.teldetro.weatheralarms.R;

public class MyPhotosPhotoDetailActivity extends AppCompatActivity {

    @BindView(R.id.imageViewMyPhotosPhotoDetailClose)
    ImageView imageViewMyPhotosPhotoDetailClose;
    @BindView(R.id.imageViewMyPhotosPhotoDetailPhoto)
    ImageView imageViewMyPhotosPhotoDetailPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photos_photo_detail);

        ButterKnife.bind(this);


        Intent intent = getIntent();
        // Supplied by MyPhotosActivity.click when a listed photo is tapped.
        String url = intent.getStringExtra("url");

        // On API 19 or lower, each "https" in the URL is swapped for "http" and the width is 500
        // px; newer systems use 1000 px. A height of 0 keeps the aspect ratio, so a 2000 by 1500
        // image becomes 1000 by 750, or 500 by 375 on the older path.
        if (Build.VERSION.SDK_INT <= 19){


            Picasso.get().load(url.replace("https", "http")).resize(500, 0).into(imageViewMyPhotosPhotoDetailPhoto);
        }else {
            Picasso.get().load(url).resize(1000, 0).into(imageViewMyPhotosPhotoDetailPhoto);

        }


    }

    @OnClick(R.id.imageViewMyPhotosPhotoDetailClose)
    public void onViewClicked() {

        // Plays the reverse shared-element transition when one was set up, and otherwise simply
        // finishes.
        supportFinishAfterTransition();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        supportFinishAfterTransition();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clearing the task leaves the splash screen as its only activity.
        Intent i = new Intent(this, SplashActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
}
