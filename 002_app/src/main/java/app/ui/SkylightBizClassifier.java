/*
 * Function object bound to a classifier holder that maps a list item to its group: story inbox
 * items map to STORY, live items to LIVE, and anything else to null.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem;

import kotlin.jvm.functions.Function1;

public final class SkylightBizClassifier extends FunctionReferenceBase implements Function1 {
    public SkylightBizClassifier(SkylightClassifierHolder receiver) {
        super(1, receiver, SkylightClassifierHolder.class, "classify", "classify(Lcom/bytedance/ies/powerlist/data/PowerItem;)Lcom/ss/android/ugc/aweme/platform/SkylightBizType;", 0);
    }

    // Story items with priority 1500 get no type
    @Override
    public final Object invoke(Object value) {
        ListItem item = (ListItem) value;
        // Throws NullPointerException if the bound receiver is null.
        this.receiver.getClass();
        return item instanceof StoryInboxItem ? (((StoryInboxItem) item).getPriority() != 1500 ? FetchGroupState.STORY : null) : (item instanceof LiveItem ? FetchGroupState.LIVE : null);
    }
}
