/*
 * Supplies the inline AI self-sticker view model to the lifecycle ViewModelProvider. The
 * Class-only create looks up a pluggable service, but only after the dynamic feature gate reports
 * ready, and otherwise returns a stub instance. The two overloads that take creation extras
 * forward to _00GS helpers along with this factory.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.sticker.api.provider.IMAIStickerViewModelFactoryService;
import com.ss.android.ugc.aweme.im.sticker.api.provider.StubAISelfStickerInlineViewModel;
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.AISelfStickerInlineViewModel;

import X._00GS;
import X._01Du;
import X._02qa;

public final class AISelfStickerViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final ViewModel create(_02qa modelClass, _01Du extras) {
        // Passes this factory, the class and the extras to _00GS.LIZ and returns whatever it
        // produces.
        return _00GS.LIZ(this, modelClass, extras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        AISelfStickerInlineViewModel model;
        // The gate is checked first, so the plugin service is never looked up before the feature
        // is ready.
        if (DynamicFeatureGate.isReady(true)) {
            IMAIStickerViewModelFactoryService service = PluggableExtentionKt.pluggableSpiForReal(IMAIStickerViewModelFactoryService.class);
            if (service != null) {
                model = service.createInlineViewModel();
                if (model != null) {
                    // The cast to T is unchecked, so a caller asking for an unrelated class gets a
                    // ClassCastException only where it uses the result.
                    return (T) model;
                }
            }
        }
        // falls back to a stub when the sticker service or its view model is unavailable
        model = new StubAISelfStickerInlineViewModel();
        return (T) model;
    }

    @Override
    public final ViewModel create(Class cls, _01Du extras) {
        return _00GS.LIZJ(this, cls, extras);
    }
}
