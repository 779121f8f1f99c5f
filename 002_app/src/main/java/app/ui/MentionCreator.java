/*
 * Rebuilds AiCanvasInput.Mention objects from a Parcel. The three strings are read in sequence, so
 * they must have been written in that same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;

public final class MentionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AiCanvasInput.Mention(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new AiCanvasInput.Mention[size];
    }
}
