/*
 * Packs many unrelated one-argument callbacks into a single Function1 class. Each instance stores
 * a type code, two untyped slots (first, second) and a string captured at construction, and invoke
 * routes the argument to the static branch chosen by that code. The branches fill analytics
 * parameter builders, log or post events, push new state into view models, return changed copies
 * of immutable state, or build a chat message component. A branch casts first, second and its
 * argument to the types it expects, so the constructor used must match the type code or the cast
 * throws ClassCastException. The two onboarding branches build further instances of this class as
 * follow-up actions.
 */
package kotlin.jvm.internal;

import app.ui.ComponentBinder;
import app.ui.ComponentRegistry2;
import helpers.BaseComponent;
import helpers.LambdaBase;
import app.ui.ListUtils;
import helpers.ObjectRef;
import helpers.EncodedText;
import app.ui.EditTextUtils;
import helpers.EventLogger;
import helpers.ParamBuilder;
import helpers.BooleanRef;
import helpers.ToastBuilder;
import app.ui.LocationPermissionHelper;
import helpers.EventBus4;
import app.ui.ContextUtils2;
import app.ui.ValueHolder5;
import app.ui.ExposedEvent;
import app.ui.CommentActionEvent;
import app.ui.ParamBuilder2;
import app.ui.AiImagineLog;
import app.ui.CellItem;
import helpers.KeyboardState;
import app.ui.PanelData;
import app.ui.SceneHost;
import app.ui.BulletinEventTracker;
import helpers.EmojiGameConfigHolder;
import app.ui.PublishLogger;
import app.ui.ViewModelProvider3;
import app.ui.ClipboardHelper3;
import app.ui.StringResUtils;
import helpers.SessionParamHelper;
import app.ui.OnboardingTracker;
import app.ui.StrategyTracker;
import app.ui.StrategyOutcome2;
import helpers.PublishResult;
import app.ui.ActionTypeHolder;
import helpers.PopupLoadError;
import helpers.ChatLabelPresenter;
import helpers.LoadStatusType;
import app.ui.ClearMode;
import app.ui.InputStateWrapper;
import app.ui.InputFlags;
import helpers.TrimUtils;
import app.ui.UpvoteEventReporter;
import helpers.ChatLabelAction;
import app.ui.ChatMessageRepository;
import app.ui.MockMessageInterceptor;
import app.ui.WaitingReplyInterceptor;
import helpers.ChatRequest;
import app.ui.SessionInfo4;
import app.ui.InboxEntranceHelper;
import app.ui.AiChatMenuItem;
import app.ui.ShareToCommentHelper;
import app.ui.OnboardingState;
import helpers.EmojiGameHelper;
import app.ui.AdTrace;
import helpers.AutofillHolder;
import helpers.AutofillParams;
import app.ui.StrategyConfig2;
import app.ui.ParamKeysE;
import app.ui.AdPaymentHolder;
import app.ui.AdContext4;
import app.ui.AdFeatureKeys;
import helpers.ErrorInfo;
import app.ui.LiveValueHolder;
import app.ui.LoadState40;
import helpers.LoadStateBase;
import helpers.LoadErrorState;
import app.ui.TitleState3;
import helpers.DiContainer;
import helpers.ErrorParamKeys;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.webkit.GeolocationPermissions;

import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.ss.android.ugc.aweme.autofill.api.AdAutofillGetResponse;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.ecommerce.base.review.lynx.ReviewLynxAssem;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.upvote.CarrierType;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.SystemContent;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature;
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntrancePod;
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveAction;
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveTarget;
import com.ss.android.ugc.aweme.ogc.news.anchor.producer.NewsAnchorPublishViewModel;
import com.ss.android.ugc.aweme.socialgame.api.experiment.EmojiGameItemConfig;
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishExtraData;
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishMobParam;
import com.ss.android.ugc.tools.chat.demo.AiChatDemoRootScene;
import com.ss.android.ugc.tools.chat.message.AiChatMessageInfraApi;
import com.ss.android.ugc.tools.chat.message.component.AiChatMessageInfraComponent;

import java.util.HashMap;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import zen.EventTracker2;

public class DispatchingLambda3 extends LambdaBase implements Function1 {

   // ----------------------------------------- FIELDS -----------------------------------------

   public final int type;

   /**
    * Untyped slots whose meaning depends on type; each branch casts them, and some branches accept
    * null in one slot (for example a null Comment in type 7 or a null callback in type 5).
    */
   public Object first;
   public Object second;
   /**
    * The string captured with the callback; depending on the branch it becomes a source, label,
    * schema url, session title or enter method.
    */
   public String text;

   /**
    * Matches the layout read by type 23: first is the registry and second is the root scene. The
    * binder argument is not stored.
    */
   public DispatchingLambda3(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2, AiChatDemoRootScene aiChatDemoRootScene, String str, int i2) {
        super(1);
        this.type = i2;
        this.first = componentRegistry2;
        this.second = aiChatDemoRootScene;
        this.text = str;
    }

   /**
    * Matches the layout read by type 17, where first is the shared once-only flag and second is
    * the menu item whose callbacks are run.
    */
   public DispatchingLambda3(BooleanRef booleanRef, String str, AiChatMenuItem aichatmenuitem, int i2) {
        super(1);
        this.type = i2;
        this.first = booleanRef;
        this.text = str;
        this.second = aichatmenuitem;
    }

    /**
     * Matches the layout read by type 4, where second is called as a Function0 after the copy
     * action.
     */
    public DispatchingLambda3(ChatLabelPresenter chatLabelPresenter, String str, ActionLambda5 actionLambda5, int i2) {
        super(1);
        this.type = i2;
        this.first = chatLabelPresenter;
        this.text = str;
        this.second = actionLambda5;
    }

