// Stand-in for the YouAppi SDK's error code (ad service, not run here).
package com.youappi.ai.sdk;

public enum YAErrorCode {
    NO_FILL
}
