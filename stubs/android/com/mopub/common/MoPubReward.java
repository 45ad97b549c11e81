// Stand-in for the MoPub SDK's reward (ad service, not run here).
package com.mopub.common;

public class MoPubReward {
}
