/*
 * Routes asynchronous callbacks from the zoom presenters, a co-host friend notice, a noticeboard
 * review lookup, a marketplace purchase and a guest list fetch through one Consumer2
 * implementation. Each instance stores a numeric type code, two untyped arguments and a string
 * when it is built. accept(Object) switches on the type code and passes the instance and the
 * delivered value to one static handler, which casts the stored arguments back to the types it
 * expects. Because those casts are unchecked, the constructor used for a type must put each object
 * in the slot its handler reads. Every handler wraps its work in TraceLogger.begin and end calls
 * that use the same label.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.StringBuilderUtils;
import app.ui.Observable2;
import app.ui.ActivityTracker;
import app.ui.Consumer2;
import app.ui.Disposable3;
import app.ui.SchedulerProvider;
import app.ui.ContextUtils;
import app.ui.IoScheduler;
import app.ui.ActivityHolder;
import app.ui.ToastBuilder;
import app.ui.Logger13;
import app.ui.AppContext;
import app.ui.UnknownStateException;
import app.ui.LiveEventReporter;
import app.ui.LiveShowController;
import app.ui.InteractIdCacheHolder;
import app.ui.InteractIdCache;
import app.ui.IdConverter;
import app.ui.FriendNoticeType;
import app.ui.ZoomTracker;
import app.ui.BaseZoomAnchorPresenter;
import app.ui.BaseZoomModeratorPresenter;
import app.ui.ZoomGuestPresenter;
import app.ui.ZoomAnchorPresenter;
import app.ui.ZoomModeratorPresenter;
import app.ui.ZoomErrorCode;
import app.ui.ZoomListener2;
import app.ui.LinkUserInfoCenter;
import app.ui.GameLinkUserManager;
import app.ui.LinkUserEntry;
import app.ui.LinkSceneTracker;
import app.ui.LinkUserFinder;
import app.ui.GuestSettings;
import app.ui.PermissionUtils2;
import app.ui.LinkListMonitor;
import app.ui.PurchaseOrderEvent;
import app.ui.BooleanSubject;
import app.ui.SourceWay;
import app.ui.ChannelState3;
import app.ui.ChannelKey2;
import app.ui.CohostState;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardEntity;
import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageResponse;
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkerListChangeContent;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionWithPrice;
import com.ss.android.ugc.aweme.payment.MarketplaceCreateOrderResponse;
import com.ss.android.ugc.aweme.payment.VoucherUseStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import alrelin.linkmic.common.PosIdentity;

/**
 * One class serves sixteen callback shapes, chosen by type, so a new callback needs a new type
 * code, a static handler and a case in accept(Object) that all agree on what firstArg and
 * secondArg hold.
 */
public class LinkmicCallbackDispatcher implements Consumer2 {
    /**
     * Fixed at construction; accept(Object) reads it to pick the handler, and codes outside 0 to
     * 15 make the callback do nothing.
     */
    public final int type;
    /**
     * firstArg and secondArg are untyped; each handler decides their meaning, for example a zoom
     * presenter in one type and a zoom listener in another.
     */
    public Object firstArg;
    public Object secondArg;
    public String stringArg;

    /**
     * Stores the arguments in the order given, so the caller must already know which slot the
     * target handler reads.
     */
    public LinkmicCallbackDispatcher(Object obj, Object obj2, String str, int i) {
        this.type = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.stringArg = str;
    }

    /**
     * For type 7 the listener goes in firstArg and the anchor presenter in secondArg, matching
     * onAnchorZoomSuccess; any other type keeps the presenter first, which is what the anchor
     * error handlers for types 3 to 6 and 8 read.
     */
    public LinkmicCallbackDispatcher(ZoomAnchorPresenter zoomAnchorPresenter, ZoomListener2 zoomListener2, String str, int i) {
        this.type = i;
        switch (i) {
            case 7:
                this.firstArg = zoomListener2;
                this.secondArg = zoomAnchorPresenter;
                this.stringArg = str;
                return;
            default:
                this.firstArg = zoomAnchorPresenter;
                this.secondArg = zoomListener2;
                this.stringArg = str;
                return;
        }
    }

