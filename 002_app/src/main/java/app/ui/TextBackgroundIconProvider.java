/*
 * Builds a new TuxIconParams on each call, using the text background raw icon as its resource and
 * the cbc theme attribute as its tint.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TextBackgroundIconProvider extends LambdaBase implements Function0 {

    public TextBackgroundIconProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        TuxIconParams params = new TuxIconParams();
        params.tintAttr = online.lihon.tiktok.R.attr.cbc;
        params.iconRes = online.lihon.tiktok.R.raw.icon_text_background;
        return params;
    }
}
