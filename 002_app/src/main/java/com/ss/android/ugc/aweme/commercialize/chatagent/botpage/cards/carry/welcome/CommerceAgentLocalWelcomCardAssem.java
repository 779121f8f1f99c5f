/*
 * Shows the local welcome text in a chat list slot: onViewCreated finds and styles the text view,
 * then onBind writes the WelcomeItem text into it and makes it visible. The view must be created
 * before binding, because onBind reads the field that onViewCreated fills. The event, attach and
 * unbind hooks do nothing.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.carry.welcome;

import app.ui.AssemBindable;
import app.ui.FeatureGate62;
import app.ui.PowerItemHolder;
import app.ui.ViewUtils;
import app.ui.WelcomeItem;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import online.lihon.tiktok.R;

/**
 * Displays the local welcome card text.
 */
public class CommerceAgentLocalWelcomCardAssem extends ReusedUISlotAssem<CommerceAgentLocalWelcomCardAssem> implements AssemBindable {

    /**
     * Set once in onViewCreated and read by each onBind.
     */
    public TuxTextView textView;

    /**
     * Accepts any data, so every item routed here is bound.
     */
    @Override
    public final boolean isBindable(Object data) {
        return true;
    }

    /**
     * Sets the welcome text and makes the view visible.
     *
     * @param data The {@link WelcomeItem}.
     */
    @Override
    public final void onBind(Object data) {
        // The cast fails for anything other than a WelcomeItem.
        WelcomeItem state = (WelcomeItem) data;

        (textView != null ? textView : null).setText(state.text);
        ViewUtils.setVisibility((textView != null ? textView : null), View.VISIBLE);
    }

    @Override
    public final void onBindWithPayloads(PowerItemHolder item, List payload) {
        onBind(item);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.akt;
    }

    @Override
    public final void onViewCreated(View view) {
        textView = view.findViewById(R.id.f72);
        FeatureGate62.applyTextStyle(textView != null ? textView : null);
    }

    @Override
    public final void onAttach() {
        // No-op
    }

    @Override
    public final void onEvent(Object event) {
        // No-op
    }

    @Override
    public final void unBind() {
        // No-op
    }
}
