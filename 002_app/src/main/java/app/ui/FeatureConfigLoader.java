/*
 * Zero-argument function that reads the weak-network feature sample config from the settings
 * manager, returning null instead of propagating any error.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.ab.WeakNetworkFeatureSampleConfig;

import kotlin.jvm.functions.Function0;

public final class FeatureConfigLoader extends FunctionReferenceBase implements Function0 {
    public FeatureConfigLoader(FeatureSampleConfigSource featureSampleConfigSource) {
        super(0, featureSampleConfigSource, FeatureSampleConfigSource.class, "getConfig", "getConfig()Lcom/ss/android/ugc/aweme/ml/ab/WeakNetworkFeatureSampleConfig;", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        // Throws NullPointerException if the receiver is null; the receiver is not otherwise used.
        this.receiver.getClass();
        try {
            obj = (WeakNetworkFeatureSampleConfig) SettingsManager2.getInstance().getSetting(WeakNetworkFeatureSampleConfig.class, null, "weak_network_feature_sample_config", true);
            Result2.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        if (!Result2.isFailure_impl(obj)) {
            return obj;
        }
        return null;
    }
}
