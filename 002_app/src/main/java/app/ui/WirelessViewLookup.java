/*
 * When invoked, looks up the view with id l40 inside a GameCastWirelessFragmentV2's root view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.GameCastWirelessFragmentV2;

import kotlin.jvm.functions.Function0;

public final class WirelessViewLookup extends LambdaBase implements Function0 {
    public final GameCastWirelessFragmentV2 fragment;

    public WirelessViewLookup(GameCastWirelessFragmentV2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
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