    /**
     * Matches the layout read by type 1; second is only touched through getClass.
     */
    public DispatchingLambda3(AutofillHolder autofillHolder, String str, AdTrace adTrace, int i2) {
        super(1);
        this.type = i2;
        this.first = autofillHolder;
        this.text = str;
        this.second = adTrace;
    }

    /**
     * Matches the layout read by type 3, where second is called as a Function1 with the failure
     * outcome.
     */
    public DispatchingLambda3(StrategyConfig2 strategyConfig2, AssemInvokeAdapter assemInvokeAdapter, String str, int i2) {
        super(1);
        this.type = i2;
        this.first = strategyConfig2;
        this.second = assemInvokeAdapter;
        this.text = str;
    }

    /**
     * The order of the arguments differs from where they are stored: the ad id goes to first and
     * the context to second, which is the layout type 10 reads.
     */
    public DispatchingLambda3(AdContext4 adContext4, Long adIdLong, String str, int i2) {
        super(1);
        this.type = i2;
        this.first = adIdLong;
        this.text = str;
        this.second = adContext4;
    }

    /**
     * The layout depends on the type. For 19 and 21 the Integer goes to first and the Context to
     * second; for any other type, such as 20 or 22, the Context goes to first and the Integer to
     * second. For example, invoke$20 reads its Context from first and then builds a type 19
     * instance whose invoke$19 reads the same Context from second.
     */
    public DispatchingLambda3(Context context, String str, Integer num, int i2) {
        super(1);
        this.type = i2;
        switch (i2) {
            case 19:
            case 21:
                this.text = str;
                this.first = num;
                this.second = context;
                break;
            default:
                this.first = context;
                this.text = str;
                this.second = num;
                break;
        }
    }

    /**
     * Stores the ad context in first and the callback in second, the reverse of the argument
     * order, to match type 5.
     */
    public DispatchingLambda3(GeolocationPermissions.Callback callback, AdContext4 adContext4, String str, int i2) {
        super(1);
        this.type = i2;
        this.first = adContext4;
        this.second = callback;
        this.text = str;
    }

    /**
     * Matches type 2: the response in first and the ref that holds the session value in second.
     */
    public DispatchingLambda3(AdAutofillGetResponse adGetResponse, String str, ObjectRef objectRef, int i2) {
        super(1);
        this.type = i2;
        this.first = adGetResponse;
        this.text = str;
        this.second = objectRef;
    }

    /**
     * Matches type 7; the Comment may be null, in which case the branch keeps the comment already
     * in the panel data.
     */
    public DispatchingLambda3(Comment comment, PanelData panelData, String str, int i2) {
        super(1);
        this.type = i2;
        this.first = comment;
        this.second = panelData;
        this.text = str;
    }

    /**
     * Matches type 11; the source may be null, and the branch then reports an empty id and no
     * video.
     */
    public DispatchingLambda3(CommentContextSource commentContextSource, String str, CellItem cellItem, int i2) {
        super(1);
        this.type = i2;
        this.first = commentContextSource;
        this.text = str;
        this.second = cellItem;
    }

    /**
     * Matches type 14; the system content may be null, which makes that branch do nothing.
     */
    public DispatchingLambda3(SessionInfo sessionInfo, SystemContent systemContent, String str, int i2) {
        super(1);
        this.type = i2;
        this.first = sessionInfo;
        this.second = systemContent;
        this.text = str;
    }

    /**
     * Stores the live value holder in first and the view model in second, the reverse of the
     * argument order, which is the layout type 9 reads.
     */
    public DispatchingLambda3(NewsAnchorPublishViewModel newsAnchorPublishViewModel, LiveValueHolder liveValueHolder, String str, int i2) {
        super(1);
        this.type = i2;
        this.first = liveValueHolder;
        this.second = newsAnchorPublishViewModel;
        this.text = str;
    }

    /**
     * Shared by types 6, 15, 16 and 18, which all pass these three values unchanged to the same
     * upvote report.
     */
    public DispatchingLambda3(UpvotePublishExtraData upvotePublishExtraData, UpvotePublishMobParam upvotePublishMobParam, String str, int i2) {
        super(1);
        this.type = i2;
        this.text = str;
        this.first = upvotePublishExtraData;
        this.second = upvotePublishMobParam;
    }

    /**
     * Matches type 24: first supplies only its url, and second supplies the domain, code, message
     * and error type.
     */
    public DispatchingLambda3(String str, ErrorInfo errorInfo, ErrorInfo errorInfo2, int i2) {
        super(1);
        this.type = i2;
        this.text = str;
        this.first = errorInfo;
        this.second = errorInfo2;
    }

    /**
     * Matches type 0, where the assem's start time and page info and the error's code and message
     * fill a load-failure record.
     */
    public DispatchingLambda3(String str, ReviewLynxAssem reviewLynxAssem, PopupLoadError popupLoadError, int i2) {
        super(1);
        this.type = i2;
        this.text = str;
        this.first = reviewLynxAssem;
        this.second = popupLoadError;
    }

    /**
     * Shared by types 12 and 13, which build identical copies of the comment action state.
     */
    public DispatchingLambda3(String str, CarrierType carrierType, UpvoteStruct upvoteStruct, int i2) {
        super(1);
        this.type = i2;
        this.text = str;
        this.first = carrierType;
        this.second = upvoteStruct;
    }

    /**
     * Matches type 8: the Integer goes under the card key and the Long under the conversation key.
     */
    public DispatchingLambda3(String str, Integer num, Long l, int i2) {
        super(1);
        this.type = i2;
        this.text = str;
        this.first = num;
        this.second = l;
    }

   // ----------------------------------------- CODE -----------------------------------------

