/*
 * Implements a family of one-argument callbacks for a live broadcast preview settings panel. The
 * constant kind passed to each constructor picks which body invoke runs and how the four untyped
 * slots first to fourth are read back. The constructors only store their arguments, so each body
 * must cast the slots to the types its constructor put there. Kind 0 gates the Bluetooth connect
 * permission before running a follow-up action, kind 1 shows effect-conflict dialogs, kinds 2 and
 * 3 maintain an about-me entry, and kinds 4 to 7 register rows on a SettingsRegistrar. Kind 3 can
 * create a kind 2 instance from its own slots and observe the panel data channel with it.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.ServiceLocator7;
import app.ui.StyledTextView;
import app.ui.Logger13;
import app.ui.PermissionRequester;
import app.ui.PersistentValue;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.RoomInfoProvider;
import app.ui.LiveSettings3;
import app.ui.LiveSettings5;
import app.ui.ViewUtils4;
import app.ui.BanCapability;
import app.ui.RedDotType;
import app.ui.FeatureGate22;
import app.ui.PermissionChecker;
import app.ui.CollectFlowBlock;
import app.ui.PreviewSubscriptionHolder;
import app.ui.ItemClickBinder;
import app.ui.InitDonationViewRef;
import app.ui.InitGiftsWrapperAction;
import app.ui.InitRankingsSwitchAction;
import app.ui.PreviewSettingsListener;
import app.ui.SettingsRegistrar;
import app.ui.ViewAccessibility;
import app.ui.ToggleState2;
import app.ui.BluetoothInstallCallback;
import app.ui.BluetoothPermissionCallback;
import app.ui.LiveResourceInstaller;
import app.ui.EffectConflictHelper;
import app.ui.PreviewSettingHost;
import app.ui.DataChannelEvent;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.broadcast.api.PreviewSettingPanelDataChannel;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge;
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityGlobalChannel;
import com.bytedance.android.livesdk.livesetting.broadcast.DeleteBluetoothPermissionRequestGuestSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorAIAboutMeSetting;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import app.ui.click.ButtonClickCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

/* Several Function1 lambdas merged into one class; kind selects the body and the meaning of the four captured values. */
public class PreviewSettingLambda2 extends LambdaBase implements Function1 {
    /**
     * Set once at construction and never changed; any value outside 0 to 7 makes invoke return
     * null instead of Unit.
     */
    public final int kind;
    /**
     * Untyped captured values whose types depend on which constructor filled them, so each invoke
     * branch casts them back on read; a cast that does not match what the constructor stored fails
     * with ClassCastException at invoke time.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Shape used by the Bluetooth path (kind 0): the activity goes in first, the callback in
     * second and the channel in fourth, with third set to null.
     */
    public PreviewSettingLambda2(Activity activity, PreviewSettingHost callback, DataChannel channel, int i) {
        // Passes 1 to the base constructor, the same number of arguments invoke takes.
        super(1);
        this.kind = i;
        this.first = activity;
        this.second = callback;
        this.third = null;
        this.fourth = channel;
    }

    /**
     * Shape used by the conflict-dialog path (kind 1): third is wrapped alone as the dialog's last
     * callback, while fourth is wrapped and then paired with the channel from second in the
     * next-to-last callback.
     */
    public PreviewSettingLambda2(Context context, DataChannel channel, Function0 function, Function0 function1, int i) {
        super(1);
        this.kind = i;
        this.first = context;
        this.second = channel;
        this.third = function;
        this.fourth = function1;
    }

    /**
     * Shape used by the about-me paths (kinds 2 and 3): two views, a styled text view and the
     * sheet initializer, whose fragment and data channel kind 3 reads.
     */
    public PreviewSettingLambda2(View view, View view1, StyledTextView textView,
            BasePreviewSettingMainFragmentSheetInitializer initializer, int i) {
        super(1);
        this.kind = i;
        this.first = view;
        this.second = view1;
        this.third = textView;
        this.fourth = initializer;
    }

