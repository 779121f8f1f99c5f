/*
 * Runnable that scrolls the assem's color scroller so the given strip is centered, with the work
 * bracketed by trace begin and end markers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.arttext.ArtisticColorStyleAssem;

public final class ScrollToCenterTask implements Runnable {
    public final ArtisticColorStyleAssem assem;
    public final ArtisticColorStrip strip;

    public ScrollToCenterTask(final ArtisticColorStyleAssem owner, final ArtisticColorStrip item) {
        assem = owner;
        strip = item;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ArtisticColorStyleAssem@e2f4.scrollSelectedToCenter$1");
        try {
            // The scroller is taken from the assem's lazy holder on each run, and the cast assumes
            // that holder yields an ArtisticColorScroller.
            Object scroller = assem.scrollerLazy.getValue();
            ((ArtisticColorScroller) scroller).scrollToCenter(strip);
        } catch (Throwable t) {
            // Throwables the filter accepts are swallowed; others are rethrown, and then the
            // closing trace call is skipped.
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("ArtisticColorStyleAssem@e2f4.scrollSelectedToCenter$1");
    }
}
