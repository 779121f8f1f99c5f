/*
 * Rebuilds CaptionAsrExtra objects from a Parcel by reading four strings in order, so the writing
 * side must write the same four strings in that same order or the fields shift.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionAsrExtra;

public final class CaptionAsrExtraCreator implements Parcelable.Creator<CaptionAsrExtra> {
    @Override
    public final CaptionAsrExtra createFromParcel(Parcel parcel) {
        return new CaptionAsrExtra(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final CaptionAsrExtra[] newArray(int size) {
        return new CaptionAsrExtra[size];
    }
}