    public PreviewSettingLambda2(Fragment fragment, PreviewSettingsListener listener, DataChannelEvent event, LiveMode mode,
            DataChannel channel, int i) {
        super(1);
        this.kind = i;
        // Kind 5 puts the channel first and the listener second, the order case 5 casts; every
        // other kind stores listener, mode, event and channel in that order, which is the order
        // case 6 reads.
        if (i != 5) {
            this.first = listener;
            this.second = mode;
            this.third = event;
            this.fourth = channel;
        } else {
            this.first = channel;
            this.second = listener;
            this.third = event;
            this.fourth = mode;
        }
    }

    public PreviewSettingLambda2(Fragment fragment, PreviewSettingsListener listener, DataChannel channel, Room room,
            LiveMode mode, int i) {
        super(1);
        this.kind = i;
        // Slot order listener, channel, room, mode is the order case 7 reads.
        this.first = listener;
        this.second = channel;
        this.third = room;
        this.fourth = mode;
    }

    public PreviewSettingLambda2(Fragment fragment, PreviewSettingsConfigBridge bridge, DataChannel channel,
            LifecycleOwner owner, int i) {
        super(1);
        this.kind = i;
        // Slot order fragment, bridge, channel, owner is the order case 4 reads.
        this.first = fragment;
        this.second = bridge;
        this.third = channel;
        this.fourth = owner;
    }

