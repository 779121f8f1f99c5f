/*
 * Index 0 only opens and closes an empty trace span. Index 1 files each FeedbackInfo it receives
 * into the map of the shared FeedbackInfoStore.INSTANCE, grouped by key.
 */
package Y;

import X.TraceLogger;
import X.Consumer2;
import X.FeedbackInfo;
import X.FeedbackInfoStore;

import java.util.ArrayList;
import java.util.List;

public class FeedbackInfoConsumer implements Consumer2 {
    // Selects which handler accept() runs.
    public final int $type;

    public static final void traceFeedbackReport(FeedbackInfoConsumer self, Object input) {
        TraceLogger.begin("TranslationFeedbackLayout@494f.reportFeedbackInfo$1$3$2");
        TraceLogger.end("TranslationFeedbackLayout@494f.reportFeedbackInfo$1$3$2");
    }

    public static final void collectFeedbackInfo(FeedbackInfoConsumer self, Object input) {
        FeedbackInfo feedbackInfo = ((FeedbackInfo) input);
        TraceLogger.begin("ViewTreeWalker@dfb.getViewTreeWalkerDisposable$1L");
        {
            FeedbackInfoStore infoStore = FeedbackInfoStore.INSTANCE;
            {
                // Items with a null key are dropped. Otherwise a list is created the first time a
                // key is seen, and each later item with that key is appended in arrival order,
                // duplicates included.
                if (feedbackInfo.key != null) {
                    if (!infoStore.infos.containsKey(feedbackInfo.key)) {
                        infoStore.infos.put(feedbackInfo.key, new ArrayList<FeedbackInfo>());
                    }
                    List<FeedbackInfo> feedbackInfos = infoStore.infos.get(feedbackInfo.key);
                    feedbackInfos.add(feedbackInfo);
                }
            }
        }
        TraceLogger.end("ViewTreeWalker@dfb.getViewTreeWalkerDisposable$1L");
    }

    @Override
    public final void accept(Object input) {
        switch ($type) {
            case 0: traceFeedbackReport(this, input); break;
            case 1: collectFeedbackInfo(this, input); break;
        }
    }

    public FeedbackInfoConsumer(int index) {
        super();
        this.$type = index;
    }
}
