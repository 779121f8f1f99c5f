/*
 * Tracks the screen and content size of a hosted page view and keeps the view's width and the
 * reported size in step with the device. getScreenSize computes and memoizes a
 * ConfigurationScreenSize. shouldAdaptLayout and resolveHeight decide whether content is narrowed
 * to a width from AdaptationConfig, and applyWidthConstraint applies or undoes that width on the
 * root view. computeLayoutBounds combines screen size with popup or page content size;
 * updateLayoutBounds compares the result with lastBounds and reports later changes through
 * reportSizeChange. cachedScreenSize is only assigned in getScreenSize, so a newer configuration
 * is seen only after it is reset to null.
 */
package app.ui;

import app.listener.PopupSizeListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.hybrid.spark.page.SparkPopup;
import com.bytedance.lynx.hybrid.webkit.WebKitView;
import com.bytedance.lynx.spark.schema.model.AbsModel.AbsSparkPageSchemaParam;

public final class PageLayoutController {
    /**
     * Optional override; when null, getScreenSize reads the context's current Configuration.
     */
    public Configuration configuration;
    /**
     * Memoized result of getScreenSize; once set, every later call returns it unchanged.
     */
    public ConfigurationScreenSize cachedScreenSize;
    /**
     * Pixels subtracted from the available height after the navigation bar has been removed.
     */
    public int reservedHeight;
    public final PopupSizeListener sizeListener;
    public View contentView;
    public int layoutMode;
    /**
     * Adapted width last applied by applyWidthConstraint; 0 means none. resolveHeight prefers this
     * value over computing a new one.
     */
    public int cachedPopupWidth;
    public boolean widthAdjusted;
    public final LayoutBounds lastBounds;
    public final NavBarInsetsListener insetsListener;
    public final int[] locationBuffer;
    public final KitHost host;
    /**
     * Written by NavBarInsetsListener; null means getAvailableHeight falls back to
     * DisplayUtils3.getNavBarHeight.
     */
    public Integer navBarHeight;
    public boolean isPopupMode;
    public boolean isLayoutDirty;
    public String lastSizeReason;

    /**
     * Returns true when no config is registered or the config is enabled; only an existing,
     * disabled config gives false.
     */
    public static boolean isAdaptationAllowed() {
        AdaptationConfig config = AdaptationHolder.getConfig();
        return !(config != null && !config.isEnabled());
    }

