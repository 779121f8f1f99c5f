/*
 * Function1 bound to a LiveBroadcastEndAdminSettingDialog that shows the fragment for a requested
 * BroadcastDialogPage. invoke gets the fragment from the dialog's createPageFragment and picks an
 * R.anim pair from getGoNextPage. It then passes the fragment with container R.id.akh to LJIJI and
 * calls LJIIJ.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.adminsetting.LiveBroadcastEndAdminSettingDialog;

import X._00GA;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class EndAdminSettingPageSwitcher extends FunctionReferenceBase implements Function1 {
    public EndAdminSettingPageSwitcher(Object liveBroadcastEndAdminSettingDialog) {
        super(1, liveBroadcastEndAdminSettingDialog, LiveBroadcastEndAdminSettingDialog.class, "switchPage", "switchPage(Lcom/bytedance/android/livesdk/dataChannel/BroadcastDialogPage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        BroadcastDialogPage broadcastDialogPage = (BroadcastDialogPage) obj;
        LiveBroadcastEndAdminSettingDialog liveBroadcastEndAdminSettingDialog = (LiveBroadcastEndAdminSettingDialog) this.receiver;
        // Only a dialog that is added and still has a host is touched. Otherwise, or when
        // createPageFragment returns null, the call returns Unit and the current page stays as it
        // was.
        if (liveBroadcastEndAdminSettingDialog.isAdded() && liveBroadcastEndAdminSettingDialog.getHost() != null) {
            Fragment createPageFragment = liveBroadcastEndAdminSettingDialog.createPageFragment(broadcastDialogPage);
            if (createPageFragment != null) {
                _00GA transaction = liveBroadcastEndAdminSettingDialog.getChildFragmentManager().LJIIJ();
                if (broadcastDialogPage.getGoNextPage()) {
                    transaction.LJIJJLI(R.anim.hf, R.anim.hc);
                } else {
                    transaction.LJIJJLI(R.anim.hb, R.anim.hg);
                }
                transaction.LJIJI(R.id.akh, createPageFragment, null);
                transaction.LJIIJ();
            }
        }
        return Unit.INSTANCE;
    }
}
