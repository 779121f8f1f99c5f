/*
 * Lifecycle view-model factory for the small-item beauty view model. It stores a key and a
 * persistence flag once and hands both to a new repository each time create(Class) builds a model.
 * The overloads taking extras or a class reference delegate to shared default helpers.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel;

public final class LiveSmallItemBeautyViewModelFactory implements ViewModelProvider.Factory {
    public final String key;

    public final boolean persist;

    public LiveSmallItemBeautyViewModelFactory() {
        // The no-argument form uses the default channel key with persistence turned on.
        this(ChannelKeys.DEFAULT_CHANNEL, true);
    }

    public LiveSmallItemBeautyViewModelFactory(String s, boolean flag) {
        key = s;
        persist = flag;
    }

    @Override
    public final ViewModel create(AssemClass assemclass, CreationExtras creationextras) {
        return ViewModelFactoryDefaults_androidKt.createByKClass(this, assemclass, creationextras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> aclass) {
        // Accepts the model class or any supertype such as ViewModel. Other classes get an
        // IllegalArgumentException.
        if (!aclass.isAssignableFrom(LiveSmallItemBeautyViewModel.class)) {
            throw new IllegalArgumentException("UnKnown class");
        }
        // Each call creates its own repository, so two models built by one factory share only the
        // key and flag values.
        return (T) new LiveSmallItemBeautyViewModel(new SmallItemBeautyRepository(key, persist));
    }

    @Override
    public final ViewModel create(Class aclass, CreationExtras creationextras) {
        return ViewModelFactoryDefaults_androidKt.createWithExtras(this, aclass, creationextras);
    }
}
