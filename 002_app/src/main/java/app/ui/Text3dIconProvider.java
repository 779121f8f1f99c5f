/*
 * Zero-argument function that builds a new TuxIconParams on each call, with the 3D text raw icon
 * as its resource.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// Sets no tint attribute.
public final class Text3dIconProvider extends LambdaBase implements Function0 {

    public Text3dIconProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        TuxIconParams params = new TuxIconParams();
        params.iconRes = online.lihon.tiktok.R.raw.icon_text_3d;
        return params;
    }
}
