/*
 * Carries a single string, adjustFlow, that can move between Android components as a Parcelable or
 * be written with Java serialization.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AdjustData implements Parcelable, Serializable {

    /**
     * Rebuilds instances from a Parcel through the protected constructor. Outside the package and
     * subclasses this is the only way to create an instance, because there is no public
     * constructor.
     */
    public static final Creator<AdjustData> CREATOR = new Creator<AdjustData>() {
        @Override
        public AdjustData createFromParcel(Parcel in) {
            return new AdjustData(in);
        }

        @Override
        public AdjustData[] newArray(int size) {
            return new AdjustData[size];
        }
    };
    String adjustFlow;

    /**
     * Reads the one string from the position where writeToParcel writes it. A Parcel is read back
     * by position, so any new field must be added at the same point in both methods.
     */
    protected AdjustData(Parcel in) {
        adjustFlow = in.readString();
    }

    public String getAdjustFlow() {
        return adjustFlow;
    }

    public void setAdjustFlow(String adjustFlow) {
        this.adjustFlow = adjustFlow;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the platform that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adjustFlow);
    }
}
