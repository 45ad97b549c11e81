/*
 * Hands out EndpointInterface proxies built on the shared Retrofit instance from NetworkModule.
 */
package com.teldetro.mvvm.network;

public final class RequestBuilder {

    private RequestBuilder() {
    }

    public static EndpointInterface getEndpoints() {
        return NetworkModule.getNetworkInstance().getRetrofitInstance().create(EndpointInterface.class);
    }

}
