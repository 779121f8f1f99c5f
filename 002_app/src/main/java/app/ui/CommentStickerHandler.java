/*
 * Supplies views and re-indexed models for comment stickers to the StickerViewFactory base.
 * createStickerView casts the model to CommentStickerModel and rebuilds it through copy. It hands
 * that model, with the caller's callbacks unchanged, to a CommentStickerView placed in
 * containerLayout. copyWithIndex replaces only the leading base field with newIndex and keeps the
 * comment-specific fields. getType reports COMMENT.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel;

import kotlin.jvm.functions.Function1;

public final class CommentStickerHandler extends StickerViewFactory<CommentStickerModel> {

    public CommentStickerHandler(
            @NonNull Context context, @NonNull FrameLayout bottomViewContainer, @NonNull FrameLayout externContainerLayout,
            @NonNull LifecycleOwner owner, @NonNull StickerResources resources, @NonNull StickerServiceLocator serviceLocator) {
        super(context, bottomViewContainer, externContainerLayout, owner, resources, serviceLocator);
    }

    @NonNull
    @Override
    public final BaseStickerView<StickerModel> createStickerView(@NonNull StickerModel model,
                                                                @NonNull StickerCallbacks callbacks,
                                                                @NonNull LifecycleOwner owner) {
        // A model of any other sticker type fails here with ClassCastException.
        CommentStickerModel stickerModel = (CommentStickerModel) model;
        // The unchecked cast through the raw BaseStickerView type adapts the view to the declared
        // return type BaseStickerView<StickerModel>. Unlike the AI caption handler, the callbacks
        // are forwarded untouched.
        return (BaseStickerView<StickerModel>) (BaseStickerView) new CommentStickerView(context, containerLayout,
                stickerModel.copy(stickerModel.baseStickerModel, stickerModel.commentStickerModel,
                        stickerModel.alpha, stickerModel.visible, stickerModel.isCommentDeleted),
                callbacks, owner, serviceLocator);
    }

    @NonNull
    @Override
    public final StickerModel copyWithIndex(@NonNull StickerModel sticker, int newIndex) {
        CommentStickerModel stickerModel = (CommentStickerModel) sticker;
        BaseStickerModel baseStickerModel = stickerModel.getBaseStickerModel();
        // newIndex goes into the first argument as given, so 3 stays 3, whereas
        // AICaptionTagStickerHandler adds one. Every other base field is passed back unchanged.
        BaseStickerModel copiedBaseSticker = baseStickerModel.copy(
                newIndex, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left,
                baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY,
                baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft,
                baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight,
                baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed,
                baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo,
                baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX,
                baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation,
                baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped,
                baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible,
                baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource,
                baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
        // The comment data, alpha, visibility and deleted flag carry over unchanged around the new
        // base.
        return stickerModel.copy(copiedBaseSticker, stickerModel.commentStickerModel, stickerModel.alpha,
                stickerModel.visible, stickerModel.isCommentDeleted);
    }

    @Override
    @NonNull
    public final StickerType getType() {
        return StickerType.COMMENT;
    }

    /**
     * Binding does nothing for comment stickers: no argument is read, and onBind is not invoked.
     */
    @Override
    public final void bindStickerView(@NonNull StickerItem stickerItem, @NonNull InspirationAction stickerAction, @NonNull StickerBindInfo bindInfo, @NonNull String path, @Nullable Function1 onBind) {
    }
}
