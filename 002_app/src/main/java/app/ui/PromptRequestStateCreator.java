/*
 * Rebuilds a PromptRequestState from a Parcel and allocates typed arrays when Parcelables are
 * unpacked.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestStateType;

import java.util.ArrayList;

public final class PromptRequestStateCreator implements Parcelable.Creator<PromptRequestState> {
    @Override
    public PromptRequestState createFromParcel(Parcel parcel) {
        // Fields are read in a fixed order: state type, prompt count, that many prompts, an int
        // flag, then a serialized Throwable. The data must have been written in this same order,
        // or every later read is misaligned.
        PromptRequestStateType type = PromptRequestStateType.CREATOR.createFromParcel(parcel);
        int size = parcel.readInt();
        // A count of zero gives an empty list. A negative count makes the ArrayList constructor
        // throw IllegalArgumentException.
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i != size; i++) {
            arrayList.add(PromptModel.CREATOR.createFromParcel(parcel));
        }
        // Any non-zero int becomes true.
        return new PromptRequestState(type, arrayList, parcel.readInt() != 0, (Throwable) parcel.readSerializable());
    }

    @Override
    public PromptRequestState[] newArray(int size) {
        return new PromptRequestState[size];
    }
}
