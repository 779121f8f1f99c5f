/*
 * Rebuilds a StickerResModel from a Parcel and supplies typed arrays for Parcelable arrays. It
 * reads six nested parcelables (the dependency info and the image, text, effect, hashtag and
 * caption extras), then four PointLengthInfo values, two strings and three optional numbers.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.ugc.aweme.creation.base.CaptionStickerExtraModel;
import com.ss.ugc.aweme.creation.base.DependencyInfo;
import com.ss.ugc.aweme.creation.base.EffectStickerExtraModel;
import com.ss.ugc.aweme.creation.base.HashtagStickerExtraModel;
import com.ss.ugc.aweme.creation.base.ImageStickerExtraModel;
import com.ss.ugc.aweme.creation.base.PointLengthInfo;
import com.ss.ugc.aweme.creation.base.StickerResModel;
import com.ss.ugc.aweme.creation.base.TextStickerExtraModel;

public final class StickerResModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The four PointLengthInfo reads are told apart only by position, so the order must match
        // the writer exactly. Each optional number is an int flag followed by its value only when
        // the flag is nonzero: flag 1 then 2.5f gives Float 2.5, while flag 0 gives null and reads
        // nothing more.
        return new StickerResModel((DependencyInfo) in.readParcelable(StickerResModel.class.getClassLoader()),
                (ImageStickerExtraModel) in.readParcelable(StickerResModel.class.getClassLoader()),
                (TextStickerExtraModel) in.readParcelable(StickerResModel.class.getClassLoader()),
                (EffectStickerExtraModel) in.readParcelable(StickerResModel.class.getClassLoader()),
                (HashtagStickerExtraModel) in.readParcelable(StickerResModel.class.getClassLoader()),
                (CaptionStickerExtraModel) in.readParcelable(StickerResModel.class.getClassLoader()),
                (PointLengthInfo) in.readParcelable(StickerResModel.class.getClassLoader()),
                (PointLengthInfo) in.readParcelable(StickerResModel.class.getClassLoader()),
                (PointLengthInfo) in.readParcelable(StickerResModel.class.getClassLoader()),
                (PointLengthInfo) in.readParcelable(StickerResModel.class.getClassLoader()),
                in.readString(),
                in.readString(),
                in.readInt() != 0 ? Float.valueOf(in.readFloat()) : null,
                in.readInt() != 0 ? Float.valueOf(in.readFloat()) : null,
                in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StickerResModel[size];
    }
}
