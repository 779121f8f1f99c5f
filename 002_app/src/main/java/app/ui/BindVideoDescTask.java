/*
 * Runs one deferred step of binding a video description: it looks up an IAdjustAbility in the
 * scope of the holder's reused container owner and, if one is found, asks it to adjust the DESC
 * type with an empty DescTrackValue, all inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui.IAdjustAbility;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;

public final class BindVideoDescTask implements Runnable {
    public final SearchVideoHolder holder;

    public BindVideoDescTask(SearchVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("SearchVideoHolder@6f53.bindVideoDesc$1");
        try {
            // A null result means no ability is registered in that scope, and nothing is adjusted.
            IAdjustAbility ability = AbilityLocator.find(AbilityLocator.scopeOf(this.holder.reusedVHContainer.owner), IAdjustAbility.class, null);
            if (ability != null) {
                ability.adjust(DescType.DESC, new DescTrackValue("", 0));
            }
        } catch (Throwable e) {
            // Throwables that ExceptionFilter reports as handled are swallowed; any other is
            // rethrown.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("SearchVideoHolder@6f53.bindVideoDesc$1");
    }
}
