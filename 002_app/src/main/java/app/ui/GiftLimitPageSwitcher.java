/*
 * Function1 bound to a GiftLimitSettingDialog that either closes the dialog or shows its
 * gift-reminder page. For GIFT_REMINDER, invoke takes the dialog's giftReminderFragment field and
 * picks an R.anim pair from getGoNextPage. It then passes the fragment with container R.id.jet to
 * LJIJI and calls LJIIJ.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.giftlimitnotification.GiftLimitSettingDialog;

import X._00GA;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class GiftLimitPageSwitcher extends FunctionReferenceBase implements Function1 {
    public GiftLimitPageSwitcher(Object giftLimitSettingDialog) {
        super(1, giftLimitSettingDialog, GiftLimitSettingDialog.class, "switchPage", "switchPage(Lcom/bytedance/android/livesdk/dataChannel/BroadcastDialogPage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        BroadcastDialogPage broadcastDialogPage = (BroadcastDialogPage) obj;
        GiftLimitSettingDialog giftLimitSettingDialog = (GiftLimitSettingDialog) this.receiver;
        // DISMISS is tested before the switch, so it only calls dismiss. Pages other than DISMISS
        // and GIFT_REMINDER fall through with no change.
        if (broadcastDialogPage == BroadcastDialogPage.DISMISS) {
            giftLimitSettingDialog.dismiss();
        } else {
            switch (broadcastDialogPage) {
                case GIFT_REMINDER:
                    Fragment fragment = giftLimitSettingDialog.giftReminderFragment;
                    // giftReminderFragment is read as a plain field, so a GIFT_REMINDER request
                    // does nothing while that field is null.
                    if (fragment != null) {
                        _00GA transaction = giftLimitSettingDialog.getChildFragmentManager().LJIIJ();
                        if (broadcastDialogPage.getGoNextPage()) {
                            transaction.LJIJJLI(R.anim.hf, R.anim.hc);
                        } else {
                            transaction.LJIJJLI(R.anim.hb, R.anim.hg);
                        }
                        transaction.LJIJI(R.id.jet, fragment, null);
                        transaction.LJIIJ();
                        break;
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
