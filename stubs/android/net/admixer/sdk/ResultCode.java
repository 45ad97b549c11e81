// Stand-in for the AdMixer SDK's request result (ad service, not run here).
package net.admixer.sdk;

public enum ResultCode {
    NO_FILL
}
