/*
 * Cancels the assem's current fade-out animator and returns Unit; BioScrollAnimator hands it to
 * the fade-in animator it builds when scrolling goes idle.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BioAnimatorCanceller extends LambdaBase implements Function0 {
    public final PcsServiceBioContentAssemV2 assem;

    public BioAnimatorCanceller(PcsServiceBioContentAssemV2 assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        // The field is read at call time, so the fade-out current at that moment is stopped; null
        // means none was ever started.
        ValueAnimator valueAnimator = this.assem.fadeOutAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        return Unit.INSTANCE;
    }
}
