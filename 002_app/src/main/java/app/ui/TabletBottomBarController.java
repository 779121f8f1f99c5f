/*
 * Drives a tablet bottom bar. It finds the bar view only when the tablet service enables the
 * bottom control bar, then applies a FLOAT or COMPACT layout and background colour to it. It also
 * decides whether a separate floating control bar, held in the TabletBarSession from sessionLazy,
 * is shown. A floating bar is created or shown only by setBarStyle(FLOAT) while the float feature
 * is on.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.ss.android.ugc.aweme.tablet.api.helper.feed.ITabletBottomControlBar;

public final class TabletBottomBarController {
    public final LazyValue sessionLazy;
    public final BarHost host;

    /**
     * Returns null when the bar is disabled or none is found under host; callers then stop or fall
     * back to the host.
     */
    public final BottomBarView findBarView() {
        if (!AppContext.INSTANCE.getServices().getTabletService().isBottomControlBarEnabled()) {
            return null;
        }
        return BottomBarFinder.find(host);
    }

    /**
     * Narrow means a width under 600, so 599 gives true and 600 false. A missing bar view or
     * activity gives false.
     */
    public final boolean isNarrow() {
        BottomBarView barView = findBarView();
        if (barView == null) {
            return false;
        }
        Context context = barView.getContext();
        HostActivity activity = ActivityResolver.findActivity(context);
        if (activity == null) {
            return false;
        }
        return ScreenSizeUtils2.getScreenSize(activity).width < 600;
    }

    /**
     * Without a bar view the host takes the colour. A bar without contentView is left alone, and a
     * non-floating bar colours its content. A floating bar ignores i: its shared background
     * drawable gets a fixed fill, corner radius dpToPx(26) and no stroke.
     */
    public final void setBarBackgroundColor(int i) {
        BottomBarView barView = findBarView();
        if (barView == null) {
            this.host.setBackgroundColor(i);
            return;
        }
        View contentView = barView.contentView;
        if (contentView == null) {
            return;
        }
        if (barView.displayMode != BarStyle.FLOAT) {
            contentView.setBackgroundColor(i);
            return;
        }
        if (barView.displayMode == BarStyle.FLOAT) {
            // translucent white for the floating bar
            int floatColor = ColorHelper.withAlpha(16777215, DensityUtils.roundToInt(20.4F));
            GradientDrawable gradientDrawable = barView.background;
            gradientDrawable.setCornerRadius(DimensionUtils.dpToPx(26));
            gradientDrawable.setColor(floatColor);
            gradientDrawable.setStroke(0, 0);
            View view = barView.rootView;
            // In FLOAT mode the root's outline comes from this background, so the outline is
            // refreshed and the view redrawn to show the new shape.
            ViewUtils.setOutlineAlpha(view, 1.0F);
            view.invalidateOutline();
            view.invalidate();
        }
        // Colour 0 is fully transparent, so the content no longer covers the rounded background.
        contentView.setBackgroundColor(0);
    }

    /**
     * Reapplying the current style only re-pads the content. A new style reconfigures the root,
     * then runs refreshLayout and applyContentPadding. Afterwards the floating bar is hidden
     * unless the float feature is on and the style is FLOAT.
     */
    public final void setBarStyle(BarStyle barStyle) {
        BottomBarView barView = findBarView();
        if (barView == null) {
            return;
        }
        if (barView.displayMode == barStyle) {
            barView.applyContentPadding();
        } else {
            barView.displayMode = barStyle;
            // Any BarStyle other than FLOAT or COMPACT throws, after displayMode has already
            // changed.
            switch(barStyle) {
                case FLOAT: {
                    barView.rootView.setBackground(barView.background);
                    barView.rootView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                    barView.rootView.setClipToOutline(false);
                    barView.rootView.setElevation(0.0f);
                    barView.rootView.setTranslationZ(0.0f);
                    View view = barView.rootView;
                    int l = DensityUtils.roundToInt(DimensionUtils.dpToPx(14));
                    barView.rootView.setPadding(DensityUtils.roundToInt(DimensionUtils.dpToPx(14)), 0, l, 0);
                    ViewUtils.setVisibility(0, view);
                    break;
                }
                // The 0 and 8 passed to setVisibility equal Android's VISIBLE and GONE.
                case COMPACT: {
                    barView.rootView.setBackground(null);
                    barView.rootView.setClipToOutline(false);
                    barView.rootView.setElevation(0.0f);
                    barView.rootView.setTranslationZ(0.0f);
                    barView.rootView.setPadding(0, 0, 0, 0);
                    barView.startRailState = null;
                    barView.endRailState = null;
                    ViewUtils.clearContainer(barView.startRailContainer);
                    ViewUtils.clearContainer(barView.endRailContainer);
                    ViewUtils.setVisibility(8, barView.startRailContainer);
                    ViewUtils.setVisibility(8, barView.endRailContainer);
                    ViewUtils.setVisibility(0, barView.rootView);
                    break;
                }
                default:
                    throw new NoWhenBranchError();
            }
            barView.refreshLayout();
            barView.applyContentPadding();
        }
        TabletBarSession session = (TabletBarSession) this.sessionLazy.getValue();
        if (!AppContext.INSTANCE.getServices().getTabletService().isFloatControlBarEnabled()) {
            session.hide();
            return;
        }
        if (barStyle != BarStyle.FLOAT) {
            session.hide();
            return;
        }
        BottomBarHandle bottomBarHandle = session.handle;
        // Without a handle, a floating bar is built only if the context leads to an activity and
        // both the provider and createBar return non-null. The handle is stored so later calls
        // just show it.
        if (bottomBarHandle == null) {
            Context context = session.host.getContext();
            HostActivity activity = ActivityResolver.findActivity(context);
            if (activity != null) {
                ITabletBottomControlBar tabletBottomControlBarInvoke = (ITabletBottomControlBar) session.barProvider.invoke();
                if (tabletBottomControlBarInvoke != null) {
                    TabletControlBar controlBar = tabletBottomControlBarInvoke.createBar(activity);
                    bottomBarHandle = controlBar;
                    if (bottomBarHandle != null) {
                        session.handle = bottomBarHandle;
                        controlBar.attachToActivity(new BarVisibilityCallback(session));
                        bottomBarHandle.show();
                        return;
                    }
                }
            }
            // Reached when any creation step fails: the session is reset, and the host bar's rails
            // are emptied and hidden as in COMPACT.
            session.reset();
            BottomBarView hostBarView = BottomBarFinder.find(session.host);
            if (hostBarView != null) {
                hostBarView.startRailState = null;
                hostBarView.endRailState = null;
                ViewUtils.clearContainer(hostBarView.startRailContainer);
                ViewUtils.clearContainer(hostBarView.endRailContainer);
                ViewUtils.setVisibility(8, hostBarView.startRailContainer);
                ViewUtils.setVisibility(8, hostBarView.endRailContainer);
            }
            session.barView = null;
            return;
        }
        bottomBarHandle.show();
    }

    public TabletBottomBarController(BarHost tabletBottomBarHost, TabletBarGetter tabletBarGetter) {
        this.host = tabletBottomBarHost;
        LazyValue lazyValue = LazyFactory.lazy(new BarViewModelFactory(this, tabletBarGetter));
        this.sessionLazy = lazyValue;
    }
}
