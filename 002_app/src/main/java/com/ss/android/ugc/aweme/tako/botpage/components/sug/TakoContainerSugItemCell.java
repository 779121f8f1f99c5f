/*
 * Shows one suggestion chip taken from the owning assem's suggestion list. The view is inflated
 * once and an 8dp inset is applied. Each bind sets the text, posts follow-up work to the text view
 * and attaches click and long-press listeners. The chip is made clickable only when the chat UI is
 * not blocked, and an attach callback runs either at once or when the view reaches the window.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.sug;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.AttachStateListener12;
import app.ui.DpConverter;
import app.ui.LongPressListener3;
import app.ui.SugItemData;
import app.ui.ViewAlphaUtils;
import app.ui.ViewUtils;

import app.lambda.SugClickListener;
import app.lambda.SugPostRunnable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility;

import online.lihon.tiktok.R;

public final class TakoContainerSugItemCell extends PowerCell<SugItemData> {

    /**
     * Root of the inflated layout, reused by every step of onBindItemView.
     */
    public View containerView;
    public TuxTextView sugTextView;

    @NonNull
    @Override
    public View onCreateItemView(@NonNull ViewGroup parent) {
        LayoutInflater inflater = ViewUtils.getInflater(parent.getContext());
        this.containerView = ViewUtils.inflate(inflater, R.layout.frb, parent, false);
        // Looked up once at creation so binds don't repeat findViewById.
        this.sugTextView = this.containerView.findViewById(R.id.yss);

        if (containerView != null) {
            // Applies an 8dp inset to the container.
            ViewAlphaUtils.applyInset(containerView,  DpConverter.dpToPx(8));
        }

        return containerView;
    }

    @Override
    public void onBindItemView(@NonNull SugItemData itemData) {
        super.onBindItemView(itemData);

        // The text comes from the assem's shared sugList at this item's position, read through
        // ListProtector rather than direct indexing.
        String text = ListProtector.get(itemData.assem.sugHolder.sugList, itemData.position);

        if (sugTextView != null) {
            sugTextView.setText(text);
        }

        final TuxTextView targetView = sugTextView;
        if (targetView != null) {
            // Posting defers the runnable until after the text view's pending layout, so it can
            // see the new text's measured size.
            HandlerHook.viewPost(targetView, (new SugPostRunnable(targetView, this, text, itemData, 2)));
        }

        AbilityHost abilityHost = itemData.abilityHost;

        TakoChatUIAbility takoChatUIAbility = null;

        if (abilityHost != null) {
            // Without an ability host this stays null, which later leaves the chip unclickable.
            takoChatUIAbility = AbilityLocator.locate(abilityHost, TakoChatUIAbility.class, null);
        }

        View container;

        container = containerView;
        if (container != null) {
            // Bound before setClickable below, because setting a click listener makes the view
            // clickable, and the next step must decide the final value.
            ViewUtils.bindClickListener(new SugClickListener(itemData, 122), container);
        }

        container = containerView;
        if (container != null) {
            boolean isClickable = false;
            // Clickable only if the chat UI ability was found and isBlocked() is false; a missing
            // ability counts as blocked.
            if (takoChatUIAbility != null && !takoChatUIAbility.isBlocked()) {
                isClickable = true;
            }

            container.setClickable(isClickable);
        }

        container = containerView;
        if (container != null) {
            // Runs the attach callback right away for views already on screen; otherwise a
            // listener calls it once the container is attached.
            if (container.isAttachedToWindow()) {
                itemData.onAttached.invoke(container, itemData);
            } else {
                container.addOnAttachStateChangeListener(new AttachStateListener12(container, itemData, 5));
            }
        }

        container = containerView;
        if (container != null) {
            // 处理长按
            container.setOnLongClickListener(new LongPressListener3(
                itemData, 16));
        }
    }
}
