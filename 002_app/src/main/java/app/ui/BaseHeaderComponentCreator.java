/*
 * Parcelable creator that rebuilds a BaseHeaderComponent from one nested TextComponent, read
 * through TextComponent's own CREATOR, so the parcel must hold exactly that component at this
 * position.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent;
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent;

public final class BaseHeaderComponentCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new BaseHeaderComponent(TextComponent.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new BaseHeaderComponent[size];
    }
}
