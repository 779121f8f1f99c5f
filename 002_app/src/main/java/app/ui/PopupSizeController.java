/*
 * Computes the popup's outer size and its body size, and switches an auto-adaptation mode on or
 * off. In that mode the bottom-sheet behavior is detached from the sheet. onConfigurationChanged
 * builds the outer size with calculateWidth/calculateHeight and feeds it to
 * computeWidth/computeHeight for the body size. It compares the result with lastSize and reports a
 * change only after the first record. Screen metrics come from getScreenInfo, which caches them on
 * the first call. updateAutoAdapt decides whether applyAutoAdapt runs, and applyAutoAdapt keeps
 * savedState from entering the mode until leaving it, then reruns the width, peek, gravity and
 * animation updates.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bytedance.hybrid.spark.anim.BottomSheetBehavior;
import com.bytedance.hybrid.spark.page.SparkFragment;
import com.bytedance.hybrid.spark.page.SparkPopup;
import com.bytedance.lynx.spark.schema.model.AbsModel.AbsSparkPopupSchemaParam;
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam;

/**
 * 弹框尺寸控制器。
 *
 * 职责：
 * 1. 计算弹框的宽度和高度
 * 2. 处理自适应（AutoAdapt）逻辑
 * 3. 监听配置变化并更新布局
 */
public final class PopupSizeController {

    public final SparkPopup popup;
    /**
     * Last screen and body sizes reported by onConfigurationChanged; its initialized flag tells
     * the first recording apart from later changes.
     */
    public final LayoutBounds lastSize;

    /**
     * Set when auto-adapt is entered with a behavior present and cleared when it is left, so
     * non-null means there is a behavior to restore.
     */
    public SavedBehaviorState savedState;
    /**
     * Filled by the first getScreenInfo call and not reset anywhere in this class.
     */
    public ConfigurationScreenSize cachedScreenSize;
    /**
     * When non-null, calculateHeight and shouldAutoAdapt() use this instead of the context's
     * current configuration.
     */
    public Configuration configuration;

    public Context getContext() {
        return popup.getContext();
    }

    public PopupSizeController(SparkPopup popup) {
        this.popup = popup;
        this.lastSize = new LayoutBounds();
    }

    /**
     * 处理配置变化，尺寸有变化时通知页面。
     */
    public void onConfigurationChanged(Configuration configuration) {
        AdaptationConfig config = AdaptationHolder.getConfig();
        // A missing adaptation config does not suppress notifications; only a present config with
        // notifications disabled does.
        if (config != null && !config.isSizeChangeNotifyEnabled()) {
            return;
        }

        if (popup.getContentLayout() == null) {
            return;
        }

        int width = calculateWidth();
        int height = calculateHeight();
        // Body sizes are derived from the outer sizes just computed, so the order of these four
        // calls matters.
        int contentWidth = computeWidth(width);
        int contentHeight = computeHeight(height);
        // Because getScreenInfo caches, this argument only takes effect if no screen size has been
        // cached yet.
        ConfigurationScreenSize screen = getScreenInfo(configuration);
        LayoutBounds last = lastSize;
        int screenWidth = screen.widthPx;
        int screenHeight = screen.heightPx;
        boolean initialized = last.initialized;
        // Any of the five values differing, or the first call, rewrites lastSize. For example, a
        // screen width going from 1080 to 2400 with unchanged content still triggers a report.
        if (!initialized || screenWidth != last.screenWidth || screenHeight != last.screenHeight
                || contentWidth != last.contentWidth || contentHeight != last.contentHeight) {
            last.screenWidth = screenWidth;
            last.screenHeight = screenHeight;
            last.contentWidth = contentWidth;
            last.contentHeight = contentHeight;
            last.initialized = true;
            // 首次记录尺寸时不通知
            if (initialized) {
                Context context = getContext();
                SparkFragment fragment = popup.fragment;
                ScreenMetrics2.notifySizeChanged(context, fragment != null ? fragment.getKitView() : null,
                        screen.widthDp, screen.heightDp, contentWidth, contentHeight, "viewSizeChanged");
            }
        }
    }

