/*
 * Rebuilds a DraftEditTransferModel from a Parcel by reading a string and then an optional list of
 * parcelables, in the order they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.draft.model.DraftEditTransferModel;

import java.util.ArrayList;

public final class DraftEditTransferModelCreator implements Parcelable.Creator<DraftEditTransferModel> {
    public final DraftEditTransferModel createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        String text = parcel.readString();
        // A zero int marks a null list; any other value means a count follows. For example, flag 1
        // and count 2 followed by two parcelables give a two-item list.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int size = parcel.readInt();
            arrayList = new ArrayList(size);
            for (int i = 0; i != size; i++) {
                // readParcelable resolves each item's class with this class's loader.
                arrayList.add(parcel.readParcelable(DraftEditTransferModel.class.getClassLoader()));
            }
        }
        return new DraftEditTransferModel(text, arrayList);
    }

    public final DraftEditTransferModel[] newArray(int size) {
        return new DraftEditTransferModel[size];
    }
}
