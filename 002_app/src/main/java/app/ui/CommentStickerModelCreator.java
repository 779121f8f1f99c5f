/*
 * Rebuilds CommentStickerModel instances from a Parcel, reading the base sticker first and then
 * the comment-specific fields.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel;

public final class CommentStickerModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The read order must match the write order: base sticker fields, a serialized
        // CommentVideoModel, one float, then two ints. Each int becomes a boolean, and any
        // non-zero value means true.
        return new CommentStickerModel(BaseStickerModel.CREATOR.createFromParcel(parcel), (CommentVideoModel) parcel.readSerializable(), parcel.readFloat(), parcel.readInt() != 0, parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CommentStickerModel[i];
    }
}
