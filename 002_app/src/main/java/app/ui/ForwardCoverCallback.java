/*
 * Holds everything needed to forward a comment with a cover. When invoked with a Bitmap, it passes
 * the captured comment, forward context, both strings, context, post and completion callback,
 * together with that bitmap, to CoverForwarder.forward. It returns Unit, so it fits any
 * one-argument Kotlin function slot that receives the cover.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardCoverCallback extends Lambda implements Function1 {
    public final Comment comment;
    public final ForwardContext forwardContext;
    public final String source;
    public final Context context;
    public final Aweme feedAweme;
    public final String author;
    public final Function1<ForwardResult, Unit> onDone;

    public ForwardCoverCallback(Comment comment, ForwardContext forwardContext, String source, Context context, Aweme feedAweme, String author, Function1<? super ForwardResult, Unit> onDone) {
        // Arity 1 records for the Lambda base class that this function takes one argument.
        super(1);
        this.comment = comment;
        this.forwardContext = forwardContext;
        this.source = source;
        this.context = context;
        this.feedAweme = feedAweme;
        this.author = author;
        this.onDone = (Function1<ForwardResult, Unit>) onDone;
    }

    @Override
    public final Object invoke(Object result) {
        // A non-Bitmap argument throws ClassCastException; a null argument is passed on to
        // CoverForwarder.
        Bitmap bitmap = (Bitmap) result;
        CoverForwarder.forward(this.comment, this.forwardContext, this.source, this.context, this.feedAweme, this.author, this.onDone, bitmap);
        return Unit.INSTANCE;
    }
}
