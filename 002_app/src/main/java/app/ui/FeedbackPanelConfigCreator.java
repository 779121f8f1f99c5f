/*
 * Rebuilds a FeedbackPanelConfig from a Parcel. It reads a PanelType name, two strings, a count
 * followed by that many serializable items, and a final string. It then passes them to the
 * constructor in that order, so the writer must use the same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.FeedbackPanelConfig;

import java.util.ArrayList;

public final class FeedbackPanelConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // PanelType.valueOf throws on a null or unknown name, so an unmatched parcel fails here.
        PanelType valueOf = PanelType.valueOf(parcel.readString());
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        int readInt = parcel.readInt();
        // A negative count throws from the ArrayList constructor before any item is read.
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            arrayList.add(parcel.readSerializable());
        }
        return new FeedbackPanelConfig(valueOf, readString, readString2, arrayList, parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Supplies typed arrays for bulk unparceling; the slots start null.
        return new FeedbackPanelConfig[i];
    }
}
