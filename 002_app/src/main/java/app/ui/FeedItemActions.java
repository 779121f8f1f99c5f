/*
 * Contract for changing and querying the feed's items: adding, clearing, removing or checking by
 * string key, reading position and page index, and switching.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedItemActions {
    void addItem(Aweme aweme);

    void clear();

    Integer getPageIndex();

    int getPosition();

    boolean hasItem(String str);

    void removeItem(String str);

    void switchTo(String str, boolean z, AbilityHost4 abilityHost4);
}
