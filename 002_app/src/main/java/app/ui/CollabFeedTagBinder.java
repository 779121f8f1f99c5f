/*
 * Configures an AssemBuilder to create a CollabFeedTagAssem in the given view id. The content and
 * background colour resources go in as extras.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.assem.feed.CollabFeedTagAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollabFeedTagBinder extends LambdaBase implements Function1 {
    public final int layoutId;
    public final int contentColorRes;
    public final int backgroundColorRes;

    public CollabFeedTagBinder(int layoutId, int contentColorRes, int backgroundColorRes) {
        super(1);
        this.layoutId = layoutId;
        this.contentColorRes = contentColorRes;
        this.backgroundColorRes = backgroundColorRes;
    }

    @Override
    public Object invoke(Object arg) {
        AssemBuilder builder = (AssemBuilder) arg;
        builder.viewId = layoutId;
        builder.assemClass = ClassRefs.of(CollabFeedTagAssem.class);
        // Here putExtra takes the value first and the key second, so each colour is stored under
        // its named key.
        builder.putExtra(contentColorRes, "TAG_CONTENT_COLOR_RES");
        builder.putExtra(backgroundColorRes, "TAG_BACKGROUND_COLOR_RES");
        return Unit.INSTANCE;
    }
}
