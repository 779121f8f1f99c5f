/*
 * Retry card view used when the botConfig flag is off. On creation it finds a tip label and a
 * retry label and binds a click listener to the retry label. On bind it stores the RetryCard and
 * sets both labels from the card's string resource ids.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.retry;

import app.ui.RetryCard;
import app.ui.ViewUtils;

import Y.ACListenerS160S0100000_33_I1;

import android.content.Context;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class CommerceAgentAnswerRetryAssem extends BaseCommerceAgentAnswerRetryAssem {
    public TuxTextView feedView;
    public TuxTextView editModel;

    @Override
    public final void onViewCreated(View view) {
        this.feedView = (TuxTextView) view.findViewById(R.id.reo);
        TuxTextView tuxTextView = view.findViewById(R.id.lj3);
        this.editModel = tuxTextView;
        // The layout may lack the retry label, so the click is bound only when the label is found.
        if (tuxTextView != null) {
            ViewUtils.bindClick(tuxTextView, new ACListenerS160S0100000_33_I1(this, 22));
        }
    }

    @Override
    public final void onBind(RetryCard data) {
        this.cardData = data;
        Context context = getHostContext();
        // With no host context nothing is set, although cardData is still stored first.
        if (context != null) {
            TuxTextView tuxTextView = this.feedView;
            if (tuxTextView != null) {
                tuxTextView.setText(context.getString(data.tipResId));
            }
            TuxTextView tuxTextView2 = this.editModel;
            if (tuxTextView2 != null) {
                tuxTextView2.setText(context.getString(data.retryResId));
            }
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.akl;
    }
}
