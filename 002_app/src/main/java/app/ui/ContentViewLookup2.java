/*
 * When invoked, looks up the view with id l40 inside a GameCastFragment's root view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.GameCastFragment;

import kotlin.jvm.functions.Function0;

public final class ContentViewLookup2 extends LambdaBase implements Function0 {
    public final GameCastFragment fragment;

    public ContentViewLookup2(GameCastFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        View view = this.fragment.getView();
        if (view != null) {
            return view.findViewById(online.lihon.tiktok.R.id.l40);
        }
        // Null whenever the fragment currently has no view, such as before its view is created, so
        // callers must handle null.
        return null;
    }
}
