/*
 * Rebuilds a CreationConfigModel from a Parcel and supplies typed arrays for it, as the Parcelable
 * creator contract requires. It reads one string first, then five nested parcelables in a fixed
 * order: basic, publish, record, edit and album.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.ugc.aweme.CreationConfigModel;
import com.ss.ugc.aweme.creation.base.AlbumConfigModel;
import com.ss.ugc.aweme.creation.base.BasicModel;
import com.ss.ugc.aweme.creation.base.EditConfigModel;
import com.ss.ugc.aweme.creation.base.PublishConfigModel;
import com.ss.ugc.aweme.creation.base.RecordConfigModel;

public final class CreationConfigModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The reads must mirror the write order exactly, because swapping two of them would cast a
        // parcelable to the wrong type. Every nested read uses the model's own class loader.
        return new CreationConfigModel(in.readString(),
                (BasicModel) in.readParcelable(CreationConfigModel.class.getClassLoader()),
                (PublishConfigModel) in.readParcelable(CreationConfigModel.class.getClassLoader()),
                (RecordConfigModel) in.readParcelable(CreationConfigModel.class.getClassLoader()),
                (EditConfigModel) in.readParcelable(CreationConfigModel.class.getClassLoader()),
                (AlbumConfigModel) in.readParcelable(CreationConfigModel.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new CreationConfigModel[size];
    }
}
