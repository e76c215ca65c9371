/*
 * Reads a StatusResult from a safe-parcel encoded object. The header gives the end position, and
 * fields are read until that position is reached. The Status found in field 1 is wrapped in the
 * result.
 */
package app.services;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator
{
    public final int kind;

    public ParcelCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            // Any field other than id 1 is skipped, so the loop always advances. When field 1 is
            // absent, the result carries a null Status.
            if (SafeParcelReader.getFieldId(header) == 1) {
                status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult(status);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new StatusResult[size];
    }
}