   @Override
   public final Object invoke(Object obj) {
      // Any type outside 0 to 24 falls to default and returns null instead of throwing. Most
      // branches return Unit; types 7, 12 and 13 return a new state copy and type 23 returns a new
      // component.
      switch (this.type) {
         case 0:
            return invoke$0(this, obj);
         case 1:
            return invoke$1(this, obj);
         case 2:
            return invoke$2(this, obj);
         case 3:
            return invoke$3(this, obj);
         case 4:
            return invoke$4(this, obj);
         case 5:
            return invoke$5(this, obj);
         case 6:
            return invoke$6(this, obj);
         case 7:
            return invoke$7(this, obj);
         case 8:
            return invoke$8(this, obj);
         case 9:
            return invoke$9(this, obj);
         case 10:
            return invoke$10(this, obj);
         case 11:
            return invoke$11(this, obj);
         case 12:
            return invoke$12(this, obj);
         case 13:
            return invoke$13(this, obj);
         case 14:
            return invoke$14(this, obj);
         case 15:
            return invoke$15(this, obj);
         case 16:
            return invoke$16(this, obj);
         case 17:
            return invoke$17(this, obj);
         case 18:
            return invoke$18(this, obj);
         case 19:
            return invoke$19(this, obj);
         case 20:
            return invoke$20(this, obj);
         case 21:
            return invoke$21(this, obj);
         case 22:
            return invoke$22(this, obj);
         case 23:
            return invoke$23(this, obj);
         case 24:
            return invoke$24(this, obj);
         default:
            return null;
      }
   }

   /**
    * Adds a load-failed record to the given lane parameters. The error code and message are added
    * only when they are not null, so for an error with code 404 and no message the record gets
    * err_code but no err_msg key.
    */
   public static final Object invoke$0(DispatchingLambda3 dispatchingLambda3, Object obj) {
      LaneParams laneParams = (LaneParams) obj;
      laneParams.plusAssign("step", "load_failed");
      laneParams.plusAssign("timestamp", System.currentTimeMillis());
      laneParams.plusAssign("schema_url", dispatchingLambda3.text);
      // Time since the assem's start time, measured on the elapsed-realtime clock, which keeps
      // running during deep sleep. The result is only meaningful if startTime was taken from the
      // same clock.
      laneParams.plusAssign("load_time", SystemClock.elapsedRealtime() - ((ReviewLynxAssem) dispatchingLambda3.first).startTime);
      Integer errorCode = ((PopupLoadError) dispatchingLambda3.second).errorCode;
      if (errorCode != null) {
         laneParams.plusAssign("err_code", errorCode.intValue());
      }
      String errorMessage = ((PopupLoadError) dispatchingLambda3.second).errorMessage;
      if (errorMessage != null) {
         laneParams.plusAssign("err_msg", errorMessage);
      }
      laneParams.plusAssign("product_id", ((ReviewLynxAssem) dispatchingLambda3.first).pageInfo().editStickerScene);
      return Unit.INSTANCE;
   }

   /**
    * Fills autofill tracking parameters with the holder's ad id, the captured source and a fixed
    * scene value.
    */
   public static final Object invoke$1(DispatchingLambda3 dispatchingLambda3, Object obj) {
      ParamBuilder2 paramBuilder2 = (ParamBuilder2) obj;
      paramBuilder2.withParam(AutofillParams.KEY_AD_ID, ((AutofillHolder) dispatchingLambda3.first).adId);
      paramBuilder2.withParam(AutofillParams.KEY_SOURCE, dispatchingLambda3.text);
      ((AdTrace) dispatchingLambda3.second).getClass();
      paramBuilder2.withParam(AutofillParams.KEY_SCENE, "AI_AUTOFILL");
      return Unit.INSTANCE;
   }

   /**
    * Builds status parameters from an autofill response. The status is "1" only when statusCode is
    * exactly 0; null or any other code gives "0". For example, code 200 gives status "0" and
    * status message "200", while a null code gives status "0" and a null message.
    */
   public static final Object invoke$2(DispatchingLambda3 dispatchingLambda3, Object obj) {
      ParamBuilder2 paramBuilder2 = (ParamBuilder2) obj;
      Integer statusCode = ((AdAutofillGetResponse) dispatchingLambda3.first).statusCode;
      paramBuilder2.withParam(ParamKeysE.KEY_STATUS, statusCode != null && statusCode.intValue() == 0 ? "1" : "0");
      paramBuilder2.withParam(ParamKeysE.KEY_SOURCE, dispatchingLambda3.text);
      Integer statusCode2 = ((AdAutofillGetResponse) dispatchingLambda3.first).statusCode;
      paramBuilder2.withParam(ParamKeysE.KEY_STATUS_MSG, statusCode2 != null ? statusCode2.toString() : null);
      // Reads the ref's current element when this runs rather than when it was captured, so a
      // session value set later is still seen.
      paramBuilder2.withParam(ParamKeysE.KEY_SESSION, ((ObjectRef) dispatchingLambda3.second).element);
      paramBuilder2.withParam(ParamKeysE.KEY_FILL_ENABLED, AdPaymentHolder.isPaymentEnabled() ? "1" : "0");
      paramBuilder2.withParam(ParamKeysE.KEY_HAS_PAYMENT, !AdPaymentHolder.isPaymentReady() ? "0" : "1");
      return Unit.INSTANCE;
   }

   /**
    * Handles a throwable from a strategy run. It first runs the error lambda, then records the
    * error on the tracker for the strategy's config and reports it, and finally hands a failure
    * outcome, carrying the captured text and a null first value, to the callback in second.
    */
   public static final Object invoke$3(DispatchingLambda3 dispatchingLambda3, Object obj) {
      Throwable throwable = (Throwable) obj;
      new ErrorLambda(dispatchingLambda3.text, throwable, 2).invoke();
      StrategyTracker strategyTracker = EventTracker2.forKey(((StrategyConfig2) dispatchingLambda3.first).config);
      strategyTracker.recordError("unexpected_throwable");
      strategyTracker.report();
      ((Function1) dispatchingLambda3.second).invoke(new StrategyOutcome2(null, dispatchingLambda3.text, "run strategy exception"));
      return Unit.INSTANCE;
   }

