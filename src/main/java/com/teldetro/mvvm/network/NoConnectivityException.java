package com.teldetro.mvvm.network;

import java.io.IOException;

public class NoConnectivityException extends IOException {
    // You can send any message whatever you want from here.
    @Override
    public String getMessage() {
        return "error";
    }
}
