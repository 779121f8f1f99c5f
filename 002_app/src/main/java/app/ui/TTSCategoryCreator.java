/*
 * Rebuilds a TTSCategory from a parcel by reading four strings in sequence and passing them to the
 * constructor in that order. The writer must have written them in the same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.gamora.editor.sticker.read.TTSCategory;

public final class TTSCategoryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new TTSCategory(
                (String) source.readString(),
                (String) source.readString(),
                (String) source.readString(),
                (String) source.readString()
        );
    }

    @Override
    public final Object[] newArray(int size) {
        Object[] __ret = new TTSCategory[size];
        return __ret;
    }
}
