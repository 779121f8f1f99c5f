/*
 * Creates the anchor top-guest view model from a stored data channel for the AndroidX view model
 * provider.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.topguest.anchor.TopGuestGamePlayAnchorViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import X._00GS;
import X._01Du;
import X._02qa;

public final class TopGuestGamePlayAnchorViewModelFactory implements ViewModelProvider.Factory {
    public final DataChannel channel;

    public TopGuestGamePlayAnchorViewModelFactory(DataChannel channel) {
        this.channel = channel;
    }

    /**
     * Delegates to a helper, passing this factory, the requested class and the extras.
     */
    @Override
    public final ViewModel create(_02qa modelClass, _01Du extras) {
        return _00GS.LIZ(this, modelClass, extras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Any requested class that TopGuestGamePlayAnchorViewModel can be assigned to, such as
        // ViewModel itself, gets a new instance built on the channel. Any other class throws.
        if (modelClass.isAssignableFrom(TopGuestGamePlayAnchorViewModel.class)) {
            return (T) new TopGuestGamePlayAnchorViewModel(this.channel);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public final ViewModel create(Class modelClass, _01Du extras) {
        return _00GS.LIZJ(this, modelClass, extras);
    }
}
