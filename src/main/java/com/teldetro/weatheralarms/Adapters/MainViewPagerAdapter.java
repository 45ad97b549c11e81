/*
 * Builds a fresh MainWeatherFragment for a page on request and passes that page's location through
 * the fragment arguments. The page count comes from the constructor, not from the list size.
 */
package com.teldetro.weatheralarms.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.teldetro.weatheralarms.Fragments.MainWeatherFragment;
import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;

import java.util.ArrayList;

/**
 * One weather page per location of the main screen; each page gets its location as "dataModel".
 */
public class MainViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must not exceed locations.size(). getItem indexes the list directly, so a larger count
     * throws IndexOutOfBoundsException when a page past the list is created.
     */
    private final int count;
    private final ArrayList<LocationsModel> locations;

    public MainViewPagerAdapter(FragmentManager fm, Context context, int count, ArrayList<LocationsModel> locations) {
        super(fm);
        this.count = count;
        this.locations = locations;
    }

    @Override
    public Fragment getItem(int position) {
        MainWeatherFragment fragment = new MainWeatherFragment();
        Bundle args = new Bundle();
        // Arguments survive the state save and restore that FragmentStatePagerAdapter performs,
        // which is why the location travels in the Bundle rather than in a field.
        args.putSerializable("dataModel", locations.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }
}
