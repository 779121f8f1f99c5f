/*
 * Runs a tag-fitting step as a Runnable: run asks the PaidContentFeedService to fit the tag list
 * into the given TuxTextView, with trace begin and end calls around the work.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.series.common.serviceimpl.PaidContentFeedService;

import java.util.List;

public final class TagsFittingRunnable implements Runnable {
    public final PaidContentFeedService service;
    public final List<String> tags;
    public final TuxTextView view;

    @Override
    public final void run() {
        TraceLogger.begin("PaidContentFeedService@96e3.setTagsFittingWidth$1");
        try {
            this.service.fitTags(this.view, this.tags);
        } catch (Throwable e) {
            // Throwables that ExceptionFilter.shouldIgnore accepts are swallowed and run carries
            // on. Any other is rethrown, and then the end trace call is skipped.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("PaidContentFeedService@96e3.setTagsFittingWidth$1");
    }

    public TagsFittingRunnable(PaidContentFeedService paidContentFeedService, TuxTextView tuxTextView, List<String> list) {
        this.service = paidContentFeedService;
        this.view = tuxTextView;
        this.tags = list;
    }
}