    /**
     * Type 13 puts the listener first because onModeratorZoomSuccess reads the listener from
     * firstArg and the presenter from secondArg; otherwise the presenter goes first, as
     * onModeratorZoomError (type 14) expects.
     */
    public LinkmicCallbackDispatcher(ZoomListener2 zoomListener2, ZoomModeratorPresenter zoomModeratorPresenter, String str, int i) {
        this.type = i;
        switch (i) {
            case 13:
                this.firstArg = zoomListener2;
                this.secondArg = zoomModeratorPresenter;
                this.stringArg = str;
                return;
            default:
                this.firstArg = zoomModeratorPresenter;
                this.secondArg = zoomListener2;
                this.stringArg = str;
                return;
        }
    }

    /**
     * Types 10 and 12 need the presenter in firstArg for the two moderator error handlers, while
     * the default layout puts the listener first, as onModeratorZoomGuestToMinResponse (type 11)
     * reads it.
     */
    public LinkmicCallbackDispatcher(ZoomListener2 zoomListener2, BaseZoomModeratorPresenter baseZoomModeratorPresenter, String str, int i) {
        this.type = i;
        switch (i) {
            case 10:
            case 12:
                this.firstArg = baseZoomModeratorPresenter;
                this.secondArg = zoomListener2;
                this.stringArg = str;
                return;
            default:
                this.firstArg = zoomListener2;
                this.secondArg = baseZoomModeratorPresenter;
                this.stringArg = str;
                return;
        }
    }

    /**
     * Handles a failed request by forwarding the throwable to the presenter's onZoomError with the
     * default error code and no server message; the string slot carries the identifier that was
     * being zoomed.
     */
    public static final void onAnchorZoomAnchorToMinError(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("ZoomAnchorPresent@8a17.zoomAnchorToMin$3");
        Throwable th = (Throwable) obj;
        BaseZoomAnchorPresenter zoomAnchorPresenter = (BaseZoomAnchorPresenter) linkmicCallbackDispatcher.firstArg;
        ZoomListener2 zoomListener2 = (ZoomListener2) linkmicCallbackDispatcher.secondArg;
        String str = linkmicCallbackDispatcher.stringArg;
        // Passes the ordinal of E_C_DEFAULT as the code, so changing the order of that enum's
        // constants changes the number sent here.
        zoomAnchorPresenter.onZoomError(ZoomErrorCode.E_C_DEFAULT.ordinal(), zoomListener2, str, null, th);
        TraceLogger.end("ZoomAnchorPresent@8a17.zoomAnchorToMin$3");
    }

    public static final void onAnchorZoomAnchorToMaxError(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("ZoomAnchorPresent@8a17.zoomAnchorToMax$3");
        Throwable th = (Throwable) obj;
        BaseZoomAnchorPresenter zoomAnchorPresenter = (BaseZoomAnchorPresenter) linkmicCallbackDispatcher.firstArg;
        ZoomListener2 zoomListener2 = (ZoomListener2) linkmicCallbackDispatcher.secondArg;
        String str = linkmicCallbackDispatcher.stringArg;
        zoomAnchorPresenter.onZoomError(ZoomErrorCode.E_C_DEFAULT.ordinal(), zoomListener2, str, null, th);
        TraceLogger.end("ZoomAnchorPresent@8a17.zoomAnchorToMax$3");
    }

    public static final void onAnchorZoomGuestToMinError(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("ZoomAnchorPresent@8a17.zoomGuestToMin$3");
        Throwable th = (Throwable) obj;
        BaseZoomAnchorPresenter zoomAnchorPresenter = (BaseZoomAnchorPresenter) linkmicCallbackDispatcher.firstArg;
        ZoomListener2 zoomListener2 = (ZoomListener2) linkmicCallbackDispatcher.secondArg;
        String str = linkmicCallbackDispatcher.stringArg;
        zoomAnchorPresenter.onZoomError(ZoomErrorCode.E_C_DEFAULT.ordinal(), zoomListener2, str, null, th);
        TraceLogger.end("ZoomAnchorPresent@8a17.zoomGuestToMin$3");
    }

