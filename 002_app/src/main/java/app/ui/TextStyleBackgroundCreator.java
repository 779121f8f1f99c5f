/*
 * Rebuilds TextStyleBackground instances from a Parcel and allocates typed arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleBackground;

public final class TextStyleBackgroundCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads one string and then three floats, in constructor-argument order, which must match
        // how they were written.
        return new TextStyleBackground(parcel.readString(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat());
    }

    @Override
    public final Object[] newArray(int i) {
        return new TextStyleBackground[i];
    }
}
