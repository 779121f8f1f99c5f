/*
 * Builds a one-argument function whose variant decides what the three stored floats are applied
 * to. Variant 0 writes them, cast to int, into a ViewGroup.MarginLayoutParams as width, height and
 * top margin, and returns Unit. Variant 1 returns a copy of an FTCEditInfoStickerState whose
 * sticker slot holds a StickerState4 wrapping the three floats as a Triple. Other variants return
 * null.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.StickerState4;
import app.ui.Triple;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ftc.components.sticker.info.FTCEditInfoStickerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS0S0000003_36_I1 extends LambdaBase implements Function1 {
    public final int variant;
    public float width;
    public float height;
    public float topMargin;

    public AwS0S0000003_36_I1(float width, float height, float topMargin, int variant) {
        super(1);
        this.variant = variant;
        this.width = width;
        this.height = height;
        this.topMargin = topMargin;
    }

    @Override
    public final Object invoke(Object viewState) {
        switch (this.variant) {
            case 0: {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewState;
                // The int cast truncates toward zero, so 120.9f becomes 120. The params object is
                // changed in place rather than copied.
                layoutParams.width = (int) this.width;
                layoutParams.height = (int) this.height;
                layoutParams.topMargin = (int) this.topMargin;
                return Unit.INSTANCE;
            }
            case 1: {
                FTCEditInfoStickerState state = (FTCEditInfoStickerState) viewState;
                // A new StickerState4 is built on every call, so each returned state carries a
                // fresh wrapper even when the floats are unchanged. All other state fields are
                // passed through.
                StickerState4 sticker = new StickerState4<>(new Triple<>(this.width, this.height, this.topMargin));
                return state.copy(
                        state.ui,
                        state.hideHelpBoxEvent,
                        state.resetVideoLengthEvent,
                        state.clickStickerItemEvent,
                        state.editViewAnimEvent,
                        sticker,
                        state.refreshVideoSource
                );
            }
            default:
                return null;
        }
    }
}
