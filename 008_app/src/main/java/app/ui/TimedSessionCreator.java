/*
 * Creates the AI effect style panel component from the DI container and the view model, then
 * reports its start time to afterInit$als_release.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.jvm.functions.Function1;

public final class TimedSessionCreator extends LambdaBase implements Function1<DiContainer, AIEffectStylePanelComponent> {
    public final ComponentRegistry2 registry;
    public final PresetEditorViewModel viewModel;

    @Override
    public AIEffectStylePanelComponent invoke(DiContainer container) {
        // The uptime is read before construction, so the time given to afterInit$als_release
        // includes the constructor's cost.
        long time = SystemClock.uptimeMillis();
        AIEffectStylePanelComponent component0 = new AIEffectStylePanelComponent(this.viewModel, container);
        component0.afterInit$als_release(time);
        return component0;
    }

    public TimedSessionCreator(ComponentBinder componentBinder0, ComponentRegistry2 componentRegistry0, PresetEditorViewModel viewModel) {
        super(1);
        this.registry = componentRegistry0;
        this.viewModel = viewModel;
    }
}
