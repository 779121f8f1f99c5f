/*
 * Supplies comment-sticker behaviour to the sticker compile pipeline. It reports the COMMENT type,
 * builds a CommentStickerView2 for a model, makes copies with a new size, and maps each sticker to
 * a PNG path under a base directory. The constructor stores the context used for views and the
 * base path used for resource paths, and neither changes afterwards. createView launches a
 * separate load task on every call, so each view gets its own task.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel;

public final class CommentStickerHandler2 extends StickerCompileComponent {
    /**
     * The root directory for getResourcePath. It is concatenated as given, so a trailing slash
     * produces a double slash in the path.
     */
    public final String basePath;
    public final Context context;

    @Override
    public final StickerType getType() {
        return StickerType.COMMENT;
    }

    @Override
    public final View createView(StickerModel model) {
        // The cast assumes only CommentStickerModel instances reach this handler, and any other
        // model throws ClassCastException.
        CommentStickerModel commentStickerModel = (CommentStickerModel) model;
        CommentStickerView2 commentStickerView2 = new CommentStickerView2(this.context);
        CommentVideoModel commentStickerModel2 = commentStickerModel.getCommentStickerModel();
        // With no comment data, the view is returned unbound and no task is launched.
        if (commentStickerModel2 != null) {
            commentStickerView2.bindComment(commentStickerModel2);
            // The view is bound synchronously before the task starts, so it already holds the
            // comment data while the task, which gets the same comment and view, is still running.
            CoroutineLauncher.launch(new CommentStickerLoadTask(commentStickerModel2, commentStickerView2, null));
        }
        return commentStickerView2;
    }

    /**
     * Copies the sticker with only its width and height replaced.
     */
    @Override
    public final StickerModel copyWithSize(StickerModel model, int i, int i2) {
        CommentStickerModel commentStickerModel = (CommentStickerModel) model;
        BaseStickerModel baseStickerModel = commentStickerModel.getBaseStickerModel();
        // Every BaseStickerModel field passes through unchanged except width and height, which
        // take i and i2. The comment, alpha, visible and deleted flags are carried over too. If
        // BaseStickerModel's copy signature changes, this call must change with it.
        return commentStickerModel.copy(baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type,
                baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, i, i2,
                baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth,
                baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight,
                baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo,
                baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo,
                baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale,
                baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime,
                baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime,
                baseStickerModel.visible, baseStickerModel.alpha, baseStickerModel.highlightState,
                baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange),
                commentStickerModel.commentStickerModel, commentStickerModel.alpha, commentStickerModel.visible, commentStickerModel.isCommentDeleted);
    }

    @Override
    public final String getResourcePath(StickerModel model) {
        CommentStickerModel commentStickerModel = (CommentStickerModel) model;
        // The builder comes from StringBuilderUtils per thread rather than a new allocation, and
        // the String is produced by StringBuilderUtils.finish.
        StringBuilder currentThreadStringBuilder = StringBuilderUtils.getCurrentThreadStringBuilder();
        currentThreadStringBuilder.append(this.basePath);
        currentThreadStringBuilder.append("/comment_sticker/");
        // Example: basePath "/data/drafts" and id 42 give "/data/drafts/comment_sticker/42.png".
        // Stickers with the same id map to the same file.
        currentThreadStringBuilder.append(commentStickerModel.getId());
        currentThreadStringBuilder.append(".png");
        return StringBuilderUtils.finish(currentThreadStringBuilder);
    }

    public CommentStickerHandler2(Context context, String str, StickerCompileCallback2 mg) {
        // The superclass receives the context and the callback mg, and this class keeps its own
        // context reference for createView.
        super(context, mg);
        this.context = context;
        this.basePath = str;
    }
}
