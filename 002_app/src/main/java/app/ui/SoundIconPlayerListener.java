/*
 * Media sound icon listener that reacts only to onPlaying, and every other callback is empty.
 * onPlaying calls the assem's onSlotAttached. Then, if a player control ability is present, it
 * sets mute using ItemVisibilityUtil.shouldMute for the current item's aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.soundcontrol.ui.SearchMediaSoundIconAssem;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter;

public final class SoundIconPlayerListener implements AnchorLifecycleCallback {

    public final SearchMediaSoundIconAssem soundIconAssem;

    public SoundIconPlayerListener(SearchMediaSoundIconAssem assem) {
        soundIconAssem = assem;
    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onPlayError() {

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
        soundIconAssem.onSlotAttached();

        SearchComponentCenter.Player.PlayerControlAbility playerControlAbility =
                soundIconAssem.playerControlAbility;
        if (playerControlAbility != null) {
            boolean muteFlag = ItemVisibilityUtil.muteFlag;
            ItemHolder itemHolder = soundIconAssem.itemHolder;
            // With no item holder the cast yields null and getAweme throws NullPointerException,
            // and an item that is not an AwemeItem throws ClassCastException. So a bound AwemeItem
            // is expected by the time playback starts.
            playerControlAbility.setMute(ItemVisibilityUtil.shouldMute(1, 0,
                    ((AwemeItem) (itemHolder != null ? itemHolder.item : null)).getAweme()));
        }
    }

    @Override
    public void onBuffering(boolean isStall) {

    }

    @Override
    public void onPause() {

    }
}
