/*
 * Callback that refreshes the held component's translation view and then clears its isTranslating
 * flag, ignoring its argument.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.header.business.bio.business.signature.base.ProfileHeaderSignatureTranslationComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Task for resetting signature translation
public final class SignatureTranslationResetTask extends Lambda implements Function1<Object, Unit> {
    public final ProfileHeaderSignatureTranslationComponent component;

    public SignatureTranslationResetTask(ProfileHeaderSignatureTranslationComponent component) {
        super(1);
        this.component = component;
    }

    @Override
    public Unit invoke(Object result) {
        // The view is updated before the flag is cleared, so updateTranslationView still sees the
        // previous isTranslating value while it runs.
        this.component.updateTranslationView();
        this.component.isTranslating = false;
        return Unit.INSTANCE;
    }
}
