/*
 * Router callback that copies three toggles from a returning activity into the bulletin board
 * page's BulletinProfileViewModel. Only request 10001 with resultCode -1 (Activity.RESULT_OK) and
 * a non-null Intent is applied; any other result is ignored. For each toggle, the view model's
 * current value serves as the default when the extra is absent, or false if that value is null.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardPageHybridAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;

public final class BulletinBoardActivityResultCallback implements OnActivityResultCallback {
    public final BulletinBoardPageHybridAssem assem;

    public BulletinBoardActivityResultCallback(BulletinBoardPageHybridAssem bulletinBoardPageHybridAssem) {
        this.assem = bulletinBoardPageHybridAssem;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled result, another request code or a missing Intent leaves all three values
        // untouched.
        if (requestCode != 10001 || resultCode != -1 || intent == null) {
            return;
        }
        BulletinProfileViewModel viewModel = this.assem.getViewModel();
        Boolean liveRoomAutoShareEnable = this.assem.getViewModel().liveRoomAutoShareEnable;
        // Example: if the extra is absent and the current value is null, the field becomes
        // Boolean.FALSE rather than staying null.
        viewModel.liveRoomAutoShareEnable = Boolean.valueOf(intent.getBooleanExtra("live_room_auto_share_enable", liveRoomAutoShareEnable == null ? false : liveRoomAutoShareEnable.booleanValue()));
        BulletinProfileViewModel viewModel2 = this.assem.getViewModel();
        Boolean liveEventAutoShareEnable = this.assem.getViewModel().liveEventAutoShareEnable;
        viewModel2.liveEventAutoShareEnable = Boolean.valueOf(intent.getBooleanExtra("live_event_auto_share_enable", liveEventAutoShareEnable == null ? false : liveEventAutoShareEnable.booleanValue()));
        BulletinProfileViewModel viewModel3 = this.assem.getViewModel();
        Boolean commentEnable = this.assem.getViewModel().commentEnable;
        // commentEnable is set through setCommentEnable, while the two auto-share flags are
        // assigned directly as fields.
        viewModel3.setCommentEnable(intent.getBooleanExtra("comment_enable", commentEnable == null ? false : commentEnable.booleanValue()));
    }
}
