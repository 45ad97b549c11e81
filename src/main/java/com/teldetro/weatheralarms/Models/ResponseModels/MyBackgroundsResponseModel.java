/*
 * Meta plus a plain list of strings, with no ids beside the URLs. Check backgrounds for null
 * before size() or a loop, since an unset list is null.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

import com.teldetro.weatheralarms.Models.GenericModels.MetaModel;
import java.util.ArrayList;

/**
 * backgrounds holds the image URLs of the user's photos.
 */
public class MyBackgroundsResponseModel {
    private MetaModel meta;
    private ArrayList<String> backgrounds;

    public MetaModel getMeta() {
        return meta;
    }

    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }

    public ArrayList<String> getBackgrounds() {
        return backgrounds;
    }

    public void setBackgrounds(ArrayList<String> backgrounds) {
        this.backgrounds = backgrounds;
    }
}
