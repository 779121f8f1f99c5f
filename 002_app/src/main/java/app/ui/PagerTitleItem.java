/*
 * A page item that places a title view at the bottom of a host frame and changes its text as pages
 * are selected. attachTo must run first, because it inflates the view and stores it together with
 * its text view. The other callbacks act only once those fields are set. Titles are read by
 * position from the list given at construction.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import online.lihon.tiktok.R;

/**
 * 按所选页面显示对应的 title
 */
public final class PagerTitleItem implements PageItem {
    public final List<String> titles;

    public View pageView;
    public TuxTextView textView;

    public PagerTitleItem(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public final void attachTo(FrameLayout into, Refreshable5 binder) {
        LayoutInflater inflater = Holder.inflater(into.getContext());
        // Inflated with a null parent, so this code supplies the layout params and addView
        // attaches the view.
        View contentView = Holder.inflate(R.layout.ao_, inflater, null);
        this.pageView = contentView;

        this.textView = contentView != null
                ? (TuxTextView) contentView.findViewById(R.id.st_)
                : null;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
        // Gravity 80 (BOTTOM) plus a 25dp bottom margin keeps the full-width title just above the
        // frame's lower edge.
        lp.gravity = 80;
        lp.bottomMargin = DimenExtensionsKt.toPixels(
                DpExtensionsKt.dp(25));
        into.addView(this.pageView, lp);
    }

    @Override
    public final void onPageSelected(int position) {
        // When getOrNull yields null, the current text stays as it was.
        String titleStr = (String) ListUtils3.getOrNull(position, this.titles);
        if (titleStr != null) {
            TuxTextView tv = this.textView;
            if (tv != null) {
                tv.setText(titleStr);
            }
        }
    }

    @Override
    public final void onShow(int position) {
        View view = pageView;
        if (view != null) {
            Holder.setVisibility(0, view);
        }
    }

    /**
     * Detaches only when the parent is a ViewGroup. pageView still holds the view afterward, so
     * onShow and setAlpha still reach it.
     */
    @Override
    public final void removeFromParent() {
        View view = pageView;
        ViewParent parent = view != null ? view.getParent() : null;
        ViewGroup viewParent = parent instanceof ViewGroup
                ? (ViewGroup) parent : null;
        if (viewParent != null) {
            Holder.removeFromGroup(pageView, viewParent);
        }
    }

    @Override
    public final void setAlpha(float offset) {
        View view = pageView;
        if (view != null) {
            Holder.setAlphaValue(view, offset);
        }
    }
}
