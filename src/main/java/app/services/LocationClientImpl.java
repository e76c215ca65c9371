/*
 * Builds a connected client from the settings: the features go to ConnectedClient as they are, and
 * the binder is wrapped in a LocationServiceProxy.
 */
package app.services;

import apiclient.ClientSettings;

public final class LocationClientImpl extends com.google.android.gms.common.internal.ConnectedClient
{
    public LocationClientImpl(final ClientSettings settings) {
        super(settings.features, new LocationServiceProxy(settings.service));
    }
}
