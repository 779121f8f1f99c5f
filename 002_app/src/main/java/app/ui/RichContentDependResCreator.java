/*
 * Rebuilds RichContentDependRes objects from a Parcel by reading two strings, and creates typed
 * RichContentDependRes arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.RichContentDependRes;

/**
 * 从Parcel中读取两个字符串，构造RichContentDependRes
 */
public final class RichContentDependResCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The two readString calls run left to right, so their order must match the order in which
        // the strings were written to the parcel.
        return new RichContentDependRes(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new RichContentDependRes[size];
    }
}