    /**
     * When adaptation applies, narrows the root view to the adapted width and centers it
     * horizontally (gravity 1). Otherwise it restores MATCH_PARENT (-1) width with no gravity, and
     * it returns early when nothing was applied before.
     */
    public final void applyWidthConstraint() {
        if (!shouldAdaptLayout()) {
            if (!this.widthAdjusted && this.cachedPopupWidth == 0) {
                return;
            }
            View view = getView();
            ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
            // Only FrameLayout params are reset; with any other type the view is left alone, but
            // the flags are still cleared below.
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) (layoutParams instanceof FrameLayout.LayoutParams ? layoutParams : null);
            if (layoutParams2 != null) {
                layoutParams2.width = -1;
                layoutParams2.gravity = 0;
                ViewUtils.updateLayoutParams(view, layoutParams2);
                view.requestLayout();
            }
            this.widthAdjusted = false;
            this.cachedPopupWidth = 0;
            return;
        }
        View view2 = getView();
        if (view2 == null) {
            return;
        }
        ConfigurationScreenSize screenSize = getScreenSize();
        int i = screenSize.widthPx;
        int i2 = screenSize.heightPx;
        AdaptationConfig config = AdaptationHolder.getConfig();
        if (config != null) {
            int adaptedWidth = config.computeAdaptedWidth(i, i2);
            // A width of zero or less means no constraint, and both the view and the flags are
            // left as they were.
            if (adaptedWidth > 0) {
                this.cachedPopupWidth = adaptedWidth;
                ViewGroup.LayoutParams layoutParams3 = view2.getLayoutParams();
                FrameLayout.LayoutParams value = layoutParams3 instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams3 : null;
                if (value == null) {
                    value = new FrameLayout.LayoutParams(adaptedWidth, -1);
                }
                value.width = adaptedWidth;
                value.gravity = 1;
                ViewUtils.updateLayoutParams(view2, value);
                this.widthAdjusted = true;
                view2.requestLayout();
            }
        }
    }

    /**
     * Stores new bounds only when they differ from lastBounds or none are stored yet. The first
     * store is silent, and each later change calls reportSizeChange. For example, a first
     * 1080x2340 snapshot is recorded without a report, and a later 2340x1080 reports
     * viewSizeChanged.
     */
    public final void updateLayoutBounds() {
        ResolvedBounds computeLayoutBounds = computeLayoutBounds();
        LayoutBounds layoutBounds = this.lastBounds;
        ResolvedBounds snapshot = computeLayoutBounds;
        if (!layoutBounds.initialized || snapshot.width != layoutBounds.left || snapshot.height != layoutBounds.top || snapshot.contentWidth != layoutBounds.right || snapshot.contentHeight != layoutBounds.bottom) {
            layoutBounds.left = snapshot.width;
            layoutBounds.top = snapshot.height;
            layoutBounds.right = snapshot.contentWidth;
            layoutBounds.bottom = snapshot.contentHeight;
            // The old flag is read before it is set, so the first snapshot does not count as a
            // change.
            boolean wasInitialized = layoutBounds.initialized;
            layoutBounds.initialized = true;
            if (wasInitialized) {
                reportSizeChange("viewSizeChanged");
            }
        }
    }

    /**
     * Root view of the host's view delegate, or null while no delegate exists.
     */
    public final View getView() {
        KitView viewDelegate = this.host.getViewDelegate$spark_release();
        if (viewDelegate != null) {
            return viewDelegate.getRootView();
        }
        return null;
    }

    public final Context getContext() {
        return this.host.getContext();
    }

    // Screen height minus the navigation bar and the reserved height, never negative.
    public final int getAvailableHeight() {
        int resolveAvailableHeight = getScreenSize().heightPx;
        if (resolveAvailableHeight > 0) {
            Integer value = this.navBarHeight;
            // A navBarHeight written from insets wins over the DisplayUtils3 lookup.
            int numericValue = value != null ? value : DisplayUtils3.getNavBarHeight(getContext());
            if (numericValue < 0) {
                numericValue = 0;
            }
            int remaining = resolveAvailableHeight - numericValue;
            if (remaining > 0) {
                // For example, a 2340 screen, a 126 nav bar and 200 reserved gives 2014; a
                // reserved height above 2214 clamps to 0.
                int available = remaining - this.reservedHeight;
                return available >= 0 ? available : 0;
            }
        }
        return 0;
    }

    /**
     * Returns the cached size, or builds one from the context, the configuration (override or
     * current) and the window of the nearest SparkActivity, then caches it.
     */
    public final ConfigurationScreenSize getScreenSize() {
        ConfigurationScreenSize WidthDp = this.cachedScreenSize;
        if (WidthDp != null) {
            return WidthDp;
        }
        Context context = getContext();
        Configuration configuration = this.configuration;
        if (configuration == null) {
            Context context2 = getContext();
            Resources resources = context2 != null ? context2.getResources() : null;
            configuration = resources != null ? resources.getConfiguration() : null;
        }
        Context context3 = getContext();
        Window window = null;
        while (true) {
            // ContextWrapper layers are unwrapped until a SparkActivity is found; if a non-wrapper
            // context ends the chain first, window stays null.
            if (!(context3 instanceof ContextWrapper)) break;
            if (context3 instanceof SparkActivity) {
                Activity activity = (Activity) context3;
                if (activity != null) {
                    window = activity.getWindow();
                }
                break;
            } else {
                context3 = ((ContextWrapper) context3).getBaseContext();
            }
        }
        WidthDp = ScreenMetrics2.computeViewport(context, configuration, window);
        this.cachedScreenSize = WidthDp;
        return WidthDp;
    }

    /**
     * True only when the page is in a SparkActivity (as host container or up the context chain),
     * the config enables auto adaptation, a page param exists, and ScreenMetrics2.shouldAdapt
     * accepts the cached dp width together with enableAutoAdaptation.
     */
    public final boolean shouldAdaptLayout() {
        SparkContext sparkContext = this.host.sparkContext;
        Object container = sparkContext != null ? sparkContext.getHostContainer() : null;
        if (!(container instanceof SparkActivity)) {
            Context context = getContext();
            while (true) {
                if (!(context instanceof ContextWrapper)) {
                    context = null;
                    break;
                }
                if (context instanceof SparkActivity) {
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == null) {
                return false;
            }
        }
        AdaptationConfig config = AdaptationHolder.getConfig();
        if (config != null && config.isAutoAdaptEnabled()) {
            AbsSparkPageSchemaParam pageParam = this.host.getPageParam();
            if (pageParam == null) {
                return false;
            }
            boolean enableAutoAdaptation = pageParam.getEnableAutoAdaptation();
            return ScreenMetrics2.shouldAdapt(getContext(), getScreenSize().widthDp, enableAutoAdaptation);
        }
        return false;
    }

    /**
     * Screen pixels always come from getScreenSize. Content size comes from the popup's size
     * controller when the page is hosted in a SparkPopup; otherwise it is the adapted width and
     * the available height.
     */
    public final ResolvedBounds computeLayoutBounds() {
        SparkContext sparkContext = this.host.sparkContext;
        Object container = sparkContext != null ? sparkContext.getHostContainer() : null;
        if (!(container instanceof SparkPopup)) {
            container = null;
        }
        SparkPopup popup = (SparkPopup) container;
        ConfigurationScreenSize WidthDp = getScreenSize();
        int i = WidthDp.widthPx;
        int i2 = WidthDp.heightPx;
        int contentWidth;
        int contentHeight;
        if (popup != null) {
            PopupSizeController adapter = popup.getPopupAdapter();
            contentWidth = adapter.computeWidth(adapter.calculateWidth());
            PopupSizeController adapter2 = popup.getPopupAdapter();
            contentHeight = adapter2.computeHeight(adapter2.calculateHeight());
        } else {
            // Passing the screen width makes resolveHeight return the adapted width, or the full
            // width when no adaptation applies.
            contentWidth = resolveHeight(i);
            contentHeight = getAvailableHeight();
        }
        return new ResolvedBounds(i, i2, contentWidth, contentHeight);
    }

    /**
     * Both listeners receive this controller so they can update navBarHeight and call back into
     * the layout code.
     */
    public PageLayoutController(KitHost host) {
        this.host = host;
        layoutMode = 1;
        lastBounds = new LayoutBounds();
        insetsListener = new NavBarInsetsListener(this);
        sizeListener = new PopupSizeListener(this, 8);
        locationBuffer = new int[2];
    }

    /**
     * Returns defaultValue unless adaptation applies and a positive width comes from
     * cachedPopupWidth or a fresh AdaptationConfig computation; with no config the computed value
     * is 0, so the default is returned.
     */
    public final int resolveHeight(int defaultValue) {
        Integer value;
        if (!shouldAdaptLayout()) {
            return defaultValue;
        }
        if (this.cachedPopupWidth > 0) {
            value = this.cachedPopupWidth;
        } else {
            ConfigurationScreenSize screenSize = getScreenSize();
            int widthPx = screenSize.widthPx;
            int heightPx = screenSize.heightPx;
            AdaptationConfig config = AdaptationHolder.getConfig();
            value = config != null ? config.computeAdaptedWidth(widthPx, heightPx) : 0;
        }
        return value > 0 ? value.intValue() : defaultValue;
    }

    /**
     * Resets the web view's state and sizes it to MATCH_PARENT both ways unless a width constraint
     * is active. A missing or non-FrameLayout params object is replaced by full-size FrameLayout
     * params.
     */
    public final void applyLayoutParams(WebKitView view) {
        FrameLayout.LayoutParams layoutParams;
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        FrameLayout.LayoutParams LayoutParams3 = layoutParams2 instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams2 : null;
        if (LayoutParams3 == null) {
            layoutParams = new FrameLayout.LayoutParams(-1, -1);
        } else {
            layoutParams = LayoutParams3;
        }
        if (!this.widthAdjusted) {
            layoutParams.width = -1;
            layoutParams.height = -1;
            layoutParams.gravity = 0;
        }
        ViewUtils2.resetViewState(view);
        view.setLayoutParams(layoutParams);
        view.requestLayout();
        view.invalidate();
    }

    /**
     * Sends the screen dp size, the content pixel size and the reason to ScreenMetrics2, unless an
     * AdaptationConfig exists and is disabled.
     */
    public final void reportSizeChange(String reason) {
        if (!isAdaptationAllowed()) {
            return;
        }
        ResolvedBounds layoutBounds = computeLayoutBounds();
        ConfigurationScreenSize screenSize = getScreenSize();
        int i = layoutBounds.contentWidth;
        int i2 = layoutBounds.contentHeight;
        ScreenMetrics2.reportSize(getContext(), this.host.getViewDelegate$spark_release(), screenSize.widthDp, screenSize.heightDp, i, i2, reason);
    }
}
