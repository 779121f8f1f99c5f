/*
 * Parcelable creator that rebuilds an AlbumSelectionConfigModel from a Parcel and allocates typed
 * arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.ugc.aweme.creation.base.AlbumSelectionConfigModel;
import com.ss.ugc.aweme.creation.base.AlbumSelectionModeConfigModel;
import com.ss.ugc.aweme.creation.base.AlbumSelectionRestoreModeConfigModel;

public final class AlbumSelectionConfigModelCreator implements Parcelable.Creator {
    @Override
    public final AlbumSelectionConfigModel createFromParcel(Parcel parcel) {
        // Reads must follow the write order: a mode parcelable, two optional floats, then a
        // restore-mode parcelable. Each float is preceded by an int flag, where 0 yields null and
        // any other value reads the float.
        return new AlbumSelectionConfigModel((AlbumSelectionModeConfigModel) parcel.readParcelable(AlbumSelectionConfigModel.class.getClassLoader()), parcel.readInt() != 0 ? Float.valueOf(parcel.readFloat()) : null, parcel.readInt() != 0 ? Float.valueOf(parcel.readFloat()) : null, (AlbumSelectionRestoreModeConfigModel) parcel.readParcelable(AlbumSelectionConfigModel.class.getClassLoader()));
    }

    @Override
    public final AlbumSelectionConfigModel[] newArray(int i) {
        return new AlbumSelectionConfigModel[i];
    }
}