    /**
     * Dispatches on kind, and the argument's type depends on it: a Number for 0, a String key for
     * 1, a toggle state for 3, a SettingsRegistrar for 4 to 7, and it is ignored for 2. Every
     * handled kind returns Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The number is the multi-live type; it is logged and passed on to whichever
                // continuation runs.
                int intValue = ((Number) obj).intValue();
                // With this setting enabled the permission prompt flow below is skipped entirely;
                // instead the "interact" resource install check runs and its callback receives the
                // activity, the type and both captured functions.
                if (DeleteBluetoothPermissionRequestGuestSetting.INSTANCE.enable()) {
                    Activity activity = (Activity) this.first;
                    Function1 function1 = (Function1) this.second;
                    Function0 function0 = (Function0) this.third;
                    LiveResourceInstaller.LiveResource.checkInstall(activity, "interact", new BluetoothInstallCallback(activity, intValue, function1, function0));
                    return Unit.INSTANCE;
                }
                Logger13.info("GameLinkPermissionManager", StringBuilderUtils.release(StringBuilderUtils.obtain().append("checkBluetoothPermission, multiLiveType: ").append(intValue)));
                Activity activity2 = (Activity) this.first;
                DataChannel dataChannel3 = (DataChannel) this.fourth;
                Function1 function12 = (Function1) this.second;
                // Built once so each branch below that proceeds without prompting can simply
                // invoke it, and so the permission callback can run it after the user answers.
                MultiCaseFunction0 multiCaseFunction0 = new MultiCaseFunction0(activity2, intValue, function12, (Function0) this.third, 0);
                // BLUETOOTH_CONNECT is a runtime permission only from API 31; on older releases
                // the flow falls through to the final invoke without asking.
                if (Build.VERSION.SDK_INT >= 31) {
                    // Already granted means nothing to ask, so the continuation runs at once.
                    if (PermissionChecker.isGranted(activity2, "android.permission.BLUETOOTH_CONNECT")) {
                        multiCaseFunction0.invoke();
                        return Unit.INSTANCE;
                    }
                    // Persisted count of prompts shown. Once it reaches 2 the prompt is never
                    // shown again. Example: a stored count of 1 passes this check, is raised to 2
                    // before the request, and the next call skips straight to the continuation.
                    PersistentValue<Integer> persistentValue = LiveSettings5.bluetoothPromptCount;
                    if (persistentValue.getValue().intValue() >= 2) {
                        multiCaseFunction0.invoke();
                        return Unit.INSTANCE;
                    }
                    // Asks the system whether a rationale is due, which combined with the force
                    // flag below decides whether to prompt at all.
                    boolean shouldShowRationale = PermissionChecker.shouldShowRationale(activity2, "android.permission.BLUETOOTH_CONNECT");
                    // The prompt is shown only if the force setting is on or a rationale is due;
                    // with both false the flow continues without asking.
                    if (!LiveSettings5.forceBluetoothPrompt.getValue().booleanValue() && !shouldShowRationale) {
                        multiCaseFunction0.invoke();
                        return Unit.INSTANCE;
                    }
                    // The count is raised before the request is made, so a prompt the user
                    // dismisses still counts toward the limit of 2.
                    persistentValue.setValue(persistentValue.getValue().intValue() + 1);
                    // The permission callback receives the activity, the channel and the
                    // continuation, so the follow-up action is deferred until the request
                    // completes rather than run here.
                    PermissionRequester.INSTANCE.with(activity2, TokenCert.Companion.with("bpea-live_studio_link_mic_bluetooth")).permissions("android.permission.BLUETOOTH_CONNECT").request(new BluetoothPermissionCallback(activity2, dataChannel3, multiCaseFunction0));
                    // Reports that the nearby-devices prompt was shown, with the channel attached
                    // and fixed live_type and toast_type values.
                    EventBuilder3 event = EventFactory.create("livesdk_live_nearby_devices_popup_show");
                    event.attachDataChannel(dataChannel3);
                    event.addParam("live_studio", "live_type");
                    event.addParam("multi_guest", "toast_type");
                    event.send();
                    return Unit.INSTANCE;
                }
                multiCaseFunction0.invoke();
                return Unit.INSTANCE;
            }
            case 1:
                // Each known key shows the same dialog shape that differs only in its second
                // resource id and its two callbacks; an unknown key shows nothing and still
                // returns Unit.
                switch ((String) obj) {
                    // The next-to-last callback chains the channel with an action wrapping fourth;
                    // the last callback wraps third alone. The integer given to each wrapper
                    // selects its behavior, so every key uses its own pair of integers.
                    case "effect_and_background": {
                        Context context5 = (Context) this.first;
                        DataChannel dataChannel8 = (DataChannel) this.second;
                        BoardEntranceAction boardEntranceAction5 = new BoardEntranceAction((Function0) this.fourth, 65);
                        Function0 function07 = (Function0) this.third;
                        // This key and "effect_and_livegoal" pass the same message id, yet differ
                        // in their wrapper integers.
                        EffectConflictHelper.showConflictDialog(context5, 2131853155, 2131853151, 2131843819, 2131843820, new DraftLoadCallback(dataChannel8, boardEntranceAction5, 14), new BoardEntranceAction(function07, 57));
                        break;
                    }
                    case "sticker": {
                        Context context2 = (Context) this.first;
                        DataChannel dataChannel5 = (DataChannel) this.second;
                        BoardEntranceAction boardEntranceAction2 = new BoardEntranceAction((Function0) this.fourth, 68);
                        Function0 function04 = (Function0) this.third;
                        EffectConflictHelper.showConflictDialog(context2, 2131853155, 2131853159, 2131843819, 2131843820, new DraftLoadCallback(dataChannel5, boardEntranceAction2, 13), new BoardEntranceAction(function04, 56));
                        break;
                    }
                    // Unlike the neighbouring keys, the channel pairing here is a
                    // BoardEntranceAction rather than a DraftLoadCallback.
                    case "background": {
                        Context context6 = (Context) this.first;
                        DataChannel dataChannel11 = (DataChannel) this.second;
                        BoardEntranceAction boardEntranceAction6 = new BoardEntranceAction((Function0) this.fourth, 71);
                        Function0 function08 = (Function0) this.third;
                        EffectConflictHelper.showConflictDialog(context6, 2131853155, 2131853149, 2131843819, 2131843820, new BoardEntranceAction(dataChannel11, boardEntranceAction6, 76), new BoardEntranceAction(function08, 78));
                        break;
                    }
                    // Both billboard_and_* keys share one message id and differ only in their
                    // wrapper integers.
                    case "billboard_and_background": {
                        Context context8 = (Context) this.first;
                        DataChannel dataChannel10 = (DataChannel) this.second;
                        BoardEntranceAction boardEntranceAction8 = new BoardEntranceAction((Function0) this.fourth, 63);
                        Function0 function010 = (Function0) this.third;
                        EffectConflictHelper.showConflictDialog(context8, 2131853155, 2131853148, 2131843819, 2131843820, new DraftLoadCallback(dataChannel10, boardEntranceAction8, 19), new BoardEntranceAction(function010, 80));
                        break;
                    }
                    case "effect_and_livegoal": {
                        Context context4 = (Context) this.first;
                        DataChannel dataChannel7 = (DataChannel) this.second;
                        BoardEntranceAction boardEntranceAction4 = new BoardEntranceAction((Function0) this.fourth, 66);
                        Function0 function06 = (Function0) this.third;
                        EffectConflictHelper.showConflictDialog(context4, 2131853155, 2131853151, 2131843819, 2131843820, new DraftLoadCallback(dataChannel7, boardEntranceAction4, 15), new BoardEntranceAction(function06, 58));
                        break;
                    }
                    // This key reads no data channel: the action wrapping fourth is wrapped a
                    // second time instead of being paired with the channel, and it shares its
                    // message id with the "background" key.
                    case "live_goal": {
                        Context context3 = (Context) this.first;
                        BoardEntranceAction boardEntranceAction3 = new BoardEntranceAction((Function0) this.fourth, 70);
                        Function0 function05 = (Function0) this.third;
                        EffectConflictHelper.showConflictDialog(context3, 2131853155, 2131853149, 2131843819, 2131843820, new BoardEntranceAction(boardEntranceAction3, 60), new BoardEntranceAction(function05, 61));
                        break;
                    }
                    case "billboard_and_livegoal": {
                        Context context7 = (Context) this.first;
                        DataChannel dataChannel9 = (DataChannel) this.second;
                        BoardEntranceAction boardEntranceAction7 = new BoardEntranceAction((Function0) this.fourth, 64);
                        Function0 function09 = (Function0) this.third;
                        EffectConflictHelper.showConflictDialog(context7, 2131853155, 2131853148, 2131843819, 2131843820, new DraftLoadCallback(dataChannel9, boardEntranceAction7, 20), new BoardEntranceAction(function09, 54));
                        break;
                    }
                    case "billboard": {
                        Context context = (Context) this.first;
                        DataChannel dataChannel4 = (DataChannel) this.second;
                        BoardEntranceAction boardEntranceAction = new BoardEntranceAction((Function0) this.fourth, 67);
                        Function0 function03 = (Function0) this.third;
                        EffectConflictHelper.showConflictDialog(context, 2131853155, 2131853153, 2131843819, 2131843820, new DraftLoadCallback(dataChannel4, boardEntranceAction, 18), new BoardEntranceAction(function03, 79));
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
            case 2:
                // Refreshes the about-me entry from the stored views; case 3 registers a kind 2
                // instance on the panel channel so this reruns on each emission.
                BasePreviewSettingMainFragmentSheetInitializer.updateAboutMeEntry((View) this.first, (View) this.second, (StyledTextView) this.third, (BasePreviewSettingMainFragmentSheetInitializer) this.fourth);
                return Unit.INSTANCE;
            case 3:
                // Turning OFF hides all three views; each is null-checked because the views are
                // read from the slots and can be null.
                if (obj == ToggleState2.OFF) {
                    View view2 = (View) this.first;
                    if (view2 != null) {
                        // 8 matches View.GONE here and 0 matches View.VISIBLE below.
                        ViewUtils.setVisibility(8, view2);
                    }
                    View view3 = (View) this.second;
                    if (view3 != null) {
                        ViewUtils4.hide(view3);
                    }
                    StyledTextView styledTextView = (StyledTextView) this.third;
                    if (styledTextView != null) {
                        ViewUtils4.hide(styledTextView);
                    }
                } else {
                    View view4 = (View) this.first;
                    if (view4 != null) {
                        ViewUtils.setVisibility(0, view4);
                    }
                    LiveAnchorAIAboutMeSetting liveAnchorAIAboutMeSetting = LiveAnchorAIAboutMeSetting.INSTANCE;
                    // With the AI about-me setting on, the red dot is bound to the second view
                    // under the initializer's fragment only if its own flag also allows it, and
                    // the entry is refreshed immediately rather than waiting for the first channel
                    // emission.
                    if (liveAnchorAIAboutMeSetting.getValue()) {
                        if (LiveSettings3.aboutMeRedDotEnabled.getValue().booleanValue()) {
                            RedDotExtensionKt.bindRedDot((View) this.second, ((BasePreviewSettingMainFragmentSheetInitializer) this.fourth).fragment, null, RedDotType.LIVE_AI_ABOUT_ME_PREVIEW_SETTING, null);
                        }
                        BasePreviewSettingMainFragmentSheetInitializer.updateAboutMeEntry((View) this.first, (View) this.second, (StyledTextView) this.third, (BasePreviewSettingMainFragmentSheetInitializer) this.fourth);
                    }
                    // The show event is sent whatever the setting, after preparing the subscribe
                    // service and adding the current room's parameters.
                    EventBuilder3 event = EventFactory.create("livesdk_room_detail_setting");
                    event.addCommonParams();
                    ServiceLocator7.getService(ISubscribeService.class).prepare();
                    event.addParams(FeatureGate22.roomParams(RoomInfoProvider.currentRoom()));
                    event.setEventType("show");
                    event.send();
                    // Setting off: the first view is dimmed to 0.34 alpha while the global ban
                    // capability reports banned, and set fully opaque otherwise; with no
                    // capability in the global channel the alpha is left as it was.
                    if (!liveAnchorAIAboutMeSetting.getValue()) {
                        BanCapability banCapability2 = (BanCapability) DataChannelGlobal.INSTANCE.get(LiveBanCapabilityGlobalChannel.class);
                        if (banCapability2 != null) {
                            View view5 = (View) this.first;
                            if (banCapability2.banned) {
                                if (view5 != null) {
                                    ViewUtils.setAlpha(view5, 0.34f);
                                }
                            } else if (view5 != null) {
                                ViewUtils.setAlpha(view5, 1.0f);
                            }
                        }
                    } else {
                        // Setting on: a kind 2 copy of this lambda observes the panel channel for
                        // the fragment's view lifecycle, so the entry refreshes only while that
                        // view exists; a null channel skips the observation. getViewLifecycleOwner
                        // throws if the fragment has no view yet.
                        BasePreviewSettingMainFragmentSheetInitializer initializer = (BasePreviewSettingMainFragmentSheetInitializer) this.fourth;
                        DataChannel dataChannel2 = initializer.dataChannel;
                        if (dataChannel2 != null) {
                            dataChannel2.observe(initializer.fragment.getViewLifecycleOwner(), PreviewSettingPanelDataChannel.class, new PreviewSettingLambda2((View) this.first, (View) this.second, (StyledTextView) this.third, (BasePreviewSettingMainFragmentSheetInitializer) this.fourth, 2));
                        }
                    }
                    // The click handler and accessibility setup below are only attached on the
                    // non-OFF path; the OFF path leaves any earlier handler in place.
                    View view6 = (View) this.first;
                    if (view6 != null) {
                        ViewUtils.setOnClick(new ButtonClickCallback((BasePreviewSettingMainFragmentSheetInitializer) this.fourth, 12), view6);
                    }
                    View view7 = (View) this.first;
                    if (view7 != null) {
                        // The accessibility data comes from entry 6 of ArrayLookupC.
                        ViewAccessibility.setup(view7, ArrayLookupC.get(6));
                    }
                }
                return Unit.INSTANCE;
            case 4: {
                // Registers three rows directly, all backed by the bridge except the rankings
                // row's extra action, which reads the channel. Entries given a null fourth
                // argument pass 28 rather than 24, a pattern repeated in every registrar case.
                SettingsRegistrar settingsRegistrar = (SettingsRegistrar) obj;
                SettingsRegistrar.addEntry(settingsRegistrar, R.id.nom, new InitGiftsWrapperAction((PreviewSettingsConfigBridge) this.second), new BoardEntranceAction((PreviewSettingsConfigBridge) this.second, 468), 24);
                SettingsRegistrar.addEntry(settingsRegistrar, R.id.noe, new ItemClickBinder((PreviewSettingsConfigBridge) this.second), null, 28);
                SettingsRegistrar.addEntry(settingsRegistrar, R.id.np9, new InitRankingsSwitchAction((PreviewSettingsConfigBridge) this.second), new BoardEntranceAction((DataChannel) this.third, 470), 24);
                // The no4 row is not added directly: a coroutine launched on the fragment collects
                // through a subscription holder built from the channel and lifecycle owner, and
                // receives the donation view reference, the row id, two list providers, the
                // registrar and its version.
                Fragment fragment = (Fragment) this.first;
                InitDonationViewRef donationViewRef = new InitDonationViewRef((PreviewSettingsConfigBridge) this.second);
                PreviewSubscriptionHolder subscriptionHolder = new PreviewSubscriptionHolder((DataChannel) this.third, (LifecycleOwner) this.fourth, null);
                ListProvider listProvider = ListProvider.get(334);
                ListProvider listProvider2 = ListProvider.get(335);
                // The version is read now, before launch, so the launched block gets the value as
                // it stood when this lambda ran.
                int version = settingsRegistrar.version;
                ViewUtils4.launch(fragment, null, new CollectFlowBlock(true, subscriptionHolder, R.id.no4, donationViewRef, listProvider, listProvider2, settingsRegistrar, version, null), 3);
                return Unit.INSTANCE;
            }
            case 5: {
                SettingsRegistrar settingsRegistrar2 = (SettingsRegistrar) obj;
                // Registers ten rows. The first row's handler, the npg row's handler and the nos
                // row's extra action read the channel from first; the nnq row's extra action reads
                // the live mode; every other handler goes through the listener in second.
                SettingsRegistrar.addEntry(settingsRegistrar2, R.id.noh, new SettingItemLambda((DataChannel) this.first, 46), ListProvider.get(350), 24);
                SettingsRegistrar.addEntry(settingsRegistrar2, R.id.noi, new SettingItemLambda((PreviewSettingsListener) this.second, 48), ListProvider.get(352), 24);
                SettingsRegistrar.addEntry(settingsRegistrar2, R.id.not, new SettingItemLambda((PreviewSettingsListener) this.second, 50), ListProvider.get(353), 24);
                SettingsRegistrar.addEntry(settingsRegistrar2, R.id.np1, new SettingItemLambda((PreviewSettingsListener) this.second, 52), null, 28);
                SettingsRegistrar.addEntry(settingsRegistrar2, R.id.nnx, new SettingItemLambda((PreviewSettingsListener) this.second, 30), null, 28);
                SettingsRegistrar.addEntry(settingsRegistrar2, R.id.nos, new SettingItemLambda((PreviewSettingsListener) this.second, 32), new BoardEntranceAction((DataChannel) this.first, 703), 24);
                // The only row here whose handler combines the channel with the event from third.
                SettingsRegistrar.addEntry(settingsRegistrar2, R.id.npg, new ChannelEventLambda((DataChannel) this.first, (DataChannelEvent) this.third, 8), null, 28);
                SettingsRegistrar.addEntry(settingsRegistrar2, R.id.nou, new SettingItemLambda((PreviewSettingsListener) this.second, 42), null, 28);
                SettingsRegistrar.addEntry(settingsRegistrar2, R.id.nnz, new SettingItemLambda((PreviewSettingsListener) this.second, 43), null, 28);
                SettingsRegistrar.addEntry(settingsRegistrar2, R.id.nnq, new SettingItemLambda((PreviewSettingsListener) this.second, 44), new BoardEntranceAction((LiveMode) this.fourth, 705), 24);
                return Unit.INSTANCE;
            }
            case 6: {
                SettingsRegistrar settingsRegistrar3 = (SettingsRegistrar) obj;
                // Three rows: the first one's extra action reads the live mode, the np_ row's
                // handler combines listener, event and channel, and the last row uses a plain
                // listener handler with a list provider.
                SettingsRegistrar.addEntry(settingsRegistrar3, R.id.nof, new SettingItemLambda((PreviewSettingsListener) this.first, 31), new BoardEntranceAction((LiveMode) this.second, 699), 24);
                SettingsRegistrar.addEntry(settingsRegistrar3, R.id.np_, new ListenerEventLambda((PreviewSettingsListener) this.first, (DataChannelEvent) this.third, (DataChannel) this.fourth, 4), ListProvider.get(344), 24);
                SettingsRegistrar.addEntry(settingsRegistrar3, R.id.npc, new SettingItemLambda((PreviewSettingsListener) this.first, 34), ListProvider.get(346), 24);
                return Unit.INSTANCE;
            }
            case 7: {
                SettingsRegistrar settingsRegistrar4 = (SettingsRegistrar) obj;
                // Five rows: three listener rows with list providers, a listener row on np9 whose
                // extra action reads the channel, and a no4 row whose handler reads the channel
                // and whose extra action combines mode, room and channel. The np9 and no4 ids are
                // also registered by case 4 with different handlers.
                PreviewSettingsListener listener = (PreviewSettingsListener) this.first;
                SettingsRegistrar.addEntry(settingsRegistrar4, R.id.no7, new SettingItemLambda(listener, 33), ListProvider.get(345), 24);
                PreviewSettingsListener listener2 = (PreviewSettingsListener) this.first;
                SettingsRegistrar.addEntry(settingsRegistrar4, R.id.np0, new SettingItemLambda(listener2, 35), ListProvider.get(347), 24);
                PreviewSettingsListener listener3 = (PreviewSettingsListener) this.first;
                SettingsRegistrar.addEntry(settingsRegistrar4, R.id.noz, new SettingItemLambda(listener3, 37), ListProvider.get(348), 24);
                PreviewSettingsListener listener4 = (PreviewSettingsListener) this.first;
                SettingItemLambda settingItemLambda = new SettingItemLambda(listener4, 39);
                DataChannel dataChannel12 = (DataChannel) this.second;
                SettingsRegistrar.addEntry(settingsRegistrar4, R.id.np9, settingItemLambda, new BoardEntranceAction(dataChannel12, 702), 24);
                DataChannel dataChannel13 = (DataChannel) this.second;
                SettingItemLambda settingItemLambda2 = new SettingItemLambda(dataChannel13, 40);
                Room room = (Room) this.third;
                LiveMode liveMode = (LiveMode) this.fourth;
                DataChannel dataChannel14 = (DataChannel) this.second;
                SettingsRegistrar.addEntry(settingsRegistrar4, R.id.no4, settingItemLambda2, new RoomModeLambda(liveMode, room, dataChannel14, 22), 24);
                return Unit.INSTANCE;
            }
            default:
                // Reached only for a kind outside 0 to 7, which no branch handles.
                return null;
        }
    }
}
