package com.google.android.gms.common.internal;

import features.Feature;

public abstract class a_2
{
    private final Feature[] features;
    private final Object proxy;

    protected a_2(final Feature[] features, final Object proxy) {
        this.features = features;
        this.proxy = proxy;
    }

    public Feature[] k() {
        return features;
    }

    public Object q() {
        return proxy;
    }
}
