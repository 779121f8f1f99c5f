/*
 * Holds a recommended user, their video list and the counters that decide which cover cards get
 * repost or new-post badges.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class RecUserRedesignState {
    public List<? extends Aweme> awemeList;
    public final User user;
    public int repostStartIndex;
    public int newPostCount;

    public final EnterPage pageType;
    public final String sourceTag;

    /**
     * Both counters start at zero. The int argument named pageType is a bit mask, not the stored
     * page type, which comes from enterPage.
     */
    public RecUserRedesignState(User user, List list, EnterPage enterPage, String sourceTag, int pageType) {
        // Bits of the mask select the default values
        if ((pageType & 256) != 0) {
            // For example a mask of 768 has both bits set, so it resets enterPage to DEFAULT_PAGE
            // and sourceTag to an empty string, whatever was passed in.
            enterPage = EnterPage.DEFAULT_PAGE;
        }
        if ((pageType & 512) != 0) {
            sourceTag = "";
        }
        this.user = user;
        this.awemeList = list;
        this.repostStartIndex = 0;
        this.newPostCount = 0;
        this.pageType = enterPage;
        this.sourceTag = sourceTag;
    }
}