   /**
    * Copy action for a chat label: it copies the captured text to the clipboard, notifies the
    * presenter, runs the callback in second, and then shows a toast.
    */
   public static final Object invoke$4(DispatchingLambda3 dispatchingLambda3, Object obj) {
      View view = (View) obj;
      Context context = ((ChatLabelPresenter) dispatchingLambda3.first).view.getContext();
      String str = dispatchingLambda3.text;

      // A clipboard failure is only logged, so the presenter notification, the callback and the
      // toast still run after it.
      try {
         Context context2 = context;
         // The copy is skipped without any error when the presenter view's context fails this
         // check, but the later steps still run.
         if (ViewModelProvider3.isValidContext(context2)) {
            ClipboardHelper3.copyText("copy_ai_chat_label", str, context2,
                    CertProviderManagerKt.findCert("bpea-visual_poet_copy_to_clipboard", 1476399153));
         }
      } catch (Throwable th) {
         AiImagineLog.logError("copy_ai_chat_label", "copyToClipboard", th);
      }

      ((ChatLabelPresenter) dispatchingLambda3.first).onAction(ChatLabelAction.COPY_TEXT);
      ((Function0) dispatchingLambda3.second).invoke();
      // The toast looks up its activity from the clicked view's context, not the presenter's. When
      // no activity is found, no toast is shown.
      Activity activity = ContextUtils2.findActivity(view.getContext());
      if (activity != null) {
         ToastBuilder toastBuilder = new ToastBuilder(activity);
         toastBuilder.setText(2131832947);
         toastBuilder.show();
      }
      return Unit.INSTANCE;
   }

