/*
 * Holds a single long vv value, zero by default.
 */
package alrelin.api.anchor;

import X._02u2;

public final class MyRankInfo {

    @_02u2("vv")
    public long vv;
}
