/*
 * Callbacks for feed paging: page changes, settling, idle, leaving, and changes of scroll state.
 */
package app.ui;

public interface FeedPageListener {
    void onPageChanged(int i, AbilityHost4 abilityHost4, boolean z);

    void onPageIdle();

    void onPageLeave();

    void onPageScrollStateChanged(int i);

    void onPageSettled(int i, boolean z);
}
