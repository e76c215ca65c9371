/*
 * Carries what LocationClientImpl needs: the binder is wrapped in a LocationServiceProxy, and the
 * feature array is passed on unchanged.
 */
package apiclient;

import android.os.IBinder;

import features.Feature;

/**
 * The connection to the service: its binder and the features it reported.
 */
public final class ClientSettings
{
    public final IBinder service;
    public final Feature[] features;

    public ClientSettings(final IBinder service, final Feature[] features) {
        this.service = service;
        this.features = features;
    }
}
