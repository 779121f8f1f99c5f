/*
 * Rebuilds an EditorProEffectInfo from a parcel by reading three strings in the argument order the
 * tasks use: resource id, name, file.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo;

public final class EditorProEffectInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new EditorProEffectInfo(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditorProEffectInfo[i];
    }
}