    public static final void onAnchorZoomGuestToMaxError(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("ZoomAnchorPresent@8a17.zoomGuestToMax$3");
        Throwable th = (Throwable) obj;
        BaseZoomAnchorPresenter zoomAnchorPresenter = (BaseZoomAnchorPresenter) linkmicCallbackDispatcher.firstArg;
        ZoomListener2 zoomListener2 = (ZoomListener2) linkmicCallbackDispatcher.secondArg;
        String str = linkmicCallbackDispatcher.stringArg;
        zoomAnchorPresenter.onZoomError(ZoomErrorCode.E_C_DEFAULT.ordinal(), zoomListener2, str, null, th);
        TraceLogger.end("ZoomAnchorPresent@8a17.zoomGuestToMax$3");
    }

    /**
     * Same error path as the other anchor handlers, but the stored presenter must be a
     * ZoomAnchorPresenter, since the cast is to that subclass before it is used as the base type.
     */
    public static final void onAnchorZoomError(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("ZoomAnchorPresenterV2@cbee.zoom$2");
        Throwable th = (Throwable) obj;
        BaseZoomAnchorPresenter zoomAnchorPresenter = (ZoomAnchorPresenter) linkmicCallbackDispatcher.firstArg;
        ZoomListener2 zoomListener2 = (ZoomListener2) linkmicCallbackDispatcher.secondArg;
        String str = linkmicCallbackDispatcher.stringArg;
        zoomAnchorPresenter.onZoomError(ZoomErrorCode.E_C_DEFAULT.ordinal(), zoomListener2, str, null, th);
        TraceLogger.end("ZoomAnchorPresenterV2@cbee.zoom$2");
    }

    /**
     * Moderator version of the error forwarding, with the BaseZoomModeratorPresenter in firstArg
     * and the listener in secondArg.
     */
    public static final void onModeratorZoomGuestToMaxError(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("ZoomModeratorPresenter@26.zoomGuestToMax$3");
        Throwable th = (Throwable) obj;
        BaseZoomModeratorPresenter zoomModeratorPresenter = (BaseZoomModeratorPresenter) linkmicCallbackDispatcher.firstArg;
        ZoomListener2 zoomListener2 = (ZoomListener2) linkmicCallbackDispatcher.secondArg;
        String str = linkmicCallbackDispatcher.stringArg;
        zoomModeratorPresenter.onZoomError(ZoomErrorCode.E_C_DEFAULT.ordinal(), zoomListener2, str, null, th);
        TraceLogger.end("ZoomModeratorPresenter@26.zoomGuestToMax$3");
    }

    /**
     * Unlike the error handlers, this one receives the server response and splits on its status
     * code, with firstArg holding the listener and secondArg the presenter.
     */
    public static final void onModeratorZoomGuestToMinResponse(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("ZoomModeratorPresenter@26.zoomGuestToMin$2");
        BaseResponse baseResponse = (BaseResponse) obj;
        String str = linkmicCallbackDispatcher.stringArg;
        int statusCode = baseResponse.statusCode;
        // A status of 0 counts as success: the cancel is reported with the stringArg parsed by
        // IdConverter.parseLong, and the listener is told if there is one. Any other status goes
        // to onZoomError with that status as the code and the response's error message.
        if (statusCode == 0) {
            ZoomTracker.report(3, String.valueOf(IdConverter.parseLong(str)), "cancel_enlarge");
            ZoomListener2 zoomListener2 = (ZoomListener2) linkmicCallbackDispatcher.firstArg;
            if (zoomListener2 != null) {
                zoomListener2.onZoomSuccess(str);
            }
        } else {
            ((BaseZoomModeratorPresenter) linkmicCallbackDispatcher.secondArg).onZoomError(statusCode, (ZoomListener2) linkmicCallbackDispatcher.firstArg, str, baseResponse.error.message, null);
        }
        TraceLogger.end("ZoomModeratorPresenter@26.zoomGuestToMin$2");
    }

