/*
 * Decides whether a panel layout the anchor picked leaves room for the guests currently linked. It
 * uses the same contract, callbacks and playbook handling as the grid check, but a single
 * condition. A shortfall outside a playbook scene opens the PANEL confirm dialog carrying
 * onConfirm; inside one it shows a toast and reports -3 to onChangeFailed, and onResult always
 * receives the verdict.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutSettingContract;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayoutKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PanelGuestCountChecker implements LayoutCheckCallback {
    public final LayoutSettingContract contract;
    public final Function0<Unit> onConfirm;
    public final Function1<Boolean, Unit> onResult;

    public PanelGuestCountChecker(LayoutSettingContract layoutSettingContract, Function0<Unit> function0, Function1<? super Boolean, Unit> function1) {
        this.contract = layoutSettingContract;
        this.onConfirm = function0;
        this.onResult = (Function1<Boolean, Unit>) function1;
    }

    @Override // app.ui.LayoutCheckCallback
    public final void checkLayout(Layout layout) {
        GuestCountHelper.INSTANCE.getClass();
        int curGuestCount = GuestCountHelper.getCurrentGuestCount();
        int maxCount = DslLayoutKt.getMaxCount(layout) - 1;
        boolean result = true;
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("checkIncreasePanelGuestCount, curGuestCount:");
        builder.append(curGuestCount);
        builder.append(", panelSelectedGuestCount:");
        builder.append(maxCount);
        Logger13.info("BaseMultiLiveAnchorSettingView", StringBuilderUtils.release(builder));
        // The layout fits when maxCount is at least the guest count; for example, 3 guests with
        // maxCount 3 pass, while 3 guests with maxCount 2 go on to the dialog. Zero guests, no
        // slots, or seven or more guests also give false.
        if (curGuestCount <= 0 || maxCount <= 0 || maxCount + 1 > curGuestCount || curGuestCount >= 7) {
            result = false;
        } else if (!PlaybookUtils.isPlaybookScene(this.contract.source)) {
            this.contract.showGuestCountConfirmDialog(curGuestCount, ResourceUtils.getString(2131844819), ResourceUtils.formatString(2131844818, Integer.valueOf(maxCount), Integer.valueOf(curGuestCount)), AnchorSettingsTransformer.PANEL, this.onConfirm);
        } else {
            // Unlike the grid check, this toast formats the selected slot count, not the current
            // guest count.
            ToastUtils.showToast(ResourceUtils.formatString(2131844820, Integer.valueOf(maxCount)));
            Function1<Integer, Unit> function1 = this.contract.onChangeFailed;
            if (function1 != null) {
                function1.invoke(-3);
            }
        }
        this.onResult.invoke(result);
    }
}
