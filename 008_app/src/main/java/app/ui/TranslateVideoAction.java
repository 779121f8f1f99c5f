/*
 * Agent command that attaches a click-type translation listener to the video currently shown in
 * the feed pager, returning an ActionCommandPayload. The current video is checked first, then the
 * TranslationAbility, each with its own failure message; addMode chooses between
 * addTranslationListener and setTranslationListener.
 */
package app.ui;

import com.ss.android.ugc.aweme.agent.tools.business.ActionCommandPayload;
import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl;
import com.ss.android.ugc.aweme.feed.assem.desc.TranslationAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import kotlin.jvm.functions.Function0;

public final class TranslateVideoAction extends Lambda implements Function0<ActionCommandPayload> {
    public final PlaybackAgentToolImpl tool;
    public final boolean addMode;

    public TranslateVideoAction(PlaybackAgentToolImpl playbackAgentToolImpl, boolean z) {
        this.tool = playbackAgentToolImpl;
        this.addMode = z;
        super(0);
    }

    @Override
    public final ActionCommandPayload invoke() {
        Aweme aweme;
        IViewPagerComponentAbility viewPagerAbility = this.tool.viewPagerAbilityRef.get();
        if (!(viewPagerAbility == null || (aweme = viewPagerAbility.getCurrentAweme()) == null)) {
            // A missing ability owner or an owner without TranslationAbility gives the unavailable
            // payload.
            AbilityOwner abilityOwner = this.tool.getAbilityOwner();
            TranslationAbility translationAbility = abilityOwner != null
                    ? (TranslationAbility) AbilityLocator.find(abilityOwner, TranslationAbility.class, null)
                    : null;
            if (translationAbility != null) {
                // When addMode is false canTranslate is never called; when it is true, a true
                // result from canTranslate returns the unsupported payload without attaching a
                // listener.
                if (!this.addMode || !translationAbility.canTranslate(aweme)) {
                    if (this.addMode) {
                        translationAbility.addTranslationListener(ActionType.CLICK);
                    } else {
                        translationAbility.setTranslationListener(ActionType.CLICK);
                    }
                    return new ActionCommandPayload(true, null);
                }
                return new ActionCommandPayload(false, "current video does not support translation");
            }
            return new ActionCommandPayload(false, "current video translation is unavailable");
        }
        return new ActionCommandPayload(false, "current video not found");
    }
}
