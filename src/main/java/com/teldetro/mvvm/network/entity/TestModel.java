/*
 * Gson model for one test item, with each annotated field filled from the JSON key named in its
 * SerializedName.
 */
package com.teldetro.mvvm.network.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TestModel implements Serializable {

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("gender")
    public String gender;

    @Expose
    @SerializedName("bookmark_status")
    public int bookmarkStatus;

    @Expose
    @SerializedName("emoji")
    public int emoji;

    @Expose
    @SerializedName("tags")
    public String tags;

    @Expose
    @SerializedName("cover_image")
    public String coverImage;

    @Expose
    @SerializedName("test_image")
    public String testImage;

    @Expose
    @SerializedName("test_type")
    public String testType;

    @Expose
    @SerializedName("needed_data")
    public String neededData;

    /**
     * With a Gson that ignores Expose, as the one in NetworkModule does, this field maps to the
     * key isAds, and it stays false when the key is absent.
     */
    public boolean isAds = false;

}
