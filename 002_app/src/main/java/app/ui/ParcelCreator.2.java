/*
 * Parcelable creator shared by fourteen parcelable types, chosen by the type fixed at
 * construction. createFromParcel and newArray both switch on type and call the helper with the
 * same number, so index N builds objects and arrays of the same class. The classes built are
 * comment and lexical spans, a filter effect, sticker and mention data, several saved-state
 * classes and a camera mode enum. Most helpers hand the parcel straight to a parcel constructor.
 * Indexes 1, 3 and 13 read values themselves, and indexes 6 and 11 return null instead of
 * throwing. An unknown type yields null from createFromParcel and an empty Object array from
 * newArray.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.comment.widgets.CommentGroupChatSpan;
import com.ss.android.ugc.aweme.comment.widgets.CommentLinkProductSpan;
import com.ss.android.ugc.aweme.comment.widgets.MentionSpan;
import com.ss.android.ugc.aweme.effectplatform.FilterEffect;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.ui.HashTagSpan;
import com.ss.android.ugc.aweme.sticker.StickerWrapper;
import com.ss.android.ugc.aweme.tools.sticker.core.text.mention.MentionSpanData;
import com.ss.android.ugc.aweme.ui.FragmentTabHost;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.vesdk.VECameraSettings;

/**
 * {@link Parcelable.Creator} whose int constructor parameter selects which
 * type it creates.
 */
public class ParcelCreator implements Parcelable.Creator {

    /**
     * Index 0 to 13 used by both createFromParcel and newArray. The parcel must have been written
     * in the layout that this index reads.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    public static final Object createFromParcel$0(ParcelCreator i, Parcel parcel) {
        return new CommentGroupChatSpan(parcel);
    }

    public static final Object createFromParcel$1(ParcelCreator i, Parcel parcel) {
        // One int is read from the parcel before the rest, and it is passed along with the parcel,
        // so that int must come first in the written data.
        return new CommentLinkProductSpan(parcel.readInt(), parcel);
    }

    public static final Object createFromParcel$2(ParcelCreator i, Parcel parcel) {
        return new MentionSpan(parcel);
    }

    /**
     * Reads an Effect through the public static CREATOR field found by reflection, then reads two
     * bytes for the checked and built-in flags.
     */
    public static final Object createFromParcel$3(ParcelCreator i, Parcel parcel) {
        Effect m = null;
        try {
            // If the field is missing, is not a Parcelable.Creator, or any step throws, m ends up
            // null.
            Object obj = Effect.class.getField("CREATOR").get(null);
            Parcelable.Creator creator;
            if (obj instanceof Parcelable.Creator && (creator = (Parcelable.Creator) obj) != null) {
                obj = creator.createFromParcel(parcel);
            } else {
                obj = null;
            }
            // A parsed object of any other class is discarded, leaving m null.
            if (obj instanceof Effect) {
                m = (Effect) obj;
            }
        } catch (Exception unused) {
            m = null;
        }
        // When no Effect was read, a placeholder Effect built mostly from nulls, zeros and falses
        // is wrapped instead, so this index still returns a FilterEffect.
        FilterEffect filterEffect = new FilterEffect(m == null
                ? new Effect(null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null,
                null, null, null, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, false, null,
                false, null, null, 0L, null, null, 0L, null, null, null, null, null, false, null, null, null, null,
                null, null, null, null, null, 0L, null, null, null, 0L, 0L, null, null, null, null, null, false, false,
                -1, -1, 15, null) : m);
        // The flag bytes are read after the Effect and in this order; any nonzero byte means true,
        // so both 1 and 2 set checked.
        filterEffect.setChecked(parcel.readByte() != 0);
        filterEffect.setBuildIn(parcel.readByte() != 0);
        return filterEffect;
    }

    public static final Object createFromParcel$4(ParcelCreator i, Parcel parcel) {
        return new com.ss.android.ugc.aweme.lexical.platform.span.MentionSpan(parcel);
    }

    public static final Object createFromParcel$5(ParcelCreator i, Parcel parcel) {
        return new HashTagSpan(parcel);
    }

    public static final Object createFromParcel$6(ParcelCreator i, Parcel parcel) {
        // Any exception while reading is caught, and null is returned to the caller instead.
        try {
            return new MentionInputView.MentionSavedState(parcel);
        } catch (Exception unused) {
            return null;
        }
    }

