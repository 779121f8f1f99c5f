/*
 * Holds a read report and a quiz finish report; each is optional and starts null.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CreatorHubAnchorReportRequest {
    @_02u2("article_read_info")
    public CreatorHubAnchorArticleReadReport articleReadInfo;

    @_02u2("quiz_finish_info")
    public CreatorHubAnchorQuizFinishReport quizFinishInfo;
}
