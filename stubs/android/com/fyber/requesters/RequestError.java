// Stand-in for the Fyber SDK's request error (ad service, not run here).
package com.fyber.requesters;

public class RequestError {

    public String getDescription() {
        return "";
    }
}
