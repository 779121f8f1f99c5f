/*
 * Builds an ActionButton2 background with both the given solid color and a gradient color read
 * from colorSource anew on each bindBackground call.
 */
package app.ui;

public final class ColorSourceBackgroundBinder implements ViewBackgroundBinder {
    public final ColorSource colorSource;

    public ColorSourceBackgroundBinder(ColorSource colorSource) {
        this.colorSource = colorSource;
    }

    @Override
    public final void bindBackground(ActionButton2 actionButton2, int backgroundColor) {
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.gradientColor = this.colorSource.getColor();
        builder.solidColor = backgroundColor;
        actionButton2.setBackground(builder.build(actionButton2.getContext()));
    }
}
