/*
 * Zero-argument function that builds a new TuxIconParams on each call, with the thin text outline
 * raw icon as its resource.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// Sets no tint attribute.
public final class ThinOutlineIconProvider extends LambdaBase implements Function0 {

    public ThinOutlineIconProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        TuxIconParams params = new TuxIconParams();
        params.iconRes = online.lihon.tiktok.R.raw.icon_text_outline_thin;
        return params;
    }
}
