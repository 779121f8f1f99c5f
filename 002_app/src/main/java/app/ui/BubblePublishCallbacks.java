/*
 * Adapts a quick post cell to BubblePublishCallback by routing each of the three callbacks to a
 * different collaborator. Dismissal only runs the supplied Kotlin callback. Showing pushes the
 * bubble and activity ids into the cell's profile view model as event extras. Publishing forwards
 * the stored publish action's type, schema and extra to the cell.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinQuickPostCell;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishAction;
import com.ss.android.ugc.aweme.notification.api.EventExtra;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BubblePublishCallbacks implements BubblePublishCallback {
    public final String bubbleId;
    public final String activityId;
    public final BulletinQuickPostCell cell;
    public final BulletinPublishAction publishAction;
    public final Function0<Unit> onDismissCallback;

    /**
     * The second argument becomes activityId. Nothing here checks for null, so a null cell, action
     * or callback fails only when the matching callback runs.
     */
    public BubblePublishCallbacks(String bubbleId, String str2, BulletinQuickPostCell bulletinQuickPostCell, BulletinPublishAction bulletinPublishAction, Function0<Unit> function0) {
        this.bubbleId = bubbleId;
        this.activityId = str2;
        this.cell = bulletinQuickPostCell;
        this.publishAction = bulletinPublishAction;
        this.onDismissCallback = function0;
    }

    @Override
    public final void onDismiss() {
        this.onDismissCallback.invoke();
    }

    @Override
    public final void onShow() {
        // A fresh list is built on each call, so repeated shows never share or accumulate extras.
        ArrayList<EventExtra> arrayList = new ArrayList<>();
        arrayList.add(new EventExtra("bubble_id", this.bubbleId));
        arrayList.add(new EventExtra("activity_id", this.activityId));
        ((BulletinProfileViewModel) this.cell.profileViewModel.getValue()).updateEventExtras(ActivitySkinType.ACTIVITY_POST_BUBBLE, BubbleEventAction.SHOW, arrayList);
    }

    @Override
    public final void onPublish() {
        // The final true is passed unchanged on every call from this path.
        this.cell.dispatchPublish(this.publishAction.getPublishActionType(), this.publishAction.getSchema(), this.publishAction.getExtra(), true);
    }
}