    /**
     * Error counterpart of the zoom-to-min request; the layout is the reverse of type 11, with the
     * presenter in firstArg.
     */
    public static final void onModeratorZoomGuestToMinError(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("ZoomModeratorPresenter@26.zoomGuestToMin$3");
        Throwable th = (Throwable) obj;
        BaseZoomModeratorPresenter zoomModeratorPresenter = (BaseZoomModeratorPresenter) linkmicCallbackDispatcher.firstArg;
        ZoomListener2 zoomListener2 = (ZoomListener2) linkmicCallbackDispatcher.secondArg;
        String str = linkmicCallbackDispatcher.stringArg;
        zoomModeratorPresenter.onZoomError(ZoomErrorCode.E_C_DEFAULT.ordinal(), zoomListener2, str, null, th);
        TraceLogger.end("ZoomModeratorPresenter@26.zoomGuestToMin$3");
    }

    /**
     * Applies the enlarged position list from the response to the presenter's controller when the
     * response, its data and the list are all non-null. The listener is notified even when any of
     * those is null, so a bare success still reaches it.
     */
    public static final void onAnchorZoomSuccess(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("ZoomAnchorPresenterV2@cbee.zoom$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        if (baseResponse != null) {
            EnlargeScreenManageResponse.ResponseData responseData = (EnlargeScreenManageResponse.ResponseData) baseResponse.data;
            if (responseData != null) {
                List<PosIdentity> enlargedMultiPos = responseData.enlargedMultiPos;
                if (enlargedMultiPos != null) {
                    ((ZoomAnchorPresenter) linkmicCallbackDispatcher.secondArg).controller.updateEnlargedPositions(enlargedMultiPos);
                }
            }
        }
        // The listener is optional; a null listener just skips the success notification.
        ZoomListener2 zoomListener2 = (ZoomListener2) linkmicCallbackDispatcher.firstArg;
        if (zoomListener2 != null) {
            zoomListener2.onZoomSuccess(linkmicCallbackDispatcher.stringArg);
        }
        TraceLogger.end("ZoomAnchorPresenterV2@cbee.zoom$1");
    }

    /**
     * Same flow as onAnchorZoomSuccess, but the presenter in secondArg must be a
     * ZoomGuestPresenter.
     */
    public static final void onGuestZoomSuccess(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("ZoomGuestPresenterV2@dbe4.guestZoom$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        if (baseResponse != null) {
            EnlargeScreenManageResponse.ResponseData responseData = (EnlargeScreenManageResponse.ResponseData) baseResponse.data;
            if (responseData != null) {
                List<PosIdentity> enlargedMultiPos = responseData.enlargedMultiPos;
                if (enlargedMultiPos != null) {
                    ((ZoomGuestPresenter) linkmicCallbackDispatcher.secondArg).controller.updateEnlargedPositions(enlargedMultiPos);
                }
            }
        }
        ZoomListener2 zoomListener2 = (ZoomListener2) linkmicCallbackDispatcher.firstArg;
        if (zoomListener2 != null) {
            zoomListener2.onZoomSuccess(linkmicCallbackDispatcher.stringArg);
        }
        TraceLogger.end("ZoomGuestPresenterV2@dbe4.guestZoom$1");
    }

    /**
     * Same flow again, with a ZoomModeratorPresenter in secondArg and the listener in firstArg.
     */
    public static final void onModeratorZoomSuccess(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("ZoomModeratorPresenterV2@8385.zoom$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        if (baseResponse != null) {
            EnlargeScreenManageResponse.ResponseData responseData = (EnlargeScreenManageResponse.ResponseData) baseResponse.data;
            if (responseData != null) {
                List<PosIdentity> enlargedMultiPos = responseData.enlargedMultiPos;
                if (enlargedMultiPos != null) {
                    ((ZoomModeratorPresenter) linkmicCallbackDispatcher.secondArg).controller.updateEnlargedPositions(enlargedMultiPos);
                }
            }
        }
        ZoomListener2 zoomListener2 = (ZoomListener2) linkmicCallbackDispatcher.firstArg;
        if (zoomListener2 != null) {
            zoomListener2.onZoomSuccess(linkmicCallbackDispatcher.stringArg);
        }
        TraceLogger.end("ZoomModeratorPresenterV2@8385.zoom$1");
    }