    public int calculateWidth() {
        View view = popup.getContentLayout();
        if (view == null) return 0;

        SparkPopupSchemaParam param = popup.getSchemaParam();
        if (param == null) return 0;

        Integer result;
        // Both branches hand ScreenMetrics2.firstValid the same three kinds of candidate;
        // auto-adapt puts the adapted width first, while the normal path puts the measured width
        // first.
        if (shouldAutoAdapt()) {
            Context context = getContext();
            Resources resources = context != null ? context.getResources() : null;
            Configuration config = resources != null ? resources.getConfiguration() : null;
            int adaptWidth = calculateAdaptWidth(config);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Layout widths of 0 or below, including MATCH_PARENT (-1) and WRAP_CONTENT (-2),
            // become null below and are not offered as candidates.
            int lpWidth = lp != null ? lp.width : 0;
            result = ScreenMetrics2.firstValid(new Integer[]{
                    adaptWidth,
                    lpWidth > 0 ? lpWidth : null,
                    view.getWidth()
            });
        } else {
            int viewWidth = view.getWidth();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int lpWidth = lp != null ? lp.width : 0;
            // The schema's own width is offered last and only when positive.
            int realWidth = param.getRealWidth(getContext());
            result = ScreenMetrics2.firstValid(new Integer[]{
                    viewWidth,
                    lpWidth > 0 ? lpWidth : null,
                    realWidth > 0 ? realWidth : null
            });
        }
        // A null result from firstValid is reported as 0.
        return result != null ? result : 0;
    }

    public int calculateHeight() {
        View view = popup.getContentLayout();
        if (view == null) return 0;

        SparkPopupSchemaParam param = popup.getSchemaParam();
        if (param == null) return 0;

        Configuration config = configuration;
        if (config == null) {
            Context context = getContext();
            Resources resources = context != null ? context.getResources() : null;
            config = resources != null ? resources.getConfiguration() : null;
        }
        ConfigurationScreenSize screen = getScreenInfo(config);
        // The usable height is the screen height minus the popup's reserved height, floored at 0;
        // for example, 2400 - 200 gives 2200.
        int maxHeight = screen.heightPx - popup.reservedHeight;
        if (maxHeight < 0) maxHeight = 0;

        Integer result;
        // Auto-adapt puts the calculator's height first, and the normal path puts the measured
        // height first. In both, layout and view heights outside 1..maxHeight are dropped.
        if (shouldAutoAdapt()) {
            Window window = popup.findWindow();
            popup.getActivity();
            int calculated = PopupHeightCalculator.calculateHeight(window, param, popup, false);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int lpHeight = lp != null ? lp.height : 0;
            int viewHeight = view.getHeight();
            result = ScreenMetrics2.firstValid(new Integer[]{
                    calculated > 0 ? calculated : null,
                    lpHeight >= 1 && lpHeight <= maxHeight ? lpHeight : null,
                    viewHeight >= 1 && viewHeight <= maxHeight ? viewHeight : null
            });
        } else {
            int viewHeight = view.getHeight();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int lpHeight = lp != null ? lp.height : 0;
            Window window = popup.findWindow();
            popup.getActivity();
            int calculated = PopupHeightCalculator.calculateHeight(window, param, popup, false);
            result = ScreenMetrics2.firstValid(new Integer[]{
                    viewHeight >= 1 && viewHeight <= maxHeight ? viewHeight : null,
                    lpHeight >= 1 && lpHeight <= maxHeight ? lpHeight : null,
                    calculated > 0 ? calculated : null
            });
        }
        if (result == null) {
            return 0;
        }
        // Whichever candidate wins, the result is clamped to maxHeight; a calculated 2500 against
        // a max of 2200 returns 2200.
        return result > maxHeight ? maxHeight : result;
    }

    /**
     * Returns 0 when there is no adaptation config or the screen width is not positive. Otherwise
     * the config derives the content width from the pixel width and the width level for the dp
     * width.
     */
    public int calculateAdaptWidth(Configuration configuration) {
        AdaptationConfig config = AdaptationHolder.getConfig();
        if (config == null) {
            return 0;
        }
        ConfigurationScreenSize screen = getScreenInfo(configuration);

        Integer widthPx = screen.widthPx;
        return widthPx > 0
                ? config.computeContentWidth(widthPx, config.getWidthLevel(screen.widthDp))
                : 0;
    }

