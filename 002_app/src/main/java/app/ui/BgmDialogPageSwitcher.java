/*
 * Function1 bound to a LiveBGMDialog that moves between its playlist and song-list pages for a
 * BroadcastDialogPage. invoke picks an R.anim pair from getGoNextPage. BGM_PLAYLIST passes the
 * lazily held playlist fragment to LIZIZ with R.id.j03. Every other page passes that fragment to
 * LJIJ and resumes the song-list fragment. LJIIJ runs at the end in both cases.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.effect.music.LiveBGMDialog;

import X._00GA;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class BgmDialogPageSwitcher extends FunctionReferenceBase implements Function1 {
    public BgmDialogPageSwitcher(Object liveBGMDialog) {
        super(1, liveBGMDialog, LiveBGMDialog.class, "switchPage", "switchPage(Lcom/bytedance/android/livesdk/dataChannel/BroadcastDialogPage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        BroadcastDialogPage broadcastDialogPage = (BroadcastDialogPage) obj;
        LiveBGMDialog liveBGMDialog = (LiveBGMDialog) this.receiver;
        _00GA transaction = liveBGMDialog.getChildFragmentManager().LJIIJ();
        if (broadcastDialogPage.getGoNextPage()) {
            transaction.LJIJJLI(R.anim.hf, R.anim.hc);
        } else {
            transaction.LJIJJLI(R.anim.hb, R.anim.hg);
        }
        if (broadcastDialogPage == BroadcastDialogPage.BGM_PLAYLIST) {
            // The isAdded check stops the playlist fragment, once attached, from being passed to
            // LIZIZ a second time.
            if (!((Fragment) liveBGMDialog.playlistFragment$delegate.getValue()).isAdded()) {
                transaction.LIZIZ(R.id.j03, (Fragment) liveBGMDialog.playlistFragment$delegate.getValue());
            }
        } else {
            // Every page other than BGM_PLAYLIST takes this branch, not only BGM_SONG_LIST.
            transaction.LJIJ((Fragment) liveBGMDialog.playlistFragment$delegate.getValue());
            ((Fragment) liveBGMDialog.songListFragment$delegate.getValue()).onResume();
        }
        transaction.LJIIJ();
        return Unit.INSTANCE;
    }
}
