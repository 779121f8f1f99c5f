/*
 * Wraps a single ClusterType in its final source field.
 */
package app.ui;

public final class ReverseSourceHolder {
    public final ClusterType source;

    public ReverseSourceHolder(ClusterType clusterType) {
        this.source = clusterType;
    }
}
