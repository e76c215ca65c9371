/*
 * Carries a request and a pending intent to the location service in one binder transaction. accept
 * takes the connected client's service proxy, writes the request and then the pending intent into
 * a fresh parcel, runs the removal transaction, recycles the reply and completes the task with a
 * null result.
 */
package remotecalls;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import apicalls.RemoteCall;
import app.services.LocationServiceProxy;
import app.services.ParcelHelper;
import tasks.TaskCompletionSource;

public final class RemoteCallAdapter implements RemoteCall
{
    /** The service's transaction that removes activity updates. */
    public static final int REMOVE_ACTIVITY_UPDATES = 73;
    public final Parcelable request;
    public final int kind;
    public final PendingIntent pendingIntent;

    public RemoteCallAdapter(final Parcelable request, final int kind, final PendingIntent pendingIntent) {
        this.request = request;
        this.kind = kind;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void accept(final Object client, final Object taskSource) {
        final LocationServiceProxy proxy = (LocationServiceProxy) ((com.google.android.gms.common.internal.ConnectedClient) client).getService();
        final Parcel data = proxy.obtainParcel();
        ParcelHelper.writeParcelable(data, request);
        ParcelHelper.writeParcelable(data, pendingIntent);
        // The reply is recycled without being read; if the transaction throws, setResult is never
        // reached and the task stays incomplete.
        proxy.transactAndRead(data, REMOVE_ACTIVITY_UPDATES).recycle();
        ((TaskCompletionSource) taskSource).setResult(null);
    }
}
