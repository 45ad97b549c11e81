/*
 * Exposes the app's declared permission name as a string constant.
 */
package com.teldetro.weatheralarms;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.teldetro.weatheralarms.permission.C2D_MESSAGE";
    }
}
