package com.teldetro.mvvm.network;

import com.teldetro.apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The network module's caller, once: starts the API stand-in in process, calls version(...) with the
 * device id given by the system property version.deviceId and prints which callback answered.
 * Run: mvn -q -B test -Dtest=VersionExample -Dsurefire.failIfNoSpecifiedTests=false -Dversion.deviceId=device-1
 */
@RunWith(RobolectricTestRunner.class)
public class VersionExample {

    @Test
    public void callVersionOnce() throws Exception {
        ApiServer.startInProcess();
        String deviceId = System.getProperty("version.deviceId", "device-1");
        System.out.println("version, device id \"" + deviceId + "\":");
        String outcome = new VersionCallTest().postVersion(deviceId);
        System.out.println("  " + (outcome == null ? "no callback answered in 10 s" : outcome));
    }
}
