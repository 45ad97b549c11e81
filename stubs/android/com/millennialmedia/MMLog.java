// Stand-in for the Millennial Media (Nexage) SDK's log settings (ad service, not run here).
package com.millennialmedia;

public class MMLog {

    public static void setLogLevel(int level) {
    }
}
