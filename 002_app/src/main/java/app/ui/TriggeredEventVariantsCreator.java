/*
 * Rebuilds TriggeredEventVariants from a Parcel as two string lists, the folding list and then the
 * unfolding list, which the write must match in order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TriggeredEventVariants;

import java.util.ArrayList;

public final class TriggeredEventVariantsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // createStringArrayList returns null when a null list was written, so either list can be
        // null.
        ArrayList<String> triggeredWhenFolding = parcel.createStringArrayList();
        ArrayList<String> triggeredWhenUnfolding = parcel.createStringArrayList();
        return new TriggeredEventVariants(triggeredWhenFolding, triggeredWhenUnfolding);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TriggeredEventVariants[size];
    }
}
