/*
 * Routes three-argument callbacks from many UI owners to one of 32 static handlers chosen by
 * callbackId. The owners include PDP playback windows, product popup and pin cards, inner-push
 * slots, template guides, course cells and video players. Each constructor stores its owner in the
 * shared receiver field with an id. invoke switches on that id and passes this, so each handler
 * casts receiver back to the one type it expects. The id and the constructor type must therefore
 * match, or the handler's first cast throws ClassCastException. Most handlers return Unit, handle4
 * and handle14 return a Boolean, and unknown ids return null.
 */
package kotlin.jvm.internal;

import X._02qe;
import X._05pP;
import X._09JJ;

import app.tasks.ViewPostRunnable;

import app.ui.AbilityHost;
import app.ui.AbilityHost2;
import app.ui.AnalyticsState;
import app.ui.AnchorProductListPanel;
import app.ui.AppBarLayoutHost;
import app.ui.AwemeContext2;
import app.ui.AwemeItem5;
import app.ui.BubbleDescWidget;
import app.ui.CardShowRecord;
import app.ui.CardStateHolder;
import app.ui.CloseActionHost;
import app.ui.ColorUtils3;
import app.ui.CommentDescWidget;
import app.ui.CoroutineLauncher;
import app.ui.CoroutineScopeFactory;
import app.ui.CourseDraft;
import app.ui.CourseEventParams;
import app.ui.DefaultFeedViewModel;
import app.ui.DensityConverter;
import app.ui.DiggState;
import app.ui.DimenUtils;
import app.ui.DispatcherHolder;
import app.ui.DpConverter;
import app.ui.DragMargins;
import app.ui.EffectItemListener;
import app.ui.EffectSearchComponent2;
import app.ui.EmojiSpanFactory;
import app.ui.ErrorEvent9;
import app.ui.EventLogger8;
import app.ui.EventParams6;
import app.ui.EventReporter3;
import app.ui.ExperimentGate4;
import app.ui.ExplanationCardBase;
import app.ui.ExplanationCardSlot;
import app.ui.ExplanationReporter;
import app.ui.ExposedProductEntry;
import app.ui.FlashSaleCardData;
import app.ui.FragmentUtils2;
import app.ui.GuideType;
import app.ui.ImageLoader18;
import app.ui.ImageLoader4;
import app.ui.ImageRequest2;
import app.ui.JsonConverter4;
import app.ui.JsonParser;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.LiveBaseCardView;
import app.ui.LiveSettings5;
import app.ui.LiveVideoCardView;
import app.ui.Logger13;
import app.ui.Logger17;
import app.ui.MapUtils2;
import app.ui.MiniPlaybackCardView;
import app.ui.MiniWindowAttacher;
import app.ui.MiniWindowHost;
import app.ui.MiniWindowMode;
import app.ui.MiniWindowSpec;
import app.ui.NestedScrollState;
import app.ui.NoOpImageListener2;
import app.ui.ParamBuilder;
import app.ui.PaymentLogger;
import app.ui.PageShowTypeObserver;
import app.ui.PdpTracker2;
import app.ui.PersistentValue;
import app.ui.PinCardAssem;
import app.ui.PinCardReporter;
import app.ui.PlaybackWindowController;
import app.ui.PlaybackWindowListener;
import app.ui.PopupCardContext;
import app.ui.PopupHost3;
import app.ui.PreviewCallback;
import app.ui.ProductAssem;
import app.ui.ProductClickReporter;
import app.ui.ProductConstants;
import app.ui.PromotionExtras;
import app.ui.QuickProductAnalytics;
import app.ui.RepinRecord;
import app.ui.RepinTask;
import app.ui.RepostGuideRecordStore;
import app.ui.ResourceUtils;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.Role;
import app.ui.RtlUtils;
import app.ui.ScaleType2;
import app.ui.ScopeChecker;
import app.ui.ScrollContainer;
import app.ui.SeaPdpWindowController;
import app.ui.ServiceEventTracker;
import app.ui.ServiceLocator7;
import app.ui.StringMapTypeToken;
import app.ui.StringUtils;
import app.ui.TemplateGuideFragment;
import app.ui.TemplateListHost;
import app.ui.TemplateTabConfig;
import app.ui.TextHighlighter;
import app.ui.UnknownStateException;
import app.ui.VideoMuteHolder;
import app.ui.VideoPlayer;
import app.ui.ViewUtils;
import app.ui.ViewUtils2;
import app.ui.ViewUtils4;
import app.ui.ViewVisibility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.broadcast.preview.widget.serviceplus.PreviewServicePlusWidget;
import com.bytedance.android.livesdk.chatroom.api.ContentAuditStatus;
import com.bytedance.android.livesdk.chatroom.api.SMBCourse;
import com.bytedance.android.livesdk.model.message.ext.PromotionItem;
import com.bytedance.android.livesdk.model.message.ext.PromotionView;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.pitaya.api.bean.PTYError;
import com.bytedance.pitaya.api.bean.PTYPackageInfo;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.anchor.panel.entry.EcAnchorPanelFragment;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBubble;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBubbleExtraInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PlaybackVideoPreviewStreamData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.list.ISeaListHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PdpViewModelDelegate;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.page.window.manager.SeaPdpLivePlaybackWindowManager;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfo;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;
import com.ss.android.ugc.aweme.ecommerce.model.ProductListModel;
import com.ss.android.ugc.aweme.ecommerce.pictureinpicture.EcPiPAssem;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionInfo;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.cache.LiveExposedProductsCache;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AnchorAutoRepinConfig;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AnchorManualRepinConfig;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AnchorPinCardButtonProperty;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AnchorPinCardConfig;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleEnhancementInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;
import com.ss.android.ugc.aweme.effect.EffectModel;
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell;
import com.ss.android.ugc.aweme.feed.adapter.widget.LabelContainerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.LiveRepostVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.guide.RepostGuideShowRecordsModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.innerpush.api.refactor.base.BaseInnerPushSlotAssem;
import com.ss.android.ugc.aweme.innerpush.refactor.assem.LeftAvatarAssem;
import com.ss.android.ugc.aweme.innerpush.refactor.assem.MiddleSlotAssem;
import com.ss.android.ugc.aweme.innerpush.refactor.assem.RightSlotAssem;
import com.ss.android.ugc.aweme.innerpush.refactor.assem.TopSlotAssem;
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CourseDescCell;
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CourseTitleCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import org.json.JSONObject;

import webcast.api.smb.GetSMBCourseDetailResponse;

/**
 * Three-argument callback that dispatches to one of several handlers selected by {@link #callbackId}.
 */
public class CallbackDispatcher3 extends LambdaBase implements _02qe {
    /**
     * Fixed at construction and read only by invoke. Ids 0 to 31 have handlers, and any other
     * value makes invoke return null without touching receiver.
     */
    public final int callbackId;
    /**
     * Typed as Object, so the id alone decides which type each handler casts it to. It is public
     * and not final, so a later assignment changes what every following call acts on.
     */
    public Object receiver;

