/*
 * Bundles one forward request: the post, the comment, a context, two strings, and a cover bitmap
 * that starts null and is filled in later by ForwardRequestCallback before the holder is passed to
 * ImageEditor.applyBitmap.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapHolder {
    public final boolean fromFlag;
    public final Aweme aweme;
    public final Comment comment;
    public final Context context;
    public Bitmap cover;
    public final String text;
    public final String text2;
    public final Function1<? super ForwardResult, Unit> onDone;

    public BitmapHolder(Aweme feedAweme, Comment comment, Context context, String source, String author, int mask) {
        // Only bit 0x100 of mask is read. For example, mask 0x101 gives true and 0x001 gives
        // false; other bits are ignored.
        boolean fromFlag = (mask & 0x100) != 0;
        this.aweme = feedAweme;
        this.comment = comment;
        this.context = context;
        this.text = source;
        this.text2 = author;
        this.onDone = null;
        this.cover = null;
        this.fromFlag = fromFlag;
    }
}
