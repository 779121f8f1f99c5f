/*
 * Asks for details on several articles at once through a list of string ids.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class CreatorHubGetAnchorArticleDetailRequest {
    @_02u2("article_id_list")
    public List<String> articleIdList = new ArrayList<>();
}
