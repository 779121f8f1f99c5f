/*
 * Returns a topic title and a list of CohortLiveVideoItem entries; the list starts empty, while
 * data itself starts null.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class CohortLiveLandingPageResponse {
    public static final class Data {
        @_02u2("topic_title")
        public String topicTitle = "";

        @_02u2("items")
        public List<CohortLiveVideoItem> items = new ArrayList<>();
    }

    @_02u2("data")
    public Data data;
}
