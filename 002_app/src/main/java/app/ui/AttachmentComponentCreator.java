/*
 * Rebuilds an AttachmentComponent from a Parcel for Android's Parcelable machinery, reading nested
 * components through their own CREATOR objects in between the plain fields.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent;
import com.ss.android.ugc.aweme.im.message.template.component.FallbackStatusComponent;
import com.ss.android.ugc.aweme.im.message.template.component.UrlStructComponent;

import okio.ByteString;

public final class AttachmentComponentCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The reads must follow the order the fields were written: type component, string, two
        // longs, URL struct, int, an int turned into a boolean (any non-zero is true), fallback
        // status, long, then a serializable ByteString. A null there stays null, and any other
        // class fails the cast.
        return new AttachmentComponent(
            AttachmentTypeComponent.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            UrlStructComponent.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt() != 0,
            FallbackStatusComponent.CREATOR.createFromParcel(parcel),
            parcel.readLong(),
            (ByteString) parcel.readSerializable()
        );
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AttachmentComponent[size];
    }
}
