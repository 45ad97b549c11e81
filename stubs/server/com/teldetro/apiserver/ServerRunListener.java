package com.teldetro.apiserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the API stand-in before the first test of a run, so that `weatheralarms.baseUrl` points at
 * it before any Robolectric sandbox creates the application (which reads BuildConfig.BASE_URL).
 */
public class ServerRunListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        ApiServer.startInProcess();
    }
}
