/*
 * Singleton giving lazy access to a StyleViewFeature instance. The static initializer builds the
 * property reference and the lazy value, and getInst reads through both.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.view.StyleViewFeature;

public final class StyleViewFeatureHolder {
    public static final StyleViewFeatureHolder INSTANCE = new StyleViewFeatureHolder();
    public static final KProperty<Object>[] properties;
    public static final LazyValue5<StyleViewFeature> lazyFeature;

    static {
        KProperty[] ls = new KProperty[1];
        PropertyReference1Impl u = new PropertyReference1Impl(StyleViewFeatureHolder.class, "inst",
                "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/view/StyleViewFeature;", 0);
        // The result of this call is discarded. It only touches the reflection factory.
        Reflection.factory.getClass();
        ls[0] = u;
        properties = ls;
        lazyFeature = new LazyValue5<>(Reflection.getOrCreateKotlinClass(StyleViewFeature.class));
    }

    /**
     * Each call reads the lazy value using this holder and the single stored property reference.
     * Class initialization fills properties before any caller can reach this method.
     */
    public final StyleViewFeature getInst() {
        return lazyFeature.getValue(this, properties[0]);
    }
}
