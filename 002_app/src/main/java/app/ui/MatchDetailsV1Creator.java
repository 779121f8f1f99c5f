/*
 * Parcelable creator that rebuilds a MatchDetailsV1 from a parcel. It reads a duration, an
 * optional list of match periods and an optional song info, and each nested object is decoded by
 * its own CREATOR. The reads must follow the writer's exact order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.MatchDetailsV1;
import com.ss.android.ugc.aweme.creative.model.audio.MatchPeriod;
import com.ss.android.ugc.aweme.creative.model.audio.SongInfo;

import java.util.ArrayList;

public final class MatchDetailsV1Creator implements Parcelable.Creator<MatchDetailsV1> {
    @Override
    public MatchDetailsV1 createFromParcel(Parcel parcel) {
        // A non-zero int marks that the list or the song info follows.
        long matchDuration = parcel.readLong();
        // Stays null, not empty, when the presence flag is 0. A flag of 1 followed by a size of 0
        // gives an empty list.
        ArrayList<MatchPeriod> matchPeriods = null;
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            // The size read from the parcel presizes the list, and that many entries are decoded
            // in sequence by MatchPeriod.CREATOR.
            matchPeriods = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                matchPeriods.add(MatchPeriod.CREATOR.createFromParcel(parcel));
            }
        }
        SongInfo songInfo = null;
        // Read only after all periods, because the parcel is consumed sequentially.
        if (parcel.readInt() != 0) {
            songInfo = SongInfo.CREATOR.createFromParcel(parcel);
        }
        return new MatchDetailsV1(matchDuration, matchPeriods, songInfo);
    }

    @Override
    public MatchDetailsV1[] newArray(int size) {
        return new MatchDetailsV1[size];
    }
}
