/*
 * Holds one process-wide lazy ShareEffectCardFeature value, keyed by its Kotlin class, plus a
 * property reference array whose first entry describes inst.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist.ShareEffectCardFeature;

public final class ShareEffectCardFeatureHolder {
    public static final KProperty<Object>[] properties = new KProperty[]{new PropertyReference1Impl(ShareEffectCardFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/messagelist/ShareEffectCardFeature;", 0)};
    public static final ShareEffectCardFeatureHolder INSTANCE = new ShareEffectCardFeatureHolder();
    /**
     * No getter is declared here; callers read this field directly.
     */
    public static final LazyValue5<ShareEffectCardFeature> inst = new LazyValue5<>(Reflection.getOrCreateKotlinClass(ShareEffectCardFeature.class));
}
