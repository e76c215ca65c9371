/*
 * A base for clients bound to a service. It keeps the features the service reported and the proxy
 * used to reach it, and returns both unchanged.
 */
package com.google.android.gms.common.internal;

import features.Feature;

public abstract class ConnectedClient
{
    private final Feature[] features;
    private final Object proxy;

    protected ConnectedClient(final Feature[] features, final Object proxy) {
        this.features = features;
        this.proxy = proxy;
    }

    public Feature[] getAvailableFeatures() {
        return features;
    }

    public Object getService() {
        return proxy;
    }
}
