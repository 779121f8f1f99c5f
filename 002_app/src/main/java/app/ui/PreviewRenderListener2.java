/*
 * On each render, records the render time and may track a first-render event when a lazy setting
 * is on. It then always posts a rendered event to the host.
 */
package app.ui;

import kotlin.Unit;

public final class PreviewRenderListener2 implements RenderListener {
    public final AudioHost host;

    public PreviewRenderListener2(AudioHost audioHost) {
        this.host = audioHost;
    }

    @Override
    public final void onRendered() {
        if ((Boolean) EditSettingHolderE.settingLazy.getValue()) {
            this.host.renderTime = System.currentTimeMillis();
            if (this.host.shouldTrack()) {
                EditEventTracker.trackFirstRender();
            }
        }
        this.host.renderedEvent.postValue(Unit.INSTANCE);
    }
}
