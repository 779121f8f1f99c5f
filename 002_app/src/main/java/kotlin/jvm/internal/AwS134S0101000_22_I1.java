/*
 * Packs eleven small no-argument callbacks into one Function0 class. Each constructor stores a
 * target object, an int argument and a dispatch id. invoke() switches on the id and runs one
 * static body, which casts target to the type that body expects. The bodies show a toast, run a
 * one-time recharge highlight, switch a package channel and log it, paint a rounded card
 * background, report clicks and gift-goal icon impressions, select adapter items, forward the int
 * to a Function1, or move an item. The dispatch id must agree with the target's type, since a
 * mismatch makes the chosen body's cast throw ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.RecyclerAdapter;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.DpConverter;
import app.ui.DimenUtils;
import app.ui.PersistentValue;
import app.ui.RoomDataKey;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.LiveSettings3;
import app.ui.LiveSettings5;
import app.ui.GiftGoalManager;
import app.ui.GoalGetInfo;
import app.ui.GoalProgress;
import app.ui.RechargeHighlightHelper;
import app.ui.GoalProgressEntry;
import app.ui.GiftPanelTabPresenter;
import app.ui.ItemMover;
import app.ui.GiftRechargeEntryView;
import app.ui.ClickReporter;
import app.ui.ToastMessageHolder;
import app.ui.RechargeParamsMapper;
import app.ui.AnalyticsParamsFiller;
import app.ui.RechargeAdapter;
import app.ui.WalletTabAdapter;
import app.ui.ToastHelper6;
import app.ui.AppContext3;
import app.ui.ExtendedMessageViewHolder;

import Y.ARunnableS10S0201000_14_I1;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.TouchPointAbility;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages.PackageListAssem;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.aweme.minidrama.tab.v2.skylight.DramaSkylightHistoryCell;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import live.AnchorIdProvider;

public class AwS134S0101000_22_I1 extends LambdaBase implements Function0 {
    // Selects which body invoke() runs.
    public final int dispatchId;
    /**
     * Receiver for the chosen body. Its run-time type depends on which constructor built this
     * object, and each body casts it without checking.
     */
    public Object target;
    /**
     * Second argument for the chosen body. Depending on the case it is a string resource id, gift
     * index, color, position, tab index or a value passed straight on.
     */
    public int intArg;


    /**
     * Parameter order differs between constructors: here the int comes first, in most others it
     * comes second. Every constructor takes the dispatch id last.
     */
    public AwS134S0101000_22_I1(int n, PackageListAssem packageListAssem, int i2) {
        super(0);
        this.dispatchId = i2;
        this.intArg = n;
        this.target = packageListAssem;
    }

    /**
     * Shows the holder's own message. When that message is null or empty, it shows the string
     * looked up with intArg as a resource id instead.
     */
    public static final Object showToastText(AwS134S0101000_22_I1 lambda) {
        ToastMessageHolder holder = (ToastMessageHolder) lambda.target;
        String message = holder.message;
        if (message == null || message.length() <= 0) {
            message = AppContext3.getStringById(lambda.intArg);
        }
        ToastHelper6.showText(message);
        return Unit.INSTANCE;
    }

    /**
     * Stores a boxed gift id as target, which may be null. The gift-goal report body (case 6) is
     * the one that reads target as a Long.
     */
    public AwS134S0101000_22_I1(int n, Long l, int i) {
        super(0);
        this.dispatchId = i;
        this.target = l;
        this.intArg = n;
    }

/**
 * Pairs a Function1 with the int it will receive; case 7 casts target back to Function1.
 */
public AwS134S0101000_22_I1(int giftIndex, Function1 lambdaCallback, int i) {
        super(0);
        this.dispatchId = i;
        this.target = lambdaCallback;
        this.intArg = giftIndex;
    }

    @Override
    public final Object invoke() {
        // Each case returns Unit from its body. An id outside 0..10 does nothing and returns null.
        switch (dispatchId) {
            case 0:
                return showToastText(this);
            case 1:
                return showFirstRechargeHighlight(this);
            case 2:
                return switchChannel(this);
            case 3:
                return applyRoundedBackground(this);
            case 4:
                return reportClick(this);
            case 5:
                return selectWalletTab(this);
            case 6:
                return reportGiftIconEffectShow(this);
            case 7:
                return invokeCallback(this);
            case 8:
                return moveItemToFront(this);
            case 9:
                return selectRechargeItem(this);
            case 10:
                return resetAndSelect(this);
            default:
                return null;
        }
    }

/**
 * ItemMover target is what case 8 casts to; intArg is the second value given to moveItem.
 */
