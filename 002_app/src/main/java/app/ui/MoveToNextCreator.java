/*
 * Rebuilds a CustomClick.MoveToNext from two parcelables read in order, a TemplateConfig then a
 * ContactSelectConfig, both loaded with MoveToNext's class loader. The read order must match the
 * write order, and either value may read back as null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;

public final class MoveToNextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Class<IMAiGroupShotConfig.CustomClick.MoveToNext> cls = IMAiGroupShotConfig.CustomClick.MoveToNext.class;
        return new IMAiGroupShotConfig.CustomClick.MoveToNext((IMAiGroupShotConfig.TemplateConfig) parcel.readParcelable(cls.getClassLoader()), (IMAiGroupShotConfig.ContactSelectConfig) parcel.readParcelable(cls.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new IMAiGroupShotConfig.CustomClick.MoveToNext[i];
    }
}
