/*
 * Function1 bound to a LiveFilterCommentApproveDialog that moves between its filter-setting and
 * filter-approve pages, or closes the dialog. invoke resolves the BroadcastDialogPage to a lazily
 * held fragment and picks an R.anim pair from getGoNextPage. It then passes the fragment with
 * container R.id.f16 to LJIJI before calling LJIIJ.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentApproveDialog;

import X._00GA;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class FilterCommentApprovePageSwitcher extends FunctionReferenceBase implements Function1 {
    public FilterCommentApprovePageSwitcher(Object liveFilterCommentApproveDialog) {
        super(1, liveFilterCommentApproveDialog, LiveFilterCommentApproveDialog.class, "switchPage", "switchPage(Lcom/bytedance/android/livesdk/dataChannel/BroadcastDialogPage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        BroadcastDialogPage broadcastDialogPage = (BroadcastDialogPage) obj;
        LiveFilterCommentApproveDialog liveFilterCommentApproveDialog = (LiveFilterCommentApproveDialog) this.receiver;
        Fragment fragment;
        // FILTER_SETTING and FILTER_APPROVE each choose a fragment. DISMISS calls dismiss and
        // returns at once. Any other page returns Unit with nothing changed.
        switch (broadcastDialogPage) {
            case FILTER_SETTING:
                fragment = (Fragment) liveFilterCommentApproveDialog.filterSettingFragment$delegate.getValue();
                break;
            case FILTER_APPROVE:
                fragment = (Fragment) liveFilterCommentApproveDialog.filterApproveFragment$delegate.getValue();
                break;
            case DISMISS:
                liveFilterCommentApproveDialog.dismiss();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
        // A null fragment from the chosen delegate leaves the current page in place.
        if (fragment != null) {
            _00GA transaction = liveFilterCommentApproveDialog.getChildFragmentManager().LJIIJ();
            if (broadcastDialogPage.getGoNextPage()) {
                transaction.LJIJJLI(R.anim.hf, R.anim.hc);
            } else {
                transaction.LJIJJLI(R.anim.hb, R.anim.hg);
            }
            transaction.LJIJI(R.id.f16, fragment, null);
            transaction.LJIIJ();
        }
        return Unit.INSTANCE;
    }
}
