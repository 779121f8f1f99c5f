/*
 * Retry card view used when the botConfig flag is on. On creation it finds the tip and retry
 * labels, gives the retry label a transparent rounded background with a half-dp outline in a theme
 * color, and binds its click. On bind it stores the RetryCard, sets the tip from the card's
 * resource, and sets the retry label from the bot config text, falling back to the card's string
 * resource.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.retry;

import app.ui.AgentFeature;
import app.ui.AttrResolver;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.RetryCard;
import app.ui.ViewUtils;

import Y.ACListenerS160S0100000_33_I1;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.BotConfig;

import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class CommerceAgentAnswerRetryV2Assem extends BaseCommerceAgentAnswerRetryAssem {
    public TuxTextView feedView;
    public TuxTextView editModel;

    @Override
    public final void onViewCreated(View view) {
        this.feedView = (TuxTextView) view.findViewById(R.id.v2_plain_notice_tv);
        TuxTextView tuxTextView = view.findViewById(R.id.v2_retry_tv);
        this.editModel = tuxTextView;
        if (tuxTextView != null) {
            // Transparent rounded background with a thin themed outline.
            GradientDrawable bgDraw = new GradientDrawable();
            // Shape 0 is GradientDrawable.RECTANGLE, and color 0 is fully transparent, so only the
            // stroke shows.
            bgDraw.setShape(0);
            bgDraw.setColor(0);
            int i = DimenUtils.toPx(DpConverter.toDp(0.5F));
            Integer num = AttrResolver.resolveColor(R.attr.a2d, view.getContext());
            // If the theme attribute resolves to nothing, stroke color 0 makes the outline
            // transparent as well.
            bgDraw.setStroke(i, num != null ? num.intValue() : 0);
            bgDraw.setCornerRadius(DimenUtils.toPx(DpConverter.toDp(100)));
            tuxTextView.setBackground(bgDraw);
        }
        TuxTextView tuxTextView4 = this.editModel;
        if (tuxTextView4 != null) {
            ViewUtils.bindClick(tuxTextView4, new ACListenerS160S0100000_33_I1(this, 23));
        }
    }

    @Override
    public final void onBind(RetryCard data) {
        this.cardData = data;
        Context context = getHostContext();
        if (context != null) {
            TuxTextView tuxTextView = this.feedView;
            if (tuxTextView != null) {
                tuxTextView.setText(context.getString(data.tipResId));
            }
            TuxTextView tuxTextView2 = this.editModel;
            if (tuxTextView2 != null) {
                // Prefer the configured retry label, else fall back to the local string.
                BotConfig botConfig = AgentFeature.botConfig;
                String retryText;
                // Falls back when botConfig or its aiAgentTapToRetry text is null, or when the b0
                // check on that text returns true; otherwise the configured text is shown.
                if (botConfig == null || (retryText = botConfig.aiAgentTapToRetry) == null
                        || !Boolean.valueOf(!b0.LJJJJIZL(retryText))) {
                    retryText = context.getString(data.retryResId);
                }
                tuxTextView2.setText(retryText);
            }
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.akm;
    }
}
