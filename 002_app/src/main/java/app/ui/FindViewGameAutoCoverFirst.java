/*
 * Zero-argument lookup that finds one fixed child view inside a GameAutoCoverWidget's root view.
 * It returns null while the widget's getView is null, and it looks the view up again on every
 * invoke.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.gameanchor.preview.widget.GameAutoCoverWidget;

import kotlin.jvm.functions.Function0;

public final class FindViewGameAutoCoverFirst extends LambdaBase implements Function0<Object> {
    public final GameAutoCoverWidget widget;

    public FindViewGameAutoCoverFirst(GameAutoCoverWidget gameAutoCoverWidget) {
        super(0);
        this.widget = gameAutoCoverWidget;
    }

    @Override
    public final Object invoke() {
        View view = this.widget.getView();
        if (view != null) {
            return view.findViewById(online.lihon.tiktok.R.id.z95);
        }
        return null;
    }
}
