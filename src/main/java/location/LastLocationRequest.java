/*
 * Carries a last-location query across a Parcel: writeToParcel writes the age limit, granularity,
 * bypass flag and module id in that order, and CREATOR reads them back in the same order. The
 * bypass flag travels as an int, 1 for true and 0 otherwise, and any nonzero int reads back as
 * true.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelableBase;

public final class LastLocationRequest extends SafeParcelableBase
{
    public static final Parcelable.Creator<LastLocationRequest> CREATOR = new Parcelable.Creator<LastLocationRequest>() {
        @Override
        public LastLocationRequest createFromParcel(final Parcel parcel) {
            // Java evaluates these arguments left to right, so the reads follow the order
            // writeToParcel used; changing the order on only one side would mix up the fields.
            return new LastLocationRequest(parcel.readLong(), parcel.readInt(), parcel.readInt() != 0, parcel.readString(), null);
        }

        @Override
        public LastLocationRequest[] newArray(final int size) {
            return new LastLocationRequest[size];
        }
    };
    public final long maxUpdateAgeMillis;
    public final int granularity;
    public final boolean bypass;
    public final String moduleId;
    /** Only ever null here, so it is not parcelled. */
    public final Object impersonation;

    public LastLocationRequest(final long maxUpdateAgeMillis, final int granularity, final boolean bypass,
            final String moduleId, final Object impersonation) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.granularity = granularity;
        this.bypass = bypass;
        this.moduleId = moduleId;
        this.impersonation = impersonation;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeLong(maxUpdateAgeMillis);
        parcel.writeInt(granularity);
        parcel.writeInt(bypass ? 1 : 0);
        parcel.writeString(moduleId);
    }
}
