/*
 * When invoked, this function reference moves the header component to state 4 after a quick
 * touch-down. It does so only if quick touch is not suppressed, the header state is 0 or 2, the
 * component is open, and the downward float swipe has not yet fired.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuickTouchDownFunction extends FunctionReferenceBase implements Function0 {
    public QuickTouchDownFunction(Object obj) {
        super(0, obj, PostModeNestHeaderComponent.class, "checkQuickTouchDown", "checkQuickTouchDown()V", 0);
    }

    @Override
    public final Object invoke() {
        PostModeNestHeaderComponent component = (PostModeNestHeaderComponent) this.receiver;
        if (!component.pageContext.pageViewModel.quickTouchSuppressed && ((component.headerState == 2 || component.headerState == 0) && !component.isClosed() && !component.pageContext.pageViewModel.hasTriggeredSwipe(SwipeDirection.FLOAT_SWIPE_DOWN))) {
            component.setState(4);
            // Marking the swipe makes later calls skip the state change for as long as this mark
            // stays set.
            component.pageContext.pageViewModel.markSwipeTriggered(SwipeDirection.FLOAT_SWIPE_DOWN);
        }
        return Unit.INSTANCE;
    }
}
