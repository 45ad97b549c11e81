// Stand-in for the MoPub SDK's mediation settings (ad service, not run here).
package com.mopub.common;

public interface MediationSettings {
}
