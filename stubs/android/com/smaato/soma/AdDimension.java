// Stand-in for the Smaato SDK's ad dimensions (ad service, not run here).
package com.smaato.soma;

public enum AdDimension {
    DEFAULT, LEADERBOARD, MEDIUMRECTANGLE
}
