/*
 * ViewModel factory that builds RandomMatchGuestViewModel around the shared data channel. The
 * overloads that take creation extras delegate to default helpers, passing this factory.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchGuestViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RandomMatchViewModelFactory implements ViewModelProvider.Factory {
    public final DataChannel dataChannel;

    public RandomMatchViewModelFactory(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public final ViewModel create(AssemComponent component, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createDefault(this, component, creationExtras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel.class itself builds
        // this model too. Any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(RandomMatchGuestViewModel.class)) {
            // Each call builds a new instance that shares the factory's data channel.
            return (T) new RandomMatchGuestViewModel(this.dataChannel);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createDefaultForClass(this, cls, creationExtras);
    }
}
