/*
 * Parcelable creator that rebuilds a MatchPeriod from three doubles.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.MatchPeriod;

public final class MatchPeriodCreator implements Parcelable.Creator<MatchPeriod> {
    @Override
    public MatchPeriod createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the three doubles fill the constructor
        // parameters in the order they were written.
        return new MatchPeriod(parcel.readDouble(), parcel.readDouble(), parcel.readDouble());
    }

    @Override
    public MatchPeriod[] newArray(int size) {
        return new MatchPeriod[size];
    }
}