    public static final Object createFromParcel$7(ParcelCreator i, Parcel parcel) {
        return new StickerWrapper(parcel);
    }

    public static final Object createFromParcel$8(ParcelCreator i, Parcel parcel) {
        return new SavedStateLayout.SavedState(parcel);
    }

    public static final Object createFromParcel$9(ParcelCreator i, Parcel parcel) {
        return new MentionSpanData(parcel);
    }

    public static final Object createFromParcel$10(ParcelCreator i, Parcel parcel) {
        return new FragmentTabHost.SavedState(parcel);
    }

    public static final Object createFromParcel$11(ParcelCreator i, Parcel parcel) {
        // As with index 6, a failure while reading returns null.
        try {
            return new MentionEditText.MentionSavedState(parcel);
        } catch (Exception unused) {
            return null;
        }
    }

    public static final Object createFromParcel$12(ParcelCreator i, Parcel parcel) {
        return new MentionEditText.MentionSpan(parcel);
    }

    public static final Object createFromParcel$13(ParcelCreator i, Parcel parcel) {
        // The enum is stored as its ordinal: an int of 0 yields the first constant, and an int
        // outside the values array throws ArrayIndexOutOfBoundsException.
        return VECameraSettings.CAMERA_MODE_TYPE.values()[parcel.readInt()];
    }

    /**
     * Each newArray helper returns a typed array of length n with all elements null, of the class
     * that the same index builds.
     */
    public static final Object[] newArray$0(ParcelCreator i, int n) {
        return new CommentGroupChatSpan[n];
    }

    public static final Object[] newArray$1(ParcelCreator i, int n) {
        return new CommentLinkProductSpan[n];
    }

    public static final Object[] newArray$2(ParcelCreator i, int n) {
        return new MentionSpan[n];
    }

    public static final Object[] newArray$3(ParcelCreator i, int n) {
        return new FilterEffect[n];
    }

    public static final Object[] newArray$4(ParcelCreator i, int n) {
        return new com.ss.android.ugc.aweme.lexical.platform.span.MentionSpan[n];
    }

    public static final Object[] newArray$5(ParcelCreator i, int n) {
        return new HashTagSpan[n];
    }

    public static final Object[] newArray$6(ParcelCreator i, int n) {
        return new MentionInputView.MentionSavedState[n];
    }

    public static final Object[] newArray$7(ParcelCreator i, int n) {
        return new StickerWrapper[n];
    }

    public static final Object[] newArray$8(ParcelCreator i, int n) {
        return new SavedStateLayout.SavedState[n];
    }

    public static final Object[] newArray$9(ParcelCreator i, int n) {
        return new MentionSpanData[n];
    }

    public static final Object[] newArray$10(ParcelCreator i, int n) {
        return new FragmentTabHost.SavedState[n];
    }

    public static final Object[] newArray$11(ParcelCreator i, int n) {
        return new MentionEditText.MentionSavedState[n];
    }

    public static final Object[] newArray$12(ParcelCreator i, int n) {
        return new MentionEditText.MentionSpan[n];
    }

    public static final Object[] newArray$13(ParcelCreator i, int n) {
        return new VECameraSettings.CAMERA_MODE_TYPE[n];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case delegates to the helper with the same number.
        switch (type) {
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
        // An unknown type returns null rather than throwing.
        default:
            return null;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same numbering as createFromParcel, so array and element classes agree.
        switch (type) {
        case 0:
            return newArray$0(this, size);
        case 1:
            return newArray$1(this, size);
        case 2:
            return newArray$2(this, size);
        case 3:
            return newArray$3(this, size);
        case 4:
            return newArray$4(this, size);
        case 5:
            return newArray$5(this, size);
        case 6:
            return newArray$6(this, size);
        case 7:
            return newArray$7(this, size);
        case 8:
            return newArray$8(this, size);
        case 9:
            return newArray$9(this, size);
        case 10:
            return newArray$10(this, size);
        case 11:
            return newArray$11(this, size);
        case 12:
            return newArray$12(this, size);
        case 13:
            return newArray$13(this, size);
        // For an unknown type the requested size is ignored, so newArray(5) returns an array of
        // length 0.
        default:
            return new Object[0];
        }
    }
}
