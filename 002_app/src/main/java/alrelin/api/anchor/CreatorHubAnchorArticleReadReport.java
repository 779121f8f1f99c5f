/*
 * Carries one article id string for a read report.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CreatorHubAnchorArticleReadReport {
    @_02u2("article_id")
    public String articleId = "";
}
