/*
 * Static holder for shared services: the application, a Gson instance, configuration, state and a
 * resource manager. Every field is public, static and mutable. Each getter returns its field as
 * is, with no lazy creation or synchronization.
 */
package app.ui;

import android.app.Application;

import com.google.gson.Gson;

public final class ServiceHolder9 {
    public static Application application;
    public static ConfigHolder configHolder;
    public static Gson gson;
    /**
     * Nothing in this class sets or reads this flag.
     */
    public static boolean initialized;
    public static ResourceManager resourceManager;
    public static StateHolder stateHolder;

    /**
     * Returns null until the field has been assigned, so callers must handle null.
     */
    public static final Gson getGson() {
        Gson gson2 = gson;
        if (gson2 != null) {
            return gson2;
        }
        return null;
    }

    public static final ConfigHolder getConfigHolder() {
        ConfigHolder resourceManagerCompanion = configHolder;
        if (resourceManagerCompanion != null) {
            return resourceManagerCompanion;
        }
        return null;
    }

    public static final StateHolder getStateHolder() {
        StateHolder service_ForEditPlugin_editorContext = stateHolder;
        if (service_ForEditPlugin_editorContext != null) {
            return service_ForEditPlugin_editorContext;
        }
        return null;
    }

    public static final ResourceManager getResourceManager() {
        ResourceManager trendingRepoCompanion = resourceManager;
        if (trendingRepoCompanion != null) {
            return trendingRepoCompanion;
        }
        return null;
    }
}
