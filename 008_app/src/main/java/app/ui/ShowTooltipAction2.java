/*
 * Handles a widget layout update during editor onboarding. It finds the rectangle of the tip's
 * widget and, when one exists, tries to show a tooltip and then launches the tip animation toward
 * that widget. The tooltip is shown only if none is already showing and every lookup succeeds: a
 * TipTargetView anchor, node data, the panel controller's view for the widget type, and a popup
 * host. The animation step runs whenever the node has animation parameters, whether or not a
 * tooltip was shown. The new tooltip is stored on the node, so the next call can see it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowTooltipAction2 extends LambdaBase implements Function1<LocationRequest2, Unit> {
    public final TipNodeData widget;
    public final TipOnBoardingNode owner;
    public final OnBoardingHost host;

    @Override
    public final Object invoke(Object o) {
        LocationRequest2 layoutInfo = (LocationRequest2) o;
        if (layoutInfo != null) {
            Rect rect = (Rect) layoutInfo.widgetRects.get(widget.widgetKey);
            // A missing rectangle for this widget key ends the call with no tooltip and no
            // animation.
            if (rect != null) {
                TipOnBoardingNode holder = owner;
                OnBoardingHost host1 = host;
                CoinBubbleState bubble = holder.tooltip;
                int i;
                // i becomes 1 only when a tooltip exists and is still showing; that case only
                // logs, so no second tooltip is stacked on the first.
                if (bubble != null) {
                    boolean showing = bubble.isShowing();
                    i = 1;
                    if (!showing) {
                        i = 0;
                    }
                } else {
                    i = 0;
                }
                if (i != 0) {
                    Logger15.log("TipOnBoardingV3Node", "tooltip is showing return");
                } else {
                    TipAnchor anchor = holder.anchor;
                    // Only a TipTargetView anchor can supply the tooltip content, so any other
                    // anchor type skips the tooltip.
                    TipTargetView tipView = (TipTargetView) (anchor == null || !(anchor instanceof TipTargetView) ? null : anchor);
                    if (tipView != null) {
                        TipNodeData tipData = holder.nodeData;
                        if (tipData != null) {
                            MultiTabPanelController panelController = StickerRepositoryProvider.get();
                            if (panelController != null) {
                                Map map = panelController.getWidgetViews();
                                if (map != null) {
                                    // The anchor view is looked up by the widget type of the
                                    // node's own config, not by the key used for the rectangle.
                                    View view = (View) map.get(tipData.widgetConfig.getWidgetType());
                                    if (view != null) {
                                        PopupHostHolder popupHost = PopupHostHolder0.get();
                                        CoinBubbleState tooltip;
                                        if (popupHost != null) {
                                            Context context = host1.context;
                                            tipView.getView();
                                            TooltipContent content = new TooltipContent(tipView);
                                            TooltipAnchor anchorTarget = new TooltipAnchor(view);
                                            PopupGravity gravity = PopupGravity.BOTTOM;
                                            Context context1 = host1.context;
                                            // The background color is resolved against a
                                            // ContextThemeWrapper of the host context, not against
                                            // the host context alone.
                                            Integer backgroundColor = AttrResolver.resolveColor(2131100313,
                                                    new ContextThemeWrapper(context1, 2131886997));
                                            tooltip = popupHost.createTooltip(new TooltipConfig(context, true, content, anchorTarget, gravity, 0L, backgroundColor, true,
                                                    32));
                                            if (tooltip != null) {
                                                // The click listener gets both the node and the
                                                // host, and the show event is tracked with the
                                                // formatted tip name.
                                                tooltip.setListener(new TipClickListener(holder, host1));
                                                tooltip.show();
                                                TipTracker tracker = host1.tracker;
                                                String tipName = TipNameFormatter.format(tipData.tipType);
                                                tracker.track("ame_editor_onboarding_tip_show",
                                                        MapUtils.mapOf(new Pair("tip_name", tipName)));
                                            } else {
                                                tooltip = null;
                                            }
                                        } else {
                                            tooltip = null;
                                        }
                                        // Assigned only when the widget view is found, so a null
                                        // here clears any earlier tooltip reference.
                                        holder.tooltip = tooltip;
                                    }
                                }
                            }
                        }
                    }
                }
                TipNodeContainer container = owner;
                OnBoardingHost host2 = host;
                TipNodeData tipData = (TipNodeData) container.nodeData;
                if (tipData != null) {
                    PanelLayoutParams animParams = tipData.animParams;
                    if (animParams != null) {
                        // Worked example: a rect center of (500, 800), a 0x0 offset view and a
                        // 100x100 anim view give x = 450 and y = 750. With a 72px status bar and
                        // 44dp = 132px at density 3, y becomes 882.
                        int i1 = rect.centerX() + animParams.offsetView.getWidth() - animParams.animView.getWidth() / 2;
                        int i2 = rect.centerY() + animParams.offsetView.getHeight() - animParams.animView.getHeight() / 2;
                        int i3 = DpConverter.getStatusBarHeight(host2.context);
                        int i4 = DpConverter2.dp2px(44.0F);
                        // Keep the target below the status bar, at least 44dp down.
                        int i5 = i2 + (i3 < i4 ? i4 : i3);
                        Logger15.log("TipOnBoardingV3Node",
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append("widget tryShowAnim loc:").append(rect)
                                .append(" targetX:").append(i1).append(" targetY:").append(i5)));
                        // The computed target is passed to TipAnimCoroutine, which is launched in
                        // the host's scope.
                        CoroutineLauncher.launch(host2.scope, null, null, new TipAnimCoroutine(animParams, i1, i5, null), 3);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ShowTooltipAction2(TipNodeData widget, TipOnBoardingNode owner, OnBoardingHost host) {
        this.widget = widget;
        this.owner = owner;
        this.host = host;
        super(1);
    }
}
