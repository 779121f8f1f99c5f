/*
 * Maps a cutout brush mode to a painter or eraser effect held in a model store. getEffect first
 * checks readiness, which needs both the painter and the eraser model, and then looks the effect
 * up in the store's model map. The store comes either from a lazy value or from a field that is
 * created on first use, and the feature flag picks which.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Map;

public final class CutoutResLoader {
    /**
     * A flag below zero selects the lazy path in both the constructor and getModels; otherwise
     * lazyModels stays null and modelRepo is built on demand.
     */
    public final int featureFlag = FeatureFlags9.LAZY_INIT;
    public final LazyValue lazyModels;
    public EffectModelStore modelRepo;

    public CutoutResLoader() {
        this.lazyModels = (featureFlag < 0) ?
                LazyFactory.create(LazyMode.NONE, new DefaultInstanceProvider4()) : null;
    }

    public final Effect getEffect(int brushMode) {
        if (!isReady()) {
            Logger41.warn("AMEImageCutoutResLoader",
                    "cutout res not ready, type: " + brushMode);
            return null;
        }

        EffectModelStore modelStore = getModels();
        Map modelMap = modelStore.getModelMap();

        // Get the appropriate effect based on brush mode
        switch (brushMode) {
            // Modes 0, 1 and 2 use the painter, mode 3 uses the eraser and mode 4 uses the painter
            // again; any other mode, or a missing map entry, returns null.
            case 0:
            case 1:
            case 2:
                EffectWrapper2 painterWrapper = (EffectWrapper2) modelMap.get(PaintTool.PAINTER);
                return painterWrapper != null ? painterWrapper.effect : null;

            case 3:
                EffectWrapper2 eraserWrapper = (EffectWrapper2) modelMap.get(PaintTool.ERASER);
                return eraserWrapper != null ? eraserWrapper.effect : null;

            case 4:
                EffectWrapper2 fallbackPainterWrapper = (EffectWrapper2) modelMap.get(PaintTool.PAINTER);
                return fallbackPainterWrapper != null ? fallbackPainterWrapper.effect : null;

            default:
                return null;
        }
    }

    public final EffectModelStore getModels() {
        if (featureFlag < 0) {
            return (EffectModelStore) lazyModels.getValue();
        } else {
            // Creates the store on the first call only; later calls return the same instance.
            if (modelRepo == null) {
                modelRepo = EffectModelFactory.create();
            }
            return modelRepo;
        }
    }

    public final boolean isReady() {
        // getModels is called twice; on the non-lazy path the first call creates modelRepo, so
        // both checks read the same store.
        boolean ready = getModels().hasModel(PaintTool.PAINTER) &&
                getModels().hasModel(PaintTool.ERASER);

        // Logs every readiness check, whether true or false, so each getEffect call writes at
        // least one warning line.
        Logger41.warn("AMEImageCutoutResLoader", "isResReady: " + ready);
        return ready;
    }
}
