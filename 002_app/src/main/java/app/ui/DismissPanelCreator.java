/*
 * Rebuilds a CustomClick.DismissPanel by handing the whole parcel to CreateQrGroupConfig.CREATOR,
 * so the panel's parcel layout is exactly that config's layout.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;

public final class DismissPanelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new IMAiGroupShotConfig.CustomClick.DismissPanel(IMAiGroupShotConfig.CustomClick.DismissPanel.CreateQrGroupConfig.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new IMAiGroupShotConfig.CustomClick.DismissPanel[i];
    }
}
