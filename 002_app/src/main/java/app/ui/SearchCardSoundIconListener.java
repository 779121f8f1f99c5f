/*
 * Player listener that drives the sound icon on a search card. Stop, error and pause hide the
 * icon, and also hide the tip in photo mode when DeviceLevelHolder is enabled. Playing refreshes
 * the shared ItemVisibilityUtil state, sets the icon state, shows or updates the mute views, and
 * applies the mute decision to the player. Loading, resume, prepare and buffering do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardPlayerSoundIconAssem;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter;

/**
 * Player listener for sound control icon.
 */
public final class SearchCardSoundIconListener implements AnchorLifecycleCallback {

    public final SearchCardPlayerSoundIconAssem soundIconAssem;

    public SearchCardSoundIconListener(SearchCardPlayerSoundIconAssem assem) {
        soundIconAssem = assem;
    }

    @Override
    public void onPlayStop() {
        // 8 is View.GONE. The tip is hidden only in photo mode on enabled devices; otherwise it
        // keeps its current visibility.
        ViewUtils.setVisibility(soundIconAssem.getIconView(), 8);
        if (soundIconAssem.isPhotoMode() && DeviceLevelHolder.isEnabled()) {
            ViewUtils.updateVisibility(soundIconAssem.getTipView(), 8);
        }
    }

    @Override
    public void onPlayError() {
        ViewUtils.setVisibility(soundIconAssem.getIconView(), 8);
        if (soundIconAssem.isPhotoMode() && DeviceLevelHolder.isEnabled()) {
            ViewUtils.updateVisibility(soundIconAssem.getTipView(), 8);
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onPlaying() {
        // refreshState runs first so that iconStateType and the later shouldMute call see current
        // values. A type with no matching IconState leaves the icon state unchanged.
        ItemVisibilityUtil.refreshState();
        int iconStateType = ItemVisibilityUtil.iconStateType;
        IconState iconState = IconStateCompanion.fromType(iconStateType);

        if (iconState != null) {
            soundIconAssem.getIconView().setState(iconState, false);
        }

        // In photo mode, or when FeatureGate15 is off, PhotoMuteHelper manages the icon and tip
        // views. Otherwise only the icon is shown (0 is View.VISIBLE).
        if (soundIconAssem.isPhotoMode() || !FeatureGate15.isEnabled()) {
            // Mask 8 leaves the fourth argument at its default value.
            PhotoMuteHelper.updateMuteViews(PhotoMuteHelper.INSTANCE, soundIconAssem.aweme,
                    soundIconAssem.getIconView(), soundIconAssem.getTipView(), null,
                    soundIconAssem.getTipTextView(), 8);
        } else {
            ViewUtils.setVisibility(soundIconAssem.getIconView(), 0);
        }

        SearchComponentCenter.Player.PlayerControlAbility controlAbility =
                soundIconAssem.playerControlAbility;
        // Mute is set only when a control ability is attached. The gate is passed as 1 or 0, and
        // the second argument is fixed at 0.
        if (controlAbility != null) {
            controlAbility.setMute(ItemVisibilityUtil.shouldMute(FeatureGate15.isEnabled() ? 1 : 0, 0,
                    soundIconAssem.aweme));
        }
    }

    @Override
    public void onBuffering(boolean buffering) {

    }

    @Override
    public void onPause() {
        ViewUtils.setVisibility(soundIconAssem.getIconView(), 8);
        if (soundIconAssem.isPhotoMode() && DeviceLevelHolder.isEnabled()) {
            ViewUtils.updateVisibility(soundIconAssem.getTipView(), 8);
        }
    }
}
