// Stand-in for the Smaato SDK's banner status (ad service, not run here).
package com.smaato.soma.bannerutilities.constant;

public enum BannerStatus {
    SUCCESS, ERROR
}
