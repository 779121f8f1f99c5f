/*
 * Composable body for the compose fragment's screen: each time the composer invokes it, it either
 * skips the group or draws AigeComposeScreen from the three captured objects.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.AIGEComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AigeComposeContent extends Lambda implements Function2<Composer, Integer, Unit> {
    public final SessionBinder state;
    public final AIGEComposeFragment fragment;
    public final ComposeNavigator callbacks;

    public AigeComposeContent(SessionBinder sessionBinder, AIGEComposeFragment composeFragment, ComposeNavigator composeNavigator) {
        super(2);
        this.state = sessionBinder;
        this.fragment = composeFragment;
        this.callbacks = composeNavigator;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Skips only when the low two bits of changed equal 2 (for example changed = 6, since 6 &
        // 3 = 2) and the composer allows skipping; otherwise the screen renders with the
        // fragment's remix parent effect id.
        if ((changed.intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AigeComposeScreen.render(this.state, this.fragment, this.callbacks, null, this.fragment.getRemixParentEffectId(), composer, 0, 8);
        }
        return Unit.INSTANCE;
    }
}
