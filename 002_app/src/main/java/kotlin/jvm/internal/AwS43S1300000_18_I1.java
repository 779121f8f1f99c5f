/*
 * Builds a one-argument function with four untyped slots: target, text, source and extra. The
 * meaning of each slot depends on the constructor that filled it and on switchId. invoke sends
 * each call to one of ten bodies, and each body casts the slots back to concrete types, so an
 * instance built with one constructor but given a mismatched switchId fails with
 * ClassCastException at call time. The bodies copy shared-background state, build an input view,
 * fill lazy lists, open a profile route, replace a zoomed guest, apply a layout taken from SEI
 * data, add dialog buttons, and open a feedback page. invoke8 chains to invoke7 by creating a new
 * instance with id 7 for one dialog button.
 */
package kotlin.jvm.internal;

import app.ui.AnchorSharedBgState;
import app.ui.AvatarUserItem;
import app.ui.ComposableLambda;
import app.ui.ContactUsLauncherFactory;
import app.ui.DensityScope;
import app.ui.DialogBuilder4;
import app.ui.EnlargeScreenTracker;
import app.ui.EventSource;
import app.ui.EventTracker2;
import app.ui.FriendBannerData;
import app.ui.FriendBannerTracker;
import app.ui.IdConverter;
import app.ui.InputChangeListener;
import app.ui.InputView;
import app.ui.ItemList4;
import app.ui.LambdaBase;
import app.ui.LayoutHolder;
import app.ui.LayoutState2;
import app.ui.LazyListScope;
import app.ui.LinkMicController;
import app.ui.ListActionData;
import app.ui.ListActionData2;
import app.ui.ListActionPrimary;
import app.ui.ListActionSecondary;
import app.ui.ListUtils;
import app.ui.ListViewModel2;
import app.ui.LogConfig2;
import app.ui.LogManager2;
import app.ui.Logger14;
import app.ui.Logger30;
import app.ui.MapUtils2;
import app.ui.ParamBuilder;
import app.ui.ResponseChecker;
import app.ui.SparkLauncher;
import app.ui.StringBuilderUtils;
import app.ui.UnifiedInputView;
import app.ui.ZoomAnchorPresenter;
import app.ui.ZoomEventParams;
import app.ui.ZoomEventType;
import app.ui.ZoomListener2;
import app.ui.ZoomModeratorPresenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.bytedance.android.live.liveinteract.api.LinkGuestZoomEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel;
import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageParams;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.aweme.account.login.auth.ui.login.UnifiedInputViewModel;
import com.ss.android.ugc.aweme.global.config.settings.pojo.FeedbackConf;
import com.ss.android.ugc.aweme.relation.ffp.nearby.ui.UserMatchedAssem;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.PosIdentity;

