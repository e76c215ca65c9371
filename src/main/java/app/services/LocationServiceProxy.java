/*
 * A binder proxy over the remote service; all transaction handling comes from BaseProxy.
 */
package app.services;

import android.os.IBinder;

import binder.BaseProxy;

public final class LocationServiceProxy extends BaseProxy
{
    public LocationServiceProxy(final IBinder remote) {
        super(remote);
    }
}
