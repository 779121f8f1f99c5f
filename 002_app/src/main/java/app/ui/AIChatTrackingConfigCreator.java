/*
 * Rebuilds an AIChatTrackingConfig from a Parcel by reading, in a fixed order, four strings, a
 * counted map of string pairs, an optional integer behind a presence flag, and two more strings.
 * The reads must follow the order the data was written in, or every later field shifts.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.tools.data.AIChatTrackingConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class AIChatTrackingConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String sessionId = parcel.readString();
        String chatId = parcel.readString();
        String botId = parcel.readString();
        String source = parcel.readString();
        int size = parcel.readInt();
        // LinkedHashMap keeps pairs in read order; a size of zero gives an empty map, and a
        // repeated key keeps its last value.
        HashMap<String, String> extra = new LinkedHashMap<>(size);
        for (int index = 0; index != size; ++index) {
            extra.put(parcel.readString(), parcel.readString());
        }
        Integer count = null;
        // A nonzero flag means an int follows; zero leaves count null and reads nothing more.
        if (parcel.readInt() != 0) {
            count = parcel.readInt();
        }
        String entrance = parcel.readString();
        String scene = parcel.readString();
        return new AIChatTrackingConfig(sessionId, chatId, botId, source, extra, count, entrance, scene);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AIChatTrackingConfig[size];
    }
}
