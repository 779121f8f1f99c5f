/*
 * Immutable pair of double coordinates whose text form is built with a pooled string builder.
 */
package app.ui;

public class DoublePoint {
    public final double x;
    public final double y;

    @Override // java.lang.Object
    public final String toString() {
        // The builder comes from a shared pool and goes back to it in toStringAndRelease, so it
        // must not be used after that call; for example, (1.5, 2) gives Point{x=1.5, y=2.0}.
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("Point{x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append('}');
        return StringBuilderUtils.toStringAndRelease(sb);
    }

    public DoublePoint(double d, double d2) {
        this.x = d;
        this.y = d2;
    }
}
