/*
 * Function reference bound to a FriendsV3CommentCellAssem receiver, naming its
 * processLoadedAvatarBitmap method with five call arguments.
 */
package app.ui;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;

import com.ss.android.ugc.aweme.comment.exposedcmt.friends.FriendsV3CommentCellAssem;

import kotlin.Unit;

public final class FriendsCommentAvatarBitmapRef extends FunctionReference
        implements Function5 {
    public FriendsCommentAvatarBitmapRef(Object receiver) {
        super(5, receiver, FriendsV3CommentCellAssem.class, "processLoadedAvatarBitmap",
                "processLoadedAvatarBitmap(Landroid/graphics/Bitmap;Landroid/text/SpannableStringBuilder;Lcom/bytedance/tux/text/span/TuxImageSpan;IILkotlin/jvm/functions/Function0;)V",
                0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4,
            Object obj5) {
        // The receiver and the first three arguments are cast to their expected types, and the two
        // trailing numbers go through intValue (a Double 3.7 becomes 3). After applyAvatarSpan
        // returns, Unit is handed back.
        FriendsV3CommentCellAssem.applyAvatarSpan((FriendsV3CommentCellAssem) this.receiver,
                (Bitmap) obj, (SpannableStringBuilder) obj2, (IconSpan) obj3,
                ((Number) obj4).intValue(), ((Number) obj5).intValue());
        return Unit.INSTANCE;
    }
}
