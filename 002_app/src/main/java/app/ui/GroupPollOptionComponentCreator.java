/*
 * Rebuilds a GroupPollOptionComponent from a parcel by reading a long, a text component, another
 * long and an int taken as true when non-zero. The reads must follow the order in which the fields
 * were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.card.GroupPollOptionComponent;
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent;

public final class GroupPollOptionComponentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new GroupPollOptionComponent(in.readLong(), TextComponent.CREATOR.createFromParcel(in), in.readLong(), in.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GroupPollOptionComponent[size];
    }
}
