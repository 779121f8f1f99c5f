/*
 * Parcelable creator for the CAPTION scene singleton; the int in the parcel is read and discarded,
 * so unparcelling yields the shared INSTANCE.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class CaptionSceneCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return AIGC.AICreationSceneName.CAPTION.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new AIGC.AICreationSceneName.CAPTION[size];
    }
}
