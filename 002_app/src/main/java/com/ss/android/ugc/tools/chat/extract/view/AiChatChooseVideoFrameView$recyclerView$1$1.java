/*
 * Lays out a horizontal, non-reversed list whose item views all take one height from a
 * RecyclerHeightProvider. RecyclerView can get or validate item params in four ways: the default
 * form, the XML-inflated form, the converted form and the params check. Each of these overwrites
 * the height with the provider's current value, so a new value reaches items as their params are
 * next created or checked.
 */
package com.ss.android.ugc.tools.chat.extract.view;

import app.ui.RecyclerHeightProvider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link LinearLayoutManager} that forces each item to the height held by its {@link RecyclerHeightProvider}.
 */
public final class AiChatChooseVideoFrameView$recyclerView$1$1 extends LinearLayoutManager {

    /**
     * Read on every call rather than copied, so the newest height is the one applied.
     */
    public final RecyclerHeightProvider $heightSource;

    public AiChatChooseVideoFrameView$recyclerView$1$1(Context context, RecyclerHeightProvider heightSource) {
        this.$heightSource = heightSource;
        super(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Example: params with height 120 and a provider height of 300 leave with 300 before the
        // superclass check decides acceptance; null params skip the rewrite.
        if ((lp != null) && (lp.height != $heightSource.height)) {
            lp.height = $heightSource.height;
        }
        return super.checkLayoutParams(lp);
    }

    @Override  // androidx.recyclerview.widget.LinearLayoutManager
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecyclerView.LayoutParams layoutParams = super.generateDefaultLayoutParams();
        layoutParams.height = $heightSource.height;
        return layoutParams;
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        RecyclerView.LayoutParams layoutParams = super.generateLayoutParams(c, attrs);
        layoutParams.height = $heightSource.height;
        return layoutParams;
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        RecyclerView.LayoutParams layoutParams = super.generateLayoutParams(lp);
        layoutParams.height = $heightSource.height;
        return layoutParams;
    }
}
