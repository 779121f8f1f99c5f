/*
 * Binds an order card from a MediaOrderCardHolder into a reusable slot built from layout fv5. The
 * container is hidden when the holder has no card and shown otherwise. The title is always set,
 * with null shown as empty text, while status and detail go through bindOptionalText, which also
 * hides each view when its text ends up empty.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.csp.sendcard;

import app.ui.AssemBindable;
import app.ui.MediaOrderCardHolder;
import app.ui.ViewHolder2;
import app.ui.ViewUtils;

import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMediaOrderCard;

import java.util.List;

import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class TakoMediaOrderCardAssem extends ReusedUISlotAssem<TakoMediaOrderCardAssem> implements AssemBindable {

    public View container;
    public TuxTextView titleView;
    public TuxTextView statusView;
    public TuxTextView detailView;

    @Override
    public void onPreBind(Object payload) {
    }

    @Override
    public void onRecycled() {
    }

    @Override
    public void onViewCreated(View view) {
        this.container = view.findViewById(R.id.fld);
        this.titleView = view.findViewById(R.id.flk);
        this.statusView = view.findViewById(R.id.flj);
        this.detailView = view.findViewById(R.id.flf);
    }

    @Override
    public void onBind(Object holder) {
        TakoMediaOrderCard card = ((MediaOrderCardHolder) holder).getOrderCard();
        // With no card, only the container is hidden and the method returns before any text is
        // written.
        if (card == null) {
            View view = this.container;
            if (view != null) {
                ViewUtils.setVisibility(8, view);
            }
            return;
        }
        View view = this.container;
        if (view != null) {
            ViewUtils.setVisibility(0, view);
        }
        // Unlike status and detail, the title view keeps its visibility even when the title is
        // empty.
        TextView textView = this.titleView;
        if (textView != null) {
            String title = card.title;
            if (title == null) {
                title = "";
            }
            textView.setText(title);
        }

        this.bindOptionalText(this.statusView, card.status);
        this.bindOptionalText(this.detailView, card.detail);
    }

    // Shows the trimmed text, hiding the view when nothing is left.
    public final void bindOptionalText(TuxTextView view, String text) {
        // A null text becomes an empty string, so a missing status or detail hides its view (8)
        // instead of leaving earlier text visible. A null view is skipped.
        if (text != null) {
            text = b0.LJLJI(text).toString();
        } else {
            text = null;
        }
        if (text == null) {
            text = "";
        }
        if (view != null) {
            view.setText(text);
            ViewUtils.applyVisibility(view, text.length() != 0 ? 0 : 8);
        }
    }

    @Override
    public boolean shouldBind(Object holder) {
        return true;
    }

    @Override
    public void unBind() {
    }

    @Override
    public void onBindPayloads(ViewHolder2 holder, List payloads) {
        // Payloads are ignored and the whole card is rebound.
        this.onBind(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fv5;
    }
}
