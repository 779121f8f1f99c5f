/*
 * A flow collector that handles each emitted ProviderEffect by launching an AddGifStickerTask in
 * the lifecycle scope of the fragment's view. The task is therefore tied to the view's lifecycle
 * rather than the fragment's. emit returns at once without suspending, and the stored scope is not
 * read here.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.gif.GifsFragment;
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;

import kotlin.Unit;

public final class EffectLaunchCollector<T> implements ValueCollector<ProviderEffect> {
    public final GifsFragment fragment;
    public final LaunchScope scope;
    @Override
    public final Object emit(ProviderEffect event, ResumeCallback<? super Unit> continuation) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new AddGifStickerTask(event, fragment, null), 3);
        return Unit.INSTANCE;
    }
    public EffectLaunchCollector(LaunchScope lifecycleOwner, GifsFragment gifsFragment) {
        this.fragment = gifsFragment;
        this.scope = lifecycleOwner;
    }
}
