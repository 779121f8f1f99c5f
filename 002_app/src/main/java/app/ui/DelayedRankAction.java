/*
 * A holder that runs one of seventeen rank-list UI actions, chosen by an integer kind, against a
 * single untyped target object. The constructor stores the target and kind and passes 1200L to
 * CountDownBase. When perform() runs, it switches on kind and calls the matching static method,
 * which casts target to the type that action needs. Kinds 0 to 16 each have an action, and any
 * other kind falls through to CountDownBase.perform(). The casts are unchecked, so a target whose
 * type does not fit its kind fails with a ClassCastException only when perform() runs.
 */
package app.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseLongArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.rank.impl.list.RankLeagueListDialog;
import com.bytedance.android.live.rank.impl.list.RankListDialog;
import com.bytedance.android.live.rank.impl.list.controller.RankListController;
import com.bytedance.android.live.rank.impl.list.controller.RankPageController;
import com.bytedance.android.live.rank.impl.list.controller.RankRootController;
import com.bytedance.android.live.rank.impl.list.fragment.list.ECListFragment;
import com.bytedance.android.live.rank.impl.list.fragment.list.RankLeagueFragment;
import com.bytedance.android.live.rank.impl.list.fragment.page.RankPageFragment;
import com.bytedance.android.live.rank.impl.list.viewmodel.RankListViewModel;
import com.bytedance.android.live.rank.impl.setting.NewRankSettingDialog;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.rank.api.IRankService;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.android.livesdk.rank.impl.OpenRankDialogEvent;
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;
import com.bytedance.android.livesdk.rank.model.RankTabInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

import webcast.api.ranklist.LynxRankView;

public class DelayedRankAction extends CountDownBase {
    /**
     * Fixed at construction and read only by perform(); it decides both which action runs and
     * which type target must have.
     */
    public final int kind;
    /**
     * The expected type depends on kind: RankLeagueListDialog for 0 and 1, RankListDialog for 2
     * and 15, ECListFragment for 3, RankPageFragment for 4, RankPageActions for 5 to 9, Function0
     * for 10 and 11, NewRankSettingDialog for 12 to 14, and RankLeagueFragment for 16.
     */
    public Object target;

