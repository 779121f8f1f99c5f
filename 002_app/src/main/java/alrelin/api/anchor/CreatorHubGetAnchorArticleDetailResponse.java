/*
 * Returns a list of CreatorHubAnchorArticleDetail entries inside ResponseData; the list starts
 * empty.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class CreatorHubGetAnchorArticleDetailResponse {
    public static final class ResponseData {
        @_02u2("list")
        public List<CreatorHubAnchorArticleDetail> list = new ArrayList<>();
    }

    @_02u2("data")
    public ResponseData data;
}
