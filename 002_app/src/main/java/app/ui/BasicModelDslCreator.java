/*
 * Consumes and discards one int so the parcel position stays aligned, then returns a new
 * BasicModelDsl that takes no state from the parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.composer.BasicModelDsl;

public final class BasicModelDslCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return new BasicModelDsl();
    }

    @Override
    public final Object[] newArray(int size) {
        return new BasicModelDsl[size];
    }
}
