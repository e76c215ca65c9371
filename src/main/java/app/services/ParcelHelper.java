/*
 * Write and read helpers over Parcel. A value written by writeParcelable must be read back with
 * readParcelable, because both use the typed-object layout.
 */
package app.services;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable goes as a presence flag, then its fields.
 */
public final class ParcelHelper
{
    public static void writeParcelable(final Parcel parcel, final Parcelable value) {
        parcel.writeTypedObject(value, 0);
    }

    public static void writeBinder(final Parcel parcel, final IBinder binder) {
        parcel.writeStrongBinder(binder);
    }

    public static Object readParcelable(final Parcel parcel, final Parcelable.Creator creator) {
        // A value written as null comes back as null.
        return parcel.readTypedObject(creator);
    }
}
