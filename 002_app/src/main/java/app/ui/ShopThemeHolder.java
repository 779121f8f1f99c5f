/*
 * Holds one shared UcpShopThemeConfigModel built from the string UIShapePrimary and 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.core.settings.UcpShopThemeConfigModel;

public final class ShopThemeHolder {
    public static final UcpShopThemeConfigModel primaryShapeConfig = new UcpShopThemeConfigModel("UIShapePrimary", 0);
}
