/*
 * Resets a collapsing header and its list in one call: invoke moves the holder's app bar behavior
 * to a computed offset and may apply that offset again through the behavior. It then marks a stop
 * as pending, scrolls the list to its first item and reports a finished fling to the holder's
 * state helper. All state lives in the AppBarBehaviorHolder, and each step re-reads the behavior
 * from it and skips that step when the behavior is null.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ui.view.AdvancedStopAtOffsetAppBarBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppBarResetAction extends ArityLambda implements Function0<Unit> {
    public final AppBarBehaviorHolder appBarHolder;
    public final int offset;
    public final boolean expandAppBar;

    public AppBarResetAction(AppBarBehaviorHolder appBarBehaviorHolder, int offset, boolean expandAppBar) {
        super(0);
        this.appBarHolder = appBarBehaviorHolder;
        this.offset = offset;
        this.expandAppBar = expandAppBar;
    }

    @Override
    public final Unit invoke() {
        // The position is written only when it differs from the computed one, so an app bar
        // already in place is not re-synced or redrawn.
        AppBarOffsetBehavior behavior = this.appBarHolder.getBehavior();
        if (behavior != null) {
            AppBarBehaviorHolder appBarBehaviorHolder = this.appBarHolder;
            BaseNoticeView offsetCoordinator = appBarBehaviorHolder.offsetCoordinator;
            AppBarLayoutHost hostLayout = appBarBehaviorHolder.hostLayout;
            int computeOffset = AdvancedStopAtOffsetAppBarBehavior.computeOffset(hostLayout, this.offset);
            if (behavior.getTopAndBottomOffset() != computeOffset) {
                behavior.getTopAndBottomOffset();
                behavior.setTopAndBottomOffset(computeOffset);
                // Syncing the coordinator and invalidating the host come after the offset write,
                // so both see the new value.
                offsetCoordinator.sync(hostLayout);
                hostLayout.invalidate();
            }
        }
        if (this.expandAppBar) {
            AdvancedStopAtOffsetAppBarBehavior behavior2 = this.appBarHolder.getBehavior();
            if (behavior2 != null) {
                behavior2.applyOffset(this.offset);
            }
        }
        AdvancedStopAtOffsetAppBarBehavior behavior3 = this.appBarHolder.getBehavior();
        if (behavior3 != null) {
            // Stopping is disallowed while a stop is marked as pending.
            behavior3.allowStop = false;
            behavior3.pendingStop = true;
        }
        RecyclerView.LayoutManager layoutManager = this.appBarHolder.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        FlingFinishCallback flingFinishCallback = this.appBarHolder.stateHelper;
        if (flingFinishCallback != null) {
            flingFinishCallback.onFlingFinished();
        }
        return Unit.INSTANCE;
    }
}
