/*
 * ViewModel factory that builds a BGMPlaylistViewModel from the provider and data channel it
 * holds. The two overloads taking creation extras delegate to ViewModelFactoryDefaults helpers.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.effect.music.BGMPlaylistViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class BGMPlaylistViewModelFactory implements ViewModelProvider.Factory {
    public final BgmPlaylistProvider provider;
    public final DataChannel channel;

    public BGMPlaylistViewModelFactory(BgmPlaylistProvider provider, DataChannel channel) {
        this.provider = provider;
        this.channel = channel;
    }

    @Override
    public final ViewModel create(AssemClass modelClass, CreationExtras extras) {
        return ViewModelFactoryDefaults.create(this, modelClass, extras);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return ViewModelFactoryDefaults.createFromClass(this, modelClass, extras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is never checked. Every call returns a new BGMPlaylistViewModel cast
        // unchecked to T, so callers must ask for that type or a supertype.
        return (T) new BGMPlaylistViewModel(this.provider, this.channel);
    }
}
