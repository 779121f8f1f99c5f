/*
 * Completion callback that ignores the Throwable it is given: whether the cause is null or an
 * error, it clears the fragment's effectPathRequested flag.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.AIGEComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectPathRequestResetter extends Lambda implements Function1<Throwable, Unit> {
    public final AIGEComposeFragment fragment;

    public EffectPathRequestResetter(AIGEComposeFragment composeFragment) {
        super(1);
        this.fragment = composeFragment;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        this.fragment.effectPathRequested = false;
        return Unit.INSTANCE;
    }
}
