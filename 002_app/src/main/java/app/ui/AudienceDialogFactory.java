/*
 * Zero-argument Kotlin function that builds a new AudienceInteractionFeaturesDialog on every
 * invoke, so callers never share one instance.
 */
package app.ui;

import com.bytedance.android.livesdk.interaction.AudienceInteractionFeaturesDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudienceDialogFactory extends Lambda implements Function0 {
    public AudienceDialogFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new AudienceInteractionFeaturesDialog();
    }
}
