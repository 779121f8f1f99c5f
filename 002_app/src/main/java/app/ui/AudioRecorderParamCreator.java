/*
 * Parcelable creator for AudioRecorderParam. Reading is delegated entirely to the
 * AudioRecorderParam(Parcel) constructor.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;

public final class AudioRecorderParamCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AudioRecorderParam(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        // The returned array is filled with nulls.
        return new AudioRecorderParam[i];
    }
}
