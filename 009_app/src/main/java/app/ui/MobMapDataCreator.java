/*
 * Rebuilds a MobMapData from a Parcel that holds an int count followed by that many key and value
 * string pairs. The pairs go into a LinkedHashMap, so their order is kept.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class MobMapDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = parcel.readInt();
        HashMap<String, String> linkedHashMap = new LinkedHashMap<>(size);
        // Each pass reads the key string and then the value string. A repeated key keeps its first
        // position but takes the later value.
        for (int i = 0; i != size; i++) {
            linkedHashMap.put(parcel.readString(), parcel.readString());
        }
        return new IMCameraAlbumFragment.MobMapData(linkedHashMap);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IMCameraAlbumFragment.MobMapData[i];
    }
}
