/*
 * Shows the permission screen and binds its accept button through ButterKnife, which routes taps
 * to onViewClicked. On a configuration change the activity handles itself, it throws away the
 * current task and restarts the app from SplashActivity.
 */
package com.teldetro.weatheralarms.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldetro.weatheralarms.R;

public class PermissionActivity extends AppCompatActivity {
    @BindView(R.id.buttonPermissionAccept)
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // Binding must follow setContentView, because the bindings look up the button in the
        // layout that was just inflated.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.buttonPermissionAccept)
    public void onViewClicked() {
    }

    /**
     * The framework calls this only for configuration changes the activity is declared to handle
     * itself; for other changes it recreates the activity instead.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Intent i = new Intent(this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the existing task, so SplashActivity becomes
        // the only activity left and Back cannot return to this screen.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
}
