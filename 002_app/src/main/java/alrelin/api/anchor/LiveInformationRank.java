/*
 * Pairs a long rank index with an int rank type, both zero by default.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveInformationRank {

    @_02u2("rank_index")
    public long rankIndex;

    @_02u2("rank_type")
    public int rankType;
}
