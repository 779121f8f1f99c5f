/*
 * Factory that produces GuestMatchEntryViewModel bound to the DataChannel given at construction.
 * The CreationExtras overloads hand off to ViewModelFactoryDefaults.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.matchentry.GuestMatchEntryViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GuestMatchEntryViewModelFactory implements ViewModelProvider.Factory {
    public final DataChannel dataChannel;

    public GuestMatchEntryViewModelFactory(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public final ViewModel create(AssemClass assemClass, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createFromAssemClass(this, assemClass, creationExtras);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createFromClass(this, cls, creationExtras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom accepts GuestMatchEntryViewModel or any supertype of it, such as
        // ViewModel, and rejects unrelated classes and subclasses.
        if (cls.isAssignableFrom(GuestMatchEntryViewModel.class)) {
            return (T) new GuestMatchEntryViewModel(this.dataChannel);
        }
        // Unknown classes get IllegalArgumentException rather than a null result.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
