/*
 * Supplies a PageViewPagerListener through its single getter.
 */
package app.ui;

public interface PageViewPagerListenerProvider {
    PageViewPagerListener getRealPageViewPagerLis();
}
