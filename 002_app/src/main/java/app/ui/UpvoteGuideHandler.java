/*
 * Callback for the quick DM box that reacts to guide events: when the holder carries a GuideEvent2
 * whose subtype is a GuideTypeHolder of UPVOTE_GUIDE type, the view model's state is set at once
 * to a new UpvoteGuideState.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpvoteGuideHandler extends LambdaBase implements Function2 {

    public UpvoteGuideHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MUFQuickDMBoxAssem assem = (MUFQuickDMBoxAssem) obj;
        ValueHolder holder = (ValueHolder) obj2;
        // A null holder, a null event or any other subtype leaves the state unchanged.
        if (holder != null) {
            GuideEvent2 event = (GuideEvent2) holder.value;
            if (event != null) {
                GuideSubType subType = event.subType;
                if (subType instanceof GuideTypeHolder && ((GuideTypeHolder) subType).type == UpvoteGuideType.UPVOTE_GUIDE) {
                    AssemViewModel viewModel = assem.getViewModel();
                    viewModel.setStateImmediate(new UpvoteGuideState());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
