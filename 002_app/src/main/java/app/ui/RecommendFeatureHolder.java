/*
 * Singleton whose static initializer prepares a lazy value for RecommendFeature and a property
 * reference named inst. No accessor reads them here, unlike StyleViewFeatureHolder.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.recommend.RecommendFeature;

public final class RecommendFeatureHolder {
    public static final RecommendFeatureHolder INSTANCE = new RecommendFeatureHolder();
    public static final KProperty<Object>[] properties;
    public static final LazyValue5<RecommendFeature> lazyInst;

    static {
        KProperty[] ls = new KProperty[1];
        PropertyReference1Impl u = new PropertyReference1Impl(RecommendFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/recommend/RecommendFeature;", 0);
        // The result of this call is discarded. It only touches the reflection factory.
        Reflection.factory.getClass();
        ls[0] = u;
        properties = ls;
        // The lazy value is keyed by the Kotlin class of RecommendFeature.
        lazyInst = new LazyValue5<>(Reflection.getOrCreateKotlinClass(RecommendFeature.class));
    }
}