public class AwS43S1300000_18_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke runs.
    public final int switchId;
    /**
     * These are untyped captured slots. Each body casts them to the types its matching constructor
     * stored.
     */
    public Object target;
    public String text;
    public Object source;
    public Object extra;

    /**
     * The enabled flag is read from the view model and the effect id from source, both at call
     * time. When extra is null, null is passed where its target file path would go. The remaining
     * trailing values are passed through unchanged.
     */
    public static final Object invoke0(AwS43S1300000_18_I1 self, Object listState) {
        boolean sharedBgEnabled = ((MultiGuestSharedBgAnchorViewModel) self.target)
            .isSharedBgEnabled(true);
        String str = self.text;
        return AnchorSharedBgState.copy(
            (AnchorSharedBgState) listState, false, sharedBgEnabled, str,
            ((LiveEffect) self.source).getEffectId(),
            ((DownloadInfo) self.extra) != null
                ? ((DownloadInfo) self.extra).getTargetFilePath() : null,
            false, 0, 67);
    }

    /**
     * The hint comes from text. The listener ties the view model in source and the callback in
     * extra to the new view. The target callback receives the input box only after it is
     * configured, and the whole view is returned.
     */
    public static final Object invoke1(AwS43S1300000_18_I1 self, Object context) {
        Context ctx = (Context) context;
        UnifiedInputView view = new UnifiedInputView(ctx, null, 0);
        InputView inputBox = view.getInputBox();
        inputBox.setHint((String) self.text);
        inputBox.editText.setImeOptions(6);
        inputBox.setSizeVariant(-1);
        inputBox.setTextListener(new InputChangeListener(
            (UnifiedInputViewModel) self.source,
            (Function1) self.extra,
            view));
        ((Function1) self.target).invoke(view.getInputBox());
        return view;
    }

    /**
     * The item count is read once, so later changes to the list are not seen until this body runs
     * again. The key and content-type providers are shared function instances, each wrapped
     * together with the same list. The item content receives the list, the select callback, text
     * and the dismiss callback.
     */
    public static final Object invoke2(AwS43S1300000_18_I1 self, Object statusSlot) {
        LazyListScope scope = (LazyListScope) statusSlot;
        List itemList = (ItemList4) self.target;
        AFwS182S0000000_18_I1 keyFactory = AFwS182S0000000_18_I1.get$arr$(110);
        Function1 onSelect = (Function1) self.source;
        String text = (String) self.text;
        Function0 onDismiss = (Function0) self.extra;
        AFwS182S0000000_18_I1 typeFactory = AFwS182S0000000_18_I1.get$arr$(276);
        int count = itemList.size();

        scope.items(count,
            new AwS378S0200000_13_I1(keyFactory, itemList, 59),
            new AwS378S0200000_13_I1(typeFactory, itemList, 60),
            new ComposableLambda(true, -632812321,
                new ListActionData(itemList, onSelect, text, onDismiss)));
        return Unit.INSTANCE;
    }

    /**
     * A detail-entry event is logged first. Then the profile route opens with uid, sec_uid and the
     * banner's entry source, and last the click is tracked. Both the route and the tracker take
     * the same enterFrom value. text is passed to the tracker as the screen-height argument.
     */
    public static final Object invoke3(AwS43S1300000_18_I1 self, Object content) {
        DensityScope scope = (DensityScope) content;
        AvatarUserItem item = (AvatarUserItem) self.target;
        UIAssem assem = (UserMatchedAssem) self.source;
        FriendBannerData data = (FriendBannerData) self.extra;
        String screenHeight = (String) self.text;
        assem.getClass();
        FriendBannerTracker.INSTANCE.getClass();
        String str = data.enterFrom;
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.putEncoded("enter_from", str);
        paramBuilder.putEncoded("enter_method", "connect_now_friend_banner");
        EventTracker2.logEvent("enter_personal_detail",
            paramBuilder.values);
        SmartRoute buildRoute = SmartRouter.buildRoute(
            assem.getContainerView().getContext(), "//user/profile");
        buildRoute.withParam("uid", item.user.getUid());
        buildRoute.withParam("sec_uid", item.user.getSecUid());
        buildRoute.withParam("enter_from", data.enterFrom);
        buildRoute.withParam("enter_method", "connect_now_friend_banner");
        buildRoute.open();
        String regionCode = ((UserMatchedAssem) self.source).getRegionCode();
        String source = data.enterFrom;
        FriendBannerTracker.trackClick(null, regionCode, screenHeight, "click", source);
        return Unit.INSTANCE;
    }

    /**
     * Items are read from the view model's current value when this runs, not when the function is
     * built. Both action singletons are wrapped with the list as the key and type providers.
     */
    public static final Object invoke4(AwS43S1300000_18_I1 self, Object section) {
        LazyListScope scope = (LazyListScope) section;
        List itemList = (List) ((ListViewModel2) self.target).items.getValue();
        ListActionPrimary action1 = ListActionPrimary.INSTANCE;
        ListActionSecondary action2 = ListActionSecondary.INSTANCE;
        String text = (String) self.text;
        ListViewModel2 vm = (ListViewModel2) self.target;
        Function1 onSelect = (Function1)self.source;
        Function1 onPressed = (Function1) self.extra;
        int count = itemList.size();

        scope.items(count,
            action1 != null ? new AwS378S0200000_13_I1(action1, itemList, 79) : null,
            new AwS378S0200000_13_I1(action2, itemList, 80),
            new ComposableLambda(true, -632812321,
                new ListActionData2(itemList, text, vm, onSelect, onPressed)));
        return Unit.INSTANCE;
    }

    /**
     * Changes the shared params object in place before the presenter call, so the presenter sees
     * scene 7 and a one-element replaced-position list. Each call overwrites what the previous
     * call set. The last logging flag is true only for a position of type 2.
     */
    public static final Object invoke5(AwS43S1300000_18_I1 captureValue, Object value) {
      PosIdentity posIdentity = (PosIdentity)value;
      EnlargeScreenManageParams enlargeScreenManageParams;
      enlargeScreenManageParams = (EnlargeScreenManageParams)captureValue.target;
      ((EnlargeScreenManageParams)enlargeScreenManageParams).scene = 7;
      ((EnlargeScreenManageParams)captureValue.target).replacedPos = ListUtils.listOf(new PosIdentity[] { posIdentity });
      ((ZoomAnchorPresenter)captureValue.source).zoomGuestWithListener((String)captureValue.text, (EnlargeScreenManageParams)captureValue.target, (ZoomListener2)captureValue.extra);
      EnlargeScreenTracker.logReplace(IdConverter.convert(posIdentity.value), (String)captureValue.text, false, (posIdentity.type == 2));
      return Unit.INSTANCE;
    }

    /**
     * The incoming layout becomes both current and latest. The zoom event is posted only when a
     * data channel is present and is skipped silently otherwise. The logging and zoom application
     * below still run in either case.
     */
    public static final Object invoke6(AwS43S1300000_18_I1 self, Object data) {
        ((LayoutHolder) self.target).currentLayout = (Layout) data;
        ((LayoutHolder) self.target).latestLayout = ((LayoutHolder) self.target).currentLayout;
        int action = 0;
        DataChannel dataChannel = ((LayoutHolder) self.target).dataChannel;
        if (dataChannel != null) {
            dataChannel.post(LinkGuestZoomEvent.class, new ZoomEventParams((String) self.text,
                ((LayoutHolder) self.target).channelId, ZoomEventType.ZOOM_MAX, EventSource.SOURCE_SEI, 2, ResponseChecker.now()));
        }
        LogManager2.getLogger().write(LayoutState2.TAG,
            MapUtils2.mapOf(new Pair[] {
                new Pair<>("action", "loadZoomDataFromSei"),
                new Pair<>("linkMicId", ((SeiAppData)self.source).toString())
            }));
        // The zoom index is resolved from the controller and text after the layout fields are
        // updated, and it replaces the initial 0.
        action = ((LayoutHolder) self.target).resolveZoomIndex((LinkMicController)self.extra, (String)self.text);
        LayoutState2.applyZoom((LayoutHolder)self.target, (String)self.text, ((LayoutHolder)self.target).getMode(), action, 0, (LinkMicController)self.extra, null, 32);
        return Unit.INSTANCE;
    }
    /**
     * Every captured value is cast as invoke8 stored it: target holds the error code, source the
     * error type, text the message and extra the Activity.
     */
    public static final Object invoke7(AwS43S1300000_18_I1 captured, Object dialog) {
        FeedbackConf feedbackConf = (FeedbackConf) SettingsManager.getInstance().getValue("feedback_conf", FeedbackConf.class, null);
        Uri.Builder builder = UriProtector.parse(feedbackConf != null ? feedbackConf.getTiktokPlusSubmit() : null).buildUpon();
        Integer errorCode = (Integer) captured.target;
        Integer errorType = (Integer) captured.source;
        String errorMsg = (String) captured.text;
        // Only non-null values become query parameters. For example, code 5, type null and message
        // x append just the code and message parameters.
        if (errorCode != null) {
            builder.appendQueryParameter("tiktok_plus_error_code", String.valueOf(errorCode.intValue()));
        }
        if (errorType != null) {
            builder.appendQueryParameter("tiktok_plus_error_type", String.valueOf(errorType.intValue()));
        }
        if (errorMsg != null) {
            builder.appendQueryParameter("tiktok_plus_error_msg", errorMsg);
        }
        Uri uri = builder.build();
        // The URI is built first, but when the config or its submit URL is missing nothing is
        // logged or opened.
        if (feedbackConf == null || feedbackConf.getTiktokPlusSubmit() == null) {
            return Unit.INSTANCE;
        }
        Activity activity = (Activity) captured.extra;
        // With config logging on, the line is written at level 3 only in debug or when the tag is
        // enabled. With it off, the fallback logger always writes it.
        if (LogConfig2.isEnabled()) {
            boolean tagEnabled = LogConfig2.isTagEnabled("SubscriptionUtils");
            if (Logger30.isDebug() || tagEnabled) {
                Logger30.log(3, "SubscriptionUtils",
                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("click Dialog Contact Us finalUri: ").append(uri)), tagEnabled);
            }
        } else {
            Logger14.log("SubscriptionUtils",
                StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("click Dialog Contact Us finalUri: ").append(uri)));
        }
        ContactUsLauncherFactory launcherFactory = SparkLauncher.Companion;
        {
            SparkContext createSparkContext = new SparkContext();
            {
                createSparkContext.setUrl(uri.toString());
                launcherFactory.getClass();
                {
                    // The page opens in the captured Activity with the finished URI as its URL.
                    new SparkLauncher(activity, createSparkContext).open();
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * target must hold an Activity, as the Activity constructor with three trailing values leaves
     * it. The new instance goes through the five-argument Activity constructor, which moves the
     * values into new slots: source becomes target, which invoke7 reads as the error code; extra
     * becomes source, read as the error type; and the Activity becomes extra. The message is text,
     * which is null when this instance came from the shorter constructor.
     */
    public static final Object invoke8(AwS43S1300000_18_I1 self, Object dialog) {
        DialogBuilder4 dialogBuilder = (DialogBuilder4) dialog;
        String string = ((Activity) self.target).getString(2131859645);
        Integer sError = (Integer)self.source;
        Integer timeMs = (Integer)self.extra;
        dialogBuilder.addButton(0, string,
            new AwS43S1300000_18_I1((Activity)self.target, sError, timeMs, (String)self.text, 7));
        // The second button uses a shared function instance, not a new lambda.
        dialogBuilder.addButton(1,
            ((Activity) self.target).getString(2131859644),
            AFwS182S0000000_18_I1.get$arr$(345));
        return Unit.INSTANCE;
    }

    /**
     * The same steps as invoke5, but the zoom is asked of the moderator presenter.
     */
    public static final Object invoke9(AwS43S1300000_18_I1 self, Object value) {
        PosIdentity posIdentity = (PosIdentity) value;
        EnlargeScreenManageParams enlargeScreenManageParams =
            (EnlargeScreenManageParams) self.target;
        enlargeScreenManageParams.scene = 7;
        enlargeScreenManageParams.replacedPos =
            ListUtils.listOf(new PosIdentity[] { posIdentity });
        ((ZoomModeratorPresenter)self.source).zoomGuestWithListener((String)self.text, (EnlargeScreenManageParams)self.target, (ZoomListener2)self.extra);
        EnlargeScreenTracker.logReplace(IdConverter.convert(posIdentity.value),
            (String)self.text, false, (posIdentity.type == 2));
        return Unit.INSTANCE;
    }

    /**
     * The slot layout matches invoke6: holder, text, SEI data and controller.
     */
    public AwS43S1300000_18_I1(LayoutHolder context,
                           String isTablet,
                           SeiAppData useMatchParent,
                           LinkMicController statusBarStyle,
                           int switchId) {
       super(1);
       this.switchId = switchId;
       target = context;
       text = isTablet;
       source = useMatchParent;
       extra = statusBarStyle;
    }

    /**
     * The slot layout matches invoke5, with the params in target and the anchor presenter in
     * source.
     */
    public AwS43S1300000_18_I1(ZoomAnchorPresenter animator, ZoomListener2 scope, EnlargeScreenManageParams localState, String useRadius, int switchId) {
          super(1);
          this.switchId = switchId;
          target = localState;
          source = animator;
          text = useRadius;
          extra = scope;
    }

    /**
     * The slot layout matches invoke9, with the moderator presenter in source.
     */
    public AwS43S1300000_18_I1(ZoomListener2 scope, ZoomModeratorPresenter localState, EnlargeScreenManageParams revealColor, String background, int switchId) {
          super(1);
          this.switchId = switchId;
          target = revealColor;
          source = localState;
          text = background;
          extra = scope;
    }

    /**
     * The slot layout matches invoke4.
     */
    public AwS43S1300000_18_I1(ListViewModel2 viewModel,
                           String itemKey,
                           Function1 onSelect,
                           Function1 onNavigateTo,
                           int switchId) {
        super(1);
        this.switchId = switchId;
        target = viewModel;
        text = itemKey;
        source = onSelect;
        extra = onNavigateTo;
    }

    /**
     * The slot layout matches invoke2, with the list in target and the dismiss callback in extra.
     */
    public AwS43S1300000_18_I1(ItemList4 didStart, Function1 localState, String localeId, Function0 shouldSelectFirst, int switchId) {
        super(1);
        this.switchId = switchId;
        this.target = didStart;
        this.source = localState;
        this.text = localeId;
        this.extra = shouldSelectFirst;
    }

    /**
     * The slot layout matches invoke7. The parameter names do not follow the slots: sError goes to
     * target and is read as the error code, timeMs goes to source and is read as the error type.
     */
    public AwS43S1300000_18_I1(Activity key, Integer sError, Integer timeMs, String captured, int switchId) {
        super(1);
        this.switchId = switchId;
        this.target = sError;
        this.source = timeMs;
        this.text = captured;
        this.extra = key;
    }

    /**
     * The slot layout matches invoke8. text is left null, so the chained invoke7 sends no message
     * parameter.
     */
    public AwS43S1300000_18_I1(Activity context, Integer intent, Integer index, int switchId) {
        super(1);
        this.switchId = switchId;
        this.target = context;
        this.source = intent;
        this.extra = index;
        this.text = null;
    }

    /**
     * The slot layout matches invoke0. The download info may be null.
     */
    public AwS43S1300000_18_I1(MultiGuestSharedBgAnchorViewModel context,
                           String intent,
                           LiveEffect index,
                           DownloadInfo timeMs,
                           int switchId) {
        super(1);
        this.switchId = switchId;
        this.target = context;
        this.text = intent;
        this.source = index;
        this.extra = timeMs;
    }

    /**
     * The slot layout matches invoke3, with the list item in target and the banner data in extra.
     */
    public AwS43S1300000_18_I1(UserMatchedAssem localState, AvatarUserItem didStart, FriendBannerData localeId, String itemId, int switchId) {
        super(1);
        this.switchId = switchId;
        this.target = didStart;
        this.source = localState;
        this.text = itemId;
        this.extra = localeId;
    }

    /**
     * The slot layout matches invoke1, with the callback that receives the input box in target.
     */
    public AwS43S1300000_18_I1(Function1 function,
                          String viewGroup,
                          UnifiedInputViewModel node,
                          Function1 localState,
                          int switchId) {
       super(1);
       this.switchId = switchId;
       target = function;
       text = viewGroup;
       source = node;
       extra = localState;
    }

    /**
     * Only ids 0 to 9 have bodies, and any other id returns null.
     */
    public final Object invoke(Object obj) {
        int i = switchId;
        if(i == 0){
        return invoke0(this, obj);
        }
        if(i == 1){
        return invoke1(this, obj);
        }
        if(i == 2){
        return invoke2(this, obj);
        }
        if(i == 3){
        return invoke3(this, obj);
        }
        if(i == 4){
        return invoke4(this, obj);
        }
        if(i == 5){
        return invoke5(this, obj);
        }
        if(i == 6){
        return invoke6(this, obj);
        }
        if(i == 7){
        return invoke7(this, obj);
        }
        if(i == 8){
        return invoke8(this, obj);
        }
        if(i == 9){
        return invoke9(this, obj);
        }
     
        return null;
    }
}
