/*
 * Sends a single string across a Parcel: writeToParcel writes attributionTag, and CREATOR builds a
 * request with placeholder arguments and then sets attributionTag from the one string it reads.
 * Every constructor argument but the last is dropped, so two requests differ only in their tag.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelableBase;

/**
 * A request to remove updates; the service reads only the attribution tag, so the other
 * values, defaults from every caller, are not kept.
 */
public final class RemovalRequest extends SafeParcelableBase
{
    public static final Parcelable.Creator<RemovalRequest> CREATOR = new Parcelable.Creator<RemovalRequest>() {
        @Override
        public RemovalRequest createFromParcel(final Parcel parcel) {
            // The constructor ignores the first eight arguments and this tag is null, so the
            // string read next is the only value that counts.
            final RemovalRequest request = new RemovalRequest(0L, true, null, null, null, false, null, 0L, null);
            request.attributionTag = parcel.readString();
            return request;
        }

        @Override
        public RemovalRequest[] newArray(final int size) {
            return new RemovalRequest[size];
        }
    };
    public String attributionTag;

    public RemovalRequest(final long interval, final boolean triggerUpdate, final Object workSource, final String tag,
            final int[] nonDefaultActivities, final boolean requestSensorData, final String contextAttributionTag,
            final long maxReportLatency, final String attributionTag) {
        this.attributionTag = attributionTag;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(attributionTag);
    }
}
