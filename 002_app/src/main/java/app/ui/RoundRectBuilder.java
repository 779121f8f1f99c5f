/*
 * Builds a LayoutRectParams message from five coordinates, all required.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RoundRectBuilder extends Message.Builder<LayoutRectParams, RoundRectBuilder> {

    public Double left;
    public Double top;
    public Double right;
    public Double bottom;
    public Double radius;

    @Override
    public LayoutRectParams build() {
        // All five fields are required, and one null among them, such as radius, sends build to
        // the missing-field report instead of constructing.
        Double d = left;
        if (d == null || top == null || right == null || bottom == null || radius == null) {
            // Reports the missing required fields by throwing
            ProtoFields.missingRequiredFields(d, "left", top, "top", right, "right", bottom, "bottom", radius, "radius");
            // Keeps control from reaching the constructor with a null field if the reporting call
            // returns.
            throw null;
        }
        // Unknown fields collected by the builder are carried into the built message.
        return new LayoutRectParams(this.left, this.top, this.right, this.bottom, this.radius, this.buildUnknownFields());
    }
}
