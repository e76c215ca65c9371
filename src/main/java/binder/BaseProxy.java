/*
 * Sends Parcels to a remote binder: transactOneway fires without a reply, and transactAndRead
 * waits and returns the reply. Both recycle the data Parcel in every case, so callers must not
 * reuse it after sending.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy
{
    public final IBinder remote;

    public BaseProxy(final IBinder remote) {
        this.remote = remote;
    }

    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    public void transactOneway(final Parcel data, final int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // The RemoteException is rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }

    /** The caller recycles the reply. */
    public Parcel transactAndRead(final Parcel data, final int code) {
        final Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply, before the caller reads
            // any result.
            reply.readException();
        } catch (RemoteException e) {
            reply.recycle();
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
        return reply;
    }
}
