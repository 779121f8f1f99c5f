/*
 * Builds a new TuxIconParams on each call, using the text stroke raw icon as its resource and the
 * cbc theme attribute as its tint.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TextStrokeIconProvider extends LambdaBase implements Function0 {

    public TextStrokeIconProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        TuxIconParams params = new TuxIconParams();
        params.tintAttr = online.lihon.tiktok.R.attr.cbc;
        params.iconRes = online.lihon.tiktok.R.raw.icon_text_stroke;
        return params;
    }
}
