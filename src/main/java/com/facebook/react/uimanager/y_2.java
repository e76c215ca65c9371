package com.facebook.react.uimanager;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import kotlin.ResultKt;

/**
 * Shared static helpers; also the base of the update check results.
 */
public abstract class y_2
{
    public static int X(final Parcel parcel, final int id) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void T(final Parcel parcel, final int field, final Parcelable value, final int flags) {
        SafeParcelWriter.writeParcelable(parcel, field, value, flags, false);
    }

    public static void Y(final Parcel parcel, final int position) {
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    /** Throws the exception of a failed coroutine result. */
    public static void J(final Object result) {
        ResultKt.throwOnFailure(result);
    }
}
