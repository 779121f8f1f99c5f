/*
 * Rebuilds Share2StoryStickerModel instances from a Parcel for Android's Parcelable machinery, and
 * allocates typed arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.social.sticker.editcomponent.share2story.Share2StoryStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class Share2StoryStickerModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The whole parcel content is one nested BaseStickerModel, read with the model class's
        // loader so its class resolves. The wrapper adds no fields of its own.
        return new Share2StoryStickerModel((BaseStickerModel) parcel.readParcelable(Share2StoryStickerModel.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new Share2StoryStickerModel[i];
    }
}
