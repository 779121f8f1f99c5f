/*
 * Top bar anchor for search-type components that takes its title and its visibility from the
 * component data attached to an Aweme rather than from an anchor struct. getTitle and shouldShow
 * both look up the search component through CommentTopBarHelper, and shouldShow also requires a
 * matching token. Icon, subtitle, action link and anchor struct are always null, and the priority
 * is a constant -1.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.experiment.CommentTopBarPriorityConfig;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponent;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarText;

public final class SearchTopBarAnchor implements TopBarAnchor {
    public final Aweme aweme;
    public final String keyword;

    public final boolean flag;

    public SearchTopBarAnchor(Aweme aweme, String keyword, boolean flag) {
        this.keyword = keyword;
        this.aweme = aweme;
        this.flag = flag;
    }

    @Override
    public final Aweme getAweme() {
        return aweme;
    }

    @Override
    public final int getPriority() {
        return -1;
    }

    @Override
    public final String getSubtitle() {
        return null;
    }

    @Override
    public final UrlModel getIconUrl() {
        return null;
    }

    @Override
    public final AnchorCommonStruct getAnchorStruct() {
        return null;
    }

    @Override
    public final String getTitle() {
        Object obj;
        // Looks up the search-type component on this anchor's own Aweme and returns its title
        // content, or null when there is no component or no title.
        CommentTopBarHelper commentTopBarHelper = CommentTopBarHelper.INSTANCE;
        Aweme aweme = this.aweme;
        Object value = CommentTopBarType.SEARCH.getValue();
        commentTopBarHelper.getClass();
        CommentTopBarComponent findComponent = CommentTopBarHelper.findComponent(aweme, (Integer) value, true);
        String str = null;
        if (findComponent != null) {
            obj = findComponent.title;
        } else {
            obj = null;
        }
        if (obj instanceof CommentTopBarText) {
            str = ((CommentTopBarText) obj).content;
        }
        return str;
    }

    @Override
    public final boolean shouldShow(int i, AnchorCommonStruct anchorCommonStruct, Aweme aweme, String str) {
        // Ignores the integer and anchor struct arguments; the component is found from the passed
        // Aweme and keyword, and its bizType must later equal the search type value.
        CommentTopBarHelper commentTopBarHelper = CommentTopBarHelper.INSTANCE;
        Integer bizType = null;
        CommentTopBarComponent component = CommentTopBarHelper.findComponentByKeyword(commentTopBarHelper, null, aweme, str, null, true, 16);
        String cachedToken = null;
        if (component != null) {
            bizType = component.bizType;
        }
        // Whether the search token configured for the bar matches the one of this video
        boolean tokenMatches;
        // With the priority config enabled, the background search token is compared with the token
        // of the Aweme's current top bar type. Otherwise the search token is compared with the
        // token cached for the Aweme's id; a disabled cache or a missing entry leaves cachedToken
        // null, so the tokens do not match.
        if (CommentTopBarPriorityConfig.isEnabled()) {
            String token = CommentTopBarHelper.getTokenValue(CommentTopBarType.SEARCH_BG.getValue());
            tokenMatches = token != null && token.equals(CommentTopBarHelper.getTokenValue(CommentTopBarHelper.getTopBarType(aweme)));
        } else {
            String token = CommentTopBarHelper.getTokenValue(CommentTopBarType.SEARCH.getValue());
            if (token == null) {
                tokenMatches = false;
            } else {
                String aid = aweme.getAid();
                if (SearchWordCache.enabled) {
                    SearchWordInfo searchWordInfo = SearchWordCache.wordsByAid.get(aid);
                    if (searchWordInfo != null) {
                        cachedToken = searchWordInfo.getToken();
                    }
                }
                tokenMatches = token.equals(cachedToken);
            }
        }
        CommentTopBarType searchType = CommentTopBarType.SEARCH;
        int value = searchType.getValue();
        // All three conditions must hold: a search bizType, a matching token, and a search
        // component on this anchor's own Aweme, which can differ from the Aweme passed in.
        if (bizType != null && bizType.intValue() == value && tokenMatches) {
            if (CommentTopBarHelper.findComponent(this.aweme, searchType.getValue(), true) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final AnchorLogParams getTrackInfo() {
        return AnchorLogHelper.build(this);
    }

    @Override
    public final TopBarAnchor copy() {
        // Builds a new anchor over the same Aweme, keyword and flag.
        return new SearchTopBarAnchor(aweme, keyword, flag);
    }

    @Override
    public final String getActionUrl() {
        return null;
    }

    /**
     * Adding or removing listeners has no effect on this anchor.
     */
    @Override
    public final void addListener(EventParams3 eventParams3) {
    }

    @Override
    public final void removeListener(EventParams3 eventParams3) {
    }
}
