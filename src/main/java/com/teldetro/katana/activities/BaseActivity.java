package com.teldetro.katana.activities;

import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Base of the ticket screens: a progress indicator laid over the screen's content.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressBar progressBar;

    public void showProgress() {
        if (progressBar == null) {
            progressBar = new ProgressBar(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            ((ViewGroup) findViewById(android.R.id.content)).addView(progressBar, params);
        }
    }

    public void hideProgress() {
        if (progressBar != null) {
            ((ViewGroup) progressBar.getParent()).removeView(progressBar);
            progressBar = null;
        }
    }

    /**
     * The indicator now on screen, or null when none shows.
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