    /**
     * Instead of calling onZoomError directly, hands the throwable to
     * ZoomModeratorPresenter.handleZoomError together with the presenter, the listener and the
     * identifier.
     */
    public static final void onModeratorZoomError(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("ZoomModeratorPresenterV2@8385.zoom$2");
        Throwable th = (Throwable) obj;
        ZoomModeratorPresenter.handleZoomError((ZoomModeratorPresenter) linkmicCallbackDispatcher.firstArg, th, (ZoomListener2) linkmicCallbackDispatcher.secondArg, linkmicCallbackDispatcher.stringArg);
        TraceLogger.end("ZoomModeratorPresenterV2@8385.zoom$2");
    }

    /**
     * Static overload that type 2 reaches through accept(Object); the delivered value is ignored,
     * and firstArg must be a LiveShowController and secondArg a FriendNoticeType.
     */
    public static final void accept(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("ToolbarCoHostBehavior@a5e6.onCohostAvatarAnimationShow$animationListener$1$onStart$1");
        // The pending prompt text subscription is disposed for every notice type, before the type
        // is checked.
        Disposable3 disposable3 = ((LiveShowController) linkmicCallbackDispatcher.firstArg).promptText;
        if (disposable3 != null) {
            disposable3.dispose();
        }
        // Only the FRIEND_LIVING notice clears the showing flag and restarts the dismissal timer;
        // other types stop after disposing the prompt.
        if (((FriendNoticeType) linkmicCallbackDispatcher.secondArg) == FriendNoticeType.FRIEND_LIVING) {
            DataChannel dataChannel = ((LiveShowController) linkmicCallbackDispatcher.firstArg).dataChannel;
            if (dataChannel != null) {
                // The channel state may be missing from the data channel, in which case there is
                // no flag to reset.
                ChannelState3 channelState3 = (ChannelState3) dataChannel.get(ChannelKey2.class);
                if (channelState3 != null) {
                    channelState3.showing = false;
                }
            }
            // Disposing the previous timer before storing the new one keeps only one friend notice
            // timer running per controller.
            Disposable3 disposable32 = ((LiveShowController) linkmicCallbackDispatcher.firstArg).friendNoticeDisposable;
            if (disposable32 != null) {
                disposable32.dispose();
            }
            // Restart the 20-second friend notice timer.
            ((LiveShowController) linkmicCallbackDispatcher.firstArg).friendNoticeDisposable = (Disposable3) Observable2.timer(20L, TimeUnit.SECONDS).subscribeOn(SchedulerProvider.get()).observeOn(IoScheduler.get()).subscribe(new EffectChangeListener((LiveShowController) linkmicCallbackDispatcher.firstArg, linkmicCallbackDispatcher.stringArg, 6));
            // The log line is written right after the new timer is scheduled, not when it fires.
            Logger13.info("CoHostFriendNoticeService", "onCoHostFriendNoticeDismiss");
        }
        TraceLogger.end("ToolbarCoHostBehavior@a5e6.onCohostAvatarAnimationShow$animationListener$1$onStart$1");
    }