   /**
    * Records the location permission request and check against the ad context before answering. A
    * null callback means only the two records are written and no answer is sent.
    */
   public static final Object invoke$5(DispatchingLambda3 dispatchingLambda3, Object obj) {
      LocationPermissionHelper.recordRequest((AdContext4) dispatchingLambda3.first, "location", 0, 3);
      LocationPermissionHelper.recordCheck(1, 0, (AdContext4) dispatchingLambda3.first, "location");
      GeolocationPermissions.Callback callback = (GeolocationPermissions.Callback) dispatchingLambda3.second;
      if (callback != null) {
         EditTextUtils.launchWithCallback(callback, dispatchingLambda3.text, false, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2tYdHe2SDcuVPPA9qvIScSqO3DrTNbubo5w0Ps8Fqb/frnm9JRtteKnF/pSCExMYEkvTgXGpnUoO9Y3NcdE2S+fD9S3wH6cMhk+gKls0Yqpcj3TVFBY3+8EvGsMzCn", null));
      }
      return Unit.INSTANCE;
   }

   /**
    * Reports a publish result with the captured text and upvote data. Types 15, 16 and 18 make the
    * same report call.
    */
   public static final Object invoke$6(DispatchingLambda3 dispatchingLambda3, Object obj) {
      PublishResult publishResult = (PublishResult) obj;
      UpvoteEventReporter upvoteEventReporter = UpvoteEventReporter.INSTANCE;
      String str = dispatchingLambda3.text;
      UpvotePublishExtraData upvotePublishExtraData = (UpvotePublishExtraData) dispatchingLambda3.first;
      UpvotePublishMobParam upvotePublishMobParam = (UpvotePublishMobParam) dispatchingLambda3.second;
      upvoteEventReporter.getClass();
      UpvoteEventReporter.report(str, upvotePublishExtraData, upvotePublishMobParam, publishResult, null);
      return Unit.INSTANCE;
   }

   /**
    * Returns a copy of the keyboard state whose panel data holds the captured text and a true
    * flag. It uses the captured comment when one was given and otherwise keeps the comment already
    * in the panel data; every other field is left as copyWith$default fills it.
    */
   public static final Object invoke$7(DispatchingLambda3 dispatchingLambda3, Object obj) {
      KeyboardState keyboardState = (KeyboardState) obj;
      Comment comment = (Comment) dispatchingLambda3.first;
      if (comment != null) {
         PanelData panelData = (PanelData) dispatchingLambda3.second;
         String str = dispatchingLambda3.text;
         // getClass dereferences the panel data, so a null second slot throws even though this
         // path does not read its fields.
         panelData.getClass();
         return KeyboardState.copyWith$default(keyboardState, null, false, 0, 0, new PanelData(comment, str, true), false, false, false, null, null, null,
                 null, null, false, false, null, null, null, false, false, null, false, false, false, false, false,
                 null, null, false, null, null, -17, 3);
      }
      PanelData panelData = (PanelData) dispatchingLambda3.second;
      String str = dispatchingLambda3.text;
      Comment panelComment = panelData.comment;
      panelData.getClass();
      return KeyboardState.copyWith$default(keyboardState, null, false, 0, 0, new PanelData(panelComment, str, true), false, false, false, null, null, null,
              null, null, false, false, null, null, null, false, false, null, false, false, false, false, false, null,
              null, false, null, null, -17, 3);
   }

   /**
    * Fills tracking parameters; the type key is always 0, and the card and conversation values
    * come from the Integer and Long slots.
    */
   public static final Object invoke$8(DispatchingLambda3 dispatchingLambda3, Object obj) {
      ParamBuilder2 paramBuilder2 = (ParamBuilder2) obj;
      paramBuilder2.withParam(AdFeatureKeys.KEY_ENTER_FROM, dispatchingLambda3.text);
      paramBuilder2.withParam(AdFeatureKeys.KEY_TYPE, 0);
      paramBuilder2.withParam(AdFeatureKeys.KEY_CARD_ID, (Integer) dispatchingLambda3.first);
      paramBuilder2.withParam(AdFeatureKeys.KEY_CONV_ID, (Long) dispatchingLambda3.second);
      return Unit.INSTANCE;
   }

   /**
    * Finishes a title load. The state, the result and the onFinished callback are always updated
    * first, even for a null result; a null result skips only the view model update and the error
    * counting below.
    */
   public static final Object invoke$9(DispatchingLambda3 dispatchingLambda3, Object obj) {
      TitleState3 titleState = (TitleState3) obj;
      LiveValueHolder liveValueHolder = (LiveValueHolder) dispatchingLambda3.first;
      liveValueHolder.stateHolder.set(LoadState40.FINISHED);
      liveValueHolder.resultHolder.set(titleState);
      liveValueHolder.onFinished.invoke();
      if (titleState != null) {
         NewsAnchorPublishViewModel newsAnchorPublishViewModel = (NewsAnchorPublishViewModel) dispatchingLambda3.second;
         String str = dispatchingLambda3.text;
         LoadStateBase loadStateBase = titleState.loadState;
         boolean isError = loadStateBase != null && loadStateBase.type == LoadStatusType.ERROR;
         // The clear mode is picked in order. A failed load gives ERROR; otherwise an empty text
         // gives NONE, whitespace only gives CLEAR, and any other text gives GREEN. For example, "
         // " gives CLEAR and "abc" gives GREEN.
         ClearMode clearMode = !titleState.success ? ClearMode.ERROR : str.length() == 0 ? ClearMode.NONE : TrimUtils.trim(str).length() == 0 ? ClearMode.CLEAR : ClearMode.GREEN;
         String statusMessage;
         // A failed load whose state is an error state uses its status message. Any other non-null
         // state looks up text for its error code. A missing value in either case, or a null
         // state, becomes an empty string.
         if (!titleState.success && loadStateBase instanceof LoadErrorState) {
            statusMessage = ((LoadErrorState) loadStateBase).errorInfo.statusMessage;
            if (statusMessage == null) {
               statusMessage = "";
            }
         } else if (loadStateBase != null) {
            statusMessage = StringResUtils.getStatusText(loadStateBase.errorCode);
            if (statusMessage == null) {
               statusMessage = "";
            }
         } else {
            statusMessage = "";
         }
         InputFlags inputFlags = new InputFlags(isError, statusMessage);
         InputStateWrapper inputStateWrapper = new InputStateWrapper(clearMode, inputFlags);
         newsAnchorPublishViewModel.getClass();
         newsAnchorPublishViewModel.setState(new TaggedLambda6(inputStateWrapper, 189));
         PublishLogger publishLogger = newsAnchorPublishViewModel.getPublishLogger();
         LoadStateBase loadStateBase2 = titleState.loadState;
         publishLogger.getClass();
         // Only states whose type is ERROR are counted. The key is the error info's status code
         // for an error state and the state's own status code otherwise, and a null code is never
         // counted.
         if (loadStateBase2 != null && loadStateBase2.type == LoadStatusType.ERROR) {
            String statusCode = loadStateBase2 instanceof LoadErrorState ? ((LoadErrorState) loadStateBase2).errorInfo.statusCode : loadStateBase2.statusCode;
            if (statusCode != null) {
               // Increments a per-code counter: the first error with code "E1" stores 1 and a
               // second one stores 2.
               HashMap<String, Integer> map = publishLogger.counts;
               Integer count = map.get(statusCode);
               if (count == null) {
                  count = 0;
                  map.put(statusCode, 0);
               }
               map.put(statusCode, Integer.valueOf(count.intValue() + 1));
            }
         }
      }
      return Unit.INSTANCE;
   }

   /**
    * Fills page parameters from the captured ad id, label and ad context. With a null context the
    * int and string fields become null, except from-jsb, which becomes 0, and the session id,
    * which becomes "".
    */
   public static final Object invoke$10(DispatchingLambda3 dispatchingLambda3, Object obj) {
      ParamBuilder2 paramBuilder2 = (ParamBuilder2) obj;
      paramBuilder2.withParam(AdFeatureKeys.KEY_AD_ID, (Long) dispatchingLambda3.first);
      paramBuilder2.withParam(AdFeatureKeys.KEY_LABEL, dispatchingLambda3.text);
      AdContext4 adContext4 = (AdContext4) dispatchingLambda3.second;
      paramBuilder2.withParam(AdFeatureKeys.KEY_FIRST_PAGE, adContext4 != null ? Integer.valueOf(adContext4.getFirstPage()) : null);
      AdContext4 adContext41 = (AdContext4) dispatchingLambda3.second;
      paramBuilder2.withParam(AdFeatureKeys.KEY_NINE_SCREEN, adContext41 != null ? Integer.valueOf(adContext41.isNineScreen()) : null);
      AdContext4 adContext42 = (AdContext4) dispatchingLambda3.second;
      paramBuilder2.withParam(AdFeatureKeys.KEY_USE_WEB_URL, adContext42 != null ? Integer.valueOf(adContext42.getUseWebUrl()) : null);
      AdContext4 adContext43 = (AdContext4) dispatchingLambda3.second;
      int fromJsb;
      if (adContext43 != null) {
         // The boolean is sent as 1 or 0 rather than true or false.
         fromJsb = adContext43.isFromJsb() ? 1 : 0;
      } else {
         fromJsb = 0;
      }
      paramBuilder2.withParam(AdFeatureKeys.KEY_FROM_JSB, fromJsb);
      AdContext4 adContext44 = (AdContext4) dispatchingLambda3.second;
      paramBuilder2.withParam(AdFeatureKeys.KEY_URL, adContext44 != null ? adContext44.getUrl() : null);
      AdContext4 adContext45 = (AdContext4) dispatchingLambda3.second;
      paramBuilder2.withParam(AdFeatureKeys.KEY_REFER, adContext45 != null ? adContext45.getRefer() : null);
      AdContext4 adContext46 = (AdContext4) dispatchingLambda3.second;
      String sessionId;
      // A present context with a null session id also falls back to "", so this key always carries
      // a string.
      if (adContext46 == null || (sessionId = adContext46.getSessionId()) == null) {
         sessionId = "";
      }
      paramBuilder2.withParam(AdFeatureKeys.KEY_SESSION_ID, sessionId);
      paramBuilder2.withParam(AdFeatureKeys.KEY_PAGE_TYPE, "h5");
      AdContext4 adContext47 = (AdContext4) dispatchingLambda3.second;
      paramBuilder2.withParam(AdFeatureKeys.KEY_PRELOAD_STATUS, adContext47 != null ? Integer.valueOf(adContext47.getPreloadStatus()) : null);
      AdContext4 adContext48 = (AdContext4) dispatchingLambda3.second;
      paramBuilder2.withParam(AdFeatureKeys.KEY_PRELOAD_AD_CHANNEL, adContext48 != null ? adContext48.getPreloadAdChannel() : null);
      paramBuilder2.withParam(AdFeatureKeys.KEY_CONTAINER, "iab");
      return Unit.INSTANCE;
   }

   /**
    * Posts an exposure event. The arguments are the video id and the captured text, and the id
    * falls back to "" when the source, its video or the id is missing. The collected flag comes
    * from the cell item, which must not be null.
    */
   public static final Object invoke$11(DispatchingLambda3 dispatchingLambda3, Object obj) {
      Object[] args = new Object[2];
      CommentContextSource commentContextSource = (CommentContextSource) dispatchingLambda3.first;
      Aweme aweme;
      String aid;
      if (commentContextSource == null || (aweme = CommentContextSourceKt.aweme(commentContextSource)) == null || (aid = aweme.getAid()) == null) {
         aid = "";
      }
      args[0] = aid;
      args[1] = dispatchingLambda3.text;
      ExposedEvent exposedEvent = new ExposedEvent(4, args);
      exposedEvent.isCollected = ((CellItem) dispatchingLambda3.second).getItem().isCollected();
      CommentContextSource commentContextSource2 = (CommentContextSource) dispatchingLambda3.first;
      // The video is looked up again instead of reusing the one above, and it is null whenever the
      // source is null.
      exposedEvent.aweme = commentContextSource2 != null ? CommentContextSourceKt.aweme(commentContextSource2) : null;
      EventBus4.post(exposedEvent);
      return Unit.INSTANCE;
   }

   /**
    * Returns a copy of the comment action state with a new action holder built from the captured
    * text and carrier type, and with the captured upvote struct.
    */
   public static final Object invoke$12(DispatchingLambda3 dispatchingLambda3, Object obj) {
      return CommentActionEvent.copyWith$default((CommentActionEvent) obj, null, new ValueHolder5<>(new ActionTypeHolder(5, dispatchingLambda3.text, (CarrierType) dispatchingLambda3.first, true)), (UpvoteStruct) dispatchingLambda3.second, null, null, 51);
   }

   /**
    * Produces exactly the same copy as type 12.
    */
   public static final Object invoke$13(DispatchingLambda3 dispatchingLambda3, Object obj) {
      return CommentActionEvent.copyWith$default((CommentActionEvent) obj, null, new ValueHolder5<>(new ActionTypeHolder(5, dispatchingLambda3.text, (CarrierType) dispatchingLambda3.first, true)), (UpvoteStruct) dispatchingLambda3.second, null, null, 51);
   }

   /**
    * Logs an emoji game show event only when the argument is true and the session does not block
    * chatroom analytics. The argument must be a non-null Boolean or the unboxing throws.
    */
   public static final Object invoke$14(DispatchingLambda3 dispatchingLambda3, Object obj) {
      if (((Boolean) obj).booleanValue() && !((SessionInfo) dispatchingLambda3.first).isChatroomAnalyticsBlocked()) {
         SystemContent systemContent = (SystemContent) dispatchingLambda3.second;
         if (systemContent != null) {
            SystemContent.Key[] template = systemContent.getTemplate();
            if (template != null) {
               for (SystemContent.Key key : template) {
                  // Only the first key with action 43 is reported.
                  if (key.getAction() == 43) {
                     String link = key.getLink();
                     if (link != null) {
                        EmojiGameHelper emojiGameHelper = EmojiGameHelper.INSTANCE;
                        String singleChatFromUserId = ((SessionInfo) dispatchingLambda3.first).getSingleChatFromUserId();
                        emojiGameHelper.getClass();
                        // Turns the key's link into a game path for the single chat sender. A null
                        // path ends the search without logging.
                        String gamePath = EmojiGameHelper.getGamePath(link, singleChatFromUserId);
                        if (gamePath != null) {
                           Object found = null;
                           // Picks the first configured game whose path equals the derived one. If
                           // none matches, or the match has no id, nothing is logged.
                           for (Object item : EmojiGameConfigHolder.getConfig().gameList) {
                              if (Intrinsics.areEqual(((EmojiGameItemConfig) item).path, gamePath)) {
                                 found = item;
                                 break;
                              }
                           }
                           EmojiGameItemConfig emojiGameItemConfig = (EmojiGameItemConfig) found;
                           if (emojiGameItemConfig != null) {
                              Integer num = emojiGameItemConfig.id;
                              if (num != null) {
                                 String string = num.toString();
                                 if (string != null) {
                                    ParamBuilder paramBuilder = new ParamBuilder();
                                    String str = dispatchingLambda3.text;
                                    SessionInfo sessionInfo = (SessionInfo) dispatchingLambda3.first;
                                    paramBuilder.putString("enter_from", "chat");
                                    paramBuilder.putString("enter_method", str);
                                    paramBuilder.putString("game_id", string);
                                    // The session parameters are added after the three fixed keys,
                                    // so any key they share replaces the fixed value.
                                    paramBuilder.putAll(SessionParamHelper.buildSessionParams(sessionInfo));
                                    EventLogger.logEvent("ttsocial_chat_emoji_game_show", paramBuilder.values);
                                 }
                              }
                           }
                        }
                     }
                     // This break runs even when the link, path or game could not be resolved, so
                     // later keys with the same action are never tried.
                     break;
                  }
               }
            }
         }
      }
      return Unit.INSTANCE;
   }

   /**
    * Makes the same publish report as type 6.
    */
   public static final Object invoke$15(DispatchingLambda3 dispatchingLambda3, Object obj) {
      UpvoteEventReporter.INSTANCE.report(dispatchingLambda3.text, (UpvotePublishExtraData) dispatchingLambda3.first, (UpvotePublishMobParam) dispatchingLambda3.second, (PublishResult) obj, null);
      return Unit.INSTANCE;
   }

   /**
    * Makes the same publish report as type 6.
    */
   public static final Object invoke$16(DispatchingLambda3 dispatchingLambda3, Object obj) {
      UpvoteEventReporter.INSTANCE.report(dispatchingLambda3.text, (UpvotePublishExtraData) dispatchingLambda3.first, (UpvotePublishMobParam) dispatchingLambda3.second, (PublishResult) obj, null);
      return Unit.INSTANCE;
   }

   /**
    * Leave action for a menu item that runs at most once for each shared flag. The flag is set
    * before any work, so a second call with the same flag returns at once, even one that comes
    * while the first call is still running.
    */
   public static final Object invoke$17(DispatchingLambda3 dispatchingLambda3, Object obj) {
      BooleanRef booleanRef = (BooleanRef) dispatchingLambda3.first;
      if (!booleanRef.element) {
         booleanRef.element = true;
         String str = dispatchingLambda3.text;
         // The page event is logged only when the text is not null; the dismiss and archive steps
         // run either way.
         if (str != null) {
            BulletinEventTracker.INSTANCE.logPageEvent("notification_page", "click", "leave", str);
         }
         ((AiChatMenuItem) dispatchingLambda3.second).onDismiss.invoke();
         InboxEntranceHelper inboxEntranceHelper = InboxEntranceHelper.INSTANCE;
         InboxEntrancePod inboxEntrancePod = ((AiChatMenuItem) dispatchingLambda3.second).pod;
         inboxEntranceHelper.getClass();
         BulletinArchiveTarget bulletinArchiveTarget = InboxEntranceHelper.toArchiveTarget(inboxEntrancePod);
         // When the pod has no archive target, the item's fallback runs and no archive request is
         // sent; otherwise the leave is applied with two item callbacks built from second.
         if (bulletinArchiveTarget == null) {
            ((AiChatMenuItem) dispatchingLambda3.second).fallback();
         } else {
            InboxEntranceHelper.applyArchive(bulletinArchiveTarget, BulletinArchiveAction.LEAVE, new ActionLambda7((AiChatMenuItem) dispatchingLambda3.second, 1515), new ActionLambda7((AiChatMenuItem) dispatchingLambda3.second, 1516));
         }
      }
      return Unit.INSTANCE;
   }

   /**
    * Makes the same publish report as type 6.
    */
   public static final Object invoke$18(DispatchingLambda3 dispatchingLambda3, Object obj) {
      UpvoteEventReporter.INSTANCE.report(dispatchingLambda3.text, (UpvotePublishExtraData) dispatchingLambda3.first, (UpvotePublishMobParam) dispatchingLambda3.second, (PublishResult) obj, null);
      return Unit.INSTANCE;
   }

   /**
    * Button action of the comment guide card: it tracks a choose-post click using the Integer in
    * first, then opens comments with the Context in second. This layout exists only when the
    * Context constructor was called with type 19.
    */
   public static final Object invoke$19(DispatchingLambda3 dispatchingLambda3, Object obj) {
      String str = dispatchingLambda3.text;
      OnboardingTracker.track((Integer) dispatchingLambda3.first, "group_onboarding_card_comment_guide", "choose_post", str);
      ShareToCommentHelper helper = ShareToCommentHelper.INSTANCE;
      Context context = (Context) dispatchingLambda3.second;
      String str2 = dispatchingLambda3.text;
      helper.getClass();
      ShareToCommentHelper.openComment(context, str2, "group_onboarding_card_comment_guide");
      return Unit.INSTANCE;
   }

   /**
    * Fills the comment guide card with string resources, a lottie chosen between light and dark
    * files, an icon and a tint attribute. It reads the Context from first, the layout the Context
    * constructor uses for types other than 19 and 21.
    */
   public static final Object invoke$20(DispatchingLambda3 dispatchingLambda3, Object obj) {
      OnboardingState onboardingState = (OnboardingState) obj;
      onboardingState.title = ((Context) dispatchingLambda3.first).getString(2131839873);
      onboardingState.description = ((Context) dispatchingLambda3.first).getString(2131839874);
      ShareToCommentHelper helper = ShareToCommentHelper.INSTANCE;
      Context context = (Context) dispatchingLambda3.first;
      helper.getClass();
      onboardingState.lottie = ShareToCommentHelper.pickLottie(context, "public_group_create_onboarding/share_in_comment_light_lottie.json", "public_group_create_onboarding/share_in_comment_dark_lottie.json");
      onboardingState.buttonText = ((Context) dispatchingLambda3.first).getString(2131839872);
      onboardingState.iconRes = online.lihon.tiktok.R.raw.icon_tick_circle_fill;
      onboardingState.attrRes = online.lihon.tiktok.R.attr.onboarding_icon_tint;
      onboardingState.action2 = new OnboardingActionLambda(dispatchingLambda3.text, (Integer) dispatchingLambda3.second, 19);
      String str = dispatchingLambda3.text;
      Integer num = (Integer) dispatchingLambda3.second;
      // The follow-up action is built with type 19, so the constructor stores the Integer in first
      // and the Context in second, the layout invoke$19 reads.
      onboardingState.action1 = new DispatchingLambda3((Context) dispatchingLambda3.first, str, num, 19);
      return Unit.INSTANCE;
   }

   /**
    * Button action of the creation guide card: it tracks an open-camera click and then opens the
    * camera through a pluggable feature. When no feature is found, the click is still tracked but
    * nothing opens.
    */
   public static final Object invoke$21(DispatchingLambda3 dispatchingLambda3, Object obj) {
      String str = dispatchingLambda3.text;
      OnboardingTracker.track((Integer) dispatchingLambda3.first, "group_onboarding_card_creation_guide", "open_camera", str);
      ShareToCommentHelper helper = ShareToCommentHelper.INSTANCE;
      Context context = (Context) dispatchingLambda3.second;
      String str2 = dispatchingLambda3.text;
      helper.getClass();
      Class<DMCameraFeature> spi = DMCameraFeature.class;
      DMCameraFeature feature = (DMCameraFeature) PluggableExtentionKt.pluggableSpiForReal(spi);
      if (feature != null) {
         feature.openCamera(context, str2, "group_onboarding_card_creation_guide");
      }
      return Unit.INSTANCE;
   }

   /**
    * Fills the creation guide card. Unlike type 20 it sets no description, icon or tint attribute,
    * so those fields keep whatever values the state already had.
    */
   public static final Object invoke$22(DispatchingLambda3 dispatchingLambda3, Object obj) {
      OnboardingState onboardingState = (OnboardingState) obj;
      onboardingState.title = ((Context) dispatchingLambda3.first).getString(2131839870);
      ShareToCommentHelper helper = ShareToCommentHelper.INSTANCE;
      Context context = (Context) dispatchingLambda3.first;
      helper.getClass();
      onboardingState.lottie = ShareToCommentHelper.pickLottie(context, "public_group_create_onboarding/share_in_post_light_lottie.json", "public_group_create_onboarding/share_in_post_dark_lottie.json");
      onboardingState.buttonText = ((Context) dispatchingLambda3.first).getString(2131839867);
      onboardingState.action2 = new OnboardingActionLambda(dispatchingLambda3.text, (Integer) dispatchingLambda3.second, 20);
      String str = dispatchingLambda3.text;
      Integer num = (Integer) dispatchingLambda3.second;
      // Type 21 makes the constructor swap the slots, giving invoke$21 the Integer in first and
      // the Context in second.
      onboardingState.action1 = new DispatchingLambda3((Context) dispatchingLambda3.first, str, num, 21);
      return Unit.INSTANCE;
   }

   /**
    * Builds a new chat message component for the demo scene from the given container. The start
    * time is taken first, so the value passed to afterInit$als_release includes the time spent
    * resolving the host and building the request.
    */
   public static Object invoke$23(DispatchingLambda3 dispatchingLambda3, Object obj) {
      DiContainer diContainer = (DiContainer) obj;
      long uptimeMillis = SystemClock.uptimeMillis();
      Object aiChatMessageInfraComponent = AiChatMessageInfraComponent.INSTANCE;
      AiChatDemoRootScene rootScene = (AiChatDemoRootScene) dispatchingLambda3.second;
      SceneHost sceneHost = rootScene;
      // A negative session flag takes the host from the scene's lazy holder. Otherwise an existing
      // parent scene is used; when there is none, the root scene sets itself as its parent and is
      // used as the host, so later calls find a parent set.
      if (rootScene.sessionFlag < 0) {
         sceneHost = (SceneHost) rootScene.lazyHolder.getValue();
      } else {
         AiChatDemoRootScene parentScene = rootScene.parentScene;
         if (parentScene == null) {
            rootScene.parentScene = rootScene;
         } else {
            sceneHost = parentScene;
         }
      }
      // Each call creates a new random session id, so two components built by the same instance
      // never share a session.
      String str = UUID.randomUUID().toString();
      String str2 = dispatchingLambda3.text;
      SessionInfo4 sessionInfo4 = new SessionInfo4(str, str2);
      ChatRequest chatRequest = new ChatRequest(sessionInfo4);
      // The repositories are listed in a fixed order, with the waiting-reply interceptor ahead of
      // the mock one.
      chatRequest.repositories = ListUtils.listOf(new ChatMessageRepository[]{new WaitingReplyInterceptor(), new MockMessageInterceptor()});
      BaseComponent<AiChatMessageInfraApi> newInstance =
          new AiChatMessageInfraComponent(sceneHost, diContainer, chatRequest);
      ((ComponentRegistry2) dispatchingLambda3.first).getClass();
      newInstance.afterInit$als_release(uptimeMillis);
      return newInstance;
   }

   /**
    * Fills error parameters with a fixed type and the captured source. The first error info
    * supplies only its url; the domain, code, message and error type all come from the second,
    * which must not be null.
    */
   public static Object invoke$24(DispatchingLambda3 dispatchingLambda3, Object obj) {
      ParamBuilder2 paramBuilder2 = (ParamBuilder2) obj;
      paramBuilder2.withParam(ErrorParamKeys.KEY_TYPE, "iab_error_opt");
      paramBuilder2.withParam(ErrorParamKeys.KEY_SOURCE, dispatchingLambda3.text);
      paramBuilder2.withParam(ErrorParamKeys.KEY_CODE, ((ErrorInfo) dispatchingLambda3.first).url);
      paramBuilder2.withParam(ErrorParamKeys.KEY_DOMAIN, ((ErrorInfo) dispatchingLambda3.second).domain);
      paramBuilder2.withParam(ErrorParamKeys.KEY_MSG, ((ErrorInfo) dispatchingLambda3.second).errorCode);
      paramBuilder2.withParam(ErrorParamKeys.KEY_URL, ((ErrorInfo) dispatchingLambda3.second).errorMsg);
      paramBuilder2.withParam(ErrorParamKeys.KEY_TYPE_NAME, ((ErrorInfo) dispatchingLambda3.second).errorType);
      return Unit.INSTANCE;
   }
}
