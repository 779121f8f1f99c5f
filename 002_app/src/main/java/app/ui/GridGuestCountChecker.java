/*
 * Decides whether a grid layout the anchor picked can hold the guests currently linked. It
 * compares the current guest count from GuestCountHelper with the layout's maximum count minus
 * one, and walks a chain of thresholds that depends on contract.gridFixNum4Enable. On a shortfall
 * outside a playbook scene it asks the contract for a confirm dialog naming a target grid and
 * carrying onConfirm; inside a playbook scene it shows a toast and reports -3 through
 * contract.onChangeFailed. Every path ends by passing its boolean verdict to onResult.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutSettingContract;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayoutKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GridGuestCountChecker implements LayoutCheckCallback {
    public final LayoutSettingContract contract;
    /**
     * Handed to the confirm dialog as is; checkLayout never calls it directly.
     */
    public final Function0<Unit> onConfirm;
    /**
     * Called once at the end of every checkLayout run: true when a confirm dialog or a refusal was
     * produced, false when the layout fits or there is nothing to check.
     */
    public final Function1<Boolean, Unit> onResult;

    public GridGuestCountChecker(LayoutSettingContract layoutSettingContract, Function0<Unit> function0, Function1<? super Boolean, Unit> function1) {
        this.contract = layoutSettingContract;
        this.onConfirm = function0;
        // The cast only narrows the declared wildcard type; onResult is only ever called with a
        // Boolean.
        this.onResult = (Function1<Boolean, Unit>) function1;
    }

    @Override // app.ui.LayoutCheckCallback
    public final void checkLayout(Layout layout) {
        GuestCountHelper.INSTANCE.getClass();
        int curGuestCount = GuestCountHelper.getCurrentGuestCount();
        // One is subtracted from the layout's maximum count before it is compared with the guest
        // count; for example, a maximum of 9 gives maxCount 8.
        int maxCount = DslLayoutKt.getMaxCount(layout) - 1;
        // true when the selected grid needs a confirmation or was refused
        boolean result = true;
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("checkIncreaseGridGuestCount, curGuestCount:");
        builder.append(curGuestCount);
        builder.append(", gridSelectedGuestCount:");
        builder.append(maxCount);
        Logger13.info("BaseMultiLiveAnchorSettingView", StringBuilderUtils.release(builder));
        // With no guests linked, or a layout that leaves no slot after the subtraction, there is
        // nothing to check and the verdict is false.
        if (curGuestCount > 0 && maxCount > 0) {
            // More than five guests need at least 8 slots whatever the flag says; for example, 6
            // guests with maxCount 5 ask for GRID_EIGHT. With 6 or more guests and maxCount 8 or
            // above, control moves on to the later branches, and every one of them then ends with
            // false.
            if (curGuestCount > 5 && maxCount < 8) {
                // Outside a playbook scene the anchor is asked to confirm, with the current count,
                // the selected slot count in the message, and the grid it should move to.
                if (!PlaybookUtils.isPlaybookScene(this.contract.source)) {
                    this.contract.showGuestCountConfirmDialog(curGuestCount, ResourceUtils.getString(2131844817), ResourceUtils.formatString(2131844816, Integer.valueOf(maxCount), Integer.valueOf(curGuestCount)), AnchorSettingsTransformer.GRID_EIGHT, this.onConfirm);
                } else {
                    // In a playbook scene the change is refused instead: the toast reads the guest
                    // count again, and -3 is sent to onChangeFailed only when a callback is set.
                    ToastUtils.showToast(ResourceUtils.formatString(2131844813, Integer.valueOf(GuestCountHelper.getCurrentGuestCount())));
                    Function1<Integer, Unit> function1 = this.contract.onChangeFailed;
                    if (function1 != null) {
                        function1.invoke(-3);
                    }
                }
            } else if (this.contract.gridFixNum4Enable && curGuestCount > 4) {
                if (maxCount < 5) {
                    if (!PlaybookUtils.isPlaybookScene(this.contract.source)) {
                        this.contract.showGuestCountConfirmDialog(curGuestCount, ResourceUtils.getString(2131844817), ResourceUtils.formatString(2131844816, Integer.valueOf(maxCount), Integer.valueOf(curGuestCount)), AnchorSettingsTransformer.GRID_FIVE, this.onConfirm);
                    } else {
                        ToastUtils.showToast(ResourceUtils.formatString(2131844813, Integer.valueOf(GuestCountHelper.getCurrentGuestCount())));
                        Function1<Integer, Unit> function12 = this.contract.onChangeFailed;
                        if (function12 != null) {
                            function12.invoke(-3);
                        }
                    }
                } else {
                    result = false;
                }
            } else if (this.contract.gridFixNum4Enable && curGuestCount > 3) {
                if (maxCount < 4) {
                    if (!PlaybookUtils.isPlaybookScene(this.contract.source)) {
                        this.contract.showGuestCountConfirmDialog(curGuestCount, ResourceUtils.getString(2131844817), ResourceUtils.formatString(2131844816, Integer.valueOf(maxCount), Integer.valueOf(curGuestCount)), AnchorSettingsTransformer.GRID_FOUR, this.onConfirm);
                    } else {
                        ToastUtils.showToast(ResourceUtils.formatString(2131844813, Integer.valueOf(GuestCountHelper.getCurrentGuestCount())));
                        Function1<Integer, Unit> function13 = this.contract.onChangeFailed;
                        if (function13 != null) {
                            function13.invoke(-3);
                        }
                    }
                } else {
                    result = false;
                }
            } else if (this.contract.gridFixNum4Enable || curGuestCount <= 3) {
                if (curGuestCount > 2 && maxCount < 3) {
                    if (!PlaybookUtils.isPlaybookScene(this.contract.source)) {
                        this.contract.showGuestCountConfirmDialog(curGuestCount, ResourceUtils.getString(2131844817), ResourceUtils.formatString(2131844816, Integer.valueOf(maxCount), Integer.valueOf(curGuestCount)), AnchorSettingsTransformer.GRID_THREE, this.onConfirm);
                    } else {
                        ToastUtils.showToast(ResourceUtils.formatString(2131844813, Integer.valueOf(GuestCountHelper.getCurrentGuestCount())));
                        Function1<Integer, Unit> function14 = this.contract.onChangeFailed;
                        if (function14 != null) {
                            function14.invoke(-3);
                        }
                    }
                } else {
                    result = false;
                }
            } else if (maxCount < 5) {
                if (!PlaybookUtils.isPlaybookScene(this.contract.source)) {
                    this.contract.showGuestCountConfirmDialog(curGuestCount, ResourceUtils.getString(2131844817), ResourceUtils.formatString(2131844816, Integer.valueOf(maxCount), Integer.valueOf(curGuestCount)), AnchorSettingsTransformer.GRID_FIVE, this.onConfirm);
                } else {
                    ToastUtils.showToast(ResourceUtils.formatString(2131844813, Integer.valueOf(GuestCountHelper.getCurrentGuestCount())));
                    Function1<Integer, Unit> function15 = this.contract.onChangeFailed;
                    if (function15 != null) {
                        function15.invoke(-3);
                    }
                }
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        this.onResult.invoke(result);
    }
}
