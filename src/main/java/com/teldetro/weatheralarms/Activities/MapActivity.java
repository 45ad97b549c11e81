/*
 * Shows the map screen with a bottom navigation bar of three tabs, each an icon and a label for
 * the satellite, temperature and wind maps. When a configuration change reaches this activity, it
 * is not redrawn in place; the app restarts from the splash screen in a fresh task.
 */
package com.teldetro.weatheralarms.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.teldetro.weatheralarms.R;

public class MapActivity extends AppCompatActivity implements BottomNavigationBar.OnTabSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        BottomNavigationBar bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
        BottomNavigationItem bottomNavigationItem1 = new BottomNavigationItem(R.drawable.uydu, "Uydu Haritası");
        BottomNavigationItem bottomNavigationItem2 = new BottomNavigationItem(R.drawable.s_cakl_k_haritas, "Sıcaklık Haritası");
        BottomNavigationItem bottomNavigationItem3 = new BottomNavigationItem(R.drawable.r_zgar_haritas, "Rüzgar Haritası");

        bottomNavigationBar.addItem(bottomNavigationItem1);
        bottomNavigationBar.addItem(bottomNavigationItem2);
        bottomNavigationBar.addItem(bottomNavigationItem3);

        // initialise builds the tabs from the items added so far, so it must follow the three
        // addItem calls.
        bottomNavigationBar.initialise();
    }


    @Override
    public void onTabSelected(int position) {

    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only for changes the manifest declares as handled by the activity;
        // other changes recreate it as usual.
        super.onConfigurationChanged(newConfig);
        Intent i = new Intent(this, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK empties the whole task, so the splash screen starts as its only
        // activity and finish also ends this one.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

}
