/*
 * Row cell for a free-text answer in a second-level questionnaire. onItemViewCreated inflates
 * nothing itself but looks up the input, placeholder, icon, title and subtitle views, caches them
 * in public fields and then styles them. onBindItemView copies each SecondLevelInputItem's hint
 * and text into those views. Until onItemViewCreated runs every field is null, which is why
 * applyStyle and onBindItemView skip null fields. Input is capped at 200 characters, and both the
 * InputCallbacks and the touch listener receive this cell.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.second;

import app.ui.ViewUtils;
import app.ui.DpConverter;
import app.ui.AttrResolver;
import app.ui.ListItem;
import app.ui.GradientDrawableBuilder;
import app.ui.SecondLevelInputItem;
import app.ui.InputCallbacks;
import app.ui.InputView;

import Y.ATListenerS370S0100000_33_I1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class TakoSecondLevelQuestionnaireInputItemCell extends PowerCell {
    public InputView inputView;
    public View placeholderView;
    public TuxIconView iconView;
    public TuxTextView titleView;
    public TuxTextView subtitleView;

    /**
     * Takes the Context from itemView and only touches fields that are set, so calling it before
     * the views are looked up does nothing.
     */
    public final void applyStyle() {
        Context context = itemView.getContext();

        if (titleView != null) {
            Integer color = AttrResolver.resolveColor(R.attr.a2d, context);
            // If the attribute does not resolve, the color falls back to 0, which is fully
            // transparent as an ARGB int.
            titleView.setTextColor(color != null ? color.intValue() : 0);
        }

        if (iconView != null) {
            // Uses the same visibility code 4 as onItemViewCreated, so restyling keeps the icon
            // and subtitle in that state.
            ViewUtils.setVisibility(4, iconView);
        }

        if (subtitleView != null) {
            ViewUtils.setVisibility(4, subtitleView);
        }

        if (inputView != null) {
            GradientDrawableBuilder background = new GradientDrawableBuilder();
            // A radius of 16 dp goes through DpConverter.toPx before it is stored on the builder.
            background.cornerRadius = DpConverter.toPx(16);
            background.colorAttr = R.attr.a0q;
            inputView.setBackground(background.build(context));
        }
    }

    @Override
    public final void onBindItemView(ListItem listItem) {
        SecondLevelInputItem item = (SecondLevelInputItem) listItem;
        // The base bind runs before the hint and subtitle text are set.
        super.onBindItemView(item);

        if (inputView != null) {
            inputView.setHint(item.hint);
        }

        if (subtitleView != null) {
            subtitleView.setText(item.text);
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        return ViewUtils.inflate(parent.getContext(), R.layout.fuj, null);
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();

        LinearLayout inputRoot = itemView.findViewById(R.id.yis);
        if (inputRoot != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, with height fitted
            // to content.
            ViewUtils.setLayoutParams(inputRoot, new ViewGroup.LayoutParams(-1, -2));
        }

        InputView input = itemView.findViewById(R.id.yio);
        // This limit and the "/200" counter label below are set separately, so changing one means
        // changing the other.
        input.setMaxLength(200);
        input.setCallbacks(new InputCallbacks(this));
        input.setOnTouchListener(new ATListenerS370S0100000_33_I1(this, 8));
        inputView = input;

        View placeholder = itemView.findViewById(R.id.yip);
        placeholderView = placeholder;

        TuxIconView icon = itemView.findViewById(R.id.yiq);
        ViewUtils.setVisibility(4, icon);
        iconView = icon;

        TuxTextView hint = itemView.findViewById(R.id.yir);
        ViewUtils.setVisibility(4, hint);
        subtitleView = hint;

        // The title is the only looked-up view left unhidden; applyStyle recolors it afterwards.
        titleView = (TuxTextView) itemView.findViewById(R.id.yiu);

        TextView counter = itemView.findViewById(R.id.yit);
        counter.setText("/200");

        // Runs last because it reads the fields assigned above; called earlier, it would find them
        // null and style nothing.
        applyStyle();
    }
}
