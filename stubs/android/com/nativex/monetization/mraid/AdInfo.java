// Stand-in for the NativeX SDK's ad info (ad service, not run here).
package com.nativex.monetization.mraid;

public class AdInfo {
}
