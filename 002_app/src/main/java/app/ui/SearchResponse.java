/*
 * Holds a titled list of GroupSearchCandidate entries along with two double scores. The
 * no-argument and int constructors both give title "", an empty list and -1.0 for both scores.
 */
package app.ui;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SearchResponse {
    public final List<GroupSearchCandidate> candidates;
    public final double ratio;
    public final String title;
    public final double weight;

    /**
     * The int argument is ignored; every caller gets the same empty response.
     */
    public SearchResponse(int i) {
        this("", EmptyList.INSTANCE, -1.0d, -1.0d);
    }

    public SearchResponse(String title, List<GroupSearchCandidate> list, double d, double d2) {
        this.title = title;
        this.candidates = list;
        this.ratio = d;
        this.weight = d2;
    }

    public SearchResponse() {
        this(0);
    }
}
