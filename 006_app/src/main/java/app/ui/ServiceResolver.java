/*
 * Looks up an instance of the requested class, first in the container found for the scene and then
 * in the supplied container.
 */
package app.ui;

/**
 * 优先从场景所属容器取实例，取不到再从传入的容器取，出错时返回 null
 */
public final class ServiceResolver {

    public static final <T> T resolve(
            SceneHost scene, DiContainer container, Class<T> cls) {

        DiContainer local =
                ActivityHelper.findContainer(scene);

        Object service;

        // If the scene has no container, or that container returns null, the lookup moves on to
        // the supplied container.
        if (local != null) {
            service = local.getInstance(null, cls);

            if (service != null) {
                return (T) service;
            }
        }

        // Only this fallback lookup is guarded. An exception here becomes null rather than
        // propagating, and a null from the container is returned as it is.
        try {
            service = container.getInstance(null, cls);
            Result2.constructor_impl(service);
        } catch (Throwable th) {
            service = new ResultFailure(th);
            Result2.constructor_impl(service);
        }

        if (Result2.isFailure_impl(service)) {
            return null;
        }

        return (T) service;
    }
}
