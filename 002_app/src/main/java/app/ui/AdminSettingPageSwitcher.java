/*
 * Function1 bound to a LiveAdminSettingDialog that shows a new child page for a
 * BroadcastDialogPage. invoke builds the page fragment through the dialog's pageProvider and picks
 * one of two R.anim pairs from the page's getGoNextPage flag. It then passes the fragment with
 * container R.id.akh to LJIJI and calls LJIIJ, all on the object taken from the child fragment
 * manager.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingDialog;

import X._00GA;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class AdminSettingPageSwitcher extends FunctionReferenceBase implements Function1 {
    public AdminSettingPageSwitcher(Object liveAdminSettingDialog) {
        // Records arity 1, the dialog as receiver, and the switchPage name and signature that this
        // reference stands for.
        super(1, liveAdminSettingDialog, LiveAdminSettingDialog.class, "switchPage", "switchPage(Lcom/bytedance/android/livesdk/dataChannel/BroadcastDialogPage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        BroadcastDialogPage broadcastDialogPage = (BroadcastDialogPage) obj;
        LiveAdminSettingDialog liveAdminSettingDialog = (LiveAdminSettingDialog) this.receiver;
        // A dialog that is not added or has no host returns Unit without touching its child
        // fragment manager. A null provider or a null fragment also ends the call with no change.
        if (liveAdminSettingDialog.isAdded() && liveAdminSettingDialog.getHost() != null) {
            AdminPageProvider adminPageProvider = liveAdminSettingDialog.pageProvider;
            if (adminPageProvider != null) {
                Fragment fragment = adminPageProvider.createFragment(broadcastDialogPage);
                if (fragment != null) {
                    _00GA transaction = liveAdminSettingDialog.getChildFragmentManager().LJIIJ();
                    if (broadcastDialogPage.getGoNextPage()) {
                        transaction.LJIJJLI(R.anim.hf, R.anim.hc);
                    } else {
                        transaction.LJIJJLI(R.anim.hb, R.anim.hg);
                    }
                    transaction.LJIJI(R.id.akh, fragment, null);
                    transaction.LJIIJ();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
