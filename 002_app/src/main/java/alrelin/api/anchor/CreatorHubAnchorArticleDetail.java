/*
 * Holds an article id with two flags that record whether the article was read and whether its quiz
 * was finished.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CreatorHubAnchorArticleDetail {
    @_02u2("article_id")
    public String articleId = "";

    @_02u2("is_read")
    public boolean isRead;

    @_02u2("quiz_finished")
    public boolean quizFinished;
}
