/*
 * Defers loading one page: run asks the stored PageLoader to load the page index given at
 * construction.
 */
package app.ui;

public final class PageLoadAction implements PageAction2 {
    public final PageLoader loader;
    public final int pageIndex;


    @Override
    public void run() {
        loader.load(pageIndex);
    }

    public PageLoadAction(PageLoader loader, int pageIndex) {
        this.loader = loader;
        this.pageIndex = pageIndex;
    }
}