    /**
     * Every constructor has this same body; super(3) gives LambdaBase an arity of three, and the
     * parameter type only limits which owners compile. A CloseActionHost belongs with id 24, whose
     * countdown handler reads its cardData and timerState.
     */
    public CallbackDispatcher3(CloseActionHost target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A PinCardAssem belongs with id 25, which treats it as an ExplanationCardBase to reach its
     * card context.
     */
    public CallbackDispatcher3(PinCardAssem target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A ProductAssem belongs with id 19, the product card click handler.
     */
    public CallbackDispatcher3(ProductAssem target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A PopupHost3 belongs with id 21, which reads it through the CardStateHolder type.
     */
    public CallbackDispatcher3(PopupHost3 target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * An AnchorProductListPanel belongs with id 17, which keeps the per-position show reports in
     * the panel's own list.
     */
    public CallbackDispatcher3(AnchorProductListPanel target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A TemplateListHost belongs with id 26, which forwards scroll changes to it directly.
     */
    public CallbackDispatcher3(TemplateListHost target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A TemplateTabConfig belongs with id 27, which forwards scroll changes to the page its pager
     * currently shows.
     */
    public CallbackDispatcher3(TemplateTabConfig target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A TemplateGuideFragment belongs with id 16, the scroll offset handler for the expand guide.
     */
    public CallbackDispatcher3(TemplateGuideFragment target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * An EffectSearchComponent2 belongs with id 14, the only handler besides id 4 whose result is
     * a Boolean.
     */
    public CallbackDispatcher3(EffectSearchComponent2 target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A DefaultFeedViewModel belongs with id 18, which only unboxes and forwards its arguments.
     */
    public CallbackDispatcher3(DefaultFeedViewModel target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A CommentDescWidget belongs with id 23, which posts work on the widget's contentView.
     */
    public CallbackDispatcher3(CommentDescWidget target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A BubbleDescWidget belongs with id 30, which posts work on the widget itself.
     */
    public CallbackDispatcher3(BubbleDescWidget target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A SeaPdpWindowController belongs with id 0, which stores play progress and drives its card
     * view.
     */
    public CallbackDispatcher3(SeaPdpWindowController target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A VideoMuteHolder belongs with id 31, which forwards each event to the holder's own
     * playerCallback before updating its views.
     */
    public CallbackDispatcher3(VideoMuteHolder target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A PreviewServicePlusWidget is shared by ids 2 and 3, which set its revoke and warning bubble
     * levels.
     */
    public CallbackDispatcher3(PreviewServicePlusWidget target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * An EcAnchorPanelFragment is shared by ids 4 and 5, the scroll interception check and the
     * product show report.
     */
    public CallbackDispatcher3(EcAnchorPanelFragment target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A SeaPdpFragment belongs with id 20, the entrance bubble and playback window handler.
     */
    public CallbackDispatcher3(SeaPdpFragment target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * An EcPiPAssem belongs with id 15, which switches the picture-in-picture play button icon.
     */
    public CallbackDispatcher3(EcPiPAssem target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * An ExploreFeedCell belongs with id 6, which applies digg state to the cell.
     */
    public CallbackDispatcher3(ExploreFeedCell target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A LabelContainerWidget belongs with id 7, the repost click handler.
     */
    public CallbackDispatcher3(LabelContainerWidget target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A LeftAvatarAssem belongs with id 8, which sizes its badge view.
     */
    public CallbackDispatcher3(LeftAvatarAssem target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A MiddleSlotAssem is shared by ids 9 and 10, which set its title visibility, line limit and
     * text.
     */
    public CallbackDispatcher3(MiddleSlotAssem target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A RightSlotAssem is shared by ids 11 and 22, which set its button text and its image
     * rounding.
     */
    public CallbackDispatcher3(RightSlotAssem target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A TopSlotAssem is shared by ids 12 and 13, which load its body image and size it.
     */
    public CallbackDispatcher3(TopSlotAssem target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A CourseDescCell belongs with id 28, which fills the description and its audit tip.
     */
    public CallbackDispatcher3(CourseDescCell target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A CourseTitleCell belongs with id 29, which fills the name and its audit tip.
     */
    public CallbackDispatcher3(CourseTitleCell target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    /**
     * A Function1 belongs with id 1, which wraps the three arguments into a single ErrorEvent9 for
     * it.
     */
    public CallbackDispatcher3(Function1 target, int i) {
        super(3);
        this.callbackId = i;
        this.receiver = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Arguments pass through uncast. Each handler does its own casts and unboxing, so a wrong
        // or null argument fails inside the handler rather than here.
        switch (this.callbackId) {
            case 0:
                return handle0(this, p1, p2, p3);
            case 1:
                return handle1(this, p1, p2, p3);
            case 2:
                return handle2(this, p1, p2, p3);
            case 3:
                return handle3(this, p1, p2, p3);
            case 4:
                return handle4(this, p1, p2, p3);
            case 5:
                return handle5(this, p1, p2, p3);
            case 6:
                return handle6(this, p1, p2, p3);
            case 7:
                return handle7(this, p1, p2, p3);
            case 8:
                return handle8(this, p1, p2, p3);
            case 9:
                return handle9(this, p1, p2, p3);
            case 10:
                return handle10(this, p1, p2, p3);
            case 11:
                return handle11(this, p1, p2, p3);
            case 12:
                return handle12(this, p1, p2, p3);
            case 13:
                return handle13(this, p1, p2, p3);
            case 14:
                return handle14(this, p1, p2, p3);
            case 15:
                return handle15(this, p1, p2, p3);
            case 16:
                return handle16(this, p1, p2, p3);
            case 17:
                return handle17(this, p1, p2, p3);
            case 18:
                return handle18(this, p1, p2, p3);
            case 19:
                return handle19(this, p1, p2, p3);
            case 20:
                return handle20(this, p1, p2, p3);
            case 21:
                return handle21(this, p1, p2, p3);
            case 22:
                return handle22(this, p1, p2, p3);
            case 23:
                return handle23(this, p1, p2, p3);
            case 24:
                return handle24(this, p1, p2, p3);
            case 25:
                return handle25(this, p1, p2, p3);
            case 26:
                return handle26(this, p1, p2, p3);
            case 27:
                return handle27(this, p1, p2, p3);
            case 28:
                return handle28(this, p1, p2, p3);
            case 29:
                return handle29(this, p1, p2, p3);
            case 30:
                return handle30(this, p1, p2, p3);
            case 31:
                return handle31(this, p1, p2, p3);
            // An id outside 0 to 31 returns null instead of Unit, so a caller expecting Unit gets
            // null.
            default:
                return null;
        }
    }

    /**
     * Handles player events by name: p1 is the event string, p2 a map of extras, and p3 is
     * ignored. Progress is stored on the controller, and onPlay and the two failure events are
     * passed to its card view. onPause and unknown events do nothing.
     */
    public static final Object handle0(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        String event = (String) p1;
        Map map = (Map) p2;
        // A switch on a String throws NullPointerException when p1 is null.
        switch (event) {
            case "onProgressChange":
                {
                    // Only an Integer progress is stored, so a Long or Double value or a missing
                    // key leaves playProgress unchanged. The map itself must not be null here.
                    Object progress = map.get("progress");
                    if (progress instanceof Integer) {
                        Integer integer = (Integer) progress;
                        if (integer != null) {
                            int intValue = integer;
                            ((SeaPdpWindowController) callbackDispatcher3.receiver).playProgress = intValue;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case "onError":
                break;
            case "onPause":
                return Unit.INSTANCE;
            case "onPlay":
                {
                    // cardView is null when no card is attached, and the play start is then
                    // dropped silently.
                    LiveBaseCardView liveBaseCardView = ((SeaPdpWindowController) callbackDispatcher3.receiver).cardView;
                    if (liveBaseCardView != null) {
                        liveBaseCardView.onPlayStarted();
                    }
                    return Unit.INSTANCE;
                }
            case "onPlayFailed":
                break;
            default:
                return Unit.INSTANCE;
        }
        // "onError" and "onPlayFailed" end up here
        LiveBaseCardView liveBaseCardView = ((SeaPdpWindowController) callbackDispatcher3.receiver).cardView;
        // The failure notice is dropped when no card view is attached, the same as for onPlay.
        if (liveBaseCardView != null) {
            liveBaseCardView.onPlayFailed();
        }
        return Unit.INSTANCE;
    }

    /**
     * Adapts the three arguments (an int code, a PTYError and a PTYPackageInfo) into one
     * ErrorEvent9 for the Function1 receiver. The null and the trailing 2 are passed unchanged to
     * the ErrorEvent9 constructor. A null p1 throws when it is unboxed.
     */
    public static final Object handle1(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        int intValue = ((Number) p1).intValue();
        PTYError pTYError = (PTYError) p2;
        PTYPackageInfo pTYPackageInfo = (PTYPackageInfo) p3;
        ((Function1) callbackDispatcher3.receiver).invoke(new ErrorEvent9(intValue, null, pTYError, pTYPackageInfo, 2));
        return Unit.INSTANCE;
    }

    /**
     * Sets the revoke bubble level from p1 and refreshes the entry. For the three guide types
     * checked below, it then stores the current time in that type's own tip-time field and shows a
     * tooltip, passing p3 as its int argument. Any other guide type, including null, only
     * refreshes.
     */
    public static final Object handle2(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        Integer num = (Integer) p1;
        GuideType guideType = (GuideType) p2;
        int intValue = ((Number) p3).intValue();
        PreviewServicePlusWidget previewServicePlusWidget = (PreviewServicePlusWidget) callbackDispatcher3.receiver;
        // The level is stored before refreshEntry so that the refresh reads the new value.
        previewServicePlusWidget.revokeBubbleLevel = PreviewServicePlusWidget.toBubbleLevel(num);
        ((PreviewServicePlusWidget) callbackDispatcher3.receiver).refreshEntry();
        if (guideType == GuideType.GUIDE_SERVICE_PLUS_IN_PENDING_REVOKE) {
            ((PreviewServicePlusWidget) callbackDispatcher3.receiver).pendingRevokeTipTime = System.currentTimeMillis();
            PreviewServicePlusWidget.showToolTipDefault((PreviewServicePlusWidget) callbackDispatcher3.receiver, guideType, intValue, null, 4);
        } else if (guideType == GuideType.SERVICE_PLUS_GO_LIVE_DEACTIVATED) {
            ((PreviewServicePlusWidget) callbackDispatcher3.receiver).deactivatedTipTime = System.currentTimeMillis();
            PreviewServicePlusWidget.showToolTipDefault((PreviewServicePlusWidget) callbackDispatcher3.receiver, guideType, intValue, null, 4);
        } else if (guideType == GuideType.GUIDE_SERVICE_PLUS_IN_REVOKED) {
            ((PreviewServicePlusWidget) callbackDispatcher3.receiver).revokedTipTime = System.currentTimeMillis();
            PreviewServicePlusWidget.showToolTipDefault((PreviewServicePlusWidget) callbackDispatcher3.receiver, guideType, intValue, null, 4);
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the flow of handle2 for the warning bubble. It logs the inputs, sets
     * warningBubbleLevel, refreshes, and then shows a tooltip carrying the message p3. Unlike
     * handle2, any non-null guide type shows a tip, and no timestamp is recorded.
     */
    public static final Object handle3(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        Integer num = (Integer) p1;
        GuideType guideType = (GuideType) p2;
        String message = (String) p3;
        Logger13.info("PreviewServicePlusWidget", "servicePlusVerificationWarningInfoCallback " + num + ' ' + guideType + ' ' + message);
        PreviewServicePlusWidget previewServicePlusWidget = (PreviewServicePlusWidget) callbackDispatcher3.receiver;
        previewServicePlusWidget.warningBubbleLevel = PreviewServicePlusWidget.toBubbleLevel(num);
        ((PreviewServicePlusWidget) callbackDispatcher3.receiver).refreshEntry();
        if (guideType != null) {
            PreviewServicePlusWidget previewServicePlusWidget2 = (PreviewServicePlusWidget) callbackDispatcher3.receiver;
            Logger13.info("PreviewServicePlusWidget", "servicePlusVerificationWarningInfoCallback.showToolTip " + num + ' ' + guideType + ' ' + message);
            PreviewServicePlusWidget.showToolTipDefault(previewServicePlusWidget2, guideType, 0, message, 2);
        }
        return Unit.INSTANCE;
    }

    /**
     * Decides whether the panel intercepts a scroll gesture on view p1, with p3 as the signed
     * scroll amount; p2 is ignored. The result starts as true and is cleared in the cases below,
     * and it is returned boxed as a Boolean.
     */
    public static final Object handle4(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        View view = (View) p1;
        float floatValue2 = ((Number) p3).floatValue();
        EcAnchorPanelFragment ecAnchorPanelFragment = (EcAnchorPanelFragment) callbackDispatcher3.receiver;
        int state = ecAnchorPanelFragment.panelState;
        boolean intercept = true;
        // Panel states 3 and 4 count as expanded. In any other state, scroll containers and
        // recycler views are never intercepted.
        boolean expanded = state == 3 || state == 4;
        NestedScrollState nestedScrollState = ecAnchorPanelFragment.nestedScrollState;
        // atEdge is true when there is no nested scroll state or when that state reports being at
        // its edge.
        boolean atEdge = !(nestedScrollState != null && !nestedScrollState.isAtEdge());
        if (view instanceof ScrollContainer) {
            if (expanded) {
                // For an expanded panel, interception is dropped only when the child cannot scroll
                // in the direction of p3 and atEdge holds. For example, p3 = -5 with
                // canScrollVertically(-1) false and atEdge true gives false, while
                // canScrollVertically(-1) true keeps it true. A p3 of 0 counts as neither
                // direction.
                boolean scrollUp = floatValue2 < 0.0f && view.canScrollVertically(-1);
                boolean scrollDown = floatValue2 > 0.0f && view.canScrollVertically(1);
                if (!scrollUp && !scrollDown && atEdge) {
                    intercept = false;
                }
            } else {
                intercept = false;
            }
        } else if (view instanceof RecyclerView) {
            if (expanded) {
                boolean scrollUp = floatValue2 < 0.0f && view.canScrollVertically(-1);
                boolean scrollDown = floatValue2 > 0.0f && view.canScrollVertically(1);
                if (!scrollUp && !scrollDown && atEdge) {
                    intercept = false;
                }
            } else {
                intercept = false;
            }
        } else if (!(view instanceof AppBarLayoutHost) || atEdge || !expanded) {
            intercept = false;
        }
        return intercept;
    }

    /**
     * Reports a product show once per list position: p1 is the position, p2 a state value and p3
     * the item view. A position is added to reportedPositions only after a report, so an item
     * skipped while off screen or in state 2 can still be reported on a later call.
     * productListModel must be non-null.
     */
    public static final Object handle5(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        int intValue = ((Number) p1).intValue();
        int intValue2 = ((Number) p2).intValue();
        View view = (View) p3;
        List<Integer> list = ((EcAnchorPanelFragment) callbackDispatcher3.receiver).reportedPositions;
        Integer integer = intValue;
        if (!list.contains(integer)) {
            if (TextHighlighter.isVisibleOnScreen(view) && intValue2 != 2) {
                ProductListModel productListModel = ((EcAnchorPanelFragment) callbackDispatcher3.receiver).productListModel;
                String aid = productListModel.aid;
                String authorUid = productListModel.authorUid;
                List<AnchorProductInfoModel> products = productListModel.products;
                AnchorProductInfoModel anchorProductInfoModel;
                AnchorProductInfo extraData;
                Long productId;
                // If the lookup yields null, or the model has no extraData, the show is still
                // reported with a null product id alongside the aid and author.
                if (products != null && (anchorProductInfoModel = (AnchorProductInfoModel) ListUtils3.getOrNull(intValue, products)) != null
                        && (extraData = anchorProductInfoModel.extraData) != null) {
                    productId = extraData.productId;
                } else {
                    productId = null;
                }
                AnalyticsState.reportProductShow(productId, aid, authorUid);
                ((EcAnchorPanelFragment) callbackDispatcher3.receiver).reportedPositions.add(integer);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies a digg state to the explore cell only when p1 equals the aid of the cell's current
     * item, so an update meant for another item leaves this cell alone. A null diggState changes
     * nothing even when the ids match.
     */
    public static final Object handle6(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        DiggState diggState = (DiggState) p2;
        boolean booleanValue = (Boolean) p3;
        AwemeItem5 awemeItem5 = (AwemeItem5) ((ExploreFeedCell) callbackDispatcher3.receiver).getItem();
        Aweme aweme;
        String aid;
        if (awemeItem5 != null && (aweme = awemeItem5.aweme) != null) {
            aid = aweme.getAid();
        } else {
            aid = null;
        }
        // When the cell has no item the aid is null, and only a null p1 then matches.
        if (Intrinsics.areEqual(aid, p1)) {
            ExploreFeedCell exploreFeedCell = (ExploreFeedCell) callbackDispatcher3.receiver;
            if (diggState != null) {
                if (!diggState.visible) {
                    // Visibility values follow View: 0 is visible and 4 is invisible but still
                    // takes up space. The count text is refreshed only on the visible branch.
                    ViewUtils.setLayoutVisibility(4, exploreFeedCell.getDiggLayout());
                } else {
                    ViewUtils.setLayoutVisibility(0, exploreFeedCell.getDiggLayout());
                    exploreFeedCell.getDiggCountView().setText(diggState.countText);
                }
                // When p3 is true the digg animation is played, and the selected flag from
                // diggState is not applied.
                if (booleanValue) {
                    exploreFeedCell.getDiggView().playDiggAnimation();
                } else {
                    exploreFeedCell.getDiggView().setSelected(diggState.selected);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a repost button click. It logs which kind of repost was clicked, then marks the
     * matching stored guide record as interacted with, and finally opens the preview through the
     * room function service. If the service does not intercept the preview, the fallback runs
     * directly. Nothing happens when the widget has no repost view model.
     */
    public static final Object handle7(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        LiveRepostVM liveRepostVM = ((LabelContainerWidget) callbackDispatcher3.receiver).getRepostViewModel();
        if (liveRepostVM != null) {
            Context context = ((LabelContainerWidget) callbackDispatcher3.receiver).context;
            Boolean checked = Boolean.TRUE;
            // p2 is checked first, so when both flags are true only the multi-user click is
            // logged.
            if (Intrinsics.areEqual(p2, checked)) {
                liveRepostVM.logRepostClick("mutil_user_repost", "click");
            } else if (Intrinsics.areEqual(p3, checked)) {
                liveRepostVM.logRepostClick("individual_repost", "click");
            }
            // The stored guide records are updated only on the individual path, with p3 true, and
            // only when a guide show record exists.
            if (Intrinsics.areEqual(p3, checked)) {
                RepostGuideShowRecordsModel showRecord = liveRepostVM.guideShowRecord;
                if (showRecord != null) {
                    long guidanceShowTimestamp = showRecord.guidanceShowTimestamp;
                    AwemeContext2 roomInfo = liveRepostVM.getRoomInfo();
                    LiveRoomStruct liveRoom;
                    long roomId;
                    if (roomInfo != null && (liveRoom = roomInfo.liveRoom) != null) {
                        roomId = liveRoom.id;
                    } else {
                        // Without room info the id 0 is used, so only records stored with room id
                        // 0 can match.
                        roomId = 0L;
                    }
                    List records = RepostGuideRecordStore.loadRecords();
                    // loadRecords must return an ArrayList, because it is cast before iterating.
                    Iterator iterator = ((ArrayList) records).iterator();
                    Object found;
                    RepostGuideShowRecordsModel record;
                    // A linear search for the first record whose room id and guide show timestamp
                    // both match; no match leaves found null.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        record = (RepostGuideShowRecordsModel) found;
                    } while (record.roomId != roomId || record.guidanceShowTimestamp != guidanceShowTimestamp);
                    RepostGuideShowRecordsModel matchedRecord = (RepostGuideShowRecordsModel) found;
                    if (matchedRecord != null) {
                        // interactTimestamp is set to the guide's show time rather than the
                        // current time, and the whole list is saved back so the change persists.
                        matchedRecord.interactTimestamp = guidanceShowTimestamp;
                        RepostGuideRecordStore.saveRecords(records);
                    }
                }
            }
            // The same fallback object goes to the service inside PreviewCallback and also runs
            // directly when interceptPreview returns false. The 1199 is passed to SkuSheetLambda
            // unchanged.
            SkuSheetLambda fallback = new SkuSheetLambda(liveRepostVM, 1199);
            if (!ServiceLocator7.getService(IRoomFunctionService.class).interceptPreview(context, new PreviewCallback(fallback), "preview_trigger_button", liveRepostVM.getEnterParams())) {
                fallback.invoke();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sizes the avatar badge from dp values, with p2 as the height and p3 as the width. A value of
     * zero or less in either one leaves both sizes as they were. p1 is ignored.
     */
    public static final Object handle8(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        int intValue = ((Number) p2).intValue();
        int intValue2 = ((Number) p3).intValue();
        Logger17.debug("LeftAvatarAssem", "[selectSubscribe] avatarRingHeight = " + intValue + ", avatarRingWidth = " + intValue2);
        if (intValue2 > 0 && intValue > 0) {
            ViewGroup.LayoutParams layoutParams = ((LeftAvatarAssem) callbackDispatcher3.receiver).getBadgeView().getLayoutParams();
            // Each dp value is converted to pixels and then rounded to an int.
            layoutParams.width = DimenUtils.round(DpConverter.dpToPx(intValue2));
            layoutParams.height = DimenUtils.round(DpConverter.dpToPx(intValue));
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows or hides the middle slot's content layout depending on whether the title p2 is empty,
     * and applies p3 as the title's maximum line count. Both branches resolve the content layout
     * the same way: through the lazy value when useLazyViews is negative, otherwise from the
     * contentLayout field, otherwise with a findViewById lookup that fills both cache fields.
     */
    public static Object handle9(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        String title = (String) p2;
        int intValue = ((Number) p3).intValue();
        Logger17.debug("MiddleSlotAssem", "[selectSubscribe] title = " + title + ", contentLimitLines = " + intValue);
        // titleEmpty is 1 for a null or zero-length title; a title made only of spaces still
        // counts as non-empty.
        int titleEmpty = title != null && title.length() != 0 ? 0 : 1;
        View foundView = null;
        if (titleEmpty == 0) {
            MiddleSlotAssem middleSlotAssem = (MiddleSlotAssem) callbackDispatcher3.receiver;
            ConstraintLayout contentLayout;
            if (middleSlotAssem.useLazyViews < 0) {
                contentLayout = (ConstraintLayout) middleSlotAssem.contentLayoutLazy.getValue();
            } else {
                contentLayout = middleSlotAssem.contentLayout;
                // A null lookup result, from a missing container view or no matching id, is cached
                // as null, so the lookup runs again on the next call.
                if (contentLayout == null) {
                    View cachedView = middleSlotAssem.cachedContentLayout;
                    if (cachedView == null) {
                        View containerView = middleSlotAssem.getContainerView();
                        if (containerView != null) {
                            foundView = containerView.findViewById(online.lihon.tiktok.R.id.lc5);
                        }
                        middleSlotAssem.cachedContentLayout = (ConstraintLayout) foundView;
                        cachedView = foundView;
                    }
                    contentLayout = (ConstraintLayout) cachedView;
                    middleSlotAssem.contentLayout = contentLayout;
                }
            }
            // The title text goes to the action view, and the line limit goes to the title view.
            // setMaxLines is skipped when the limit is unchanged, because TextView requests a new
            // layout on every call.
            ViewUtils.setConstraintVisibility(0, contentLayout);
            ((MiddleSlotAssem) callbackDispatcher3.receiver).getActionView().setText(title);
            if (((MiddleSlotAssem) callbackDispatcher3.receiver).getTitleView().getMaxLines() != intValue) {
                ((MiddleSlotAssem) callbackDispatcher3.receiver).getTitleView().setMaxLines(intValue);
            }
        } else {
            // For an empty title, the layout is resolved the same way, then hidden with 8 (gone),
            // and the title view is reset to 3 lines whatever p3 holds.
            MiddleSlotAssem middleSlotAssem2 = (MiddleSlotAssem) callbackDispatcher3.receiver;
            ConstraintLayout contentLayout2;
            if (middleSlotAssem2.useLazyViews < 0) {
                contentLayout2 = (ConstraintLayout) middleSlotAssem2.contentLayoutLazy.getValue();
            } else {
                contentLayout2 = middleSlotAssem2.contentLayout;
                if (contentLayout2 == null) {
                    View cachedView = middleSlotAssem2.cachedContentLayout;
                    if (cachedView == null) {
                        View containerView = middleSlotAssem2.getContainerView();
                        if (containerView != null) {
                            foundView = containerView.findViewById(online.lihon.tiktok.R.id.lc5);
                        }
                        middleSlotAssem2.cachedContentLayout = (ConstraintLayout) foundView;
                        cachedView = foundView;
                    }
                    contentLayout2 = (ConstraintLayout) cachedView;
                    middleSlotAssem2.contentLayout = contentLayout2;
                }
            }
            ViewUtils.setConstraintVisibility(8, contentLayout2);
            ((MiddleSlotAssem) callbackDispatcher3.receiver).getTitleView().setMaxLines(3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the title text to the String p2 when it is non-null, otherwise to the CharSequence p3.
     * An empty string therefore still takes precedence over p3. When the experiment gate is on,
     * emoji spans are applied after the text is set, so they act on the new text.
     */
    public static final Object handle10(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        String content = (String) p2;
        CharSequence contentText = content;
        CharSequence contentChar = (CharSequence) p3;
        Logger17.debug("MiddleSlotAssem", "[selectSubscribe] content = " + content + ", contentChar = " + (Object) contentChar);
        ((MiddleSlotAssem) callbackDispatcher3.receiver).getTitleView().setText(contentText == null ? contentChar : contentText);
        if (ExperimentGate4.isEnabled()) {
            TuxTextView titleView = ((MiddleSlotAssem) callbackDispatcher3.receiver).getTitleView();
            EmojiSpanFactory.apply(titleView);
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies the right-slot button text by the type in p2. Types 3 and 5 write p3 into the text
     * view, each with its own color attribute; type 4 writes it into the badge view. Any other
     * type changes nothing, and p1 is ignored.
     */
    public static final Object handle11(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        int intValue = ((Number) p2).intValue();
        String text = (String) p3;
        Logger17.debug("RightSlotAssem", "[selectSubscribe] rightType = " + intValue + ", rightBtnText = " + text);
        if (intValue != 3) {
            if (intValue != 4) {
                if (intValue == 5) {
                    ((RightSlotAssem) callbackDispatcher3.receiver).getTextView().setText(text);
                    ((RightSlotAssem) callbackDispatcher3.receiver).getTextView().setTextColorRes(online.lihon.tiktok.R.attr.uz);
                }
            } else {
                ((RightSlotAssem) callbackDispatcher3.receiver).getBadgeView().setText(text);
            }
        } else {
            ((RightSlotAssem) callbackDispatcher3.receiver).getTextView().setText(text);
            ((RightSlotAssem) callbackDispatcher3.receiver).getTextView().setTextColorRes(online.lihon.tiktok.R.attr.or);
        }
        return Unit.INSTANCE;
    }

    /**
     * Loads the top slot image. A non-empty url in p2 is loaded and takes precedence over the
     * resource id in p3. Without a url, a positive resource id is shown, and any other value hides
     * the view (8, gone). The -1 size arguments are passed to ImageLoader4 unchanged.
     */
    public static Object handle12(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        String url = (String) p2;
        int intValue = ((Number) p3).intValue();
        Logger17.debug("TopSlotAssem", "[selectSubscribe] url = " + url + ", resId = " + intValue);
        if (url == null || url.length() == 0) {
            if (intValue > 0) {
                ((TopSlotAssem) callbackDispatcher3.receiver).getBodyView().setImageResource(intValue);
                ViewUtils.setImageVisibility(((TopSlotAssem) callbackDispatcher3.receiver).getBodyView(), 0);
            } else {
                ViewUtils.setImageVisibility(((TopSlotAssem) callbackDispatcher3.receiver).getBodyView(), 8);
            }
        } else {
            ImageLoader4.load(((TopSlotAssem) callbackDispatcher3.receiver).getBodyView(), url, -1, -1);
            ViewUtils.setImageVisibility(((TopSlotAssem) callbackDispatcher3.receiver).getBodyView(), 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Resizes the top slot body view from the dp height p2 and width p3, then reapplies the layout
     * params. Unlike handle8, there is no range check, so whatever values arrive are converted and
     * applied.
     */
    public static Object handle13(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        int intValue = ((Number) p2).intValue();
        int intValue2 = ((Number) p3).intValue();
        Logger17.debug("TopSlotAssem", "[selectSubscribe] imageHeight = " + intValue + ", imageWidth = " + intValue2);
        ViewGroup.LayoutParams layoutParams = ((TopSlotAssem) callbackDispatcher3.receiver).getBodyView().getLayoutParams();
        layoutParams.height = DimenUtils.round(DpConverter.dpToPx(intValue));
        layoutParams.width = DimenUtils.round(DpConverter.dpToPx(intValue2));
        ViewUtils.applyLayoutParams(((TopSlotAssem) callbackDispatcher3.receiver).getBodyView(), layoutParams);
        return Unit.INSTANCE;
    }

    /**
     * Forwards an effect item click (model, position and flag) to the component's item listener.
     * The result is Boolean.TRUE only when a listener exists and reports the click as handled;
     * with no listener it is Boolean.FALSE.
     */
    public static final Object handle14(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        EffectModel effectModel = (EffectModel) p1;
        int intValue = ((Number) p2).intValue();
        boolean booleanValue = (Boolean) p3;
        EffectItemListener effectItemListener = ((EffectSearchComponent2) callbackDispatcher3.receiver).itemListener;
        if ((effectItemListener == null || !effectItemListener.onItemClick(effectModel, intValue, booleanValue)) ? false : true) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Updates the picture-in-picture play button from two flags. p2 true shows the pause icon;
     * otherwise the play icon is shown and the player view model is marked as not playing. The p3
     * check runs last, so when p3 is true the replay icon wins. For example, p2 true and p3 true
     * end with the replay icon and playing set to false.
     */
    public static final Object handle15(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        boolean booleanValue = (Boolean) p2;
        boolean booleanValue2 = (Boolean) p3;
        if (booleanValue) {
            TuxIconView tuxIconView = ((EcPiPAssem) callbackDispatcher3.receiver).playButton;
            if (tuxIconView != null) {
                tuxIconView.setIconRes(online.lihon.tiktok.R.raw.icon_pause_fill);
            }
        } else {
            TuxIconView tuxIconView2 = ((EcPiPAssem) callbackDispatcher3.receiver).playButton;
            if (tuxIconView2 != null) {
                tuxIconView2.setIconRes(online.lihon.tiktok.R.raw.icon_play_fill);
            }
            ((EcPiPAssem) callbackDispatcher3.receiver).getPlayerViewModel().setPlaying(false);
        }
        if (booleanValue2) {
            TuxIconView tuxIconView3 = ((EcPiPAssem) callbackDispatcher3.receiver).playButton;
            if (tuxIconView3 != null) {
                tuxIconView3.setIconRes(online.lihon.tiktok.R.raw.icon_replay_fill);
            }
            ((EcPiPAssem) callbackDispatcher3.receiver).getPlayerViewModel().setPlaying(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reacts to a pixel scroll offset p2 on the template guide, and always cancels animations
     * first. The panel is shown when it is not ready, the adapter can expand, and the offset
     * reaches 70 dp in pixels. isReady is then set only if the expand guide has not yet been
     * shown. A later offset of 0 consumes isReady, marks the guide as shown and hides the guide
     * controller.
     */
    public static final Object handle16(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        int intValue = ((Number) p2).intValue();
        ((TemplateGuideFragment) callbackDispatcher3.receiver).cancelAnimations();
        TemplateGuideFragment templateGuideFragment = (TemplateGuideFragment) callbackDispatcher3.receiver;
        // The threshold is truncated to an int. At density 2.75, for example, 70 dp is 192.5 px
        // and becomes 192, so an offset of 192 or more qualifies.
        if (!templateGuideFragment.isReady && templateGuideFragment.getTemplateAdapter().canExpand
                && intValue >= (int) ViewVisibility.dpToPx(70.0f, ((TemplateGuideFragment) callbackDispatcher3.receiver).getSceneContext())) {
            ((TemplateGuideFragment) callbackDispatcher3.receiver).setPanelVisible(true, true);
            if (!((TemplateGuideFragment) callbackDispatcher3.receiver).getTemplateAdapter().expandGuideShown) {
                ((TemplateGuideFragment) callbackDispatcher3.receiver).isReady = true;
            }
        }
        // The zero-offset step runs after the expand step on the same call, so a single call
        // cannot both set and clear isReady unless p2 is 0 and 0 already meets the threshold.
        if (intValue == 0) {
            TemplateGuideFragment templateGuideFragment2 = (TemplateGuideFragment) callbackDispatcher3.receiver;
            if (templateGuideFragment2.isReady) {
                templateGuideFragment2.isReady = false;
                if (!templateGuideFragment2.getTemplateAdapter().expandGuideShown) {
                    ((TemplateGuideFragment) callbackDispatcher3.receiver).getTemplateAdapter().expandGuideShown = true;
                    ((TemplateGuideFragment) callbackDispatcher3.receiver).guideController.setVisible(false);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports product shows once per position in the same way as handle5, but uses the panel's own
     * reportedPositions and product list. productListModel must be non-null.
     */
    public static final Object handle17(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        int intValue = ((Number) p1).intValue();
        int intValue2 = ((Number) p2).intValue();
        View view = (View) p3;
        List<Integer> list = ((AnchorProductListPanel) callbackDispatcher3.receiver).reportedPositions;
        Integer integer = intValue;
        if (!list.contains(integer)) {
            if (TextHighlighter.isVisibleOnScreen(view) && intValue2 != 2) {
                ProductListModel productListModel = ((AnchorProductListPanel) callbackDispatcher3.receiver).productListModel;
                String aid = productListModel.aid;
                String authorUid = productListModel.authorUid;
                List<AnchorProductInfoModel> products = productListModel.products;
                AnchorProductInfoModel anchorProductInfoModel;
                AnchorProductInfo extraData;
                Long productId;
                if (products != null && (anchorProductInfoModel = (AnchorProductInfoModel) ListUtils3.getOrNull(intValue, products)) != null
                        && (extraData = anchorProductInfoModel.extraData) != null) {
                    productId = extraData.productId;
                } else {
                    productId = null;
                }
                AnalyticsState.reportProductShow(productId, aid, authorUid);
                ((AnchorProductListPanel) callbackDispatcher3.receiver).reportedPositions.add(integer);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Unboxes p1 and p2 and passes them with the string p3 to onItemAction; a null number throws
     * when unboxed.
     */
    public static final Object handle18(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        ((DefaultFeedViewModel) callbackDispatcher3.receiver).onItemAction(((Number) p1).intValue(), ((Number) p2).intValue(), (String) p3);
        return Unit.INSTANCE;
    }

    /**
     * Handles a product popup card click. p1 is the click area, p2 is an optional Product used by
     * shopping-list cards, and p3 is the entrance form. It records the click and builds the click
     * params. Non-shopping-list cards also report selling point and discount tag clicks. The
     * detail click is always reported; the promotion fields, main click event, rd event and
     * exposed-product entry follow only when the shopping-list check below passes.
     */
    public static final Object handle19(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        String clickArea = (String) p1;
        Product product = (Product) p2;
        String entranceForm = (String) p3;
        ((ProductAssem) callbackDispatcher3.receiver).cardContext.eventParams.put("click_area", clickArea, false);
        Map<String, String> clickParams = ((ProductAssem) callbackDispatcher3.receiver).buildClickParams();
        ((ProductAssem) callbackDispatcher3.receiver).markClicked();
        PopupCardVO currentCard = ((ProductAssem) callbackDispatcher3.receiver).cardContext.getCardState().card;
        // Throughout this handler, cardType 2 is treated as a shopping list. shoppingList is 1 for
        // that type and 0 otherwise, including when there is no card.
        int shoppingList = currentCard != null && currentCard.cardType == 2 ? 1 : 0;
        // soldOut starts as "1" and is only changed later by the sold-out rules further down.
        String soldOut = "1";
        if (shoppingList == 0) {
            ExplanationCardBase sellingCard = (ProductAssem) callbackDispatcher3.receiver;
            Map<String, String> sellingPointInfo = ((ExplanationCardSlot) sellingCard.cardContext.getCardState()).getTagInfo(2);
            if (sellingPointInfo != null) {
                String sellingPoint = sellingPointInfo.get("pos_selling_point");
                // A missing or empty pos_selling_point is logged, and the selling point report is
                // skipped.
                if (!StringUtils.isNotEmpty(sellingPoint)) {
                    PaymentLogger.log("no selling point , no need send");
                } else {
                    HashMap sellingPointDaInfo = null;
                    // A parse failure leaves sellingPointDaInfo null, so its entries are simply
                    // not merged; the selling point click is still reported.
                    try {
                        sellingPointDaInfo = (HashMap) JsonParser.getParser().parse(sellingPointInfo.get("selling_point_da_info"), new StringMapTypeToken().getType());
                    } catch (Exception e) {
                    }
                    Room room = sellingCard.cardContext.room;
                    // authorId stays null when there is no room. productId and roomId fall back to
                    // empty strings only when the card or the room is missing.
                    String authorId = room != null ? Long.valueOf(room.getOwnerUserId()).toString() : null;
                    PopupCardVO popupCard = sellingCard.cardContext.getCardState().card;
                    String productId;
                    if (popupCard == null || (productId = Long.valueOf(popupCard.productId).toString()) == null) {
                        productId = "";
                    }
                    Room room1 = sellingCard.cardContext.room;
                    String roomId;
                    if (room1 == null || (roomId = Long.valueOf(room1.getId()).toString()) == null) {
                        roomId = "";
                    }
                    String enterFromMerge = sellingCard.cardContext.eventParams.get("enter_from_merge");
                    String enterMethod = sellingCard.cardContext.eventParams.get("enter_method");
                    String actionType = sellingCard.cardContext.eventParams.get("action_type");
                    String productSource = sellingCard.cardContext.eventParams.get("product_source");
                    String trackId = sellingCard.cardContext.eventParams.get("track_id");
                    String itemOrder = sellingCard.cardContext.eventParams.get("item_order");
                    String followStatus = sellingCard.cardContext.eventParams.get("follow_status");
                    String isAd = sellingCard.cardContext.eventParams.get("is_ad");
                    String requestId = sellingCard.cardContext.eventParams.get("request_id");
                    String pageName = sellingCard.cardContext.eventParams.get("page_name");
                    Object sellingPointCount = sellingPointInfo.get("sellingpoint_cnt");
                    Map extraParams = sellingCard.cardContext.getCardState().getExtraParams();
                    String roleStr = Role.AUDIENCE.getRoleStr();
                    // The report is built inside a try block, so a failure while building the JSON
                    // drops only this one event, and the rest of the click flow still runs.
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("EVENT_ORIGIN_FEATURE", "TEMAI");
                        jSONObject.put("author_id", authorId);
                        jSONObject.put("product_id", productId);
                        jSONObject.put("room_id", roomId);
                        jSONObject.put("enter_from_merge", enterFromMerge == null ? "" : enterFromMerge);
                        jSONObject.put("enter_method", enterMethod == null ? "" : enterMethod);
                        jSONObject.put("action_type", actionType == null ? "" : actionType);
                        jSONObject.put("product_source", productSource == null ? "" : productSource);
                        jSONObject.put("track_id", trackId == null ? "" : trackId);
                        jSONObject.put("source_page_type", "live");
                        jSONObject.put("item_order", itemOrder == null ? "" : itemOrder);
                        jSONObject.put("entrance_form", "live_popup_card");
                        jSONObject.put("follow_status", followStatus == null ? "" : followStatus);
                        jSONObject.put("is_ad", isAd == null ? "" : isAd);
                        ExplanationReporter.putParam(jSONObject, "request_id", requestId);
                        jSONObject.put("page_name", pageName);
                        jSONObject.put("has_sellingpoint", "1");
                        ExplanationReporter.putParam(jSONObject, "pos_selling_point", sellingPoint);
                        // JSONObject.put replaces existing keys, so da info entries, and after
                        // them extraParams, can overwrite fields written earlier, such as
                        // product_id.
                        if (sellingPointDaInfo != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) sellingPointDaInfo.entrySet()) {
                                jSONObject.put((String) entry.getKey(), entry.getValue());
                            }
                        }
                        ExplanationReporter.putParam(jSONObject, "sellingpoint_cnt", sellingPointCount);
                        ExplanationReporter.putParam(jSONObject, "live_role", roleStr);
                        if (extraParams != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) extraParams.entrySet()) {
                                jSONObject.put((String) entry.getKey(), entry.getValue());
                            }
                        }
                        EventReporter3.reportJson("livesdk_tiktokec_product_sellingpoint_click", jSONObject);
                    } catch (Exception e) {
                    }
                }
            }
            // The discount tag report does not depend on the selling point report. It reads tag
            // info 1 and requires a non-empty discount_tag_info.
            ExplanationCardBase discountCard = (ProductAssem) callbackDispatcher3.receiver;
            Map<String, String> discountInfo = ((ExplanationCardSlot) discountCard.cardContext.getCardState()).getTagInfo(1);
            if (discountInfo != null) {
                CharSequence discountTag = discountInfo.get("discount_tag_info");
                if (discountTag != null && discountTag.length() != 0) {
                    String authorId = discountCard.cardContext.eventParams.get("author_id");
                    PopupCardVO popupCard = discountCard.cardContext.getCardState().card;
                    ExplanationReporter.reportDiscountTagClick("livesdk_tiktokec_product_discount_tag_click", authorId,
                            popupCard != null ? Long.valueOf(popupCard.productId).toString() : null, discountCard.cardContext.eventParams.get("room_id"),
                            discountCard.cardContext.eventParams.get("enter_from_merge"), discountCard.cardContext.eventParams.get("enter_method"),
                            discountCard.cardContext.eventParams.get("action_type"), discountCard.cardContext.eventParams.get("product_source"),
                            discountCard.cardContext.eventParams.get("track_id"), discountCard.cardContext.eventParams.get("item_order"),
                            discountCard.cardContext.eventParams.get("follow_status"), discountCard.cardContext.eventParams.get("is_ad"),
                            discountCard.cardContext.eventParams.get("request_id"), discountCard.cardContext.eventParams.get("page_name"), discountInfo,
                            discountCard.cardContext.eventParams.get("live_role"));
                } else {
                    PaymentLogger.log("no discount tag show");
                }
            }
        }
        // A click on the button area uses the button spm; any other area, including null, uses the
        // card spm.
        String spm = Intrinsics.areEqual(clickArea, "button") ? "c7068.d5479_w1896" : "c7068.d5479";
        Map<String, String> spmParams = ((ProductAssem) callbackDispatcher3.receiver).buildSpmParams(spm);
        PopupCardContext cardContext = ((ProductAssem) callbackDispatcher3.receiver).cardContext;
        EventParams6 eventParams = cardContext.eventParams;
        Room room = cardContext.room;
        // String.valueOf on a null Long gives the text "null", so a missing room is reported with
        // the room id "null" rather than an empty value.
        String roomId = String.valueOf(room != null ? Long.valueOf(room.getId()) : null);
        PopupCardContext cardContext2 = ((ProductAssem) callbackDispatcher3.receiver).cardContext;
        Boolean reportFlag = cardContext2.reportFlag;
        Map<String, String> commonParams = cardContext2.commonParams;
        HashMap imageParams = new HashMap<>();
        ExplanationCardBase imageCard = (ProductAssem) callbackDispatcher3.receiver;
        Map<String, String> logExtra = imageCard.cardContext.logExtra;
        // refer and label are added only when logExtra exists; otherwise imageParams holds only
        // the card title fields.
        if (logExtra != null) {
            imageParams.putAll(logExtra);
            imageParams.put("refer", "image");
            imageParams.put("label", "user_otherclick");
        }
        PopupCardVO titleCard = imageCard.cardContext.getCardState().card;
        // When a card exists its title must be non-null, because its length is read.
        if (titleCard != null) {
            imageParams.put("card_title", titleCard.title);
            imageParams.put("card_title_length", String.valueOf(titleCard.title.length()));
        }
        PopupCardVO typeCard = ((ProductAssem) callbackDispatcher3.receiver).cardContext.getCardState().card;
        String detailType = typeCard != null && typeCard.cardType == 2 ? "shopping_list" : "pdp";
        if (product != null) {
            String productId = product.productId;
            if (productId != null) {
                // The product's own id overrides any product_id already in clickParams. The same
                // map is reused by the later product click event.
                clickParams.put("product_id", productId);
            }
        }
        // This detail click report runs for every click, before the shopping-list check below.
        ProductClickReporter.reportClick(eventParams, roomId, reportFlag, commonParams, imageParams, "product_detail", detailType, clickParams, spmParams, entranceForm);
        PopupCardVO checkCard = ((ProductAssem) callbackDispatcher3.receiver).cardContext.getCardState().card;
        // A shopping-list card without a product stops here. It gets no promotion fields, product
        // click event, rd event or exposed-product entry, and firstClick keeps its value.
        if (checkCard == null || checkCard.cardType != 2 || product != null) {
            PopupCardVO campaignCard = ((ProductAssem) callbackDispatcher3.receiver).cardContext.getCardState().card;
            if (campaignCard != null) {
                PromotionView promotionView = campaignCard.promotionView;
                if (promotionView != null) {
                    List<PromotionItem> promotion_items = promotionView.getPromotion_items();
                    // The key is looked up together with the number of promotion items, and a
                    // missing list counts as 0.
                    String campaignType = PromotionExtras.getParam(promotionView, "campaign_type",
                            promotion_items != null ? promotion_items.size() : 0);
                    if (campaignType != null && campaignType.length() > 0) {
                        ((ProductAssem) callbackDispatcher3.receiver).cardContext.eventParams.put("campaign_type", campaignType, false);
                    }
                }
            }
            PopupCardVO tagCard = ((ProductAssem) callbackDispatcher3.receiver).cardContext.getCardState().card;
            PromotionInfo promotionInfo;
            if (tagCard != null && (promotionInfo = tagCard.promotionInfo) != null) {
                String eventParamProductPromotionTag = promotionInfo.getEventParamProductPromotionTag(false, false);
                if (eventParamProductPromotionTag != null) {
                    ((ProductAssem) callbackDispatcher3.receiver).cardContext.eventParams.put("product_promotion_tag", eventParamProductPromotionTag, false);
                }
            }
            PopupCardVO preheatCard = ((ProductAssem) callbackDispatcher3.receiver).cardContext.getCardState().card;
            if (preheatCard != null) {
                PromotionInfo promotionInfo1 = preheatCard.promotionInfo;
                if (promotionInfo1 != null) {
                    String eventParamPromotionStatusPreHeat = promotionInfo1.getEventParamPromotionStatusPreHeat();
                    if (eventParamPromotionStatusPreHeat != null) {
                        ((ProductAssem) callbackDispatcher3.receiver).cardContext.eventParams
                                .put("promotion_status_preheat", eventParamPromotionStatusPreHeat, false);
                    }
                }
            }
            // promotion_status_launch is filled only when no preheat status is present in the
            // event params. That includes a preheat value left there by an earlier click.
            String preheatStatus = ((ProductAssem) callbackDispatcher3.receiver).cardContext.eventParams.get("promotion_status_preheat");
            if ((preheatStatus != null && preheatStatus.length() != 0 ? 0 : 1) == 1) {
                PopupCardVO launchCard = ((ProductAssem) callbackDispatcher3.receiver).cardContext.getCardState().card;
                if (launchCard != null) {
                    PromotionInfo promotionInfo1 = launchCard.promotionInfo;
                    if (promotionInfo1 != null) {
                        String eventParamPromotionStatusLaunch = promotionInfo1.getEventParamPromotionStatusLaunch();
                        if (eventParamPromotionStatusLaunch != null) {
                            ((ProductAssem) callbackDispatcher3.receiver).cardContext.eventParams
                                    .put("promotion_status_launch", eventParamPromotionStatusLaunch, false);
                        }
                    }
                }
            }
            PopupCardVO labelCard = ((ProductAssem) callbackDispatcher3.receiver).cardContext.getCardState().card;
            if (labelCard != null) {
                PromotionInfo promotionInfo1 = labelCard.promotionInfo;
                if (promotionInfo1 != null) {
                    String eventParamTitleLabel = promotionInfo1.getEventParamTitleLabel();
                    if (eventParamTitleLabel != null) {
                        ((ProductAssem) callbackDispatcher3.receiver).cardContext.eventParams.put("title_label", eventParamTitleLabel, false);
                    }
                }
            }
            PopupCardContext detailContext = ((ProductAssem) callbackDispatcher3.receiver).cardContext;
            EventParams6 kch2 = detailContext.eventParams;
            Room room1 = detailContext.room;
            String valueOf2 = String.valueOf(room1 != null ? Long.valueOf(room1.getId()) : null);
            PopupCardContext detailContext2 = ((ProductAssem) callbackDispatcher3.receiver).cardContext;
            Boolean b2 = detailContext2.reportFlag;
            Map<String, String> map6 = detailContext2.commonParams;
            HashMap map7 = new HashMap<>();
            Map<String, String> map8 = ((ProductAssem) callbackDispatcher3.receiver).cardContext.logExtra;
            if (map8 != null) {
                map7.putAll(map8);
                map7.put("refer", "product_detail");
                map7.put("label", "user_otherclick");
            }
            ProductAssem productAssem = (ProductAssem) callbackDispatcher3.receiver;
            Map<String, String> map9 = productAssem.extraParams;
            PopupCardVO popupCardVO5 = productAssem.cardContext.getCardState().card;
            // Sold-out rules: a shopping-list card stays "1" only for a product with status 80,
            // and a missing product gives "0". Other cards use isSoldOut. When there is no card at
            // all, is_sold_out is not sent.
            if (popupCardVO5 != null && popupCardVO5.cardType == 2) {
                if (product == null || product.productStatus != 80) {
                    soldOut = "0";
                }
            } else {
                PopupCardVO popupCardVO6 = ((ProductAssem) callbackDispatcher3.receiver).cardContext.getCardState().card;
                if (popupCardVO6 == null) {
                    soldOut = null;
                } else if (!popupCardVO6.isSoldOut()) {
                    soldOut = "0";
                }
            }
            // Optional fields are copied only when present in the event params, so absent keys are
            // left out rather than sent as empty values.
            ParamBuilder paramBuilder = ProductClickReporter.newParams(kch2);
            paramBuilder.putNullable("item_order", kch2.get("item_order"));
            paramBuilder.putNullable("click_area", kch2.get("click_area"));
            if (entranceForm != null) {
                paramBuilder.put("entrance_form", entranceForm);
            }
            if (kch2.contains("campaign_id")) {
                paramBuilder.put("campaign_id", kch2.get("campaign_id"));
            }
            if (kch2.contains("campaign_type")) {
                paramBuilder.put("campaign_type", kch2.get("campaign_type"));
            }
            if (kch2.contains("product_promotion_tag")) {
                paramBuilder.put("product_promotion_tag", kch2.get("product_promotion_tag"));
            }
            if (kch2.contains("promotion_status_preheat")) {
                paramBuilder.put("promotion_status_preheat", kch2.get("promotion_status_preheat"));
            }
            if (kch2.contains("promotion_status_launch")) {
                paramBuilder.put("promotion_status_launch", kch2.get("promotion_status_launch"));
            }
            if (kch2.contains("title_label")) {
                paramBuilder.put("title_label", kch2.get("title_label"));
            }
            if (kch2.contains("campaign_channel")) {
                paramBuilder.put("campaign_channel", kch2.get("campaign_channel"));
            }
            if (kch2.contains("campaign_user_tag")) {
                paramBuilder.put("campaign_user_tag", kch2.get("campaign_user_tag"));
            }
            if (kch2.contains("source_module")) {
                paramBuilder.put("source_module", kch2.get("source_module"));
            }
            if (soldOut != null) {
                paramBuilder.put("is_sold_out", soldOut);
            }
            String isHot = kch2.get("is_hot");
            if (isHot != null) {
                paramBuilder.put("is_hot", isHot);
            }
            String hotSellNumber = kch2.get("hot_sell_number");
            if (hotSellNumber != null) {
                paramBuilder.put("hot_sell_number", hotSellNumber);
            }
            String labelType = kch2.get("label_type");
            if (labelType != null) {
                paramBuilder.put("label_type", labelType);
            }
            String creatorLimitType = kch2.get("creator_limit_type");
            if (creatorLimitType != null) {
                paramBuilder.put("creator_limit_type", creatorLimitType);
            }
            String activityId = kch2.get("activity_id");
            if (activityId != null) {
                paramBuilder.put("activity_id", activityId);
            }
            String activityName = kch2.get("activity_name");
            if (activityName != null) {
                paramBuilder.put("activity_name", activityName);
            }
            String labelNumber = kch2.get("label_number");
            if (labelNumber != null) {
                paramBuilder.put("label_number", labelNumber);
            }
            String labelOrder = kch2.get("label_order");
            if (labelOrder != null) {
                paramBuilder.put("label_order", labelOrder);
            }
            String saleableSkuNum = kch2.get("saleable_sku_num");
            if (saleableSkuNum != null) {
                paramBuilder.put("saleable_sku_num", saleableSkuNum);
            }
            String purchasePath = kch2.get("purchase_path");
            // purchase_path is always sent, and defaults to normal when unset.
            paramBuilder.put("purchase_path", purchasePath == null ? "normal" : purchasePath);
            String sourcePageType = kch2.get("source_page_type");
            if (sourcePageType != null) {
                paramBuilder.put("source_page_type", sourcePageType);
            }
            String bizType = kch2.get("biz_type");
            if (bizType != null) {
                paramBuilder.put("biz_type", bizType);
            }
            String currency = kch2.get("currency");
            if (currency != null) {
                paramBuilder.put("currency", currency);
            }
            String originPriceValue = kch2.get("origin_price_value");
            if (originPriceValue != null) {
                paramBuilder.put("origin_price_value", originPriceValue);
            }
            String salePriceValue = kch2.get("sale_price_value");
            if (salePriceValue != null) {
                paramBuilder.put("sale_price_value", salePriceValue);
            }
            String discountPercentage = kch2.get("discount_percentage");
            if (discountPercentage != null) {
                paramBuilder.put("discount_percentage", discountPercentage);
            }
            if (map9 != null) {
                paramBuilder.putAll(map9);
            }
            String rcmdInfo = kch2.get("ecom_live_rcmd_info");
            if (rcmdInfo != null) {
                paramBuilder.put("ecom_live_rcmd_info", rcmdInfo);
            }
            // general_rec_source_group_id is the room id string, which is "null" when there is no
            // room.
            paramBuilder.put("general_rec_source_group_id", valueOf2);
            HashMap commonExtra = (HashMap) kch2.getExtra("param_extra_ec_common_extra_param");
            if (commonExtra != null) {
                String commonTrackId = (String) commonExtra.get("track_id");
                if (commonTrackId != null) {
                    paramBuilder.put("general_rec_source_track_id", commonTrackId);
                }
            }
            // After the common and live params are added, the maps are merged in this order:
            // common params, log extras, base params, click params and spm params.
            ProductClickReporter.appendCommonParams(paramBuilder);
            ProductClickReporter.appendLiveParams(paramBuilder, kch2);
            paramBuilder.putAll(map6);
            paramBuilder.putAll(map7);
            paramBuilder.putAll(ProductClickReporter.getBaseParams());
            paramBuilder.putAll(clickParams);
            paramBuilder.putAll(spmParams);
            Map<String, String> builtParams = paramBuilder.params;
            EventReporter3.report("livesdk_tiktokec_product_click", builtParams);
            // The enter-PDP event is sent straight after the product click, with refer set to
            // image.
            ProductClickReporter.reportEnterPdp(false, b2, "image", valueOf2, map6, kch2);
            // The rd event is sent only when the assem asks for it. Rank and show duration come
            // from showRecord, or are -1 when there is none. is_prefetch is 2 for any rank other
            // than 1; for rank 1 it is 1 when prefetched and 0 otherwise. For example, rank 1 with
            // prefetched null gives 0, and rank 3 gives 2.
            if (((ProductAssem) callbackDispatcher3.receiver).shouldReportRd()) {
                long currentTimeMillis = System.currentTimeMillis();
                ProductAssem rdAssem = (ProductAssem) callbackDispatcher3.receiver;
                PopupCardContext vo7 = rdAssem.cardContext;
                Boolean bool = rdAssem.prefetched;
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                ProductAssem showAssem = (ProductAssem) callbackDispatcher3.receiver;
                CardShowRecord showRecord = showAssem.showRecord;
                int rank;
                long showDuration;
                if (showRecord != null) {
                    rank = showRecord.rank;
                    showDuration = currentTimeMillis - showRecord.showTime;
                } else {
                    rank = -1;
                    showDuration = -1L;
                }
                boolean firstClick = showAssem.firstClick;
                // The stay duration reads the clock a second time, measured from the context's
                // enterTime, so it can differ slightly from the time used for showDuration.
                long stayDuration = System.currentTimeMillis() - vo7.enterTime;
                Room room2 = vo7.room;
                String rdRoomId = room2 != null ? room2.getIdStr() : null;
                String userActionType = vo7.userActionType;
                int isPrefetch = rank == 1 ? booleanValue ? 1 : 0 : 2;
                String liveRole = vo7.getLiveRole();
                String enterFromMerge = vo7.enterFromMerge;
                Map<String, String> rdExtra = vo7.rdExtra;
                Integer cardType = vo7.cardType;
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("room_id", rdRoomId);
                    jSONObject.put("user_action_type", userActionType);
                    jSONObject.put("is_prefetch", isPrefetch);
                    jSONObject.put("live_role", liveRole);
                    jSONObject.put("is_first_click", firstClick ? 1 : 0);
                    jSONObject.put("enter_from_merge", enterFromMerge);
                    jSONObject.put("card_show_duration", showDuration);
                    jSONObject.put("live_stay_duration", stayDuration);
                    if (rdExtra != null) {
                        for (Map.Entry<String, String> entry : rdExtra.entrySet()) {
                            jSONObject.put(entry.getKey(), entry.getValue());
                        }
                    }
                    jSONObject.put("card_type", cardType);
                    jSONObject.put("card_rank", rank);
                    for (Map.Entry<String, String> entry2 : spmParams.entrySet()) {
                        jSONObject.put(entry2.getKey(), entry2.getValue());
                    }
                    EventReporter3.reportJson("rd_livesdk_tiktokec_product_click", jSONObject);
                } catch (Exception unused) {
                }
            }
            Room room3 = ((ProductAssem) callbackDispatcher3.receiver).cardContext.room;
            String valueOf4 = String.valueOf(room3 != null ? Long.valueOf(room3.getId()) : null);
            String sessionId = PopupCardContext.getSessionId();
            PopupCardVO vo8 = ((ProductAssem) callbackDispatcher3.receiver).cardContext.getCardState().card;
            Long exposedId;
            // For a shopping-list card, the exposed id is the product's string id parsed as a
            // long, and any exception during parsing gives 0L. Other cards use the card's numeric
            // productId. A null id skips the cache entry.
            if (vo8 != null && vo8.cardType == 2) {
                if (product != null) {
                    try {
                        String productId2 = product.productId;
                        if (productId2 != null) {
                            exposedId = CastLongProtector.parseLong(productId2);
                        } else {
                            exposedId = null;
                        }
                    } catch (Throwable unused2) {
                        exposedId = 0L;
                    }
                } else {
                    exposedId = null;
                }
            } else {
                PopupCardVO vo9 = ((ProductAssem) callbackDispatcher3.receiver).cardContext.getCardState().card;
                if (vo9 != null) {
                    exposedId = vo9.productId;
                } else {
                    exposedId = null;
                }
            }
            // After this step firstClick is cleared, so only the first click that gets this far
            // reports is_first_click 1.
            if (exposedId != null) {
                LiveExposedProductsCache.addProduct(valueOf4, sessionId, new ExposedProductEntry(exposedId));
            }
            ((ProductAssem) callbackDispatcher3.receiver).firstClick = false;
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles an entrance bubble update on the PDP fragment. p2 is the bubble or null, and only
     * whether p3 is null matters. For bubble styles 2 and 3, a micro or mini playback window is
     * built through the playback window manager when none exists yet. In half-screen mode,
     * page_show_type is observed once, and the window position, drag margins and layout are
     * refreshed.
     */
    public static final Object handle20(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        EntranceBubble entranceBubble = (EntranceBubble) p2;
        PageStateContext pageStateContext = ((SeaPdpFragment) callbackDispatcher3.receiver).getPageStateContext();
        Integer halfScreenType = 1;
        boolean showTypeHalf;
        if (pageStateContext != null) {
            // The page counts as half-screen when page_show_type equals the Integer 1; a missing
            // page state context counts as not half-screen.
            showTypeHalf = Intrinsics.areEqual(PageStateContext.get(pageStateContext, "page_show_type"), halfScreenType);
        } else {
            showTypeHalf = false;
        }
        boolean halfScreen = ((SeaPdpFragment) callbackDispatcher3.receiver).isHalfScreen();
        // This handler only ever sets hasEntranceBubble to true, and only when p3 is non-null in
        // half-screen mode.
        if (p3 != null && halfScreen) {
            ((SeaPdpFragment) callbackDispatcher3.receiver).hasEntranceBubble = true;
        }
        boolean microStyle;
        // The labelled block lets a null bubble, or one of another style, skip window setup and
        // the one-time observation while still reaching the half-screen layout step below.
        bubbleHandling:
        {
            if (entranceBubble != null) {
                SeaPdpFragment seaPdpFragment = (SeaPdpFragment) callbackDispatcher3.receiver;
                Integer style = entranceBubble.style;
                // A bubble whose style is null or anything other than 2 or 3 leaves the block with
                // microStyle true.
                if (style == null || style.intValue() != 2) {
                    Integer style1 = entranceBubble.style;
                    if (style1 == null || style1.intValue() != 3) {
                        microStyle = true;
                        break bubbleHandling;
                    }
                }
                MiniWindowHost windowHost = seaPdpFragment.windowHost;
                windowSetup:
                {
                    // Without a window host no window is built, but the half-screen observation
                    // below still runs.
                    if (windowHost != null) {
                        SeaPdpLivePlaybackWindowManager manager = seaPdpFragment.getPlaybackWindowManager();
                        PageStateContext pageStateContext1 = seaPdpFragment.getPageStateContext();
                        boolean showTypeHalf2 = pageStateContext1 != null
                                ? Intrinsics.areEqual(PageStateContext.get(pageStateContext1, "page_show_type"), halfScreenType) : false;
                        manager.windowHost = windowHost;
                        // A bubble equal to the current one counts as already shown, so a repeated
                        // call with the same bubble changes nothing in the window manager.
                        if (!Intrinsics.areEqual(entranceBubble, manager.currentBubble)) {
                            // When a window view already exists it is not rebuilt; only
                            // currentBubble is replaced and the listener is notified.
                            if (manager.windowView == null) {
                                Integer style1 = entranceBubble.style;
                                if (style1 != null) {
                                    LiveBaseCardView cardView;
                                    // Style 2 builds a micro video card with wrap-content size.
                                    // The card shows a poster image, and the bubble is placed
                                    // inside its bubble container.
                                    if (style1.intValue() == 2) {
                                        Context context = manager.context;
                                        AbilityHost abilityHost = manager.abilityHost;
                                        FrameLayout frameLayout = new FrameLayout(manager.context);
                                        manager.containerLayout = frameLayout;
                                        ViewUtils.setFrameLayoutParams(frameLayout, new ViewGroup.LayoutParams(-1, -1));
                                        MiniWindowSpec miniWindowSpec = new MiniWindowSpec("live_playback_micro_window", MiniWindowMode.MICRO, 100, false);
                                        PlaybackWindowListener windowListener = manager.windowListener;
                                        Lifecycle lifecycle = manager.lifecycleOwner.getLifecycle();
                                        LiveVideoCardView liveVideoCardView = new LiveVideoCardView(context, abilityHost, miniWindowSpec, windowListener, frameLayout, lifecycle);
                                        cardView = liveVideoCardView;
                                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-2, -2);
                                        ViewUtils2.prepare(cardView);
                                        cardView.setLayoutParams(params);
                                        PlaybackVideoPreviewStreamData previewStreamData = entranceBubble.previewStreamData;
                                        String posterUrl = previewStreamData != null ? previewStreamData.posterUrl : null;
                                        SmartImageView posterView = liveVideoCardView.posterView;
                                        if (posterView != null) {
                                            ViewVisibility.setVisibility(0, posterView);
                                        }
                                        ImageRequest2 imageRequest = ImageLoader18.load(posterUrl);
                                        View posterView2 = liveVideoCardView.posterView;
                                        if (posterView2 != null) {
                                            ViewGroup.LayoutParams layoutParams = posterView2.getLayoutParams();
                                            if (layoutParams != null) {
                                                int height = layoutParams.height;
                                                // The poster request is sized only when both layout
                                                // dimensions are positive. MATCH_PARENT (-1) and
                                                // WRAP_CONTENT (-2) are negative, so they leave the
                                                // request unsized.
                                                if (height > 0) {
                                                    int width = layoutParams.width;
                                                    if (width > 0) {
                                                        imageRequest.width = width;
                                                        imageRequest.height = height;
                                                    }
                                                }
                                            }
                                        }
                                        imageRequest.fadeIn = true;
                                        imageRequest.cacheEnabled = true;
                                        imageRequest.scaleType = ScaleType2.CENTER_CROP;
                                        imageRequest.into(liveVideoCardView.posterView);
                                        imageRequest.start(new NoOpImageListener2());
                                        View bubbleView = SeaPdpLivePlaybackWindowManager.createBubbleView(cardView.getContext(), entranceBubble);
                                        ViewGroup bubbleContainer = liveVideoCardView.bubbleContainer;
                                        if (bubbleContainer != null) {
                                            bubbleContainer.addView(bubbleView);
                                        }
                                    } else {
                                        if (style1.intValue() != 3) {
                                            manager.currentBubble = entranceBubble;
                                            manager.windowListener.onWindowChanged();
                                            break windowSetup;
                                        }
                                        Context context = manager.context;
                                        AbilityHost abilityHost = manager.abilityHost;
                                        FrameLayout frameLayout = new FrameLayout(manager.context);
                                        manager.containerLayout = frameLayout;
                                        ViewUtils.setFrameLayoutParams(frameLayout, new ViewGroup.LayoutParams(-1, -1));
                                        // Style 3 builds a mini card 96 by 171 dp. The bubble is
                                        // centred in it (gravity 17 is center) with fixed padding.
                                        MiniWindowSpec miniWindowSpec = new MiniWindowSpec("live_playback_mini_window", MiniWindowMode.MINI, 1100, false);
                                        PlaybackWindowListener windowListener = manager.windowListener;
                                        Lifecycle lifecycle = manager.lifecycleOwner.getLifecycle();
                                        MiniPlaybackCardView miniPlaybackCardView = new MiniPlaybackCardView(context, abilityHost, miniWindowSpec, windowListener, frameLayout, lifecycle);
                                        cardView = miniPlaybackCardView;
                                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityConverter.dp(96),
                                                DensityConverter.dp(171));
                                        ViewUtils2.prepare(cardView);
                                        cardView.setLayoutParams(params);
                                        View bubbleView = SeaPdpLivePlaybackWindowManager.createBubbleView(cardView.getContext(), entranceBubble);
                                        FrameLayout.LayoutParams bubbleParams = new FrameLayout.LayoutParams(-2, -2);
                                        bubbleParams.gravity = 17;
                                        ViewUtils.setChildLayoutParams(bubbleView, bubbleParams);
                                        RtlUtils.setPadding(bubbleView, DensityConverter.dp(4), DensityConverter.dp(11), DensityConverter.dp(4), DensityConverter.dp(8),
                                                false, 16);
                                        miniPlaybackCardView.addBubbleView(bubbleView);
                                    }
                                    // windowView is recorded before attaching. The position, event
                                    // params, initial offset and currentBubble update all run only
                                    // when attach succeeds.
                                    manager.windowView = cardView;
                                    if (MiniWindowAttacher.attach(windowHost, cardView)) {
                                        SeaPdpLivePlaybackWindowManager.updateWindowPosition(cardView, showTypeHalf2, manager.hasBubble);
                                        Object daInfoResult;
                                        try {
                                            EntranceBubbleExtraInfo extraInfo = entranceBubble.extraInfo;
                                            // da info is parsed from the bubble's JSON text into a
                                            // Map. A thrown error or a null result becomes an
                                            // empty map, so setEventParams always receives a map.
                                            daInfoResult = (Map) JsonConverter4.fromJson(extraInfo != null ? extraInfo.daInfo : null,
                                                    Map.class);
                                            Result2.constructor_impl(daInfoResult);
                                        } catch (Throwable e) {
                                            daInfoResult = new ResultFailure(e);
                                            Result2.constructor_impl(daInfoResult);
                                        }
                                        Map daInfo = (Map) (Result2.isFailure_impl(daInfoResult) ? null : daInfoResult);
                                        if (daInfo == null) {
                                            daInfo = MapUtils2.emptyMap();
                                        }
                                        HashMap windowParams = new LinkedHashMap<>();
                                        PdpViewModelDelegate delegate = manager.getViewModelDelegate();
                                        SeaPdpViewModel seaPdpViewModel;
                                        PdpTracker2 cardTracker;
                                        ConcurrentHashMap<String, Object> trackParams;
                                        Object isAd;
                                        if (delegate != null && (seaPdpViewModel = delegate.viewModel) != null
                                                && (cardTracker = seaPdpViewModel.cardTracker) != null && (trackParams = cardTracker.params) != null) {
                                            isAd = trackParams.get("is_ad");
                                        } else {
                                            isAd = null;
                                        }
                                        Integer isAdValue;
                                        int adFlag;
                                        // is_ad is copied only when the tracker holds an Integer.
                                        // A value of another type, or no tracker at all, sends 0.
                                        if (isAd instanceof Integer && (isAdValue = (Integer) isAd) != null) {
                                            adFlag = isAdValue;
                                        } else {
                                            adFlag = 0;
                                        }
                                        windowParams.put("is_ad", adFlag);
                                        cardView.setEventParams(windowParams, daInfo);
                                        MiniWindowMode windowType = cardView.getWindowType();
                                        int initialOffset;
                                        // Micro windows start 72 dp below the parent's top
                                        // padding. Mini windows are centred in the drag area using
                                        // their 171 dp height. Both results are clamped at 0, and
                                        // any other mode throws. For example, for a mini window
                                        // with a drag height of 800, paddings of 40 and 40 and 171
                                        // dp = 342 px, the offset is 720 / 2 - 171 = 189.
                                        switch (windowType) {
                                            case MICRO:
                                                initialOffset = DensityConverter.dp(72) - cardView.getParentPaddingTop();
                                                if (initialOffset < 0) {
                                                    initialOffset = 0;
                                                }
                                                break;
                                            case MINI:
                                                initialOffset = (cardView.getDragAreaHeight() - cardView.getParentPaddingTop()
                                                        - cardView.getParentPaddingBottom()) / 2 - DensityConverter.dp(171) / 2;
                                                if (initialOffset < 0) {
                                                    initialOffset = 0;
                                                }
                                                break;
                                            default:
                                                throw new UnknownStateException();
                                        }
                                        cardView.setInitialPosition(new TagResourceLambda(initialOffset, 0));
                                        manager.currentBubble = entranceBubble;
                                        manager.windowListener.onWindowChanged();
                                    }
                                } else {
                                    manager.currentBubble = entranceBubble;
                                    manager.windowListener.onWindowChanged();
                                }
                            } else {
                                manager.currentBubble = entranceBubble;
                                manager.windowListener.onWindowChanged();
                            }
                        }
                    }
                }
                // Outside half-screen mode a style 2 or 3 bubble returns here, so no layout
                // refresh runs.
                if (!halfScreen) {
                    return Unit.INSTANCE;
                }
                // pageShowTypeObserved makes the observation run at most once per fragment.
                // updatePageShowType is applied with the current value just before that first
                // observation.
                if (!seaPdpFragment.pageShowTypeObserved) {
                    seaPdpFragment.updatePageShowType(showTypeHalf);
                    Object fallback = null;
                    AbilityHost2 scope = ScopeChecker.getScope(FragmentUtils2.getAbilityScope(seaPdpFragment, null), SeaPdpFragmentScope.class);
                    Object ability;
                    if (scope != null) {
                        ability = scope.getAbility(PageStateContext.class);
                    } else {
                        ability = null;
                    }
                    // The ability is null when the scope is missing or holds another type; then no
                    // observer is added, and the flag is still set.
                    PageStateContext pageStateContext1 = (PageStateContext) (ability instanceof PageStateContext ? ability : fallback);
                    if (pageStateContext1 != null) {
                        PageStateContext.observe(pageStateContext1, "page_show_type", new PageShowTypeObserver(seaPdpFragment), false, 12);
                    }
                    microStyle = true;
                    seaPdpFragment.pageShowTypeObserved = true;
                } else {
                    microStyle = true;
                }
            } else {
                microStyle = true;
            }
        }
        if (halfScreen) {
            SeaPdpLivePlaybackWindowManager manager = ((SeaPdpFragment) callbackDispatcher3.receiver).getPlaybackWindowManager();
            // The manager's hasBubble is copied from the fragment's flag before the window
            // position is updated from it.
            boolean hasBubble = manager.hasBubble = ((SeaPdpFragment) callbackDispatcher3.receiver).hasEntranceBubble;
            SeaPdpLivePlaybackWindowManager.updateWindowPosition(manager.windowView, showTypeHalf, hasBubble);
            if (((SeaPdpFragment) callbackDispatcher3.receiver).getPdpViewModel().isWindowAdjustEnabled()) {
                PlaybackWindowController controller = (PlaybackWindowController) ((SeaPdpFragment) callbackDispatcher3.receiver).windowControllerLazy.getValue();
                SeaPdpFragment seaPdpFragment = (SeaPdpFragment) callbackDispatcher3.receiver;
                boolean bubbleShown = seaPdpFragment.hasEntranceBubble;
                // Every earlier path leaves microStyle true. Here a bubble counts as micro only
                // with style 2, and without a bubble the manager decides.
                if (entranceBubble != null) {
                    Integer style = entranceBubble.style;
                    if (style == null || style.intValue() != 2) {
                        microStyle = false;
                    }
                } else {
                    microStyle = seaPdpFragment.getPlaybackWindowManager().isMicroWindow();
                }
                LiveBaseCardView cardView = controller.cardView;
                if (cardView != null) {
                    int margin = DensityConverter.dp(16);
                    // The drag margins are 16 dp on every side, and the top gets another 72 dp
                    // when a bubble is shown. At density 3, for example, that gives 48 px on the
                    // start, end and bottom, and 264 px on the top.
                    int topMargin = !bubbleShown ? margin : DensityConverter.dp(72) + margin;
                    DragMargins dragMargins = cardView.dragMargins;
                    float f = margin;
                    dragMargins.start = f;
                    dragMargins.end = f;
                    dragMargins.bottom = f;
                    dragMargins.top = topMargin;
                }
                controller.updateLayout(controller.cardView, bubbleShown, microStyle);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a click on a UsPopupCardVO card with click area p1. It always reports a card close
     * event and a card click. For the button area it also dismisses the card as unpin and logs a
     * pin edit. A multi-product card reports the shared multi-product id and type instead of a
     * single product's.
     */
    public static final Object handle21(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        String clickArea = (String) p1;
        CardStateHolder holder = (PopupHost3) callbackDispatcher3.receiver;
        EventParams6 eventParams = holder.cardContext.usEventParams;
        QuickProductAnalytics.reportCardClose(eventParams.get("author_id"), eventParams.get("room_id"), eventParams.get("product_id"), eventParams.get("product_source"),
                eventParams.get("source_from"), eventParams.get("source"), eventParams.get("is_fans_price"));
        String roomId = eventParams.get("room_id");
        String productId = holder.cardContext.getCardState().isMultiProduct() ? ProductConstants.MULTI_PRODUCT_ID : eventParams.get("product_id");
        String authorId = eventParams.get("author_id");
        UsPopupCardVO popupCard = holder.cardContext.getCardState().card;
        // cardType stays null unless the button branch finds a card.
        Integer cardType = null;
        ServiceEventTracker.reportCardClick(roomId, authorId, popupCard != null ? Integer.valueOf(popupCard.cardType) : null, productId, clickArea, holder.cardContext.getCardState().isMultiProduct(),
                holder.cardContext.getCardState().isMultiProduct() ? ProductConstants.MULTI_PRODUCT_TYPE : null);
        if (Intrinsics.areEqual(clickArea, "button")) {
            // closeType is set before dismiss, so the dismissal already carries the unpin reason.
            holder.closeInfo.closeType = "unpin";
            holder.dismiss("unpin");
            String roomId2 = eventParams.get("room_id");
            String productId2 = eventParams.get("product_id");
            String authorId2 = eventParams.get("author_id");
            UsPopupCardVO popupCard2 = holder.cardContext.getCardState().card;
            if (popupCard2 != null) {
                cardType = popupCard2.cardType;
            }
            String itemOrder = eventParams.get("item_order");
            Map pinParams = ServiceEventTracker.buildPinParams(cardType, null, roomId2, authorId2, productId2, null, false);
            pinParams.put("user_type", "author");
            pinParams.put("edit_type", "unpin");
            pinParams.put("EVENT_ORIGIN_FEATURE", "TEMAI");
            // pin_type is shopping_list for card type 2, and product for any other type, including
            // a null one.
            pinParams.put("pin_type", cardType != null && cardType.intValue() == 2 ? "shopping_list" : "product");
            if (itemOrder != null) {
                pinParams.put("item_order", itemOrder);
            }
            EventLogger8.log("livesdk_tiktokec_pin_product", pinParams);
        }
        return Unit.INSTANCE;
    }

    /**
     * Converts p2 and p3 from dp and passes them to LJII and LJFF on the hierarchy's LIZJ object,
     * when that object exists. Push data types 27 and 31 skip the LJFF call.
     */
    public static final Object handle22(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        int intValue = ((Number) p2).intValue();
        float floatValue = ((Number) p3).floatValue();
        Logger17.debug("RightSlotAssem", "[selectSubscribe] rightImageRadius = " + intValue + ", rightImageBorderWidth = " + floatValue);
        // The image hierarchy is cast to _05pP, so a hierarchy of another type throws
        // ClassCastException.
        _09JJ roundingParams = ((_05pP) ((RightSlotAssem) callbackDispatcher3.receiver).getImageView().getHierarchy()).LIZJ;
        if (roundingParams != null) {
            BaseInnerPushSlotAssem slotAssem = (RightSlotAssem) callbackDispatcher3.receiver;
            roundingParams.LJII(DpConverter.dpToPx(intValue));
            if (slotAssem.getPushData().getType() != 27 && slotAssem.getPushData().getType() != 31) {
                roundingParams.LJFF(DpConverter.dpToPx(floatValue));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Captures the two ints, p3 and the widget in a ViewPostRunnable with mode 1, and hands it to
     * HandlerHook.viewPost on the widget's contentView instead of running it now.
     */
    public static final Object handle23(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        int intValue = ((Number) p1).intValue();
        int intValue2 = ((Number) p2).intValue();
        CommentDescWidget commentDescWidget = (CommentDescWidget) callbackDispatcher3.receiver;
        HandlerHook.viewPost(commentDescWidget.contentView, new ViewPostRunnable(commentDescWidget, p3, intValue, intValue2, 1));
        return Unit.INSTANCE;
    }

    /**
     * Handles flash-sale countdown events. State 3 in p1 ends the countdown, resets the
     * atmosphere, marks the timer finished and rebinds the current product. State 2 forwards the
     * remaining time p3 to the enhancement tag controller, but only for an active flash sale whose
     * enhancement style is 1. Other states are ignored.
     */
    public static final Object handle24(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        int intValue = ((Number) p1).intValue();
        long longValue = ((Number) p3).longValue();
        if (intValue == 3) {
            ((CloseActionHost) callbackDispatcher3.receiver).onCountdownEnd();
            ((CloseActionHost) callbackDispatcher3.receiver).resetAtmosphere();
            CloseActionHost closeActionHost = (CloseActionHost) callbackDispatcher3.receiver;
            FlashSaleCardData cardData = closeActionHost.cardData;
            Product product;
            if (cardData != null) {
                product = cardData.product;
            } else {
                product = null;
            }
            // The timer is marked finished even when there is no product to rebind.
            closeActionHost.timerState.setFinished(true);
            if (product != null) {
                closeActionHost.bindProduct(product);
            }
        } else if (intValue == 2) {
            CloseActionHost closeActionHost2 = (CloseActionHost) callbackDispatcher3.receiver;
            if (closeActionHost2.isFlashSaleActive()) {
                FlashSaleCardData cardData2 = closeActionHost2.cardData;
                if (cardData2 != null) {
                    FlashSaleAtmosphereInfo atmosphereInfo = cardData2.atmosphereInfo;
                    if (atmosphereInfo != null) {
                        FlashSaleAtmosphere flashSaleAtmosphere = atmosphereInfo.flashSaleAtmosphere;
                        if (flashSaleAtmosphere != null) {
                            FlashSaleEnhancementInfo enhancementInfo = flashSaleAtmosphere.enhancementInfo;
                            if (enhancementInfo != null && enhancementInfo.enhancementStyle == 1) {
                                ((CloseActionHost) callbackDispatcher3.receiver).getSeaFlashSaleEnhancementTagController().updateCountdown(longValue);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a click on the anchor's pin card with click area p1, and always reports a close and
     * a card click first. The button area unpins the card unless it is permanent and logs a pin
     * edit with no action. pin_button logs a pin action. repin_button makes a copy of the card and
     * launches a background repin task.
     */
    public static final Object handle25(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        String clickArea = (String) p1;
        ExplanationCardBase card = (PinCardAssem) callbackDispatcher3.receiver;
        EventParams6 eventParams = card.cardContext.eventParams;
        QuickProductAnalytics.reportCardClose(eventParams.get("author_id"), eventParams.get("room_id"), eventParams.get("product_id"), eventParams.get("product_source"),
                eventParams.get("source_from"), eventParams.get("source"), eventParams.get("is_fans_price"));
        String roomId = eventParams.get("room_id");
        String productId = eventParams.get("product_id");
        String authorId = eventParams.get("author_id");
        PopupCardVO popupCard = card.cardContext.getCardState().card;
        PinCardReporter.reportClick(popupCard != null ? Integer.valueOf(popupCard.cardType) : null, roomId, authorId, productId, clickArea);
        if (Intrinsics.areEqual(clickArea, "button")) {
            PopupCardVO popupCard2 = card.cardContext.getCardState().card;
            AnchorPinCardConfig anchorPinCardConfig;
            // A permanent pin card stays open on a button click, but the pin edit is still
            // reported.
            if (popupCard2 == null || (anchorPinCardConfig = popupCard2.anchorPinCardConfig) == null
                    || !Intrinsics.areEqual(anchorPinCardConfig.pinCardPermanent, Boolean.TRUE)) {
                card.closeInfo.closeType = "unpin";
                card.close("unpin");
            }
            String roomId2 = eventParams.get("room_id");
            String productId2 = eventParams.get("product_id");
            String authorId2 = eventParams.get("author_id");
            PopupCardVO popupCard3 = card.cardContext.getCardState().card;
            PinCardReporter.reportPinEdit(popupCard3 != null ? Integer.valueOf(popupCard3.cardType) : null, roomId2, authorId2, productId2, eventParams.get("item_order"), null,
                    "none");
        }
        if (Intrinsics.areEqual(clickArea, "pin_button")) {
            String roomId2 = eventParams.get("room_id");
            String productId2 = eventParams.get("product_id");
            String authorId2 = eventParams.get("author_id");
            PopupCardVO popupCard2 = card.cardContext.getCardState().card;
            PinCardReporter.reportPinEdit(popupCard2 != null ? Integer.valueOf(popupCard2.cardType) : null, roomId2, authorId2, productId2, eventParams.get("item_order"), "pin",
                    "none");
        }
        if (Intrinsics.areEqual(clickArea, "repin_button")) {
            PopupCardContext cardContext = card.cardContext;
            // A repin needs canRepin and a current card; otherwise the click is only reported.
            if (cardContext.canRepin()) {
                PopupCardVO vo2 = cardContext.getCardState().card;
                if (vo2 != null) {
                    List atmosphereTags = vo2.atmosphereTags;
                    // The tags are copied into a new list, so the copy does not share the original
                    // list object. atmosphereTags must be non-null for this copy.
                    ArrayList tags = new ArrayList<>(atmosphereTags);
                    AnchorPinCardConfig anchorPinCardConfig = vo2.anchorPinCardConfig;
                    AnchorPinCardConfig copiedConfig;
                    if (anchorPinCardConfig != null) {
                        Map<String, AnchorPinCardButtonProperty> buttonConfig = anchorPinCardConfig.buttonConfig;
                        // The pin config is rebuilt with the same field values; only buttonConfig
                        // goes through MapUtils2.toMap.
                        Map buttonConfigCopy = buttonConfig != null ? MapUtils2.toMap(buttonConfig) : null;
                        Integer buttonType = anchorPinCardConfig.buttonType;
                        String educationText = anchorPinCardConfig.educationText;
                        String closeToastText = anchorPinCardConfig.closeToastText;
                        Integer repinType = anchorPinCardConfig.repinType;
                        AnchorAutoRepinConfig autoRepinConfig = anchorPinCardConfig.autoRepinConfig;
                        AnchorManualRepinConfig manualRepinConfig = anchorPinCardConfig.manualRepinConfig;
                        Boolean pinCardPermanent = anchorPinCardConfig.pinCardPermanent;
                        copiedConfig = new AnchorPinCardConfig(buttonConfigCopy, buttonType, educationText, closeToastText, repinType,
                                autoRepinConfig, manualRepinConfig, pinCardPermanent);
                    } else {
                        copiedConfig = null;
                    }
                    // copy takes every field of vo2 except the new tag list and the rebuilt pin
                    // config. The message-origin and prefetch fields are set right after it.
                    PopupCardVO copy = vo2.copy(vo2.title, vo2.price, vo2.pricePrefix, vo2.priceIntegerNum,
                            vo2.priceDecimalNum, vo2.priceCurrency, vo2.openUrl, vo2.source, vo2.sourceFrom, vo2.schema,
                            vo2.platform, vo2.productStatus, vo2.imageUrl, vo2.imageUrlKey, vo2.hasElasticImg,
                            vo2.productId, vo2.formatOriginPrice, vo2.formatAvailablePrice, vo2.flashSaleInfo,
                            vo2.placementLabels, vo2.promotionSkin, vo2.promotionView, vo2.bagIndex, tags, vo2.extra,
                            vo2.soldCount, vo2.productRating, vo2.sellingView, vo2.userRightView, vo2.skuIds,
                            vo2.visitReportParams, vo2.chainKey, vo2.sellerId, vo2.assistantSwitch,
                            vo2.assistantModules, vo2.createTime, vo2.serverTime, vo2.bizType, vo2.skcInfo,
                            vo2.discount, vo2.enhancedBrandLogo, vo2.flashSaleAtmosphereInfo, vo2.preheatAtmosphereInfo,
                            vo2.daInfo, vo2.commonDaInfo, vo2.buyButtonType, vo2.advancedFlashSale,
                            vo2.liveBagAndPinCardType, vo2.enableLiveFlashSaleAtmosphere,
                            vo2.showAtmosphereBeginMilliSecond, vo2.flashSaleStockLimit, vo2.popupCardStatus,
                            vo2.promotionInfo, vo2.cardType, vo2.shoppingBagList, vo2.bcmStandardTrack,
                            vo2.smartAiCoverIndex, vo2.coverComponentDaInfo, vo2.jumpPdpSetCacheEnable, vo2.topBrand,
                            vo2.thirdLineTopBrand, vo2.pdpTopBubble, vo2.auctionData, vo2.productType,
                            vo2.nextActionInfo, vo2.popVoucher, copiedConfig, vo2.needRetry, vo2.responseRaw, vo2.requestTime,
                            vo2.latencyInfo, vo2.lynxCardSchema, vo2.lynxCardId, vo2.rawResponse, vo2.pdpAccessControl,
                            vo2.pinCardBuyButton, vo2.oecInitData, vo2.popRespData, vo2.popCardId, vo2.bffData,
                            vo2.seaBffData, vo2.lynxCardInfo);
                    copy.setFromMessage(vo2.isFromMessage());
                    copy.setSourceMessage(vo2.sourceMessage);
                    copy.setFromMessageId(vo2.fromMessageId);
                    copy.setHasPrefetched(vo2.hasPrefetched);
                    // The record keeps both the original card and its copy, and it is stored on
                    // the card context before the report and the launch.
                    RepinRecord repinRecord = cardContext.repinRecord = new RepinRecord(vo2, copy);
                    EventParams6 repinParams = cardContext.eventParams;
                    AnchorPinCardConfig copyConfig = copy.anchorPinCardConfig;
                    ExplanationReporter.reportRepinClick(repinParams, copy, "repin_button_click",
                            copyConfig != null ? copyConfig.getRepinTypeValue() : 3, null, null, null);
                    String repinRoomId = cardContext.eventParams.get("room_id");
                    // room_id from the event params is used first. A missing or empty value falls
                    // back to the room's numeric id, or to null when there is no room.
                    if (repinRoomId == null || repinRoomId.length() == 0) {
                        Room room = cardContext.room;
                        if (room != null) {
                            repinRoomId = Long.valueOf(room.getId()).toString();
                        } else {
                            repinRoomId = null;
                        }
                    }
                    // The repin task runs on the background dispatcher with the original card, the
                    // room id, the context and the record.
                    CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherHolder.BACKGROUND), null, null, new RepinTask(vo2, repinRoomId, cardContext, repinRecord, null), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the value p2 and the flag p3 to the host's onScrollChanged; p1 is ignored.
     */
    public static final Object handle26(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        int intValue2 = ((Number) p2).intValue();
        boolean booleanValue = (Boolean) p3;
        ((TemplateListHost) callbackDispatcher3.receiver).onScrollChanged(intValue2, booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Sends the same scroll update to the page the view pager currently shows. Without a pager, or
     * without a page at the current index, nothing happens.
     */
    public static final Object handle27(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        int intValue2 = ((Number) p2).intValue();
        boolean booleanValue = (Boolean) p3;
        ViewPager viewPager = ((TemplateTabConfig) callbackDispatcher3.receiver).viewPager;
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            TemplateListHost templateListHost = ((TemplateTabConfig) callbackDispatcher3.receiver).getPagerAdapter().getPage(currentItem);
            if (templateListHost != null) {
                templateListHost.onScrollChanged(intValue2, booleanValue);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the course description cell. The draft description in p3 wins over the server
     * description in p2, and an empty string is used when neither exists. The tip container is
     * hidden first and shown again only for audit statuses 1 to 3, each with its own text and
     * color. Status 1 also needs non-empty audited content and is shown at most once per course.
     */
    public static final Object handle28(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        SMBCourse sMBCourse;
        ContentAuditStatus contentAuditStatus;
        String content;
        GetSMBCourseDetailResponse.Data data = (GetSMBCourseDetailResponse.Data) p2;
        CourseDraft courseDraft = (CourseDraft) p3;
        if (data == null || (sMBCourse = data.course) == null || (contentAuditStatus = sMBCourse.description) == null || (content = contentAuditStatus.content) == null) {
            content = "";
        }
        if (courseDraft != null) {
            String draftDescription = courseDraft.description;
            if (draftDescription != null) {
                // A non-null draft description replaces the server text, even when it is empty.
                content = draftDescription;
            }
        }
        TextView textView = ((CourseDescCell) callbackDispatcher3.receiver).descView;
        if (textView != null) {
            textView.setText(content);
        }
        CourseDescCell cell = (CourseDescCell) callbackDispatcher3.receiver;
        SMBCourse sMBCourse2 = data != null ? data.course : null;
        ViewGroup viewGroup = cell.container;
        if (viewGroup != null) {
            // The container is hidden first, so any status outside 1 to 3, or a missing course or
            // description, ends with no tip.
            ViewUtils4.hide(viewGroup);
        }
        ContentAuditStatus contentAuditStatus2;
        if (sMBCourse2 != null && (contentAuditStatus2 = sMBCourse2.description) != null) {
            switch (contentAuditStatus2.auditStatus) {
                case 1:
                    String auditedContent = contentAuditStatus2.content;
                    if (auditedContent == null || auditedContent.length() == 0) {
                        return Unit.INSTANCE;
                    }
                    // The view model caches the once-only decision: null means it has not been
                    // decided yet, and false suppresses the tip for the life of this view model.
                    Boolean tipShown = cell.getViewModel().descTipShown;
                    if (tipShown != null) {
                        if (!tipShown) {
                            return Unit.INSTANCE;
                        }
                    } else {
                        PersistentValue tipStore = LiveSettings5.courseDescTipShown;
                        Map map = (Map) tipStore.get();
                        // The stored map is copied into a mutable LinkedHashMap before editing and
                        // written back as a whole.
                        LinkedHashMap linkedHashMap = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                        CourseEventParams source = cell.getSource();
                        // The key is String.valueOf of the course id, so a missing id looks up the
                        // key "null". Only a stored false hides the tip.
                        Object stored = linkedHashMap.get(String.valueOf(source != null ? source.courseId : null));
                        boolean show = !Intrinsics.areEqual(stored, Boolean.FALSE);
                        cell.getViewModel().descTipShown = show;
                        if (!show) {
                            return Unit.INSTANCE;
                        }
                        CourseEventParams source2 = cell.getSource();
                        if (source2 != null) {
                            Long courseId = source2.courseId;
                            if (courseId != null) {
                                // Storing false marks the course as shown, so the next view model
                                // that reads the store hides the tip. Without a course id nothing
                                // is stored, and the tip shows again next time.
                                linkedHashMap.put(String.valueOf(courseId.longValue()), Boolean.FALSE);
                                tipStore.set(MapUtils2.toMap(linkedHashMap));
                            }
                        }
                    }
                    TuxTextView tuxTextView = cell.tipView;
                    if (tuxTextView != null) {
                        tuxTextView.setText(ResourceUtils.getString(2131858001));
                        tuxTextView.setTextColor(ColorUtils3.getColor(online.lihon.tiktok.R.attr.f57, tuxTextView.getContext()));
                    }
                    ViewGroup viewGroup2 = cell.container;
                    if (viewGroup2 != null) {
                        ViewUtils4.show(viewGroup2);
                    }
                    return Unit.INSTANCE;
                // Statuses 2 and 3 show their tip every time, without the once-only check.
                case 2:
                    TuxTextView tuxTextView2 = cell.tipView;
                    if (tuxTextView2 != null) {
                        tuxTextView2.setText(ResourceUtils.getString(2131858002));
                        tuxTextView2.setTextColor(ColorUtils3.getColor(online.lihon.tiktok.R.attr.f4z, tuxTextView2.getContext()));
                    }
                    ViewGroup viewGroup3 = cell.container;
                    if (viewGroup3 != null) {
                        ViewUtils4.show(viewGroup3);
                    }
                    return Unit.INSTANCE;
                case 3:
                    TuxTextView tuxTextView3 = cell.tipView;
                    if (tuxTextView3 != null) {
                        tuxTextView3.setText(ResourceUtils.getString(2131858003));
                        tuxTextView3.setTextColor(ColorUtils3.getColor(online.lihon.tiktok.R.attr.f4x, tuxTextView3.getContext()));
                    }
                    ViewGroup viewGroup4 = cell.container;
                    if (viewGroup4 != null) {
                        ViewUtils4.show(viewGroup4);
                    }
                    return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the flow of handle28 for the course name, using the title and subtitle views and the
     * title tip store. It also pushes a BooleanStateLambda into the view model, built from the
     * displayed title text. Status 1 here has no check for non-empty content.
     */
    public static final Object handle29(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        SMBCourse sMBCourse;
        ContentAuditStatus contentAuditStatus;
        String content;
        GetSMBCourseDetailResponse.Data data = (GetSMBCourseDetailResponse.Data) p2;
        CourseDraft courseDraft = (CourseDraft) p3;
        if (data == null || (sMBCourse = data.course) == null || (contentAuditStatus = sMBCourse.name) == null || (content = contentAuditStatus.content) == null) {
            content = "";
        }
        if (courseDraft != null) {
            String draftName = courseDraft.name;
            if (draftName != null) {
                content = draftName;
            }
        }
        CourseTitleCell cell = (CourseTitleCell) callbackDispatcher3.receiver;
        TextView textView = cell.titleView;
        if (textView != null) {
            textView.setText(content);
        }
        AssemViewModel assemViewModel = cell.getViewModel();
        AppCompatTextView appCompatTextView = cell.titleView;
        CharSequence text;
        boolean blank;
        // blank is computed from the text now shown, after the draft or server name was applied. A
        // missing title view or null text gives false.
        if (appCompatTextView != null && (text = appCompatTextView.getText()) != null && b0.LJJJJIZL(text)) {
            blank = true;
        } else {
            blank = false;
        }
        assemViewModel.setState(new BooleanStateLambda(blank, 26));
        CourseTitleCell cell2 = (CourseTitleCell) callbackDispatcher3.receiver;
        SMBCourse sMBCourse2 = data != null ? data.course : null;
        ViewGroup viewGroup = cell2.container;
        if (viewGroup != null) {
            ViewUtils4.hide(viewGroup);
        }
        ContentAuditStatus contentAuditStatus2;
        if (sMBCourse2 != null && (contentAuditStatus2 = sMBCourse2.name) != null) {
            switch (contentAuditStatus2.auditStatus) {
                // The once-only rule here works as in handle28, but uses titleTipShown and
                // courseTitleTipShown, so the title and description tips are tracked separately.
                case 1:
                    Boolean tipShown = cell2.getViewModel().titleTipShown;
                    if (tipShown != null) {
                        if (!tipShown) {
                            return Unit.INSTANCE;
                        }
                    } else {
                        PersistentValue tipStore = LiveSettings5.courseTitleTipShown;
                        Map map = (Map) tipStore.get();
                        LinkedHashMap linkedHashMap = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                        CourseEventParams source = cell2.getSource();
                        Object stored = linkedHashMap.get(String.valueOf(source != null ? source.courseId : null));
                        boolean show = !Intrinsics.areEqual(stored, Boolean.FALSE);
                        cell2.getViewModel().titleTipShown = show;
                        if (!show) {
                            return Unit.INSTANCE;
                        }
                        CourseEventParams source2 = cell2.getSource();
                        if (source2 != null) {
                            Long courseId = source2.courseId;
                            if (courseId != null) {
                                linkedHashMap.put(String.valueOf(courseId.longValue()), Boolean.FALSE);
                                tipStore.set(MapUtils2.toMap(linkedHashMap));
                            }
                        }
                    }
                    TuxTextView tuxTextView = cell2.subtitleView;
                    if (tuxTextView != null) {
                        tuxTextView.setText(ResourceUtils.getString(2131858001));
                        tuxTextView.setTextColor(ColorUtils3.getColor(online.lihon.tiktok.R.attr.f57, tuxTextView.getContext()));
                    }
                    ViewGroup viewGroup2 = cell2.container;
                    if (viewGroup2 != null) {
                        ViewUtils4.show(viewGroup2);
                    }
                    return Unit.INSTANCE;
                case 2:
                    TuxTextView tuxTextView2 = cell2.subtitleView;
                    if (tuxTextView2 != null) {
                        tuxTextView2.setText(ResourceUtils.getString(2131858002));
                        tuxTextView2.setTextColor(ColorUtils3.getColor(online.lihon.tiktok.R.attr.f4z, tuxTextView2.getContext()));
                    }
                    ViewGroup viewGroup3 = cell2.container;
                    if (viewGroup3 != null) {
                        ViewUtils4.show(viewGroup3);
                    }
                    return Unit.INSTANCE;
                case 3:
                    TuxTextView tuxTextView3 = cell2.subtitleView;
                    if (tuxTextView3 != null) {
                        tuxTextView3.setText(ResourceUtils.getString(2131858003));
                        tuxTextView3.setTextColor(ColorUtils3.getColor(online.lihon.tiktok.R.attr.f4x, tuxTextView3.getContext()));
                    }
                    ViewGroup viewGroup4 = cell2.container;
                    if (viewGroup4 != null) {
                        ViewUtils4.show(viewGroup4);
                    }
                    return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Works like handle23, but posts on the bubble widget itself and uses mode 2 for the
     * ViewPostRunnable.
     */
    public static final Object handle30(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        int intValue = ((Number) p1).intValue();
        int intValue2 = ((Number) p2).intValue();
        BubbleDescWidget bubbleDescWidget = (BubbleDescWidget) callbackDispatcher3.receiver;
        HandlerHook.viewPost(bubbleDescWidget, new ViewPostRunnable(bubbleDescWidget, p3, intValue, intValue2, 2));
        return Unit.INSTANCE;
    }

    /**
     * Handles video player events for the mute holder. The event is first forwarded unchanged to
     * playerCallback, if one is set. After that, onPlay hides the cover and reveals the controls,
     * onPause shows the play icon, and onProgressChange updates the progress bar and play
     * duration.
     */
    public static final Object handle31(CallbackDispatcher3 callbackDispatcher3, Object p1, Object p2, Object p3) {
        String event = (String) p1;
        Map map = (Map) p2;
        _02qe playerCallback = ((VideoMuteHolder) callbackDispatcher3.receiver).playerCallback;
        if (playerCallback != null) {
            playerCallback.invoke(event, map, p3);
        }
        // Switches on the hash code of the event text and confirms each branch with equals, so a
        // colliding string cannot take the wrong branch. The event must not be null.
        int hashCode = event.hashCode();
        if (hashCode != -1581427716) {
            if (hashCode != -1340212393) {
                if (hashCode == -1013054029 && event.equals("onPlay")) {
                    VideoMuteHolder holder = (VideoMuteHolder) callbackDispatcher3.receiver;
                    // The cover play icon is hidden only on the first play. Later plays still show
                    // the controls again and report the button shows.
                    if (holder.firstPlay) {
                        holder.firstPlay = false;
                        TuxIconView tuxIconView = holder.coverPlayIcon;
                        if (tuxIconView != null) {
                            ViewUtils.setIconVisibility(tuxIconView, 8);
                        }
                    }
                    SmartImageView smartImageView = holder.coverView;
                    if (smartImageView != null) {
                        ViewUtils.setViewVisibility(8, smartImageView);
                    }
                    LinearLayout linearLayout = holder.controlLayout;
                    if (linearLayout != null) {
                        ViewUtils.setLayoutVisibility(0, linearLayout);
                    }
                    View view = holder.topMask;
                    if (view != null) {
                        ViewUtils.setViewVisibility(0, view);
                    }
                    View view2 = holder.bottomMask;
                    if (view2 != null) {
                        ViewUtils.setViewVisibility(0, view2);
                    }
                    SeekBar seekBar = holder.progressBar;
                    if (seekBar != null) {
                        ViewUtils.setSeekBarVisibility(seekBar, 0);
                    }
                    // The button show events are reported on every onPlay, not only the first.
                    holder.reportButtonShow(holder.muteButton, "speaker");
                    holder.reportButtonShow(holder.playButton, "pause");
                    TuxIconView tuxIconView2 = holder.playButton;
                    if (tuxIconView2 != null) {
                        tuxIconView2.setIconRes(online.lihon.tiktok.R.raw.icon_pause_fill);
                    }
                }
            } else if (event.equals("onPause")) {
                TuxIconView tuxIconView3 = ((VideoMuteHolder) callbackDispatcher3.receiver).playButton;
                if (tuxIconView3 != null) {
                    tuxIconView3.setIconRes(online.lihon.tiktok.R.raw.icon_play_fill);
                }
            }
        } else if (event.equals("onProgressChange")) {
            Object progress = map.get("progress");
            if (progress instanceof Integer) {
                Integer integer = (Integer) progress;
                if (integer != null) {
                    int intValue = integer;
                    VideoPlayer player = ((VideoMuteHolder) callbackDispatcher3.receiver).player;
                    int duration;
                    // Progress is shown as a whole percentage of the duration, using integer
                    // division. For example, 4500 of 9000 gives 50. With no player, or a zero
                    // duration, the bar is set to 0.
                    if (player != null && (duration = player.getDuration()) != 0) {
                        ProgressBar progressBar = ((VideoMuteHolder) callbackDispatcher3.receiver).progressBar;
                        if (progressBar != null) {
                            progressBar.setProgress(intValue * 100 / duration);
                        }
                    } else {
                        ProgressBar progressBar2 = ((VideoMuteHolder) callbackDispatcher3.receiver).progressBar;
                        if (progressBar2 != null) {
                            progressBar2.setProgress(0);
                        }
                    }
                    // The list helper and the play duration receive the raw progress value, not
                    // the percentage.
                    ISeaListHelper listHelper = ((VideoMuteHolder) callbackDispatcher3.receiver).getListHelper();
                    if (listHelper != null) {
                        listHelper.onPlayProgress(intValue);
                    }
                    ((VideoMuteHolder) callbackDispatcher3.receiver).setPlayDuration(intValue);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
