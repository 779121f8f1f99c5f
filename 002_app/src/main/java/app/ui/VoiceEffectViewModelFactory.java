/*
 * Creates the view model for voice effects from a repository and config passed in at construction.
 * The two overloads taking creation extras or a KClass delegate to ViewModelFactoryDefaults,
 * passing this factory. The plain Class overload does the actual construction.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bytedance.android.live.effect.voiceeffect.VoiceEffectViewModel;

import kotlin.reflect.KClass;

public final class VoiceEffectViewModelFactory implements ViewModelProvider.Factory {
    public final VoiceEffectConfig voiceEffectConfig;
    public final VoiceEffectRepo voiceEffectRepo;

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        return ViewModelFactoryDefaults.createFromKClass(this, modelClass, extras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> clazz) {
        // Accepts VoiceEffectViewModel or any of its supertypes; any other class raises
        // IllegalArgumentException. The constructor call passes the repo first, then the config.
        if (clazz.isAssignableFrom(VoiceEffectViewModel.class)) {
            return (T) new VoiceEffectViewModel(this.voiceEffectRepo, this.voiceEffectConfig);
        }
        throw new IllegalArgumentException("UnKnown class");
    }

    @Override
    public final ViewModel create(Class clazz, CreationExtras extras) {
        return ViewModelFactoryDefaults.createWithExtras(this, clazz, extras);
    }

    public VoiceEffectViewModelFactory(VoiceEffectRepo voiceEffectRepo, VoiceEffectConfig voiceEffectConfig) {
        this.voiceEffectRepo = voiceEffectRepo;
        this.voiceEffectConfig = voiceEffectConfig;
    }
}
