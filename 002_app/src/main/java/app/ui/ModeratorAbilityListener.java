package app.ui;

/**
 * Listens for moderator ability changes and dismisses the guide
 * once the ability is lost.
 */

public final class ModeratorAbilityListener implements ModeratorAbilityCallback {
    public final AgreeApplyGuideHelper helper;

    public ModeratorAbilityListener(AgreeApplyGuideHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onAbilityChanged(boolean hasAbility) {
        // Only losing the ability dismisses the current guide. Regaining it shows nothing.
        if (!hasAbility) {
            AgreeApplyGuideHelper helper = this.helper;
            helper.dismissWithReason(helper.getCurrentKey(), GuideReason.NO_MODERATOR_ABILITY.getReason());
        }
    }
}