    public DelayedRankAction(Object target, int kind) {
        super(1200L);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Serves kind 1 and does the same thing as dismissLeagueListDialog (kind 0): both call
     * closeDialog on the league dialog.
     */
    public static final void cancelLeagueListDialog(DelayedRankAction holder) {
        ((RankLeagueListDialog) holder.target).closeDialog();
    }

    public static final void dismissLeagueListDialog(DelayedRankAction holder) {
        ((RankLeagueListDialog) holder.target).closeDialog();
    }

    public static final void dismissRankDialog(DelayedRankAction holder) {
        ((RankListDialog) holder.target).dismiss();
    }

    /**
     * Tears down the league promotion in a fixed order. The promotion view is hidden with 8, which
     * is View.GONE, and promotionInflated is cleared. The timer is then cancelled, its listener is
     * detached, and the field is nulled. Each step is skipped when its object is null, so calling
     * this twice is harmless.
     */
    public static final void releaseLeagueFragmentTimer(DelayedRankAction holder) {
        CountDownTimer timer;
        View view = ((RankLeagueFragment) holder.target).promotionView;
        if (view != null) {
            ViewUtils.setVisibility(8, view);
        }
        RankLeagueFragment fragment = (RankLeagueFragment) holder.target;
        fragment.promotionInflated = false;
        if ((timer = fragment.countDownTimer) != null) {
            timer.cancel();
        }
        TickCountDownTimer tickTimer = fragment.countDownTimer;
        if (tickTimer != null) {
            tickTimer.listener = null;
        }
        fragment.countDownTimer = null;
    }

    /**
     * Does nothing when the dialog has no switch view (editStickerScene is null).
     */
    public static final void toggleRankSwitch(DelayedRankAction holder) {
        NewRankSettingDialog dialog = (NewRankSettingDialog) holder.target;
        SwitchView2 switchView = dialog.editStickerScene;
        if (switchView != null) {
            boolean checkBox;
            // The requested setting is the opposite of the switch's current state: an unchecked
            // switch asks for RANK_SWITCH_STATUS_ON and a checked one asks for
            // RANK_SWITCH_STATUS_OFF.
            RankSwitchSetting setting = !switchView.isChecked() ? RankSwitchSetting.RANK_SWITCH_STATUS_ON : RankSwitchSetting.RANK_SWITCH_STATUS_OFF;
            checkBox = ListUtils.isAnchor(dialog.dataChannel);
            // The anchor flag decides the numeric argument (5L for an anchor, 6L otherwise) and is
            // also passed as a flag. The callback receives the switch, the flag, the dialog and
            // the requested setting so it can react to the outcome.
            ServiceManager.getService(IRankService.class).getRankSwitchManager().updateRankSwitch(
                dialog.getContext(),
                checkBox ? 5L : 6L,
                setting.getValue(),
                checkBox,
                "live_page",
                "live_settings_page",
                new RankSwitchCallback(switchView, checkBox, dialog, setting)
            );
        }
    }

    /**
     * Serves kind 14 and is identical to dismissSettingDialog (kind 13): dismiss() runs first,
     * then onDismissed().
     */
    public static final void closeSettingDialog(DelayedRankAction holder) {
        ((NewRankSettingDialog) holder.target).dismiss();
        ((NewRankSettingDialog) holder.target).onDismissed();
    }

    /**
     * Serves kind 10, and invokeFunctionCallback serves kind 11; both just invoke the Function0
     * held in target.
     */
    public static final void invokeCallback(DelayedRankAction holder) {
        ((Function0) holder.target).invoke();
    }

    public static final void dismissSettingDialog(DelayedRankAction holder) {
        ((NewRankSettingDialog) holder.target).dismiss();
        ((NewRankSettingDialog) holder.target).onDismissed();
    }

    public static final void invokeFunctionCallback(DelayedRankAction holder) {
        ((Function0) holder.target).invoke();
    }

    /**
     * Runs four steps in order: it reports the friend-ranking icon click, hides the red dot and
     * marks it clicked, asks for the friend rank dialog through the data channel, and finally
     * dismisses this dialog.
     */
    public static final void reportFriendRankingClick(DelayedRankAction holder) {
        RankReporter reporter = RankReporter.INSTANCE;
        RankListDialog rankDialog = (RankListDialog) holder.target;
        DataChannel dataChannel = rankDialog.dataChannel;
        RankRootController rootController = rankDialog.getRootController();
        RankDataHolder dataHolder = ((RankListDialog) holder.target).rankDataHolder;

        // The current page's RankTypeV2 gives the key (type, rankPhase). That key looks up the
        // page's controller in pageControllers, which is cast to HashMap and keyed by kotlin Pair.
        RankTypeV2 changeAvatarApi = rootController.currentPage().changeAvatarApi;
        Map controllerMap = rootController.pageControllers;
        Pair pair = new Pair<>(changeAvatarApi.type, changeAvatarApi.rankPhase);
        Object pageEntry = ((HashMap) controllerMap).get(pair);

        // prefer the rank data of the page currently shown
        if (pageEntry instanceof RankPageController) {
            RankPageController pageController = (RankPageController) pageEntry;
            RankListViewModel viewModel = pageController.getViewModel();
            if (viewModel != null && viewModel.rankData != null) {
                // The dialog-level rankDataHolder stays in use unless the current page has a view
                // model with non-null rankData. Either way the holder must be non-null, because
                // its rankType is read next.
                dataHolder = viewModel.rankData;
            }
        }
        reporter.getClass();
        SparseLongArray array = RankIndexUtils.rankIndexCache;
        long rankIndex = RankIndexUtils.getRankIndex(dataHolder.rankType.type, false);

        LiveEvent event = LiveEvents.create("livesdk_rank_friends_ranking_icon_click");
        event.withDataChannel(dataChannel);
        RankReporter.appendCommonParams(event, dataChannel);
        event.put(RankReporter.getUserType(dataChannel != null ? Boolean.valueOf(ListUtils.isAnchor(dataChannel)) : null), "user_type");
        // anchor_rank is "1" only when the cached index lies in 1..99. For example, an index of 42
        // gives "1", while 0 or 100 gives "0". The raw index is sent separately as
        // anchor_rank_index.
        String isAnchor = (1L <= rankIndex && rankIndex < 100L) ? "1" : "0";
        event.put(isAnchor, "anchor_rank");
        event.put(rankIndex, "anchor_rank_index");
        event.put(dataHolder.rankType.rankName, "rank_type");
        event.send();

        RankListDialog dialog = (RankListDialog) holder.target;
        // creationVmLazy caches the red-dot view. On the first click the view is looked up in the
        // dialog's view and stored. If the dialog has no view yet, the cache stays null and the
        // lookup is tried again on the next click.
        View redDot = dialog.creationVmLazy;
        if (redDot == null) {
            View dialogView = dialog.getView();
            redDot = null;
            if (dialogView != null) {
                redDot = dialogView.findViewById(R.id.view_friend_ranking_red_dot);
            }
            dialog.creationVmLazy = redDot;
            if (redDot != null) {
                ViewUtils.setVisibility(8, redDot);
            }
        } else {
            ViewUtils.setVisibility(8, redDot);
        }
        // Set after the dot is hidden, whether or not a red-dot view was found.
        RankEventBus.friendRankRedDotClicked.setValue(true);

        RankListDialog listDialog = (RankListDialog) holder.target;
        DataChannel listChannel = listDialog.dataChannel;
        if (listChannel != null) {
            // The friend-rank open request goes through the data channel. It uses FRIEND as both
            // type arguments and "rank_friend_icon" as the source. It is skipped when the channel
            // is null, but dismiss() below still runs.
            listChannel.put(OpenRankDialogEvent.class,
                new OpenRankEventFactory(
                    "rank_friend_icon",
                    EntranceType.FRIEND_RANKING.getType(),
                    RankTypeV2.FRIEND.type,
                    RankTypeV2.FRIEND.type
                )
            );
        }
        listDialog.dismiss();
    }

    /**
     * Runs the fragment's optional callback first, then opens the EC bag list deep link, then
     * reports the entrance click.
     */
    public static final void openEcSaleRank(DelayedRankAction holder) {
        Function0<Unit> callback = ((ECListFragment) holder.target).aiLivePhotoApi;
        if (callback != null) {
            callback.invoke();
        }

        RankListController listController = ((ECListFragment) holder.target).editPreviewApi;
        RankDataHolder dataHolder;
        // Falls back to RankTypeV2.DEFAULT.rankName when the controller, its data holder, the rank
        // type or the rank name is null.
        String enterFrom = (listController == null || (dataHolder = listController.editPreviewApi) == null || dataHolder.rankType == null || dataHolder.rankType.rankName == null)
            ? RankTypeV2.DEFAULT.rankName
            : dataHolder.rankType.rankName;

        IActionHandlerService service = ServiceManager.getService(IActionHandlerService.class);
        Context context = ((ECListFragment) holder.target).getContext();
        // room_id is appended as a Long. When the fragment has no data channel, the appended value
        // is null, which StringBuilder writes as the text "null".
        StringBuilder builder = StringBuilderUtils.obtain().append("aweme://ec/live_bag_list?room_id=");
        DataChannel channel = DataChannelProvider.get((ECListFragment) holder.target);
        service.handle(context,
            StringBuilderUtils.release(builder.append(channel != null ? Long.valueOf(ListUtils.getRoomId(channel)) : null)
                .append("&enter_from=").append(enterFrom)));

        RankReporter reporter = RankReporter.INSTANCE;
        DataChannel dataChannel = DataChannelProvider.get((ECListFragment) holder.target);
        // diContainer holds the rank data for the report and must be non-null with a non-null
        // rankType, since both are read without checks.
        RankDataHolder rankDataHolder = ((ECListFragment) holder.target).diContainer;

        reporter.getClass();
        LiveEvent event = LiveEvents.create("livesdk_tiktokec_sale_rank_product_entrance_click");
        event.withDataChannel(dataChannel);
        // is_self is "1" when ListUtils.isAnchor is true for the channel, and "0" otherwise.
        event.put(ListUtils.isAnchor(dataChannel) ? "1" : "0", "is_self");
        SparseLongArray array = RankIndexUtils.rankIndexCache;
        event.put(RankIndexUtils.getRankIndex(rankDataHolder.rankType.type, false), "author_rank");

        Room room = dataChannel != null
            ? (Room) dataChannel.get(RoomChannel.class)
            : null;
        // author_id is 0 when there is no data channel or the channel holds no Room.
        long ownerId = room != null ? room.getOwnerUserId() : 0L;

        event.put(ownerId, "author_id");
        event.put("TEMAI", "EVENT_ORIGIN_FEATURE");
        event.put("live", "page_name");
        event.addParams(AdLogUtils.getDuration("user_live_duration"));
        event.put(rankDataHolder.rankType.rankName, "rank_type");
        event.send();
    }

    public static final void showRankTab(DelayedRankAction holder) {
        RankTabInfo tabInfo = new RankTabInfo();
        RankPageFragment pageFragment = (RankPageFragment) holder.target;
        // The tab copies the page's rank type. Its listLynxType comes from the page state's
        // LynxRankView and is 0 when that value is absent.
        tabInfo.rankType = pageFragment.editPreviewApi.type;
        tabInfo.title = ResourceUtils.getString(2131842615);

        RankPageController parentController = pageFragment.editStickerScene;
        LynxRankView rankView = parentController.getPageState().creationVmLazy.getValue();
        tabInfo.listLynxType = rankView != null ? rankView.hisListLynxType : 0L;

        // Collections.singletonList never returns null, so the check below always passes and the
        // loop sees exactly this one tab.
        List dialogList = Collections.singletonList(tabInfo);

        // tabs that are shown in the rank dialog open it directly
        if (dialogList != null) {
            Fragment fragment = (RankPageFragment) holder.target;
            for (RankTabInfo info : (List<RankTabInfo>) dialogList) {
                // This is a bitmask test: the dialog opens and the method returns only if the
                // RANK_DIALOG scene bit is set in listLynxType. A listLynxType of 0 never matches,
                // so such a tab takes the tab-params path below.
                if ((RankScene.RANK_DIALOG.getScene() & info.listLynxType) != 0L) {
                    RankDialogLauncher.openRankDialog(fragment.getContext(), DataChannelProvider.get(fragment), dialogList);
                    return;
                }
            }
        }

        // Otherwise the tab is published through the page controller's tabParamsData. The params
        // are built from the controller's entry params (room, anchor, scene, enterFrom), the
        // page's rank type and the page state's FLAG_BITS.
        RankTabParams params = new RankTabParams(
            ((RankPageFragment) holder.target).editStickerScene.getEntryParams().roomId,
            ((RankPageFragment) holder.target).editStickerScene.getEntryParams().anchorId,
            dialogList,
            ((RankPageFragment) holder.target).editStickerScene.getEntryParams().scene,
            ((RankPageFragment) holder.target).editPreviewApi,
            ((RankPageFragment) holder.target).editStickerScene.getPageState().FLAG_BITS,
            ((RankPageFragment) holder.target).editStickerScene.getEntryParams().enterFrom
        );

        RankPageController pageController = ((RankPageFragment) holder.target).editStickerScene;
        pageController.tabParamsData.update(params);

        RankPageController controller = ((RankPageFragment) holder.target).editStickerScene;
        RankListViewModel viewModel = controller.getViewModel();

        // The history click is reported only when the page controller has a view model. The report
        // uses that model's rankData together with the controller's rank view.
        if (viewModel != null) {
            RankPageFragment target = (RankPageFragment) holder.target;
            RankReporter reporter = RankReporter.INSTANCE;

            RankPageController reportController = target.editStickerScene;
            RankListV2Response.RankView rankView2 = reportController.getRankView();

            RankDataHolder dataHolder = viewModel.rankData;
            DataChannel dataChannel = DataChannelProvider.get(target);
            String source = target.enterFrom;

            reporter.getClass();
            RankReporter.reportHistoryClick(dataHolder, rankView2, dataChannel, source);
        }
    }

    public static final void runPrimaryAction(DelayedRankAction holder) {
        ((RankPageActions) holder.target).onPrimaryClick();
    }

    public static final void runSecondaryAction(DelayedRankAction holder) {
        ((RankPageActions) holder.target).onSecondaryClick();
    }

    public static final void runTertiaryAction(DelayedRankAction holder) {
        ((RankPageActions) holder.target).onTertiaryClick();
    }

    public static final void runQuaternaryAction(DelayedRankAction holder) {
        ((RankPageActions) holder.target).onQuaternaryClick();
    }

    /**
     * Serves kind 9: onReadyClick is called only when isReady() returns true, and nothing happens
     * otherwise.
     */
    public static final void runIfReady(DelayedRankAction holder) {
        if (!((RankPageActions) holder.target).isReady()) {
            return;
        }
        ((RankPageActions) holder.target).onReadyClick();
    }

    @Override
    public final void perform() {
        // Each case calls one static action and returns. Only kinds outside 0..16 reach the base
        // implementation.
        switch (kind) {
            case 0:
                dismissLeagueListDialog(this);
                return;
            case 1:
                cancelLeagueListDialog(this);
                return;
            case 2:
                dismissRankDialog(this);
                return;
            case 3:
                openEcSaleRank(this);
                return;
            case 4:
                showRankTab(this);
                return;
            case 5:
                runPrimaryAction(this);
                return;
            case 6:
                runSecondaryAction(this);
                return;
            case 7:
                runTertiaryAction(this);
                return;
            case 8:
                runQuaternaryAction(this);
                return;
            case 9:
                runIfReady(this);
                return;
            case 10:
                invokeCallback(this);
                return;
            case 11:
                invokeFunctionCallback(this);
                return;
            case 12:
                toggleRankSwitch(this);
                return;
            case 13:
                dismissSettingDialog(this);
                return;
            case 14:
                closeSettingDialog(this);
                return;
            case 15:
                reportFriendRankingClick(this);
                return;
            case 16:
                releaseLeagueFragmentTimer(this);
                return;
            default:
                super.perform();
                return;
        }
    }
}