public AwS134S0101000_22_I1(ItemMover itemMover, int n, int i2) {
        super(0);
        this.dispatchId = i2;
        this.target = itemMover;
        this.intArg = n;
    }

    /**
     * Acts only while the persisted flag rechargeHighlightShown reads FALSE, and then sets it
     * TRUE. The flag is set even when nothing was posted, for example with no recycler, an empty
     * adapter or an out-of-range index. moveItemToFront checks and sets the same flag, so
     * whichever of the two runs first stops the other from acting.
     */
    public static final Object showFirstRechargeHighlight(AwS134S0101000_22_I1 lambda) {
        PersistentValue<Boolean> persistentValue = LiveSettings5.rechargeHighlightShown;
        if (Intrinsics.areEqual(persistentValue.get(), Boolean.FALSE)) {
            GiftPanelTabPresenter tabPresenter = ((GiftRechargeEntryView) lambda.target).giftAdapter;
            // The category index falls back to 0 when there is no presenter or the presenter
            // reports a negative index.
            int categoryIndex = 0;
            if (tabPresenter != null) {
                categoryIndex = tabPresenter.getCurrentIndex();
                if (categoryIndex < 0) {
                    categoryIndex = 0;
                }
            }
            GiftRechargeEntryView thisRef = (GiftRechargeEntryView) lambda.target;
            int giftIndex = lambda.intArg;
            Context ctx = thisRef.context;
            RechargeHighlightHelper highlightHelper = new RechargeHighlightHelper(ctx);
            RecyclerView recyclerView = thisRef.giftRecyclerView;
            if (recyclerView != null) {
                RecyclerAdapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    int itemCount = adapter.getItemCount();
                    if (itemCount != 0) {
                        // Both indices must fall inside the adapter. With 5 items, giftIndex 3 and
                        // categoryIndex 2 pass, while giftIndex 5 or -1 skips both posts.
                        if (categoryIndex < itemCount && giftIndex >= 0 && giftIndex < itemCount) {
                            RecyclerView rv = thisRef.giftRecyclerView;
                            if (rv != null) {
                                // Two delayed runnables share one helper instance. The first gets
                                // the gift index and last argument 1 and fires after 1000 ms. The
                                // second gets the category index and last argument 2 and fires
                                // after 2500 ms, so the gift highlight always comes first.
                                HandlerHook.viewPostDelay(rv, new ARunnableS10S0201000_14_I1(giftIndex, thisRef, highlightHelper, 1), 1000L);
                            }
                            RecyclerView rv2 = thisRef.giftRecyclerView;
                            if (rv2 != null) {
                                HandlerHook.viewPostDelay(rv2, new ARunnableS10S0201000_14_I1(categoryIndex, thisRef, highlightHelper, 2), 2500L);
                            }
                        }
                    }
                }
            }
            persistentValue.set(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    /**
     * intArg 0 selects the first channel string and any other value selects the second. The body
     * then refreshes the subtitle, pushes the channel to the package list ability without the true
     * flag, and logs a panel-switch event.
     */
    public static final Object switchChannel(AwS134S0101000_22_I1 lambda) {
        PackageListAssem assembler = (PackageListAssem) lambda.target;
        if (lambda.intArg == 0) {
            assembler.channel = "tiktok";
        } else {
            assembler.channel = "google_play";
        }
        ((PackageListAssem) lambda.target).updateSubtitleByChannel();
        ((PackageListAssem) lambda.target).getPackageListAbility2().updateChannel(((PackageListAssem) lambda.target).channel, false);
        PackageListAssem assembler2 = (PackageListAssem) lambda.target;
        RechargePanelInputParams inputParams = assembler2.getPanelHostAbility().getInputParams();
        PackageListAssem packageListAssem = (PackageListAssem) lambda.target;
        TouchPointAbility touchPointAbility = packageListAssem.getTouchPointAbility2();
        // Log extras are optional: when there is no touch-point ability, null is passed on to the
        // filler.
        Map logExtra = touchPointAbility != null ? touchPointAbility.getLogExtra() : null;
        HashMap<String, Object> extraParams = ((PackageListAssem) lambda.target).getPackageListAbility2().getExtraParams(null);
        EventBuilder3 eventBuilder = EventFactory.create("livesdk_recharge_panel_switch");
        AnalyticsParamsFiller.fillInputParams(eventBuilder, inputParams, logExtra);
        AnalyticsParamsFiller.fillExtraParams(eventBuilder, extraParams);
        AnalyticsParamsFiller.fillRechargeParams(eventBuilder, RechargeParamsMapper.toParams(inputParams));
        // etTracking is read only when input params exist; otherwise null is set on the event.
        String et = inputParams != null ? inputParams.etTracking : null;
        eventBuilder.setEtTracking(et);
        eventBuilder.send();
        return Unit.INSTANCE;
    }

    /**
     * Replaces the cell's item view background with a new rectangle drawable (shape 0). It is
     * filled with intArg as a color and has 10 dp corners converted to pixels.
     */
    public static final Object applyRoundedBackground(AwS134S0101000_22_I1 lambda) {
        DramaSkylightHistoryCell cell = (DramaSkylightHistoryCell) lambda.target;
        View itemView = cell.itemView;
        GradientDrawable drawable = new GradientDrawable();
        int color = lambda.intArg;

        drawable.setShape(0);
        drawable.setCornerRadius(DimenUtils.toPx(DpConverter.dpToPx(10)));
        drawable.setColor(color);
        itemView.setBackground(drawable);
        return Unit.INSTANCE;
    }

    /**
     * Reports intArg with the action "click", then calls the reporter's static flush.
     */
    public static final Object reportClick(AwS134S0101000_22_I1 lambda) {
        ((ClickReporter) lambda.target).reportClick(lambda.intArg, "click");
        ClickReporter.flush();
        return Unit.INSTANCE;
    }

    /**
     * Selects the tab at intArg through the adapter's presenter.
     */
    public static final Object selectWalletTab(AwS134S0101000_22_I1 lambda) {
        WalletTabAdapter adapter = (WalletTabAdapter) lambda.target;
        adapter.presenter.selectIndex(lambda.intArg);
        return Unit.INSTANCE;
    }

    /**
     * Works in two parts. When target holds a gift id, it adds a goal/gift key to the persisted
     * set of shown icons and commits it. It then always sends an impression event, even when the
     * gift id is null.
     */
    public static final Object reportGiftIconEffectShow(AwS134S0101000_22_I1 lambda) {
        CopyOnWriteArrayList<GoalProgressEntry> goalProgressEntries = GiftGoalManager.goals;
        Long giftId = (Long) lambda.target;
        Long goalId = null;

        if (giftId != null) {
            long id = giftId.longValue();
            GiftGoalManager instance = GiftGoalManager.getCurrent();
            GoalGetInfo goalGetInfo = instance.goalInfo;
            goalId = goalGetInfo != null ? Long.valueOf(goalGetInfo.goalId) : null;
            PersistentValue<Set<String>> persistentValue = LiveSettings3.shownGiftIcons;
            // The key is the goal id, an underscore and the gift id, so goal 7 and gift 42 give
            // "7_42".
            persistentValue.get().add(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(goalId).append('_').append(id)));
            persistentValue.commit();
        }

        Long paramGiftId = (Long) lambda.target;
        int paramIndex = lambda.intArg;
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class);
        // Room and owner ids stay 0 when no room is published on the data channel or the room has
        // no owner.
        long roomId = 0L;
        long ownerId = 0L;
        if (room != null) {
            roomId = room.getId();
            if (room.getOwner() != null) {
                ownerId = room.getOwner().getId();
            }
        }
        UserService userService = UserService.getInstance();
        long currentUserId = userService.user().getCurrentUserId();
        GiftGoalManager instance2 = GiftGoalManager.getCurrent();
        GoalGetInfo goalGetInfo3 = instance2.goalInfo;
        // current and target are read from the current goal manager separately; each stays 0
        // without goal info or progress.
        long current = 0L;
        if (goalGetInfo3 != null) {
            GoalProgress progress = goalGetInfo3.getProgress();
            if (progress != null) {
                current = progress.current;
            }
        }
        GiftGoalManager instance3 = GiftGoalManager.getCurrent();
        GoalGetInfo goalGetInfo4 = instance3.goalInfo;
        long target = 0L;
        if (goalGetInfo4 != null) {
            GoalProgress progress = goalGetInfo4.getProgress();
            if (progress != null) {
                target = progress.target;
            }
        }
        EventBuilder3 eventBuilder = EventFactory.create("livesdk_gift_goal_gift_icon_effect_show");
        eventBuilder.start();
        eventBuilder.put(paramGiftId, "gift_id");
        eventBuilder.put(roomId, "room_id");
        long anchorId = AnchorIdProvider.getAnchorId();
        eventBuilder.put(anchorId, "anchor_id");
        eventBuilder.put(currentUserId, "user_id");
        // user_type is "anchor" when the current user owns the room. Without a room, ownerId is 0,
        // so only a current user id of 0 would match.
        String userType = ownerId == currentUserId ? "anchor" : "user";
        eventBuilder.put(userType, "user_type");
        eventBuilder.put(paramIndex, "actual_gift_position");
        // goal_status is added only when target is nonzero, written as current/target, for example
        // "30/100".
        if (target != 0) {
            String progressStr = StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(current).append('/').append(target));
            eventBuilder.put(progressStr, "goal_status");
        }
        eventBuilder.send();
        return Unit.INSTANCE;
    }

    /**
     * Passes intArg, boxed as an Integer, to the stored function and discards its result.
     */
    public static final Object invokeCallback(AwS134S0101000_22_I1 lambda) {
        ((Function1) lambda.target).invoke(lambda.intArg);
        return Unit.INSTANCE;
    }

    /**
     * Uses the same one-time flag as showFirstRechargeHighlight. It calls moveItem with the
     * mover's current position (a negative position becomes 0) and intArg, then sets the flag
     * TRUE.
     */
    public static final Object moveItemToFront(AwS134S0101000_22_I1 lambda) {
        PersistentValue<Boolean> persistentValue = LiveSettings5.rechargeHighlightShown;
        if (Intrinsics.areEqual(persistentValue.get(), Boolean.FALSE)) {
            ItemMover mover = (ItemMover) lambda.target;
            int index = mover.getPosition();
            if (index < 0) {
                index = 0;
            }
            mover.moveItem(index, lambda.intArg);
            persistentValue.set(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Selects the recharge item at intArg through the adapter's presenter.
     */
    public static final Object selectRechargeItem(AwS134S0101000_22_I1 lambda) {
        RechargeAdapter adapter = (RechargeAdapter) lambda.target;
        adapter.presenter.selectIndex(lambda.intArg);
        return Unit.INSTANCE;
    }

    /**
     * Clears the holder's selection first, then stores intArg both in the selectedIndex field and
     * through setSelectedIndex.
     */
    public static final Object resetAndSelect(AwS134S0101000_22_I1 lambda) {
        ExtendedMessageViewHolder viewHolder = (ExtendedMessageViewHolder) lambda.target;
        viewHolder.resetSelection();
        ((ExtendedMessageViewHolder) lambda.target).selectedIndex = lambda.intArg;

        ((ExtendedMessageViewHolder) lambda.target).setSelectedIndex(lambda.intArg);
        return Unit.INSTANCE;
    }

    /**
     * GiftRechargeEntryView target is what case 1 casts to; intArg is the gift index to highlight.
     */
    public AwS134S0101000_22_I1(GiftRechargeEntryView giftRechargeEntryView, int n, int n2) {
        super(0);
        this.dispatchId = n2;
        this.target = giftRechargeEntryView;
        this.intArg = n;
    }

/**
 * ClickReporter target for case 4; intArg is the value reported.
 */
public AwS134S0101000_22_I1(ClickReporter clickReporter, int n, int n2) {
        super(0);
        this.dispatchId = n2;
        this.target = clickReporter;
        this.intArg = n;
    }

    /**
     * ToastMessageHolder target for case 0; intArg is the fallback string resource id.
     */
    public AwS134S0101000_22_I1(ToastMessageHolder toastMessageHolder, int n, int n2) {
        super(0);
        this.dispatchId = n2;
        this.target = toastMessageHolder;
        this.intArg = n;
    }

    /**
     * RechargeAdapter target for case 9; intArg is the index to select.
     */
    public AwS134S0101000_22_I1(RechargeAdapter rechargeAdapter, int n, int n2) {
        super(0);
        this.dispatchId = n2;
        this.target = rechargeAdapter;
        this.intArg = n;
    }

    /**
     * WalletTabAdapter target for case 5; intArg is the tab index.
     */
    public AwS134S0101000_22_I1(WalletTabAdapter walletTabAdapter, int n, int n2) {
        super(0);
        this.dispatchId = n2;
        this.target = walletTabAdapter;
        this.intArg = n;
    }

    /**
     * ExtendedMessageViewHolder target for case 10; intArg is the new selected index.
     */
    public AwS134S0101000_22_I1(ExtendedMessageViewHolder extendedMessageViewHolder, int n, int n2) {
        super(0);
        this.dispatchId = n2;
        this.target = extendedMessageViewHolder;
        this.intArg = n;
    }

    /**
     * DramaSkylightHistoryCell target for case 3; intArg is the background color.
     */
    public AwS134S0101000_22_I1(DramaSkylightHistoryCell dramaSkylightHistoryCell, int n, int n2) {
        super(0);
        this.dispatchId = n2;
        this.target = dramaSkylightHistoryCell;
        this.intArg = n;
    }
}
