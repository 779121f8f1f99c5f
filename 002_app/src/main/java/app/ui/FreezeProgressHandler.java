/*
 * Progress callback that turns a fraction into whole steps on the handler's progress, spread over
 * freezeProgressRange. progressRef keeps the last raw value and durationRef the integer total
 * added so far; both are refs shared with the caller. Each call also logs the handler's progress
 * and, when the magic setting is on, stores the template model from the triple into the creative
 * data taken from the intent.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.ies.nle.editor_jni.NLETemplateModel;
import com.ss.android.ugc.aweme.creative.model.PUgcTemplateData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FreezeProgressHandler extends LambdaBase implements Function1 {
    public final FloatRef progressRef;
    public final CutOptimizedVideoHandler handler;
    public final IntRef durationRef;
    public final Intent intent;
    public final Triple<Boolean, NLETemplateModel, Long> templateResult;

    @Override
    public final Object invoke(Object p1) {
        float val = ((Number) p1).floatValue();
        int total = CutOptimizedVideoHandler.freezeProgressRange;
        float raw = (float) total * val;
        float remainder = raw - this.progressRef.element;
        // Truncation toward zero drops the fractional part: with a range of 50 and val 0.3, raw is
        // 15.0, and with progressRef at 10.4 the delta is 4.
        int delta = (int) remainder;

        if (val == 1.0f) {
            // At completion the handler gets the range minus durationRef, which brings the running
            // total in durationRef up to freezeProgressRange.
            int rem = total - this.durationRef.element;
            this.handler.addProgress(rem);
            this.durationRef.element = CutOptimizedVideoHandler.freezeProgressRange;
            this.progressRef.element = (float) this.durationRef.element;
        } else {
            this.handler.addProgress(delta);
            this.durationRef.element += delta;
            this.progressRef.element = raw;
        }

        Logger.log(LogTag.DEFAULT, "CutOptimizedVideoChosenHandler", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Template_Freeze ui progress=").append(this.handler.progress)));

        if (PugcMagicFlag.isPugcMagicEnabled()) {
            PUgcTemplateData pugcTemplateData = CreativeIntentHelper.getCreativeModel(this.intent).pugcTemplateData;
            NLETemplateModel second = this.templateResult.getSecond();
            pugcTemplateData.combineEffectNLETemplateModel = second != null ? second.store() : null;
        }

        return Unit.INSTANCE;
    }

    public FreezeProgressHandler(FloatRef progressRef, CutOptimizedVideoHandler handler, IntRef durationRef, Intent intent, Triple<Boolean, ? extends NLETemplateModel, Long> templateResult) {
        super(1);
        this.progressRef = progressRef;
        this.handler = handler;
        this.durationRef = durationRef;
        this.intent = intent;
        this.templateResult = (Triple<Boolean, NLETemplateModel, Long>) templateResult;
    }
}
