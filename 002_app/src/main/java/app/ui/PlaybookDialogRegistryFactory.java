/*
 * Builds the item-type adapter for the playbook dialog by mapping each list item class to the
 * binder that draws it. Playbook, anchor and entrance items are always registered, while the
 * anchor binder and the entrance style depend on a UI setting and on the dialog's fun-kit style.
 * Loading, card and empty rows are registered only when the UE option setting is on, and status
 * rows only in fun-kit style. Lists holding those items therefore need the matching setting or
 * style to be active.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookUEOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestPlayToolListUiOptSetting;

import kotlin.jvm.functions.Function0;

public final class PlaybookDialogRegistryFactory extends LambdaBase implements Function0 {
    public final PlaybookPolymerizationDialog dialog;

    public PlaybookDialogRegistryFactory(PlaybookPolymerizationDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ItemTypeAdapter adapter = new ItemTypeAdapter();
        adapter.register(PlaybookItem.class, new PlaybookItemBinder(this.dialog.getPlaybookCallback(),
                PlaybookListType.RECOMMENDATIONS_TYPE, this.dialog.dataChannel, 8));
        // Exactly one anchor binder is registered. The multi-guest one is used when the tool-list
        // UI setting is on, and the plain one otherwise.
        if (MultiGuestPlayToolListUiOptSetting.INSTANCE.isEnable()) {
            adapter.register(AnchorItem.class, new AnchorMultiGuestViewBinder(this.dialog.viewPager, this.dialog,
                    this.dialog.dataChannel, this.dialog));
        } else {
            adapter.register(AnchorItem.class, new AnchorViewBinder(this.dialog.viewPager, this.dialog,
                    this.dialog.dataChannel, this.dialog));
        }
        adapter.register(EntranceItem.class, new EntranceViewBinder(this.dialog.viewPager, this.dialog,
                this.dialog.dataChannel, this.dialog.getPlaybookCallback(),
                this.dialog.isFunKitStyle() ? EntranceStyle.MULTI_GUEST_FUN_KIT : EntranceStyle.MULTI_GUEST_ICON));
        // Card and empty rows use the regular layouts here (compact false), unlike the
        // recommendation list, which uses the compact ones.
        if (MultiGuestPlaybookUEOptSetting.INSTANCE.isEnable()) {
            adapter.register(LoadingItem.class, new PlaybookLoadingViewBinder());
            adapter.register(CardItem.class, new PlaybookCardViewBinder(this.dialog.getPlaybookCallback(), false));
            adapter.register(EmptyItem.class, new PlaybookEmptyViewBinder(false));
        }
        if (this.dialog.isFunKitStyle()) {
            adapter.register(StatusItem.class, new StatusViewBinder(this.dialog, this.dialog));
        }
        return adapter;
    }
}
