/*
 * Reusable slot that shows one disclaimer line: onViewCreated caches the text view, and each bind
 * writes the DisclaimerState text into it. It accepts any object, and pre-bind, recycle and unbind
 * do nothing.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary;

import app.ui.AssemBindable;
import app.ui.BaseListItem;
import app.ui.DisclaimerState;

import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import online.lihon.tiktok.R;

public final class SearchLandingPageDisclaimerAssem extends ReusedUISlotAssem<SearchLandingPageDisclaimerAssem> implements AssemBindable {
    /**
     * Stays null until onViewCreated runs; until then onBind skips the text update.
     */
    public TuxTextView disclaimerView;

    @Override
    public final boolean canBind(Object obj) {
        return true;
    }

    @Override
    public final void onPreBind(Object obj) {
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void unBind() {
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.f7c;
    }

    @Override
    public final void onBind(Object obj) {
        // The cast is unchecked, so binding anything other than a DisclaimerState throws
        // ClassCastException.
        DisclaimerState disclaimerState = (DisclaimerState) obj;
        TextView textView = this.disclaimerView;
        if (textView != null) {
            textView.setText(disclaimerState.text);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        this.disclaimerView = (TuxTextView) view.findViewById(R.id.tv_disclaimer);
    }

    @Override
    public final void bindWithPayloads(BaseListItem item, List list) {
        // Payloads are ignored and the whole item is rebound.
        onBind(item);
    }
}
