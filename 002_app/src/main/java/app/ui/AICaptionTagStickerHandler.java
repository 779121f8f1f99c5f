/*
 * Supplies views and re-indexed models for AI caption tag stickers to the StickerViewFactory base.
 * createStickerView casts the incoming model and builds an AICaptionTagStickerView from a model
 * rebuilt through copy, paired with adjusted callbacks. copyWithIndex rebuilds the model with only
 * the leading base field changed. getType reports AI_CAPTION_TAG. Both casts require callers to
 * pass AICaptionTagStickerModel instances; any other model throws ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.aicaption.AICaptionTagStickerModel;

import kotlin.jvm.functions.Function1;

public final class AICaptionTagStickerHandler extends StickerViewFactory<AICaptionTagStickerModel> {

    public AICaptionTagStickerHandler(@NonNull Context context, @NonNull FrameLayout bottomLayout,
                                      @NonNull FrameLayout containerLayout, @NonNull LifecycleOwner owner,
                                      @NonNull StickerResources resources, @NonNull StickerServiceLocator serviceLocator) {
        super(context, bottomLayout, containerLayout, owner, resources, serviceLocator);
    }

    @NonNull
    @Override
    public final BaseStickerView<AICaptionTagStickerModel> createStickerView(@NonNull StickerModel model,
                                                            @NonNull StickerCallbacks callbacks,
                                                            @NonNull LifecycleOwner owner) {
        AICaptionTagStickerModel sticker = (AICaptionTagStickerModel) model;
        // The view gets a model rebuilt through copy with every field passed back unchanged. Its
        // callbacks are rebuilt by StickerCallbacks.copy with fixed flag arguments, so the
        // caller's callbacks are not used as given.
        return new AICaptionTagStickerView(context,
                sticker.copy(sticker.baseStickerModel, sticker.isEdited, sticker.visible, sticker.alpha,
                        sticker.solidSpace, sticker.isMemeAudio), containerLayout,
                StickerCallbacks.copy(callbacks, false, false, false, false, false, false, null, false, true, 1998847),
                owner, serviceLocator);
    }

    @NonNull
    @Override
    public final StickerModel copyWithIndex(@NonNull StickerModel model, int index) {
        AICaptionTagStickerModel sticker = (AICaptionTagStickerModel) model;
        BaseStickerModel base = sticker.getBaseStickerModel();
        // Only the first argument changes: it receives index + 1, so an index of 2 becomes 3.
        // CommentStickerHandler passes its index as is, so the two sticker types differ by one
        // here. Every other base field is passed back unchanged.
        BaseStickerModel copiedBase = base.copy(
                index + 1, base.zIndex, base.type, base.left, base.top,
                base.centerX, base.centerY, base.width, base.height,
                base.containerLeft, base.containerTop, base.containerWidth, base.containerHeight,
                base.mediaWidth, base.mediaHeight, base.isEmbed,
                base.compilePath, base.centerXInVideo, base.centerYInVideo,
                base.widthInVideo, base.heightInVideo, base.translateX, base.translateY,
                base.scale, base.rotation, base.startTime, base.endTime, base.isManuallyClipped,
                base.uiStartTime, base.uiEndTime, base.visible, base.alpha,
                base.highlightState, base.stickerSource, base.keyframes, base.enableNLEChange
        );
        // The new base is wrapped with the same outer fields: edited flag, visibility, alpha,
        // solid space and meme audio flag.
        return sticker.copy(
                copiedBase, sticker.isEdited, sticker.visible,
                sticker.alpha, sticker.solidSpace, sticker.isMemeAudio
        );
    }

    @NonNull
    @Override
    public final StickerType getType() {
        return StickerType.AI_CAPTION_TAG;
    }

    /**
     * Binding does nothing for this type: stickerItem, bindInfo and path are ignored, and onBind
     * is not invoked.
     */
    @Override
    public final void bindStickerView(@NonNull StickerItem stickerItem, @NonNull InspirationAction stickerAction,
                                @NonNull StickerBindInfo bindInfo, @NonNull String path, @Nullable Function1 onBind) {
    }
}
