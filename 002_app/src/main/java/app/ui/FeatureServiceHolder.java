/*
 * Holds one shared FeatureServiceManager created when this class loads.
 */
package app.ui;

import com.ss.ugc.clientai.core.api.FeatureServiceManager;

public final class FeatureServiceHolder {
    public static final FeatureServiceManager instance = new FeatureServiceManager();
}
