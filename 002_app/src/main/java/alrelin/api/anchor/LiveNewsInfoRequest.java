package alrelin.api.anchor;

import X._02u2;

/**
 * Paging request with an item count and a page number, both zero by default.
 */
public final class LiveNewsInfoRequest {

    @_02u2("count")
    public int count;

    @_02u2("page_no")
    public int pageNo;
}
