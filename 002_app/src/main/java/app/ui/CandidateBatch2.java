/*
 * Holds one batch of raw clusters with a hasMore flag; the list reference is stored as given.
 */
package app.ui;

import java.util.List;

public final class CandidateBatch2 {
    public final boolean hasMore;
    public final List<RawCluster> clusters;

    public CandidateBatch2(boolean z, List<RawCluster> list) {
        this.hasMore = z;
        this.clusters = list;
    }
}
