/*
 * Bound five-argument reference to processLoadedAvatarBitmap on a FriendsV3RepostCommentCellAssem,
 * handed out as the callback for a loaded avatar bitmap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;

import com.ss.android.ugc.aweme.comment.exposedcmt.friends.repost.FriendsV3RepostCommentCellAssem;

import kotlin.Unit;

public final class RepostCommentAvatarBitmapCallback extends FunctionReference
        implements Function5 {
    public RepostCommentAvatarBitmapCallback(Object receiver) {
        super(5, receiver, FriendsV3RepostCommentCellAssem.class, "processLoadedAvatarBitmap",
                "processLoadedAvatarBitmap(Landroid/graphics/Bitmap;Landroid/text/SpannableStringBuilder;Lcom/bytedance/tux/text/span/TuxImageSpan;IILkotlin/jvm/functions/Function0;)V",
                0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4,
            Object obj5) {
        // The receiver must be a FriendsV3RepostCommentCellAssem. The first three arguments are
        // cast to Bitmap, SpannableStringBuilder and IconSpan, and the last two are read through
        // Number.intValue, so a Float 7.9 becomes 7. Unit is returned once applyAvatarSpan
        // finishes.
        FriendsV3RepostCommentCellAssem.applyAvatarSpan(
                (FriendsV3RepostCommentCellAssem) this.receiver, (Bitmap) obj,
                (SpannableStringBuilder) obj2, (IconSpan) obj3, ((Number) obj4).intValue(),
                ((Number) obj5).intValue());
        return Unit.INSTANCE;
    }
}
