/*
 * Ruler-style tab callback for a record tab scene. It plays a haptic on tab change, restyles each
 * tab by how far its center is from the tab bar's center, and restores full alpha on request.
 * Reselecting a tab does nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import widget.RulerTab;

import online.lihon.tiktok.R;

public final class RulerScene implements RulerCallback {
    public final RecordTabScene host;

    public RulerScene(RecordTabScene host) {
        this.host = host;
    }

    @Override
    public final void onTabReselected() {
    }

    @Override
    public final void onTabChanged() {
        // Any exception, including one from requireSceneContext, is swallowed, so a failed haptic
        // does not interrupt the tab change.
        try {
            Context context = host.requireSceneContext();
            new HapticFeedbackHelper(context).performHaptic(50, 61);
        } catch (Exception e) {
        }
    }

    // Colors and fades each tab by its distance from the tab bar's center.
    @Override
    public final void updateTabColors() {
        int size = host.getTabContainer().getChildCount();
        // Only RulerTab children are styled; others are skipped.
        for (int i = 0; i < size; i++) {
            View child = host.getTabContainer().getChildAt(i);
            if (child instanceof RulerTab) {
                RulerTab tabItem = (RulerTab) child;
                if (tabItem != null) {
                    View centerView = this.host.tabBarView;
                    int distance = Math.abs(ViewVisibilityUtils.centerX(centerView) - ViewVisibilityUtils.centerX(tabItem));
                    // Center zone, distance up to half the width: text color from attr ew (black
                    // fallback) and alpha (width - distance) * 2 / width. For width 200 and
                    // distance 60 that is 280 / 200 = 1.4, and 1.0 at distance 100. The shadow is
                    // not touched here, so one set by the other branches stays.
                    if (distance <= tabItem.getMeasuredWidth() / 2) {
                        TextView textView = tabItem.getTextView();
                        Integer resolveColor = AttrResolver.resolveColor(R.attr.ew, tabItem.getContext());
                        textView.setTextColor(resolveColor != null ? resolveColor : -16777216);
                        ViewUtils.setAlphaFraction(tabItem, (tabItem.getMeasuredWidth() - distance) * 2.0f / tabItem.getMeasuredWidth());
                        tabItem.invalidateTab();
                    } else if (distance > tabItem.getMeasuredWidth() / 2 && distance <= tabItem.getMeasuredWidth()) {
                        TextView textView2 = tabItem.getTextView();
                        Integer resolveColor2 = AttrResolver.resolveColor(R.attr.es, tabItem.getContext());
                        textView2.setTextColor(resolveColor2 != null ? resolveColor2 : -1);
                        TextView textView3 = tabItem.getTextView();
                        Integer resolveColor3 = AttrResolver.resolveColor(R.attr.a1y, tabItem.getContext());
                        textView3.setShadowLayer(5.0f, 0.0f, 1.0f, resolveColor3 != null ? resolveColor3 : -16777216);
                        ViewUtils.setAlphaFraction(tabItem, (distance - tabItem.getMeasuredWidth() / 2) * 2.0f / tabItem.getMeasuredWidth());
                    } else {
                        TextView textView4 = tabItem.getTextView();
                        Integer resolveColor4 = AttrResolver.resolveColor(R.attr.es, tabItem.getContext());
                        textView4.setTextColor(resolveColor4 != null ? resolveColor4 : -1);
                        TextView textView5 = tabItem.getTextView();
                        Integer resolveColor5 = AttrResolver.resolveColor(R.attr.a1y, tabItem.getContext());
                        textView5.setShadowLayer(5.0f, 0.0f, 1.0f, resolveColor5 != null ? resolveColor5 : -16777216);
                        ViewUtils.setAlphaFraction(tabItem, 1.0f);
                    }
                }
            }
        }
    }

    /**
     * Restores full alpha on each RulerTab but leaves text color and shadow as last set.
     */
    @Override
    public final void resetTabColors() {
        int size = host.getTabContainer().getChildCount();
        for (int i = 0; i < size; i++) {
            View child = host.getTabContainer().getChildAt(i);
            if (child instanceof RulerTab) {
                RulerTab tabItem = (RulerTab) child;
                if (tabItem != null) {
                    ViewUtils.setAlphaFraction(tabItem, 1.0f);
                }
            }
        }
    }
}
