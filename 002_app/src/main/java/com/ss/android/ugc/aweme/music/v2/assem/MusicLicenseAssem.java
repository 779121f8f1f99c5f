/*
 * License notice row inflated from R.layout.dva. Once the view exists, it sets a warning-circle
 * icon and a string on the text view, and colors both with one color resolved from a theme
 * attribute. Nothing is styled when getContext_2 returns null.
 */
package com.ss.android.ugc.aweme.music.v2.assem;

import app.ui.DarkModeChecker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.dynamic.DynamicAssem;
import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

public final class MusicLicenseAssem extends DynamicAssem {


	public static final int INITIAL_STATE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.dva;
    }

    @Override
    public void onViewCreated(View rootView) {
        setupDynamicView();
        Context context = getContext_2();
        if(context != null) {
			// The color is resolved once from R.attr.a0f against the context and reused, so the
			// icon and the text always match.
			int color=DarkModeChecker.resolveColor(R.attr.a0f, context);
			TuxIconView tuxIcon=rootView.findViewById(R.id.kfs);
			tuxIcon.setIconRes(R.raw.icon_exclamation_mark_circle_fill);
			tuxIcon.setTintColor(color);
			TextView tuxText=rootView.findViewById(R.id.text);
			Context contextUI =getContext_2();
			// The context is fetched again here; if that second lookup returns null, the text is
			// set to null.
			tuxText.setText(contextUI!=null?contextUI.getText(2131838902):null);
			tuxText.setTextColor(color);
		}
    }
}
