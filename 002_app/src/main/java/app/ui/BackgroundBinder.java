/*
 * Gives an ActionButton2 a background built by GradientDrawableBuilder with only the given solid
 * color set.
 */
package app.ui;

public final class BackgroundBinder implements ViewBackgroundBinder {
    @Override
    public final void bindBackground(ActionButton2 actionButton2, int backgroundColor) {
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.solidColor = backgroundColor;
        actionButton2.setBackground(builder.build(actionButton2.getContext()));
    }
}
