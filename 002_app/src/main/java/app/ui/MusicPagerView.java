/*
 * Page contract for a pager view that is told of resume events and scroll progress.
 */
package app.ui;

public interface MusicPagerView extends PageAbility {
    @Override
    String getEnterMethod();

    void onPageResumed();

    void onPageScrolled(int i, float f, int i2);
}
