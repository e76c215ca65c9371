/*
 * Receives the service's callback transaction and completes the task source with what it carries.
 */
package app.services;

import android.location.Location;
import android.os.Binder;
import android.os.Parcel;

import tasks.TaskCompletionSource;

/**
 * Binder the service calls back; kind 1 completes the source with the Location it receives.
 */
public final class TaskCallbackStub extends Binder
{
    public final int kind;
    public final TaskCompletionSource source;

    public TaskCallbackStub(final int kind, final TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) {
        // Every transaction is handled this way, whatever its code or flags. The data must hold a
        // Location written as a typed object, and true is returned with no reply written.
        source.setResult(ParcelHelper.readParcelable(data, Location.CREATOR));
        return true;
    }
}
