/*
 * Immutable holder for a size pair, a list of detail pages and the entry parameters; each is
 * stored by reference as passed.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;

public final class PdpCardState {
    public final Pair<Integer, Integer> sizes;
    public final List<DetailPage2> pages;
    public final PdpEnterParams enterParams;

    public PdpCardState(Pair<Integer, Integer> sizes, List<DetailPage2> list, PdpEnterParams enterParams) {
        this.sizes = sizes;
        this.pages = list;
        this.enterParams = enterParams;
    }
}