    /**
     * Logs the failed template review lookup under the noticeboard's own log tag, then still
     * triggers the config update with a null second argument, so the update runs even without a
     * review status.
     */
    public static final void access$handleTemplateReviewError(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("NoticeboardEntity@cd1e.getReviewStatusAndTriggerConfigUpdate$2");
        Throwable th = (Throwable) obj;
        // The message is built through the shared StringBuilderUtils obtain and build pair rather
        // than a new StringBuilder.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("getTemplateReviewStatusById error, throwable=");
        sb.append(th.getMessage());
        Logger13.error(((NoticeboardEntity) linkmicCallbackDispatcher.firstArg).logContext.tag, StringBuilderUtils.build(sb));
        ((NoticeboardEntity) linkmicCallbackDispatcher.firstArg).triggerConfigUpdate((CohostState) linkmicCallbackDispatcher.secondArg, null, linkmicCallbackDispatcher.stringArg);
        TraceLogger.end("NoticeboardEntity@cd1e.getReviewStatusAndTriggerConfigUpdate$2");
    }

    /**
     * Takes the create-order response, publishes a PurchaseOrderEvent on
     * BooleanSubject.purchaseEvents, then starts the purchase according to the voucher status.
     * stringArg, firstArg (the priced option) and secondArg (the SourceWay) are passed through
     * unchanged.
     */
    public static final void access$handlePurchaseResponse(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("MarketplacePaymentService@820f.makePurchase$4");
        MarketplaceCreateOrderResponse marketplaceCreateOrderResponse = (MarketplaceCreateOrderResponse) obj;
        // The event is published before the voucher status is checked, so subscribers see it even
        // for a status that later throws.
        BooleanSubject.purchaseEvents.onNext(new PurchaseOrderEvent(marketplaceCreateOrderResponse.discountInfo.voucherUseStatus, marketplaceCreateOrderResponse.orderId, linkmicCallbackDispatcher.stringArg, (PurchaseOptionWithPrice) linkmicCallbackDispatcher.firstArg));
        VoucherUseStatus voucherUseStatus = marketplaceCreateOrderResponse.discountInfo.voucherUseStatus;
        // Each of the three known statuses starts the purchase with the same arguments; they
        // differ only in the notice shown for VOUCHER_UNAVAILABLE.
        switch (voucherUseStatus) {
            case NO_VOUCHER_USED:
                BooleanSubject.startPurchase(linkmicCallbackDispatcher.stringArg, (PurchaseOptionWithPrice) linkmicCallbackDispatcher.firstArg, marketplaceCreateOrderResponse.iapInfo, (SourceWay) linkmicCallbackDispatcher.secondArg);
                break;
            case VOUCHER_UNAVAILABLE: {
                // Show a notice on the current activity, then continue the purchase.
                ActivityHolder activityHolder = ActivityTracker.getCurrent();
                // The notice is shown only when a current activity holder, its activity and a host
                // activity found from it are all non-null; otherwise it is skipped and the
                // purchase still starts.
                if (activityHolder != null) {
                    Activity activity = activityHolder.getActivity();
                    if (activity != null) {
                        Activity hostActivity = ContextUtils.findActivity(activity);
                        if (hostActivity != null) {
                            ToastBuilder toastBuilder = new ToastBuilder(hostActivity);
                            toastBuilder.setMessage(2131851930);
                            toastBuilder.show();
                        }
                    }
                }
                BooleanSubject.startPurchase(linkmicCallbackDispatcher.stringArg, (PurchaseOptionWithPrice) linkmicCallbackDispatcher.firstArg, marketplaceCreateOrderResponse.iapInfo, (SourceWay) linkmicCallbackDispatcher.secondArg);
                break;
            }
            case VOUCHER_SUCCESS:
                BooleanSubject.startPurchase(linkmicCallbackDispatcher.stringArg, (PurchaseOptionWithPrice) linkmicCallbackDispatcher.firstArg, marketplaceCreateOrderResponse.iapInfo, (SourceWay) linkmicCallbackDispatcher.secondArg);
                break;
            // Any other voucher status throws UnknownStateException, so no purchase is started for
            // it.
            default:
                throw new UnknownStateException();
        }
        TraceLogger.end("MarketplacePaymentService@820f.makePurchase$4");
    }

