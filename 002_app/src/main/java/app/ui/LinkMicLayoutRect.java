/*
 * Immutable value holding a rectangle's four edges and a corner radius as doubles, with
 * field-by-field equality, a readable string form, and conversion to LayoutRectParams.
 */
package app.ui;

public final class LinkMicLayoutRect {

    public final double left;

    public final double top;

    public final double right;

    public final double bottom;

    public final double radius;

    public LinkMicLayoutRect(double left, double top, double right, double bottom, double radius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.radius = radius;
    }

    /**
     * Boxes the five values and passes them by position in the order left, top, right, bottom,
     * radius.
     */
    public final LayoutRectParams toLayoutParams() {
        return new LayoutRectParams(
                Double.valueOf(this.left),
                Double.valueOf(this.top),
                Double.valueOf(this.right),
                Double.valueOf(this.bottom),
                Double.valueOf(this.radius));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkMicLayoutRect)) {
            return false;
        }
        LinkMicLayoutRect roomInfo = (LinkMicLayoutRect) obj;
        if (Double.compare(this.left, ((LinkMicLayoutRect) roomInfo).left) != 0) {
            return false;
        }
        if (Double.compare(this.top, ((LinkMicLayoutRect) roomInfo).top) != 0) {
            return false;
        }
        if (Double.compare(this.right, ((LinkMicLayoutRect) roomInfo).right) != 0) {
            return false;
        }
        if (Double.compare(this.bottom, ((LinkMicLayoutRect) roomInfo).bottom) != 0) {
            return false;
        }
        return Double.compare(this.radius, ((LinkMicLayoutRect) roomInfo).radius) == 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LinkMicLayoutRect(");
        sb.append("left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(", radius=");
        sb.append(this.radius);
        sb.append(')');
        return sb.toString();
    }

}
