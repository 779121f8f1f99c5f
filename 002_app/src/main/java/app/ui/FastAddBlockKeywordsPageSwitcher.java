/*
 * Function1 bound to a LiveFastAddBlockKeywordsDialog that switches between its fast-add and
 * block-keywords pages. invoke maps the BroadcastDialogPage to one of two lazily held fragments
 * and chooses an R.anim pair from getGoNextPage. It then hands the fragment with container
 * R.id.f16 to LJIJI and calls LJIIJ.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.adminsetting.fastaddblockwords.LiveFastAddBlockKeywordsDialog;

import X._00GA;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class FastAddBlockKeywordsPageSwitcher extends FunctionReferenceBase implements Function1 {
    public FastAddBlockKeywordsPageSwitcher(Object liveFastAddBlockKeywordsDialog) {
        super(1, liveFastAddBlockKeywordsDialog, LiveFastAddBlockKeywordsDialog.class, "switchPage", "switchPage(Lcom/bytedance/android/livesdk/dataChannel/BroadcastDialogPage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        BroadcastDialogPage broadcastDialogPage = (BroadcastDialogPage) obj;
        LiveFastAddBlockKeywordsDialog liveFastAddBlockKeywordsDialog = (LiveFastAddBlockKeywordsDialog) this.receiver;
        Fragment fragment;
        // Only FAST_ADD_BLOCK_KEYWORDS and BLOCK_KEYWORDS lead to a fragment. Every other page
        // returns Unit before the child fragment manager is used.
        switch (broadcastDialogPage) {
            case FAST_ADD_BLOCK_KEYWORDS:
                fragment = (Fragment) liveFastAddBlockKeywordsDialog.fastAddFragment$delegate.getValue();
                break;
            case BLOCK_KEYWORDS:
                fragment = (Fragment) liveFastAddBlockKeywordsDialog.blockKeywordsFragment$delegate.getValue();
                break;
            default:
                return Unit.INSTANCE;
        }
        // A null value from either delegate skips the page change entirely.
        if (fragment != null) {
            _00GA transaction = liveFastAddBlockKeywordsDialog.getChildFragmentManager().LJIIJ();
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
