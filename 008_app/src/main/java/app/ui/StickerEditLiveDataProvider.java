/*
 * Builds live data that follows the panel's view lifecycle owner, attaches an edit callback, and
 * registers a tracker observer on it, all bound to the same panel.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.reedit.TTCreatorStickerEditPanel;

import kotlin.jvm.functions.Function0;

public final class StickerEditLiveDataProvider extends LambdaBase implements Function0<StickerEditLiveData> {
    public final TTCreatorStickerEditPanel panel;

    @Override
    public final Object invoke() {
        // Each call produces a separate instance with its own callback and tracker.
        StickerEditLiveData data = new StickerEditLiveData(((Fragment) this.panel).getViewLifecycleOwnerLiveData());
        data.callback = new StickerEditCallback(this.panel);
        StickerEditTracker tracker = new StickerEditTracker(this.panel);
        ObserverRegistry observers = data.observerRegistry;
        // If the data has no observer registry, the tracker is simply not registered and the data
        // is still returned.
        if (observers != null) {
            observers.addObserver(tracker);
        }
        return data;
    }

    public StickerEditLiveDataProvider(TTCreatorStickerEditPanel panel) {
        super(0);
        this.panel = panel;
    }
}
