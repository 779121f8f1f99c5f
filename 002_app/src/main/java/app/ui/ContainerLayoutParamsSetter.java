/*
 * Function1 that writes a fixed set of pin-card layout values into a SparkContext: the four
 * doubles given at construction, each under its own string key, plus the integer 1 under
 * "is_landscape". PinCardContainerInit builds it with the same numbers it stores in
 * ContainerParams, so both hold matching values.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContainerLayoutParamsSetter extends LambdaBase implements Function1 {
    public final double containerWidth;
    public final double containerHeight;
    public final double xMargin;
    public final double yMargin;

    public ContainerLayoutParamsSetter(
            double containerWidth,
            double containerHeight,
            double xMargin,
            double yMargin) {
        super(1);
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.xMargin = xMargin;
        this.yMargin = yMargin;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if this is invoked with anything other than a
        // SparkContext.
        SparkContext context = (SparkContext) obj;
        context.LJJJLL(containerWidth, "container_width");
        context.LJJJLL(containerHeight, "container_height");
        context.LJJJLL(xMargin, "x_margin");
        context.LJJJLL(yMargin, "y_margin");
        context.LJJJLZIJ(1, "is_landscape");
        return Unit.INSTANCE;
    }
}
