/*
 * Leaves all field reading to the CreativePathWorkspaceImpl Parcel constructor; newArray supplies
 * a null-filled array of the requested length.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.file.CreativePathWorkspaceImpl;

/**
 * Parcelable.Creator for CreativePathWorkspaceImpl.
 */
public final class CreativePathWorkspaceCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new CreativePathWorkspaceImpl(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CreativePathWorkspaceImpl[size];
    }
}
