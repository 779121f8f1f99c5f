/*
 * Runs once the page title's content view exists and attaches a TitleClickListener, built with
 * this assem and the value 80, to the view with id prq.
 */
package com.ss.android.ugc.aweme.toplive.assem;

import app.listener.TitleClickListener;
import app.ui.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.view.UIContentAssem;

import online.lihon.tiktok.R;

public final class ToplivePageTitleAssem extends UIContentAssem {

    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        View searchIcon = contentView.findViewById(R.id.prq);
        ViewUtils.bindClickListener(new TitleClickListener(this, 80), searchIcon);
    }
}
