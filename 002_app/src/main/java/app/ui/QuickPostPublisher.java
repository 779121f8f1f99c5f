/*
 * Decides how a quick post cell answers a publish request. If the cell has a fragment attached to
 * an activity and an enabled quick-publish ability, a PublishPostAction is posted on the cell's
 * item view. Otherwise the caller's fallback runs at once. isAvailable reads the same settings key
 * as the game-play image listener.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.IBulletinQuickPublishAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinQuickPostCell;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinPostTypeAbility;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBubbleStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Posts the quick publish action when quick publish is enabled; otherwise runs the fallback directly.
 */
public final class QuickPostPublisher implements QuickPublishCallback {
    /**
     * The cell supplies the fragment, the abilities and the item view that the action is posted
     * on.
     */
    public final BulletinQuickPostCell cell;
    public final BulletinBubbleStruct bubble;
    public final BulletinPublishAction action;

    public QuickPostPublisher(BulletinQuickPostCell bulletinQuickPostCell, BulletinBubbleStruct bulletinBubbleStruct, BulletinPublishAction bulletinPublishAction) {
        this.cell = bulletinQuickPostCell;
        this.bubble = bulletinBubbleStruct;
        this.action = bulletinPublishAction;
    }

    @Override
    public final void requestPublish(Function0<Unit> function0) {
        // No fragment, or a fragment with no activity, skips to the fallback at the end of the
        // method.
        Fragment currentFragment = this.cell.getCurrentFragment();
        if (currentFragment != null) {
            HostActivity activity = currentFragment.getActivity();
            if (activity != null) {
                BulletinBubbleStruct bulletinBubbleStruct = this.bubble;
                BulletinQuickPostCell bulletinQuickPostCell = this.cell;
                BulletinPublishAction bulletinPublishAction = this.action;
                String str = bulletinBubbleStruct.id;
                if (str == null) {
                    // A null bubble id becomes "", so PublishPostAction never receives a null id.
                    str = "";
                }
                BulletinCommonAbility commonAbility = bulletinQuickPostCell.getCommonAbility();
                // A missing common ability or a null entry id both become "".
                String entryId = commonAbility != null ? commonAbility.getEntryId() : null;
                if (entryId == null) {
                    entryId = "";
                }
                // When a post-type ability is present, it alone decides; the quick-publish ability
                // is never consulted, even if the post-type ability reports disabled.
                if (bulletinQuickPostCell.getPostTypeAbility() != null) {
                    BulletinPostTypeAbility postTypeAbility = bulletinQuickPostCell.getPostTypeAbility();
                    if (postTypeAbility != null && postTypeAbility.isQuickPublishEnabled()) {
                        String str2 = str;
                        // The action is posted, not run here, so it executes later on the item
                        // view's queue. The fallback goes along with it and is not invoked on this
                        // path.
                        HandlerHook.viewPost(bulletinQuickPostCell.itemView, new PublishPostAction(activity, bulletinQuickPostCell, bulletinBubbleStruct, str2, entryId, bulletinPublishAction, function0));
                        return;
                    }
                    // Post-type ability present but disabled: the fallback runs synchronously.
                    function0.invoke();
                    return;
                }
                // Reached only when there is no post-type ability; the quick-publish ability then
                // applies the same enabled check.
                if (bulletinQuickPostCell.getQuickPublishAbility() != null) {
                    IBulletinQuickPublishAbility quickPublishAbility = bulletinQuickPostCell.getQuickPublishAbility();
                    if (quickPublishAbility != null && quickPublishAbility.isQuickPublishEnabled()) {
                        String str22 = str;
                        HandlerHook.viewPost(bulletinQuickPostCell.itemView, new PublishPostAction(activity, bulletinQuickPostCell, bulletinBubbleStruct, str22, entryId, bulletinPublishAction, function0));
                        return;
                    }
                    function0.invoke();
                    return;
                }
                // Neither ability is present: the request falls back immediately.
                function0.invoke();
                return;
            }
        }
        function0.invoke();
    }

    @Override
    public final boolean isAvailable() {
        // Gated on the same key that controls the game-play final-image work.
        return SettingsManager2.getInstance().getBoolean(31744, "bulletin_gameplay_second_function_setting", true, true);
    }
}
