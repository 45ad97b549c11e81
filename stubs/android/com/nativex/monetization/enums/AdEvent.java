// Stand-in for the NativeX SDK's ad events (ad service, not run here).
package com.nativex.monetization.enums;

public enum AdEvent {
    FETCHED, ALREADY_FETCHED, NO_AD, ERROR, EXPIRED, DISMISSED, USER_NAVIGATES_OUT_OF_APP, VIDEO_COMPLETED
}
