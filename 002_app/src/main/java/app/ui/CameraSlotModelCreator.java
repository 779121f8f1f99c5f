/*
 * Rebuilds a CameraSlotModel from a parcel by reading its values in a fixed order: a counted slot
 * list, a video count, an optional second list, a mode, a template slot, and a boolean stored as
 * an int. The reads must follow the same order in which the model is written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.CameraSlotModel;
import com.ss.android.ugc.aweme.creative.model.template.VideoTemplateSlot;

import java.util.ArrayList;

public final class CameraSlotModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = parcel.readInt();
        ArrayList slots = new ArrayList(size);
        // A negative count makes the ArrayList constructor throw before the loop runs.
        for (int i = 0; i != size; i++) {
            Parcelable item = parcel.readParcelable(CameraSlotModel.class.getClassLoader());
            slots.add(item);
        }
        int videoCount = parcel.readInt();
        ArrayList extraSlots = null;
        // A zero flag means the second list was absent and it stays null; any other value means
        // its count and items follow.
        int nullFlag = parcel.readInt();
        if (nullFlag != 0) {
            int size2 = parcel.readInt();
            ArrayList extra = new ArrayList(size2);
            for (int i2 = 0; i2 != size2; i2++) {
                Parcelable item2 = parcel.readParcelable(CameraSlotModel.class.getClassLoader());
                extra.add(item2);
            }
            extraSlots = extra;
        }
        int mode = parcel.readInt();
        Parcelable templateSlot = parcel.readParcelable(CameraSlotModel.class.getClassLoader());
        // Any nonzero int reads as true.
        int matched = parcel.readInt();
        boolean isTemplate = matched != 0;
        return new CameraSlotModel(slots, videoCount, extraSlots, mode, (VideoTemplateSlot) templateSlot, isTemplate);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CameraSlotModel[size];
    }
}
