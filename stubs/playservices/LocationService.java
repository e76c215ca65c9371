// Stand-in for Google Play services' location service, another program on a device: answers the client's transactions.
package playservices;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.services.ParcelHelper;
import location.LastLocationRequest;
import location.RemovalRequest;
import remotecalls.RemoteCallAdapter;

public final class LocationService extends Binder
{
    public Location lastLocation;
    public RemovalRequest removal;
    public PendingIntent removedIntent;

    public LocationService(final Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    @Override
    protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
            throws RemoteException {
        switch (code) {
            case 7:
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, lastLocation);
                return true;
            case 82:
                ParcelHelper.readParcelable(data, LastLocationRequest.CREATOR);
                final IBinder callback = data.readStrongBinder();
                final Parcel answer = Parcel.obtain();
                ParcelHelper.writeParcelable(answer, lastLocation);
                callback.transact(IBinder.FIRST_CALL_TRANSACTION, answer, null, IBinder.FLAG_ONEWAY);
                answer.recycle();
                return true;
            case RemoteCallAdapter.REMOVE_ACTIVITY_UPDATES:
                removal = (RemovalRequest) ParcelHelper.readParcelable(data, RemovalRequest.CREATOR);
                removedIntent = (PendingIntent) ParcelHelper.readParcelable(data, PendingIntent.CREATOR);
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
