/*
 * Immutable single-value record for a measured frame rate. equals uses Double.compare, so NaN
 * equals itself and 0.0 differs from -0.0.
 */
package app.ui;

public final class ListFpsPerformanceParams extends PerformanceParams {
    public final double fps;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListFpsPerformanceParams)) {
            return false;
        }
        return Double.compare(this.fps, ((ListFpsPerformanceParams) obj).fps) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is delegated to ViewUtils.hashDouble on the same field that equals checks.
        return ViewUtils.hashDouble(this.fps);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ListFpsPerformanceParams(fps=").append(this.fps).append(')'));
    }

    public ListFpsPerformanceParams(double d) {
        this.fps = d;
    }
}
