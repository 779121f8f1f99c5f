/*
 * ViewModel factory that holds a room context (type, room id, owner id, name and data channel) and
 * packs it into KaraokeParams for each KaraokeViewModel it creates. The overloads with creation
 * extras go to ViewModelFactoryDefaults.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class KaraokeViewModelFactory implements ViewModelProvider.Factory {
    public final int type;
    public final long roomId;
    public final long ownerId;
    public final String name;
    public final DataChannel channel;

    public KaraokeViewModelFactory(int type, long roomId, long ownerId, String name, DataChannel channel) {
        this.type = type;
        this.roomId = roomId;
        this.ownerId = ownerId;
        this.name = name;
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
        Class<?> expected = KaraokeViewModel.class;
        // isAssignableFrom accepts KaraokeViewModel or any supertype, so asking for
        // ViewModel.class also yields a KaraokeViewModel. An unrelated class throws
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(expected)) {
            throw new IllegalArgumentException("UnKnown class");
        } else {
            return (T) new KaraokeViewModel(new KaraokeParams(this.type, this.roomId, this.ownerId, this.name, this.channel));
        }
    }
}
