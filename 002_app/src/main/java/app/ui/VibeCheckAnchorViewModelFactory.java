/*
 * ViewModel factory that builds a VibeCheckAnchorViewModel around the data channel given at
 * construction. The overloads that take creation extras hand off to ViewModelFactoryDefaults.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.anchor.VibeCheckAnchorViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class VibeCheckAnchorViewModelFactory implements ViewModelProvider.Factory {
    public final DataChannel dataChannel;

    public VibeCheckAnchorViewModelFactory(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // Each call makes a new instance that shares the same channel. The requested class is
        // ignored and the cast is unchecked.
        return (T) new VibeCheckAnchorViewModel(this.dataChannel);
    }

    @Override
    public ViewModel create(AssemClass assemClass,
                            CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createFromAssemClass(this, assemClass, creationExtras);
    }

    @Override
    public ViewModel create(
            Class cls,
            CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createFromClass(this, cls, creationExtras);
    }
}
