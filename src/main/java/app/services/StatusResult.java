/*
 * Parcelable holder for a single Status. It is written in the safe-parcel layout with the status
 * as field 1 and read back through a shared creator.
 */
package app.services;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.SafeParcelableBase;

public final class StatusResult extends SafeParcelableBase
{
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(5);
    public final Status status;

    public StatusResult(final Status status) {
        this.status = status;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The header position lets finishObjectHeader record the object's total length after the
        // field is written.
        final int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.status, n, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
