/*
 * Immutable record of a search's keyword, search id, entry source name and IpResult source, all
 * set once in the constructor.
 */
package app.ui;

public final class SearchLinkInfo {
    public final String enterFrom;
    public final String keyword;
    public final String searchId;
    public final IpResult source;

    public SearchLinkInfo(String keyword, String searchId, String enterFrom, IpResult source) {
        this.keyword = keyword;
        this.searchId = searchId;
        this.enterFrom = enterFrom;
        this.source = source;
    }
}
