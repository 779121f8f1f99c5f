/*
 * Singleton key "style_conf" typed as one StyleConfig object through ClassValueType, built once
 * when the class initializes.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.net.StyleConfig;

public final class StyleConfigField extends BaseTrackingKey {

    public static final StyleConfigField INSTANCE;

    static {
        INSTANCE = new StyleConfigField();
    }

    public static final ClassValueType<StyleConfig> typeDef;

    static {
        typeDef = new ClassValueType<>(Reflection.getOrCreateKotlinClass(StyleConfig.class));
    }

    @Override
    public ParamType getType() {
        return StyleConfigField.typeDef;
    }

    @Override
    public String getKey() {
        return "style_conf";
    }
}
