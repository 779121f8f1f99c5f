/*
 * Rebuilds a CapcutVcTTSModel from a Parcel by reading two string lists and then two maps of
 * voice-anchor models, each map preceded by its entry count. The read order must match the order
 * in which the model was written, or values land in the wrong fields.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.CapcutVcTTSModel;
import com.ss.android.ugc.aweme.creative.model.audio.CapcutVoiceAnchorModel;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class CapcutVcTTSModelCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList<String> arrayList = parcel.createStringArrayList();
        ArrayList<String> arrayList2 = parcel.createStringArrayList();
        // Each map is stored as a count followed by that many pairs of key string and anchor
        // model; a count of 0 gives an empty map.
        int n = parcel.readInt();
        ConcurrentHashMap<String, CapcutVoiceAnchorModel> concurrentHashMap = new ConcurrentHashMap<String, CapcutVoiceAnchorModel>(n);
        for (int i = 0; i != n; ++i) {
            concurrentHashMap.put(parcel.readString(), CapcutVoiceAnchorModel.CREATOR.createFromParcel(parcel));
        }
        int n2 = parcel.readInt();
        ConcurrentHashMap<String, CapcutVoiceAnchorModel> concurrentHashMap2 = new ConcurrentHashMap<String, CapcutVoiceAnchorModel>(n2);
        // Reuses n as the loop counter because the first count is no longer needed.
        for (n = 0; n != n2; ++n) {
            concurrentHashMap2.put(parcel.readString(), CapcutVoiceAnchorModel.CREATOR.createFromParcel(parcel));
        }
        return new CapcutVcTTSModel(arrayList, arrayList2, concurrentHashMap, concurrentHashMap2);
    }

    @Override
    public final Object[] newArray(int n) {
        // Array factory required by Parcelable.Creator.
        return new CapcutVcTTSModel[n];
    }
}
