/*
 * Holds a kind code, a target object and a float, and invoke dispatches by kind to one of two
 * helpers that each return a copy built from the target and the float. The target's type must
 * match the kind. Kind 0 casts it to EditRecommendEffectPresenter and kind 1 to BaseStickerModel,
 * so pairing a constructor with the wrong kind fails with ClassCastException when invoke runs.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.ui.EditRecommendEffectPresenter;
import app.ui.ImageState;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel;

import kotlin.jvm.functions.Function1;

public class StickerPollCopyFunction extends LambdaBase implements Function1 {
    public final int kind;
    public Object target;
    public float floatValue;

    public StickerPollCopyFunction(EditRecommendEffectPresenter presenter, float value, int kind) { super(1); this.kind = kind; this.target = presenter; this.floatValue = value; }

    public StickerPollCopyFunction(BaseStickerModel model, float value, int kind) { super(1); this.kind = kind; this.target = model; this.floatValue = value; }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: return updateImageScroll(this, (ImageState) obj);
            case 1: return copyPollSticker(this, (PollStickerModel) obj);
            default: return null;
        }
    }

    /**
     * The presenter turns the float into a scroll index, the only value this copy takes from
     * outside the state.
     */
    public static final Object updateImageScroll(StickerPollCopyFunction t, ImageState s) {
        return ImageState.copy(s, false, null, null, null, null, 0.0F, false, ((EditRecommendEffectPresenter) t.target).computeScrollIndex(t.floatValue), null, null, null, null, false, null, 16255);
    }

    /**
     * Copies the base sticker field by field, replacing only translateY with the float. It then
     * copies the poll model around that new base while keeping the model's own visibility, edit
     * and click flags, question, options and poll id.
     */
    public static final Object copyPollSticker(StickerPollCopyFunction t, PollStickerModel model) {
        BaseStickerModel base = (BaseStickerModel) t.target;
        float translateY = t.floatValue;
        return model.copy(base.copy(base.id, base.zIndex, base.type, base.left, base.top, base.centerX, base.centerY, base.width,
                base.height, base.containerLeft, base.containerTop, base.containerWidth, base.containerHeight, base.mediaWidth,
                base.mediaHeight, base.isEmbed, base.compilePath, base.centerXInVideo, base.centerYInVideo, base.widthInVideo,
                base.heightInVideo, base.translateX, translateY, base.scale, base.rotation, base.startTime, base.endTime,
                base.isManuallyClipped, base.uiStartTime, base.uiEndTime, base.visible, base.alpha, base.highlightState,
                base.stickerSource, base.keyframes, base.enableNLEChange), model.visible, model.editable, model.clickable,
                model.question, model.option1, model.option2, model.pollStickerId);
    }
}
