package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.carry.privacy;

import app.ui.AssemBindable;
import app.ui.PowerItemHolder;
import app.ui.PrivacyTipsItem;
import app.ui.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import online.lihon.tiktok.R;

/**
 * Displays the local privacy tips text.
 */
public abstract class BaseCommerceAgentLocalPrivacyTipsAssem extends ReusedUISlotAssem<BaseCommerceAgentLocalPrivacyTipsAssem> implements AssemBindable {

    /**
     * Subclasses style this field after super.onViewCreated. It stays null when the layout has no
     * f72 view.
     */
    public TuxTextView textView;

    /**
     * Looks up the text view.
     */
    @Override
    public void onViewCreated(View view) {
        textView = view.findViewById(R.id.f72);
    }

    /**
     * Sets the text and shows the view; does nothing when the text view is missing.
     */
    @Override
    public final void onBind(Object data) {
        PrivacyTipsItem item = (PrivacyTipsItem) data;
        // This guard lets layouts without the f72 view bind without a crash. The text and
        // visibility are then left untouched.
        if (textView != null) {
            textView.setText(item.text);
            ViewUtils.setVisibility(textView, View.VISIBLE);
        }
    }

    @Override
    public final void onEvent(Object event) {
        // No-op
    }

    @Override
    public final boolean isBindable(Object data) {
        // Any data is accepted here, but onBind still casts it to PrivacyTipsItem.
        return true;
    }

    @Override
    public final void onBindWithPayloads(PowerItemHolder item, List payload) {
        onBind(item);
    }

    @Override
    public final void unBind() {
        // No-op
    }

    @Override
    public final void onAttach() {
        // No-op
    }
}
