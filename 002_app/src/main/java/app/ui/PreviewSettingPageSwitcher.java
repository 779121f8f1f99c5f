/*
 * Function1 bound to a BasePreviewSettingDialog that puts the fragment for a BroadcastDialogPage
 * into its R.id.j03 container. invoke takes an object from the child fragment manager's LJIIJ and
 * sets an R.anim pair on it from getGoNextPage. It then asks createPageFragment for the page,
 * passes the fragment to LJIJI and calls LJIIJ.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingDialog;

import X._00GA;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class PreviewSettingPageSwitcher extends FunctionReferenceBase implements Function1 {
    public PreviewSettingPageSwitcher(Object basePreviewSettingDialog) {
        super(1, basePreviewSettingDialog, BasePreviewSettingDialog.class, "switchPage", "switchPage(Lcom/bytedance/android/livesdk/dataChannel/BroadcastDialogPage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        BroadcastDialogPage broadcastDialogPage = (BroadcastDialogPage) obj;
        BasePreviewSettingDialog basePreviewSettingDialog = (BasePreviewSettingDialog) this.receiver;
        _00GA transaction = basePreviewSettingDialog.getChildFragmentManager().LJIIJ();
        // Transition animations depend on the navigation direction
        if (broadcastDialogPage.getGoNextPage()) {
            transaction.LJIJJLI(R.anim.hf, R.anim.hc);
        } else {
            transaction.LJIJJLI(R.anim.hb, R.anim.hg);
        }
        // The animation pair is set before the fragment is built, so it is already set even when
        // no fragment follows.
        Fragment createPageFragment = basePreviewSettingDialog.createPageFragment(broadcastDialogPage);
        // No isAdded or host check comes first here. A null fragment only skips the LJIJI and
        // LJIIJ calls.
        if (createPageFragment != null) {
            transaction.LJIJI(R.id.j03, createPageFragment, null);
            transaction.LJIIJ();
        }
        return Unit.INSTANCE;
    }
}
