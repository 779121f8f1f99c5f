/*
 * Static helpers that change the related-suggestion view held by
 * SearchRelatedSuggestionUiAssem.viewRef: its background highlight, visibility, view-model binding
 * and long-click handling. Each helper reads the reference on every call and does nothing when it
 * yields null.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.SearchRelatedSuggestionUiAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.SearchRelatedSuggestionVM;

import online.lihon.tiktok.R;

public final class SearchRelatedSuggestionViews {
    public static void setHighlighted(boolean z) {
        // Background resource 0 removes the background; true applies the highlight drawable
        // instead.
        if (!z) {
            View view3 = SearchRelatedSuggestionUiAssem.viewRef.get();
            if (view3 != null) {
                view3.setBackgroundResource(0);
            }
        } else {
            View view2 = SearchRelatedSuggestionUiAssem.viewRef.get();
            if (view2 != null) {
                view2.setBackgroundResource(R.drawable.d8q);
            }
        }
    }

    public static void setHidden(boolean hidden) {
        View view = SearchRelatedSuggestionUiAssem.viewRef.get();
        if (view != null) {
            // 0 and 8 are View.VISIBLE and View.GONE, so hiding also frees the view's layout
            // space.
            if (!hidden) {
                ViewUtils.setVisibility(0, view);
                return;
            }
            ViewUtils.setVisibility(8, view);
        }
    }

    public static void bindView(View view, SearchRelatedSuggestionVM vm) {
        Context context = view.getContext();
        if (context != null) {
            // Highlighting happens before the view model binds, and both are skipped when the view
            // has no context.
            setHighlighted(true);
            vm.bind(view, context);
        }
    }

    public static void setLongClickEnabled(boolean z, SearchRelatedSuggestionVM vm) {
        View view = SearchRelatedSuggestionUiAssem.viewRef.get();
        if (view != null) {
            // setOnLongClickListener marks a view long-clickable, so setLongClickable(false) must
            // come after installing the listener that returns false.
            if (!z) {
                view.findViewById(R.id.gdp).setLongClickable(false);
                view.setBackground(null);
                view.setOnLongClickListener(EmptyLongClickListener.INSTANCE);
                view.setLongClickable(false);
                return;
            }
            // Each child and the root get their own LongClickListener3 with a distinct code from 4
            // to 8.
            view.findViewById(R.id.mr8).setOnLongClickListener(new LongClickListener3(view, vm, 4));
            view.findViewById(R.id.kf4).setOnLongClickListener(new LongClickListener3(view, vm, 5));
            view.findViewById(R.id.kf5).setOnLongClickListener(new LongClickListener3(view, vm, 6));
            view.setOnLongClickListener(new LongClickListener3(view, vm, 7));
            view.findViewById(R.id.gdp).setOnLongClickListener(new LongClickListener3(view, vm, 8));
        }
    }
}