    /**
     * Applies a fetched guest list: it updates the user center, replays the online and waiting
     * users as a list-change message, logs metrics, refreshes the app-wide link state and notifies
     * listeners. firstArg is the manager, secondArg an optional callback and stringArg the refresh
     * source.
     */
    public static final void access$fetchUserListSuccess(LinkmicCallbackDispatcher linkmicCallbackDispatcher, Object obj) {
        TraceLogger.begin("AbsGameLinkUserManager@2f08.fetchUserList$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        // All of the work is skipped when the response or its data is null, but the pending
        // request is still cleared at the end.
        if (baseResponse != null) {
            MultiLiveGuestInfoList guestInfoList = (MultiLiveGuestInfoList) baseResponse.data;
            if (guestInfoList != null) {
                GameLinkUserManager gameLinkUserManager = (GameLinkUserManager) linkmicCallbackDispatcher.firstArg;
                Function1 function1 = (Function1) linkmicCallbackDispatcher.secondArg;
                String str = linkmicCallbackDispatcher.stringArg;
                // The user center is updated before the callback runs, so the callback receives
                // the already refreshed center.
                gameLinkUserManager.getUserCenter().update(guestInfoList);
                if (function1 != null) {
                    function1.invoke(gameLinkUserManager.getUserCenter());
                }
                // The message handler is marked ready before the built message is handed to it.
                gameLinkUserManager.getMessageHandler().setReady(true);
                // Builds a list-change message from the response by converting each online and
                // waiting player with PermissionUtils2.toListUser, so the normal message path
                // processes the fetched list.
                LinkMessage linkMessage = new LinkMessage();
                LinkerListChangeContent linkerListChangeContent = new LinkerListChangeContent();
                linkMessage.mListChangeContent = linkerListChangeContent;
                for (LinkPlayerInfo linkPlayerInfo : guestInfoList.onLineUsers) {
                    linkerListChangeContent.onLineUsers.add(PermissionUtils2.toListUser(linkPlayerInfo));
                }
                for (LinkPlayerInfo linkPlayerInfo : guestInfoList.waitingUsers) {
                    linkerListChangeContent.waitingUsers.add(PermissionUtils2.toListUser(linkPlayerInfo));
                }
                gameLinkUserManager.getMessageHandler().handle(linkMessage);
                // Collects an id, interact id and link status entry for each user for the refresh
                // log; a player with no User gets id 0.
                ArrayList arrayList = new ArrayList();
                for (LinkPlayerInfo linkPlayerInfo : gameLinkUserManager.getUserCenter().getUsers()) {
                    User user = linkPlayerInfo.mUser;
                    arrayList.add(new LinkUserEntry(user != null ? user.getId() : 0L, linkPlayerInfo.mInteractIdStr, linkPlayerInfo.linkStatus));
                }
                // Only log the refresh when a source is given.
                if (!TextUtils.isEmpty(str)) {
                    JSONObject refreshEvent = new JSONObject();
                    LiveEventReporter.putString("source", str, refreshEvent);
                    LiveEventReporter.putString("user_list", arrayList.toString(), refreshEvent);
                    LinkListMonitor.log("refresh_user_list", refreshEvent);
                }
                // The success log records the user list and the time since
                // LinkListMonitor.refreshStartTime; for example a start 350 ms before this line
                // logs a cost of 350.
                List<LinkPlayerInfo> users = gameLinkUserManager.getUserCenter().getUsers();
                JSONObject successEvent = new JSONObject();
                LiveEventReporter.putString("response", users.toString(), successEvent);
                LiveEventReporter.putLong(System.currentTimeMillis() - LinkListMonitor.refreshStartTime, "cost", successEvent);
                LinkListMonitor.log("list_succeed", successEvent);
                // The guest id set is cleared first so it holds only guests from this response.
                // The linked count is computed three times from the same center, for the
                // has-linked flag, the stored count and GuestSettings; for example 2 linked users
                // give true and 2 in both places.
                AppContext.getInstance().guestUserIds.clear();
                AppContext.getInstance().setHasLinkedUsers(LinkUserFinder.countLinkedUsers(gameLinkUserManager.getUserCenter()) > 0);
                AppContext.getInstance().linkedUserCount = LinkUserFinder.countLinkedUsers(gameLinkUserManager.getUserCenter());
                GuestSettings.getInstance().setLinkedUserCount(LinkUserFinder.countLinkedUsers(gameLinkUserManager.getUserCenter()));
                // For each user, caches the interact id under the user id, or under 0 when there
                // is no User.
                for (LinkPlayerInfo linkPlayerInfo2 : gameLinkUserManager.getUserCenter().getUsers()) {
                    InteractIdCache interactIdCache = InteractIdCacheHolder.INSTANCE;
                    User user = linkPlayerInfo2.mUser;
                    interactIdCache.put(user != null ? user.getId() : 0L, linkPlayerInfo2.mInteractIdStr);
                    int i = linkPlayerInfo2.linkStatus;
                    // A guest is a user with link status 2, or with status 1 and role type 4;
                    // status 1 with any other role is not added. A guest with no User adds a null
                    // entry to the set.
                    if (i == 2 || (i == 1 && linkPlayerInfo2.mRoleType == 4)) {
                        Set<Long> set = AppContext.getInstance().guestUserIds;
                        User user2 = linkPlayerInfo2.mUser;
                        set.add(user2 != null ? Long.valueOf(user2.getId()) : null);
                    }
                    // A user with role type 1 sets the anchor interact id; if more than one has
                    // that role, the last in list order wins.
                    if (linkPlayerInfo2.mRoleType == 1) {
                        AppContext.getInstance().anchorInteractId = linkPlayerInfo2.mInteractIdStr;
                    }
                }
                // The change is announced with reason 4 when the refresh came from a
                // linked-list-change message, and with reason 1 for any other source, including
                // null or empty.
                if (TextUtils.equals(str, "message_linked_list_change")) {
                    gameLinkUserManager.notifyUserListChanged(4);
                } else {
                    gameLinkUserManager.notifyUserListChanged(1);
                }
                // An enter_room refresh enters the live_play scene only when at least one user is
                // linked, and the same flag is passed to onUserListRefreshed whatever the count.
                boolean zEquals = TextUtils.equals(str, "enter_room");
                if (zEquals && AppContext.getInstance().linkedUserCount > 0) {
                    LinkSceneTracker.enterScene("live_play");
                }
                gameLinkUserManager.onUserListRefreshed(zEquals);
            }
        }
        ((LinkUserInfoCenter) linkmicCallbackDispatcher.firstArg).linkListRequest = null;
        TraceLogger.end("AbsGameLinkUserManager@2f08.fetchUserList$1");
    }

    /**
     * Dispatches on type to the matching static handler, passing this instance so the handler can
     * read the stored arguments.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                access$handleTemplateReviewError(this, obj);
                return;
            case 1:
                access$handlePurchaseResponse(this, obj);
                return;
            // accept(this, obj) resolves to the static two-argument overload, not back to this
            // method, so it does not recurse.
            case 2:
                accept(this, obj);
                return;
            case 3:
                onAnchorZoomGuestToMinError(this, obj);
                return;
            case 4:
                onAnchorZoomAnchorToMaxError(this, obj);
                return;
            case 5:
                onAnchorZoomAnchorToMinError(this, obj);
                return;
            case 6:
                onAnchorZoomGuestToMaxError(this, obj);
                return;
            case 7:
                onAnchorZoomSuccess(this, obj);
                return;
            case 8:
                onAnchorZoomError(this, obj);
                return;
            case 9:
                onGuestZoomSuccess(this, obj);
                return;
            case 10:
                onModeratorZoomGuestToMaxError(this, obj);
                return;
            case 11:
                onModeratorZoomGuestToMinResponse(this, obj);
                return;
            case 12:
                onModeratorZoomGuestToMinError(this, obj);
                return;
            case 13:
                onModeratorZoomSuccess(this, obj);
                return;
            case 14:
                onModeratorZoomError(this, obj);
                return;
            case 15:
                access$fetchUserListSuccess(this, obj);
                return;
            // Unknown type codes are ignored without error.
            default:
                return;
        }
    }
}
