/*
 * Fetches the last known location for a connected location client and completes a task source with
 * it. When the service advertises the matching feature, a request-based one-way call is used.
 * Otherwise a blocking transaction is made and its reply is parsed directly.
 */
package app.services;

import android.location.Location;
import android.os.Parcel;

import apicalls.RemoteCall;
import binder.BaseProxy;
import features.Feature;
import location.LastLocationRequest;
import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletionSource;

public final class LastLocationAccepter implements Continuation, RemoteCall
{
    public static final LastLocationAccepter LAST_LOCATION_INSTANCE;
    public static final LastLocationAccepter LAST_LOCATION_FALLBACK_INSTANCE;
    
    static {
        LAST_LOCATION_INSTANCE = new LastLocationAccepter();
        LAST_LOCATION_FALLBACK_INSTANCE = new LastLocationAccepter();
    }
    
    @Override
    public final void accept(final Object client, final Object taskSource) {
        final com.google.android.gms.common.internal.ConnectedClient locationClient = (LocationClientImpl) client;
        final TaskCompletionSource completionSource = (TaskCompletionSource) taskSource;
        // Built up front, although only the request-based path sends it.
        final LastLocationRequest request = new LastLocationRequest(Long.MAX_VALUE, 0, false, null, null);
        final Feature[] features = locationClient.getAvailableFeatures();
        if (features != null) {
            Feature feature = null;
            for (final Feature candidate : features) {
                if ("get_last_location_with_request".equals(candidate.name)) {
                    feature = candidate;
                    break;
                }
            }
            // The request-based call is only used when the service supports it
            if (feature != null && feature.getVersion() >= 1L) {
                final BaseProxy proxy = (LocationServiceProxy) locationClient.getService();
                // The stub holds the task source, so the result arrives later through it rather
                // than being set here.
                final TaskCallbackStub callback = new TaskCallbackStub(1, completionSource);
                final Parcel data = proxy.obtainParcel();
                ParcelHelper.writeParcelable(data, request);
                ParcelHelper.writeBinder(data, callback);
                // The call does not wait for a reply. The early return keeps the fallback path
                // from also setting a result.
                proxy.transactOneway(data, 82);
                return;
            }
        }
        // Reached when there is no feature list, the feature is absent, or its version is below 1.
        final BaseProxy proxy = (LocationServiceProxy) locationClient.getService();
        final Parcel reply = proxy.transactAndRead(proxy.obtainParcel(), 7);
        final Location location = (Location) ParcelHelper.readParcelable(reply, Location.CREATOR);
        // Recycled only after the location has been read out of it.
        reply.recycle();
        completionSource.setResult(location);
    }
    
    @Override
    public final Object getStubFeatures(final Task task) {
        return null;
    }
}
