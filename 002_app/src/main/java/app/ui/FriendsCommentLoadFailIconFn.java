/*
 * Function reference of one argument, bound to a FriendsV3CommentCellAssem receiver and named
 * loadFailUserIcon. Invoking it with a SpannableStringBuilder runs no work at once. Instead it
 * posts a LoadFailIconRunnable with the assem, the builder and tag 61 to the cell view, then
 * returns Unit.
 */
package app.ui;

import Y.LoadFailIconRunnable;

import android.text.SpannableStringBuilder;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.comment.exposedcmt.friends.FriendsV3CommentCellAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FriendsCommentLoadFailIconFn extends FunctionReferenceBase implements Function1 {
    public FriendsCommentLoadFailIconFn(Object obj) { super(1, obj, com.ss.android.ugc.aweme.comment.exposedcmt.friends.FriendsV3CommentCellAssem.class, "loadFailUserIcon",
        "loadFailUserIcon(Landroid/text/SpannableStringBuilder;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        SpannableStringBuilder builder = (SpannableStringBuilder) p1;
        FriendsV3CommentCellAssem assem = (FriendsV3CommentCellAssem) this.receiver;
        // Posting defers the work to the view's message queue, so it runs after invoke has
        // returned.
        HandlerHook.viewPost(assem.getCellView(), new LoadFailIconRunnable(assem, builder, 61));
        return Unit.INSTANCE;
    }
}
