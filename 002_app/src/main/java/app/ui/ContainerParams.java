/*
 * Immutable holder for a pin card's container width, height and x/y margins as doubles;
 * PinCardContainerInit fills it with pixel dimensions.
 */
package app.ui;

public final class ContainerParams {
    public final double containerWidth;
    public final double containerHeight;
    public final double xMargin;
    public final double yMargin;

    public ContainerParams(double containerWidth, double containerHeight, double xMargin, double yMargin) {
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.xMargin = xMargin;
        this.yMargin = yMargin;
    }

    /**
     * Prints all four fields in declaration order; width 300, height 200 and margins 12 and 8 give
     * ContainerParams(containerWidth=300.0, containerHeight=200.0, xMargin=12.0, yMargin=8.0).
     */
    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("ContainerParams(containerWidth=");
        builder.append(this.containerWidth);
        builder.append(", containerHeight=");
        builder.append(this.containerHeight);
        builder.append(", xMargin=");
        builder.append(this.xMargin);
        builder.append(", yMargin=");
        builder.append(this.yMargin);
        builder.append(')');
        return StringBuilderUtils.toText(builder);
    }
}
