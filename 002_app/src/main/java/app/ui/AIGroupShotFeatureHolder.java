/*
 * Keeps one process-wide AIGroupShotFeature behind a lazy delegate, so the feature is resolved on
 * first access through getInst3 and not when the class loads.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.groupshot.AIGroupShotFeature;

public final class AIGroupShotFeatureHolder {

    /**
     * Property metadata array whose single entry describes "inst"; getInst3 passes it to the
     * delegate on every read.
     */
    public static final KProperty<Object>[] properties;
    public static final AIGroupShotFeatureHolder INSTANCE;
    public static final LazyValue5<AIGroupShotFeature> inst;

    static {
        KProperty[] array = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(AIGroupShotFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/groupshot/AIGroupShotFeature;", 0);
        Reflection.factory.getClass();
        array[0] = property;
        properties = array;
        INSTANCE = new AIGroupShotFeatureHolder();
        inst = new LazyValue5<>(Reflection.getOrCreateKotlinClass(AIGroupShotFeature.class));
    }

    public final AIGroupShotFeature getInst3() {
        return inst.getValue(this, properties[0]);
    }
}
