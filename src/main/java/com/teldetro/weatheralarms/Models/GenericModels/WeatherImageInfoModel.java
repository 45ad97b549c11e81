/*
 * Carries an image's id, url, two instagram_ strings and an upViewState value. It moves between
 * Android components as a Parcelable or through Java serialization. writeToParcel and the Parcel
 * constructor visit the fields in the same order (id, url, instagram_image, instagram_nick)
 * because a Parcel is read back by position. upViewState is not parcelled, so an instance rebuilt
 * by CREATOR has it null, while Java serialization does write it.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WeatherImageInfoModel implements Parcelable, Serializable {

    /**
     * Outside the package and subclasses, this is the only way to create an instance, because the
     * one constructor is protected and takes a Parcel.
     */
    public static final Creator<WeatherImageInfoModel> CREATOR = new Creator<WeatherImageInfoModel>() {
        @Override
        public WeatherImageInfoModel createFromParcel(Parcel in) {
            return new WeatherImageInfoModel(in);
        }

        @Override
        public WeatherImageInfoModel[] newArray(int size) {
            return new WeatherImageInfoModel[size];
        }
    };
    private String id;
    private String url;
    private String instagram_image;
    private String instagram_nick;
    /**
     * Not written to or read from the Parcel, so after unparcelling it stays null until
     * setUpViewState is called again.
     */
    private String upViewState;

    /**
     * Reads the four strings in exactly the order writeToParcel wrote them. Reordering either side
     * without the other would put each value into the wrong field.
     */
    protected WeatherImageInfoModel(Parcel in) {
        id = in.readString();
        url = in.readString();
        instagram_image = in.readString();
        instagram_nick = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInstagram_image() {
        return instagram_image;
    }

    public void setInstagram_image(String instagram_image) {
        this.instagram_image = instagram_image;
    }

    public String getInstagram_nick() {
        return instagram_nick;
    }

    public void setInstagram_nick(String instagram_nick) {
        this.instagram_nick = instagram_nick;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the platform that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(instagram_image);
        dest.writeString(instagram_nick);
    }

    public String getUpViewState() {
        return upViewState;
    }

    public void setUpViewState(String upViewState) {
        this.upViewState = upViewState;
    }
}
