/*
 * Function1 that configures a SparkContext for the live-goal pin card. It computes container size
 * and margins from dimension resources, stores them on the widget's state and writes them into the
 * context. It then adds the content info, a show callback that starts the countdown, and the
 * widget itself.
 */
package app.ui;

import com.bytedance.android.livesdk.livegoal.LiveGoalPinCardWidget;
import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class PinCardContainerInit extends LambdaBase implements Function1 {
    public final long durationMillis;
    public final LiveGoalPinCardWidget widget;
    public final PinCardConfig2 config;

    public PinCardContainerInit(LiveGoalPinCardWidget widget, PinCardConfig2 config, long durationMillis) {
        super(1);
        this.widget = widget;
        this.config = config;
        this.durationMillis = durationMillis;
    }

    @Override
    public final Object invoke(Object obj) {
        SparkContext context = (SparkContext) obj;
        PinCardState state = widget.LLJJJIL;
        // Sizing is skipped when the widget has no state, but the content info and callbacks below
        // are still set.
        if (state != null) {
            // The horizontal margin is this optional base margin plus R.dimen.av_; with the
            // zero-margin setting on and av_ at 12 px, xMargin is 12.0. The vertical margin is the
            // sum of two other dimensions.
            int dimensionPx = PinCardLayoutSettings.zeroMarginEnabled.getValue().booleanValue() ? 0 : ResourceUtils.getDimensionPx(R.dimen.av3);
            double container_width = ResourceUtils.toDouble(ResourceUtils.getDimensionPx(R.dimen.avz));
            double container_height = ResourceUtils.toDouble(ResourceUtils.getDimensionPx(R.dimen.avy));
            double allPadding = ResourceUtils.toDouble(dimensionPx + ResourceUtils.getDimensionPx(R.dimen.av_));
            double allPadding2 = ResourceUtils.toDouble(ResourceUtils.getDimensionPx(R.dimen.anl) + ResourceUtils.getDimensionPx(R.dimen.ave));
            state.containerParams = new ContainerParams(container_width, container_height, allPadding, allPadding2);
            new ContainerLayoutParamsSetter(container_width, container_height, allPadding, allPadding2).invoke(context);
        }
        // A null content info is sent as an empty string rather than left out.
        String contentInfo = this.config.contentInfo;
        if (contentInfo == null) {
            contentInfo = "";
        }
        context.LJJJZ("content_info", contentInfo);
        context.LJJJJZI(new PinCardShowCallback(this.durationMillis, this.widget));
        context.LJJJJJ(this.widget);
        return Unit.INSTANCE;
    }
}
