/*
 * Holds a fixed, ordered list of view matchers built once when the class loads.
 */
package app.ui;

import java.util.List;

import online.lihon.tiktok.R;

public final class ViewMatchers {

    /**
     * Six matchers: by class, by ClipFrameLayout type, by three source layouts, and by one view
     * id.
     */
    public static final List<ViewMatcher> MATCHERS = ListFactory.listOf(new ViewMatcher[]{
            ClassMatcher.INSTANCE,// FeedCardView
            ClipFrameLayoutMatcher.INSTANCE,
            new LayoutResMatcher(R.layout.a4s),
            new LayoutResMatcher(R.layout.a3u),
            new LayoutResMatcher(R.layout.a28),
            new IdMatcher() //R.id.l06
    });
}
