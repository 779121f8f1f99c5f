/*
 * Rebuilds objects from a Parcel for fifteen types, with the type chosen by the kind given at
 * construction. Both Parcelable.Creator methods switch on kind to the static helper with the same
 * number, so createFromParcel and newArray agree on the type for a given instance. Kinds 0 and 1
 * read their fields here in a fixed order. The other kinds pass the Parcel to the type's own
 * Parcel constructor, which owns the read order. A kind outside 0 to 14 gives null from
 * createFromParcel and an empty Object array from newArray.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.common.wschannel.model.ServiceParcelable;
import com.bytedance.effectcreatormobile.infrastructure.ui.widgets.highlight.Configuration;
import com.facebook.share.internal.ShareFeedContent;
import com.facebook.share.model.CameraEffectArguments;
import com.facebook.share.model.CameraEffectTextures;
import com.facebook.share.model.ShareCameraEffectContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareStoryContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.ss.android.ugc.aweme.live.model.LiveVerifyChecklist;

public class ParcelCreator3 implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    /**
     * Each instance serves one type for its whole life. The value is not checked, so a wrong kind
     * shows up only as a null result or an empty array.
     */
    public ParcelCreator3(int kind) {
        this.kind = kind;
    }

    public static final Object createFromParcel$0(ParcelCreator3 creator, Parcel parcel) {
        // Java evaluates arguments left to right, so the first int read becomes the first
        // constructor argument. The writer must put the two ints in that order.
        return new ServiceParcelable(parcel.readInt(), parcel.readInt());
    }

    public static final Object createFromParcel$1(ParcelCreator3 creator, Parcel source) {
        // Fields are read as 11 ints followed by 4 bytes, and this must mirror the order the
        // writer used. Shifting any single read would put every later value in the wrong field.
        Configuration configuration = new Configuration();
        configuration.alpha = source.readInt();
        configuration.fullingViewId = source.readInt();
        configuration.targetViewId = source.readInt();
        configuration.fullingColorId = source.readInt();
        configuration.corner = source.readInt();
        configuration.padding = source.readInt();
        configuration.paddingLeft = source.readInt();
        configuration.paddingTop = source.readInt();
        configuration.paddingRight = source.readInt();
        configuration.paddingBottom = source.readInt();
        configuration.graphStyle = source.readInt();
        // Booleans travel as single bytes. Only the value 1 reads as true; 0 or any other byte
        // becomes false.
        configuration.autoDismiss = source.readByte() == 1;
        configuration.overlayTarget = source.readByte() == 1;
        configuration.outsideTouchable = source.readByte() == 1;
        configuration.showCloseButton = source.readByte() == 1;
        return configuration;
    }

    public static final Object createFromParcel$2(ParcelCreator3 creator, Parcel parcel) {
        // From this kind through 14, reading is left entirely to each type's Parcel constructor.
        return new ShareFeedContent(parcel);
    }

    public static final Object createFromParcel$3(ParcelCreator3 creator, Parcel parcel) {
        return new CameraEffectArguments(parcel);
    }

    public static final Object createFromParcel$4(ParcelCreator3 creator, Parcel parcel) {
        return new CameraEffectTextures(parcel);
    }

    public static final Object createFromParcel$5(ParcelCreator3 creator, Parcel parcel) {
        return new ShareCameraEffectContent(parcel);
    }

    public static final Object createFromParcel$6(ParcelCreator3 creator, Parcel parcel) {
        return new ShareHashtag(parcel);
    }

    public static final Object createFromParcel$7(ParcelCreator3 creator, Parcel parcel) {
        return new ShareLinkContent(parcel);
    }

    public static final Object createFromParcel$8(ParcelCreator3 creator, Parcel parcel) {
        return new ShareMediaContent(parcel);
    }

    public static final Object createFromParcel$9(ParcelCreator3 creator, Parcel parcel) {
        return new SharePhoto(parcel);
    }

    public static final Object createFromParcel$10(ParcelCreator3 creator, Parcel parcel) {
        return new SharePhotoContent(parcel);
    }

    public static final Object createFromParcel$11(ParcelCreator3 creator, Parcel parcel) {
        return new ShareStoryContent(parcel);
    }

    public static final Object createFromParcel$12(ParcelCreator3 creator, Parcel parcel) {
        return new ShareVideo(parcel);
    }

    public static final Object createFromParcel$13(ParcelCreator3 creator, Parcel parcel) {
        return new ShareVideoContent(parcel);
    }

    public static final Object createFromParcel$14(ParcelCreator3 creator, Parcel parcel) {
        return new LiveVerifyChecklist(parcel);
    }

    /**
     * Each newArray helper builds an array of the exact element type with the requested size, so
     * callers can cast it to that type's array. A negative size throws NegativeArraySizeException.
     */
    public static final Object[] newArray$0(ParcelCreator3 creator, int i) {
        return new ServiceParcelable[i];
    }

    public static final Object[] newArray$1(ParcelCreator3 creator, int i) {
        return new Configuration[i];
    }

    public static final Object[] newArray$2(ParcelCreator3 creator, int i) {
        return new ShareFeedContent[i];
    }

    public static final Object[] newArray$3(ParcelCreator3 creator, int i) {
        return new CameraEffectArguments[i];
    }

    public static final Object[] newArray$4(ParcelCreator3 creator, int i) {
        return new CameraEffectTextures[i];
    }

    public static final Object[] newArray$5(ParcelCreator3 creator, int i) {
        return new ShareCameraEffectContent[i];
    }

    public static final Object[] newArray$6(ParcelCreator3 creator, int i) {
        return new ShareHashtag[i];
    }

    public static final Object[] newArray$7(ParcelCreator3 creator, int i) {
        return new ShareLinkContent[i];
    }

    public static final Object[] newArray$8(ParcelCreator3 creator, int i) {
        return new ShareMediaContent[i];
    }

    public static final Object[] newArray$9(ParcelCreator3 creator, int i) {
        return new SharePhoto[i];
    }

    public static final Object[] newArray$10(ParcelCreator3 creator, int i) {
        return new SharePhotoContent[i];
    }

    public static final Object[] newArray$11(ParcelCreator3 creator, int i) {
        return new ShareStoryContent[i];
    }

    public static final Object[] newArray$12(ParcelCreator3 creator, int i) {
        return new ShareVideo[i];
    }

    public static final Object[] newArray$13(ParcelCreator3 creator, int i) {
        return new ShareVideoContent[i];
    }

    public static final Object[] newArray$14(ParcelCreator3 creator, int i) {
        return new LiveVerifyChecklist[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Example: new ParcelCreator3(6) is routed to createFromParcel$6, which builds a
        // ShareHashtag from the parcel.
        switch (this.kind) {
            case 0:
                return createFromParcel$0(this, parcel);
            case 1:
                return createFromParcel$1(this, parcel);
            case 2:
                return createFromParcel$2(this, parcel);
            case 3:
                return createFromParcel$3(this, parcel);
            case 4:
                return createFromParcel$4(this, parcel);
            case 5:
                return createFromParcel$5(this, parcel);
            case 6:
                return createFromParcel$6(this, parcel);
            case 7:
                return createFromParcel$7(this, parcel);
            case 8:
                return createFromParcel$8(this, parcel);
            case 9:
                return createFromParcel$9(this, parcel);
            case 10:
                return createFromParcel$10(this, parcel);
            case 11:
                return createFromParcel$11(this, parcel);
            case 12:
                return createFromParcel$12(this, parcel);
            case 13:
                return createFromParcel$13(this, parcel);
            case 14:
                return createFromParcel$14(this, parcel);
            default:
                // An unknown kind returns null instead of throwing, so the caller receives no
                // object and no error.
                return null;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // The cases mirror createFromParcel. For example, kind 1 yields a Configuration array to
        // match createFromParcel$1.
        switch (this.kind) {
            case 0:
                return newArray$0(this, i);
            case 1:
                return newArray$1(this, i);
            case 2:
                return newArray$2(this, i);
            case 3:
                return newArray$3(this, i);
            case 4:
                return newArray$4(this, i);
            case 5:
                return newArray$5(this, i);
            case 6:
                return newArray$6(this, i);
            case 7:
                return newArray$7(this, i);
            case 8:
                return newArray$8(this, i);
            case 9:
                return newArray$9(this, i);
            case 10:
                return newArray$10(this, i);
            case 11:
                return newArray$11(this, i);
            case 12:
                return newArray$12(this, i);
            case 13:
                return newArray$13(this, i);
            case 14:
                return newArray$14(this, i);
            default:
                // The fallback ignores the requested size and always returns an Object array of
                // length 0.
                return new Object[0];
        }
    }
}
