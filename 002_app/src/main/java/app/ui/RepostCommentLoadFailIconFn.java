/*
 * Function reference of one argument, bound to a FriendsV3RepostCommentCellAssem receiver and
 * named loadFailUserIcon. Invoking it with a SpannableStringBuilder does not do the work inline.
 * It posts a LoadFailIconRunnable with the assem, the builder and tag 65 to the cell view, then
 * returns Unit.
 */
package app.ui;

import Y.LoadFailIconRunnable;

import android.text.SpannableStringBuilder;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.comment.exposedcmt.friends.repost.FriendsV3RepostCommentCellAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RepostCommentLoadFailIconFn extends FunctionReferenceBase implements Function1 {
    public RepostCommentLoadFailIconFn(Object obj) { super(1, obj, com.ss.android.ugc.aweme.comment.exposedcmt.friends.repost.FriendsV3RepostCommentCellAssem.class,
        "loadFailUserIcon", "loadFailUserIcon(Landroid/text/SpannableStringBuilder;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        SpannableStringBuilder builder = (SpannableStringBuilder) p1;
        FriendsV3RepostCommentCellAssem assem = (FriendsV3RepostCommentCellAssem) this.receiver;
        // Posting defers the work to the view's message queue, so it runs after invoke has
        // returned.
        HandlerHook.viewPost(assem.getCellView(), new LoadFailIconRunnable(assem, builder, 65));
        return Unit.INSTANCE;
    }
}
