/*
 * Looks up a HostService in the dependency container of the host component's activity, unwrapped
 * through ActivityHelper.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import services.HostService;

public final class ServiceLocatorProvider extends Lambda implements Function0<HostService> {
    public final AiEffectCameraLaunchComponent host;

    public ServiceLocatorProvider(AiEffectCameraLaunchComponent component) {
        this.host = component;
        super(0);
    }

    @Override
    public final HostService invoke() {
        DiContainer container = ActivityHelper.unwrapContainer(host.getActivity()).getDiContainer();
        // When the activity has no container the result is null, so callers must handle a missing
        // service.
        if (container != null) {
            return container.resolve(null, HostService.class);
        }
        return null;
    }
}
