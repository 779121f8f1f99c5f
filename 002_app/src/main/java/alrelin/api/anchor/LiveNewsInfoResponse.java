/*
 * Paged news response whose data holds a list of news entries and a total page count; the list
 * starts empty, not null.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class LiveNewsInfoResponse {

    public static final class Data {

        @_02u2("news")
        public List<LiveNewsInfo> news = new ArrayList();

        @_02u2("total_page")
        public int totalPage;
    }

    @_02u2("data")
    public Data data;
}
