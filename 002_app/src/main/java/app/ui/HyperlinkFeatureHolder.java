/*
 * Singleton that hands out a HyperlinkFeature through a lazy delegate keyed by class; the static
 * block builds the property reference array that the delegate's getValue is called with.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.hyperlink.HyperlinkFeature;

public final class HyperlinkFeatureHolder {

    public static final KProperty<Object>[] delegatedProperties;
    public static final HyperlinkFeatureHolder INSTANCE;
    public static final LazyValue5<HyperlinkFeature> instLazy;

    public final HyperlinkFeature getInst2() {
        // Index 0 holds the only property reference, the one describing the inst getter.
        return instLazy.getValue(this, delegatedProperties[0]);
    }

    static {
        // One slot, since the holder delegates just one property.
        KProperty[] properties = new KProperty[1];
        PropertyReference reference =
                new PropertyReference(HyperlinkFeatureHolder.class, "inst",
                        "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/hyperlink/HyperlinkFeature;", 0);
        Reflection.factory.getClass();
        properties[0] = reference;
        delegatedProperties = properties;
        INSTANCE = new HyperlinkFeatureHolder();
        instLazy = new LazyValue5<>(Reflection.kotlinClass(HyperlinkFeature.class));
    }
}
