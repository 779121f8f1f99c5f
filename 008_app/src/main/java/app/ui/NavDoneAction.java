/*
 * Reacts to an enabled flag by updating the nav bar action tagged tag_done in the voice search
 * language settings fragment. The change itself is made by a NavDoneStateSetter built with the
 * flag and applied through updateActionByTag.
 */
package app.ui;

import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.settings.ui.VoiceSearchLanguageSettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavDoneAction extends LambdaBase implements Function2<ActualReceiver, Boolean, Unit> {
    public final VoiceSearchLanguageSettingFragment fragment;

    public NavDoneAction(VoiceSearchLanguageSettingFragment voiceSearchLanguageSettingFragment) {
        super(2);
        this.fragment = voiceSearchLanguageSettingFragment;
    }

    @Override
    public Unit invoke(Object a, Object boolEnabled) {
        // The second argument is unboxed directly, so a null flag throws a NullPointerException;
        // the first argument is ignored.
        boolean isEnabled = (Boolean) boolEnabled;
        VoiceSearchLanguageSettingFragment voiceSearchLanguageSettingFragment = this.fragment;
        TuxNavBar tuxNavBar = voiceSearchLanguageSettingFragment.navBar;
        // A null nav bar makes this a no-op, and the flag is not kept for a later update.
        if (tuxNavBar != null) {
            tuxNavBar.updateActionByTag(new NavDoneStateSetter(isEnabled), "tag_done");
        }
        return Unit.INSTANCE;
    }
}
