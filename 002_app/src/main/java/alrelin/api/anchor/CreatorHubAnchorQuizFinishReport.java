/*
 * Carries one article id string, with the same shape as the read report.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CreatorHubAnchorQuizFinishReport {
    @_02u2("article_id")
    public String articleId = "";
}
