// Stand-in for the Millennial Media (Nexage) SDK's app info (ad service, not run here).
package com.millennialmedia;

public class AppInfo {

    public void setSiteId(String siteId) {
    }
}
