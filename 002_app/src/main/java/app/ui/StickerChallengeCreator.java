/*
 * Implements Parcelable.Creator for StickerChallenge, with createFromParcel delegating to its
 * Parcel constructor.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.infosticker.StickerChallenge;

public final class StickerChallengeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new StickerChallenge(source);
    }

    @Override
    public final Object[] newArray(int size) {
        // The elements of the new array start as null.
        return new StickerChallenge[size];
    }
}
