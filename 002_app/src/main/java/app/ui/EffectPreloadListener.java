/*
 * Contract for an object that preloads LiveEffects, is told when a preload starts or is cancelled,
 * and exposes its RecorderEngine.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public interface EffectPreloadListener {
    boolean preload(LiveEffect liveEffect);
    void onPreloadCancel(LiveEffect liveEffect);
    void onPreloadStart(LiveEffect liveEffect);
    RecorderEngine getFilterManager();
}
