/*
 * Zero-argument function that builds a new TuxIconParams on each call, with the transparent text
 * color raw icon as its resource.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// Sets no tint attribute.
public final class TransparentTextIconProvider extends LambdaBase implements Function0 {

    public TransparentTextIconProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        TuxIconParams params = new TuxIconParams();
        params.iconRes = online.lihon.tiktok.R.raw.icon_color_text_transparent;
        return params;
    }
}
