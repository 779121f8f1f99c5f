/*
 * Shows a first-time green screen guide message, shows the effect's hint on later runs, and then
 * refreshes the panel. The first run for an account sets a per-account preference flag and sends a
 * delayed message with a string resource and a Lottie file name. Later runs send the effect's hint
 * instead, and only when that hint is non-empty. The shown field lets each instance act at most
 * once. showGuideOnIo hands a tutorial block bound to this guide to the IO dispatcher.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Arrays;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class GreenScreenGuide implements StickerTutorialController {

    public boolean shown;
    public final GreenScreenTab tab;
    public final Effect effect;


    /**
     * Both returns give false, and the continuation is never used, so this method never suspends.
     */
    public final Object showGuide(Continuation<? super Boolean> $completion) {
        if (shown) {
            return false;
        }

      
        GreenScreenTab tab = this.tab;
        Effect effect = this.effect;

        String key = ViewUtils.format(
                "cke_has_show_green_screen_guide_%s",
                Arrays.copyOf(new Object[] { AccountIdProvider.getAccountId() }, 1)
        );

        boolean trackerKey = PrefsStore.getBoolean(key);

        // The flag is written before the message is built, so later calls for this account take
        // the hint branch even if sending throws.
        if (!trackerKey) {
            PrefsStore.putBoolean(key, true);

            String message = "";
            TabFragmentHolder fragmentHolder = tab.fragmentHolder;
            if (fragmentHolder != null) {
                Fragment fragment = fragmentHolder.fragment;
                if (fragment != null) {
                    // The message stays empty when no fragment is attached, yet the delayed
                    // message is still sent if a messenger exists.
                    message = fragment.getString(2131821090);
                    if (message == null) message = "";
                }
            }

            EffectMessenger messagenger = EffectManagerHolder.current();
            if (messagenger != null) {
                DelayedMessage dm = new DelayedMessage(
                        message,
                        "prompts_pinchout_tux_lottie.json",
                        3000L
                );
                messagenger.send(dm);
            }

        } else if (effect != null) {

            String hint = effect.getHint();

            if (hint != null && StringUtils4.isNotEmpty(hint)) {

                TabFragmentHolder fragmentHolder = tab.fragmentHolder;
                // Unlike the first-time message, the hint is sent only when a fragment is
                // attached.
                if (fragmentHolder != null && fragmentHolder.fragment != null) {

                    EffectMessenger messagenger = EffectManagerHolder.current();
                    if (messagenger != null) {
                        DelayedMessage dm = new DelayedMessage(
                                effect.getHint(),
                                "",
                                3000L
                        );
                        messagenger.send(dm);
                    }
                }
            }
        }

        // The panel refresh runs after either branch, including when neither branch sent anything.
        PanelController panel = PanelHolder.current();
        if (panel != null) {
            PanelPresenter presenter = panel.getPresenter();
            if (presenter != null) {
                presenter.refresh();
            }
        }

        // The field is set only after the work above, so a second call on this instance returns
        // false at once. This happens even if nothing was sent.
        shown = true;

        return false;
    }


    public final Object showGuideOnIo(Continuation<? super Boolean> $completion) {

        // Runs the tutorial block on the IO dispatcher.
        return CoroutineLauncher.withContext(
                $completion,
                Dispatchers2.IO,
                (Function2) new TutorialBlock(this, null)
        );
    }

    public GreenScreenGuide(GreenScreenTab tab, Effect effect) {
        this.tab = tab;
        this.effect = effect;

    }
}
