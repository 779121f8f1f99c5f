/*
 * Rebuilds an Action.Dismiss from a parcel that holds one serialized object, cast to Function1. A
 * null passes the cast, while an object of any other type throws ClassCastException.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;

import kotlin.jvm.functions.Function1;

public final class DismissCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new IMAiGroupShotConfig.Action.Dismiss((Function1) parcel.readSerializable());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new IMAiGroupShotConfig.Action.Dismiss[i];
    }
}