    /**
     * Measures against the body view rather than the content layout. Auto-adapt puts the incoming
     * outer width first, while the normal path offers it last after the body's own measured and
     * layout widths.
     */
    public int computeWidth(int newWidth) {
        View view = popup.bodyView;
        if (view == null) return 0;

        Integer result;
        if (shouldAutoAdapt()) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int lpWidth = lp != null ? lp.width : 0;
            result = ScreenMetrics2.firstValid(new Integer[]{
                    newWidth,
                    lpWidth > 0 ? lpWidth : null,
                    view.getWidth()
            });
        } else {
            int viewWidth = view.getWidth();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int lpWidth = lp != null ? lp.width : 0;
            result = ScreenMetrics2.firstValid(new Integer[]{
                    viewWidth,
                    lpWidth > 0 ? lpWidth : null,
                    newWidth
            });
        }
        return result != null ? result : 0;
    }

    /**
     * Body height is the outer height minus the top view's height, with a negative top height
     * treated as 0; 1200 outer and 150 top give 1050.
     */
    public int computeHeight(int newHeight) {
        View view = popup.bodyView;
        if (view == null) return 0;

        int topHeight = popup.getTopViewHeight();
        if (topHeight < 0) topHeight = 0;

        Integer result;
        if (shouldAutoAdapt()) {
            int available = newHeight - topHeight;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int lpHeight = lp != null ? lp.height : 0;
            // The available height is offered only when positive, so a top view taller than the
            // outer height falls back to the layout or measured height.
            result = ScreenMetrics2.firstValid(new Integer[]{
                    available > 0 ? available : null,
                    lpHeight > 0 ? lpHeight : null,
                    view.getHeight()
            });
        } else {
            int viewHeight = view.getHeight();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int lpHeight = lp != null ? lp.height : 0;
            int available = newHeight - topHeight;
            result = ScreenMetrics2.firstValid(new Integer[]{
                    viewHeight,
                    lpHeight > 0 ? lpHeight : null,
                    available > 0 ? available : null
            });
        }
        return result != null ? result : 0;
    }

    /**
     * After the first call, the configuration argument is ignored and the cached size is returned.
     */
    public ConfigurationScreenSize getScreenInfo(Configuration configuration) {
        if (cachedScreenSize == null) {
            cachedScreenSize = ScreenMetrics2.computeScreenSize(getContext(), configuration, popup.findWindow());
        }
        return cachedScreenSize;
    }

    /**
     * Uses the configuration field when set, otherwise the context's current one; it may be null
     * if neither is available.
     */
    public boolean shouldAutoAdapt() {
        Configuration config = configuration;
        if (config == null) {
            Context context = getContext();
            Resources resources = context != null ? context.getResources() : null;
            config = resources != null ? resources.getConfiguration() : null;
        }
        return shouldAutoAdapt(config);
    }

    /**
     * All of these must hold: the popup has a schema param, a global adaptation config exists and
     * is enabled, and ScreenMetrics2 accepts the current dp width with the popup's own flag.
     */
    public boolean shouldAutoAdapt(Configuration configuration) {
        AbsSparkPopupSchemaParam param = popup.getSchemaParam();
        if (param == null) return false;

        AdaptationConfig config = AdaptationHolder.getConfig();
        if (config == null || !config.isAutoAdaptEnabled()) return false;

        boolean flag = param.getEnableAutoAdaptation();
        int widthDp = getScreenInfo(configuration).widthDp;
        return ScreenMetrics2.isAutoAdaptable(getContext(), widthDp, flag);
    }

    public void updateAutoAdapt(Configuration configuration) {
        if (shouldAutoAdapt(configuration)) {
            // 触发自适应
            if (shouldAutoAdapt(configuration) && popup.getContentLayout() != null) {
                applyAutoAdapt(configuration);
            }
        } else if (popup.getContentLayout() != null) {
            // 取消自适应
            SparkPopupSchemaParam param = popup.getSchemaParam();
            // Leaving auto-adapt is only replayed when there is saved behavior state, or the param
            // shows it was active or still holds a positive adapted width. Popups that were never
            // adapted skip the relayout.
            if (savedState == null) {
                if (param == null) {
                    return;
                }
                // 未处于自适应状态时无需恢复
                if (!param.getAutoAdaptActive() && param.getAutoAdaptContentWidthPx() <= 0) {
                    return;
                }
            }
            applyAutoAdapt(configuration);
        }
    }

    public void applyAutoAdapt(Configuration configuration) {
        SparkPopupSchemaParam param = popup.getSchemaParam();
        // The mode and adapted width are written into the schema param first; the layout tasks at
        // the end receive this same param object.
        if (param != null) {
            boolean active = shouldAutoAdapt(configuration);
            param.setAutoAdaptActive(active);
            param.setAutoAdaptContentWidthPx(active ? calculateAdaptWidth(configuration) : 0);
        }

        SparkPopupSchemaParam param2 = popup.getSchemaParam();
        if (param2 == null) return;

        LinearLayout dialogLayout = popup.getContentLayout();
        if (dialogLayout == null) return;

        PopupContentView popupBodyView = popup.bodyView;
        if (popupBodyView == null) return;

        // Read before either branch runs; the animation task later uses it together with the
        // current mode.
        boolean updateBehavior = popup.bottomSheetBehavior != null;

        if (shouldAutoAdapt(configuration)) {
            BottomSheetBehavior behavior = popup.bottomSheetBehavior;
            if (behavior != null) {
                LinearLayout sheet = popup.getContentLayout();
                if (sheet != null) {
                    SparkPopupSchemaParam sParam = popup.getSchemaParam();
                    if (sParam != null) {
                        ViewGroup.LayoutParams lp = sheet.getLayoutParams();
                        BehaviorLayoutParams params = lp instanceof BehaviorLayoutParams
                                ? (BehaviorLayoutParams) lp : null;
                        // State is captured only once, so a repeated apply while already adapted
                        // keeps the original behavior and state, not the ones altered below.
                        if (savedState == null) {
                            savedState = new SavedBehaviorState(
                                    params != null ? params.behavior : null,
                                    behavior.LJJIIJ   // 原始 state
                            );
                        }

                        // 清空 behavior
                        if (params != null) {
                            // Detaching the behavior from the sheet's layout params and reapplying
                            // them takes the sheet out of behavior-driven positioning while
                            // adapted.
                            params.setBehavior(null);
                            ViewUtils.setLayoutParams(sheet, params);
                        }
                        Window window = popup.findWindow();
                        popup.getActivity();
                        int newPeak = PopupHeightCalculator.calculateHeight(
                                window,
                                sParam,
                                popup,
                                true
                        );
                        // A non-positive calculated height leaves the existing peek values
                        // untouched.
                        if (newPeak > 0) {
                            behavior.setPeekHeight(newPeak);
                            behavior.LJIJJLI = newPeak;
                        }
                        behavior.LJIILLIIL = true;
                        behavior.setHideable(false);
                        behavior.LJIIZILJ = false;
                        behavior.LIZLLL(3, false);
                    }
                }
            }
        } else {
            BottomSheetBehavior behavior = popup.bottomSheetBehavior;
            if (behavior != null) {
                LinearLayout sheet = popup.getContentLayout();
                if (sheet != null) {
                    SparkPopupSchemaParam sParam = popup.getSchemaParam();
                    if (sParam != null) {
                        // Restoring works even without saved state: the flags below are recomputed
                        // from the schema param, and only the behavior reattachment and the state
                        // come from savedState.
                        SavedBehaviorState saved = savedState;

                        // 恢复 behavior
                        ViewGroup.LayoutParams lp = sheet.getLayoutParams();
                        if (lp instanceof BehaviorLayoutParams) {
                            BehaviorLayoutParams params = (BehaviorLayoutParams) lp;
                            if (params != null) {
                                if (saved != null) {
                                    params.setBehavior(saved.params);
                                }
                                ViewUtils.setLayoutParams(sheet, params);
                            }
                        }

                        boolean hideable = sParam.getEnablePullDownClose();
                        behavior.setHideable(hideable);
                        behavior.LJIIZILJ = sParam.getDragByGesture();
                        behavior.LJIILLIIL = !sParam.getDragBack();
                        behavior.LJIJJLI = sParam.getDragHeight();
                        if (saved != null) {
                            behavior.LIZLLL(saved.state, false);
                        }
                        // Cleared so that the next entry into auto-adapt captures fresh state.
                        savedState = null;
                    }
                }
            }
        }

        // 更新布局
        new PopupWidthUpdater(dialogLayout, param2).invoke();
        popup.updatePeekHeight(-1, true, false);
        new PopupGravityTask(param2, dialogLayout, popup.edgeInsets).invoke();
        // The animation flag is true only when leaving auto-adapt on a popup that had a behavior
        // when this method started.
        new PopupAnimationTask(param2, dialogLayout, popupBodyView, !shouldAutoAdapt(configuration) && updateBehavior, param2.getRealGravity(getContext())).invoke();
        dialogLayout.requestLayout();
    }

    /**
     * 更新屏幕方向相关的参数。
     */
    public void updateOrientationParams(Configuration configuration) {
        SparkPopupSchemaParam param = popup.getSchemaParam();
        if (param == null) return;
        // Only popups that opt into auto-adaptation get orientation-dependent updates, taken from
        // the cached screen info and the current auto-adapt decision.
        if (!param.getEnableAutoAdaptation()) return;
        ConfigurationScreenSize screen = getScreenInfo(configuration);
        param.updateOrientationDependentParams(
                screen.orientation, screen.widthPx, screen.heightPx,
                shouldAutoAdapt(configuration));
    }
}
