/*
 * Packs many unrelated one-argument callbacks into a single function type. Each instance fixes a
 * dispatch code in kind and two captured objects in first and second, and invoke routes its
 * argument to the static body for that code. The bodies fall into groups: readers that apply a
 * TypedArray attribute, given its index, to a text view or a ref; reducers that return a copied
 * state model; factories that build and initialise an editor component from a DI container; and
 * handlers for rank dialogs, authorization, media panels, avatars, banners and popups. Each body
 * casts first and second to the types its constructor stored, so constructor and kind must be
 * paired as the dispatch table expects or a ClassCastException follows. Codes outside the table
 * make invoke return null.
 */
package kotlin.jvm.internal;

import Y.ActionDispatcher2;
import app.ui.AiThemePromptChipItem;
import app.ui.AlphaVideoApi;
import app.ui.AlphaVideoComponent;
import app.ui.AnimatedView6;
import app.ui.AppLogger3;
import app.ui.AuthLogger;
import app.ui.AuthPresenter;
import app.ui.AutoPickConfig;
import app.ui.AutoPickError;
import app.ui.AutoPickInput;
import app.ui.AutoPickKey;
import app.ui.AutoPickListState;
import app.ui.AutoPickPanelApi;
import app.ui.AutoPickPanelHostA;
import app.ui.AutoPickPanelHostB;
import app.ui.AutoPickPanelState;
import app.ui.AutoPickPresenter;
import app.ui.AutoPickRootScene;
import app.ui.AutoPickSelection;
import app.ui.AutoPickStatus;
import app.ui.AutocutSuggestionItem;
import app.ui.AvatarInfo;
import app.ui.AvatarLogger2;
import app.ui.AvatarPresenter;
import app.ui.AvatarSource;
import app.ui.BaseComponent;
import app.ui.BeatController;
import app.ui.BeatListener;
import app.ui.BooleanRef;
import app.ui.BooleanUtils;
import app.ui.BrushController;
import app.ui.BrushControllerApi;
import app.ui.BrushMode;
import app.ui.BubbleAction;
import app.ui.ButtonInfo2;
import app.ui.ButtonInfo2Factory;
import app.ui.ButtonViewFactory;
import app.ui.CallbackReceiver;
import app.ui.CanvasEffects;
import app.ui.CanvasPresenter;
import app.ui.CanvasSelectionState;
import app.ui.CelebrationTypes;
import app.ui.CheckBoxState;
import app.ui.ChoosePhotoState;
import app.ui.ChromaKeyCutoutPresenter;
import app.ui.ChromaPicker;
import app.ui.ClipRailItem;
import app.ui.ClipSlotApi;
import app.ui.CollectionUtils;
import app.ui.CommitMode;
import app.ui.ComponentBinder;
import app.ui.ComponentRegistry2;
import app.ui.CoroutineLauncher;
import app.ui.CountFormatState;
import app.ui.CountdownConfig2;
import app.ui.CountdownController;
import app.ui.CountdownUtils;
import app.ui.CropArgs;
import app.ui.CropContract;
import app.ui.CropPanelPresenter;
import app.ui.CropPanelSlotApi;
import app.ui.CropToolbarPresenter;
import app.ui.CutoutCommands;
import app.ui.CutoutCommandsHolder;
import app.ui.CutoutControl;
import app.ui.CutoutControlHost;
import app.ui.CutoutEditor;
import app.ui.CutoutEditorApi;
import app.ui.CutoutEditorContract;
import app.ui.CutoutItem;
import app.ui.CutoutItemBuilder;
import app.ui.CutoutPanel;
import app.ui.CutoutPanel2;
import app.ui.CutoutPanelApi;
import app.ui.CutoutPanelContext;
import app.ui.CutoutPanelContext2;
import app.ui.CutoutPanelHost;
import app.ui.CutoutStrokeApi;
import app.ui.CutoutStrokePresenter;
import app.ui.CutoutStrokePresenterHost;
import app.ui.CutoutStrokeView;
import app.ui.CutoutView;
import app.ui.DataChannelKey2;
import app.ui.DataChannelProvider;
import app.ui.DiContainer;
import app.ui.DialogBuilder4;
import app.ui.DialogUtils;
import app.ui.DragEvent;
import app.ui.DrawerStateUpdate;
import app.ui.ErrorCode5;
import app.ui.EventBuilder3;
import app.ui.FeatureEntrance;
import app.ui.FeatureGate;
import app.ui.FilterHolder2;
import app.ui.FloatRef;
import app.ui.FlowHandle;
import app.ui.FlowTask;
import app.ui.HistoryApi;
import app.ui.HistoryComponent;
import app.ui.HostActivity;
import app.ui.IntRef;
import app.ui.ItemSpacingDecoration;
import app.ui.ItemWrapper;
import app.ui.KeyFrameAction;
import app.ui.LambdaBase;
import app.ui.LinkedQueueHolder;
import app.ui.LinkmicIdFactory;
import app.ui.LinkmicIdHolder;
import app.ui.LinkmicInfoCoroutine;
import app.ui.LinkmicInfoHolder;
import app.ui.LinkmicInfoProvider;
import app.ui.ListUtils3;
import app.ui.LiveCountCoroutine;
import app.ui.LiveRankRouter;
import app.ui.LiveRoomCoroutine;
import app.ui.LongParser;
import app.ui.LottieTask;
import app.ui.MediaPageHelper;
import app.ui.MediaPanelData;
import app.ui.MediaPanelItem;
import app.ui.MediaPanelListener;
import app.ui.MediaPanelState;
import app.ui.MediaState;
import app.ui.MediaUrlState;
import app.ui.MicSettingPresenter;
import app.ui.MicStateKey;
import app.ui.ModelHolder2;
import app.ui.MultiButtonFactory;
import app.ui.MutableState;
import app.ui.NumberFormatter;
import app.ui.ObjectRef;
import app.ui.Observable3;
import app.ui.ObservableRef;
import app.ui.ParamBuilder;
import app.ui.PendingState;
import app.ui.PhotoPanelState;
import app.ui.PlayState3;
import app.ui.PopupActionHolder;
import app.ui.PopupController4;
import app.ui.PreloadKey;
import app.ui.PreviewPanelApi2;
import app.ui.PromptChipViewHolder;
import app.ui.RankDataUtils;
import app.ui.RankEntranceSelector;
import app.ui.RankReporter;
import app.ui.RankTypeEvent;
import app.ui.RedirectFailureHandler;
import app.ui.RenderConfig3;
import app.ui.ResourceUtils;
import app.ui.ServiceLocator7;
import app.ui.SizeProvider;
import app.ui.SlotUiView;
import app.ui.StateHolder;
import app.ui.StringBuilderUtils;
import app.ui.SubscriptionHandle;
import app.ui.TextBuilderConfig;
import app.ui.TextLayoutUtils;
import app.ui.ThreadPreloader;
import app.ui.TimelineConfig;
import app.ui.TimelineListener;
import app.ui.TimelineSlotApi;
import app.ui.TimelineSlotComponent;
import app.ui.ToastUtils;
import app.ui.ToolbarModel;
import app.ui.TouchInterceptView;
import app.ui.UserIdHolder;
import app.ui.ValueHolder2;
import app.ui.ViewUtils;
import app.ui.ViewportState;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.widget.SimpleLiveTextView;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.rank.impl.list.controller.RankRootController;
import com.bytedance.android.live.rank.impl.list.fragment.page.RankPageFragment;
import com.bytedance.android.live.rank.impl.page.ui.CreatorRankingSubPageFragment;
import com.bytedance.android.live.rank.impl.sticker.dialog.TabRankStickerDialog;
import com.bytedance.android.live.rank.impl.sticker.team.TeamRankStickerDialog;
import com.bytedance.android.livesdk.livesetting.rank.LivePopularRankingHomeLandClickCloseDialogSetting;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.android.livesdk.rank.impl.CloseRankDialogEvent;
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.xelement.video.pro.LynxVideoUI;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.lynx.base.log.LynxLog;
import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent;
import com.ss.android.ugc.aweme.autopick.component.sheet.BaseAutoPickClipRailPanelComponent;
import com.ss.android.ugc.aweme.ecommerce.base.selector.tryon.ChoosePhotoConfigKt$selectMediaList$1;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.ButtonBanner;
import com.ss.android.ugc.aweme.settingsrequest.model.PopupSetting;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;
import com.ss.android.ugc.gamora.editorpro.capabilities.portrait.cutout.CutoutRootScene;
import com.ss.android.ugc.gamora.editorpro.capabilities.video.crop.VideoCropCanvasRootScene;
import com.ss.android.ugc.gamora.editorpro.capabilities.video.crop.VideoCropRootScene;
import com.ss.android.ugc.gamora.editorpro.framework.panel.ui.scene.BaseCanvasPanelRootScene;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlin.text.b0;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import webcast.data.multi_guest_play.GuestShowdownUser;

/**
 * Several one-argument functions merged into one class; {@code kind} selects the body that runs.
 */
public class AwS403S0200000_38_I1 extends LambdaBase implements Function1 {
    /**
     * Dispatch code set once at construction; invoke switches on it, so it alone decides which
     * body runs and how first and second are cast.
     */
    public final int kind;
    /**
     * First captured value; its runtime type depends on kind, and it is not always the first
     * constructor parameter, since the scene, viewport and popup constructors store their
     * parameters in a different order.
     */
    public Object first;
    /**
     * Second captured value, read only by the body that kind selects; several bodies accept null
     * here and check for it, such as the optional callbacks of kinds 21 and 69 and the second
     * banner spec of kind 82.
     */
    public Object second;

    /**
     * Serves the auto-pick factories, kinds 64 to 67: the registry is kept as first and the scene
     * as second, which those bodies cast back to AutoPickRootScene; the binder parameter is not
     * stored.
     */
    public AwS403S0200000_38_I1(ComponentBinder binder, ComponentRegistry2 registry, AutoPickRootScene scene, int i) {
        super(1);
        kind = i;
        first = registry;
        second = scene;
    }

    /**
     * Serves the cutout factories, kinds 46 to 55, which read the scene back as CutoutRootScene;
     * the registry goes in first and the binder is not stored.
     */
    public AwS403S0200000_38_I1(ComponentBinder binder, ComponentRegistry2 registry, CutoutRootScene scene, int i) {
        super(1);
        kind = i;
        first = registry;
        second = scene;
    }

    /**
     * Serves kinds 56 to 59, whose factories cast second to VideoCropCanvasRootScene and first to
     * ComponentRegistry2.
     */
    public AwS403S0200000_38_I1(ComponentBinder binder, ComponentRegistry2 registry, VideoCropCanvasRootScene scene, int i) {
        super(1);
        kind = i;
        first = registry;
        second = scene;
    }

    /**
     * Serves kinds 60 to 63, whose factories cast second to VideoCropRootScene.
     */
    public AwS403S0200000_38_I1(ComponentBinder binder, ComponentRegistry2 registry, VideoCropRootScene scene, int i) {
        super(1);
        kind = i;
        first = registry;
        second = scene;
    }

    /**
     * Used by kind 8, which writes an integer attribute into the ref, falling back to whatever the
     * ref already holds.
     */
    public AwS403S0200000_38_I1(IntRef ref, TypedArray array, int i) {
        super(1);
        kind = i;
        first = ref;
        second = array;
    }

    /**
     * Used by kind 38; the ref is read at invoke time, so a mode assigned to its element after
     * construction is the one that ends up in the drawer update.
     */
    public AwS403S0200000_38_I1(ObjectRef ref, BrushController controller, int i) {
        super(1);
        kind = i;
        first = ref;
        second = controller;
    }

    /**
     * Used by kind 93 to hand a value from one thread to another: the ref receives the value and
     * then the latch is released.
     */
    public AwS403S0200000_38_I1(ObjectRef ref, CountDownLatch latch, int i) {
        super(1);
        kind = i;
        first = ref;
        second = latch;
    }

    /**
     * Used by kinds 10, 11 and 12, which share one body shape: read a float attribute into the
     * ref.
     */
    public AwS403S0200000_38_I1(FloatRef ref, TypedArray array, int i) {
        super(1);
        kind = i;
        first = ref;
        second = array;
    }

    /**
     * Used by kind 31, which reports a toggle using the item builder's id together with the
     * editor's position, label and enabled flag.
     */
    public AwS403S0200000_38_I1(CutoutEditorApi editor, CutoutItemBuilder builder, int i) {
        super(1);
        kind = i;
        first = editor;
        second = builder;
    }

    /**
     * Used by kind 39, the same report as kind 31 but taking the item id from the brush
     * controller.
     */
    public AwS403S0200000_38_I1(CutoutEditorApi editor, BrushController controller, int i) {
        super(1);
        kind = i;
        first = editor;
        second = controller;
    }

    /**
     * Used by kind 79; the mutable state is wrapped as a listener only when the preloader actually
     * returns a task for the key.
     */
    public AwS403S0200000_38_I1(PreloadKey key, MutableState state, int i) {
        super(1);
        kind = i;
        first = key;
        second = state;
    }

    /**
     * Used by kind 32, which enables the preview panel and refreshes the host once a size arrives.
     */
    public AwS403S0200000_38_I1(CutoutPanelContext context, CutoutPanelHost host, int i) {
        super(1);
        kind = i;
        first = context;
        second = host;
    }

    /**
     * Used by kind 74; the Integer is the number to format when the state carries no preset format
     * arguments.
     */
    public AwS403S0200000_38_I1(CountFormatState state, Integer integer, int i) {
        super(1);
        kind = i;
        first = state;
        second = integer;
    }

    /**
     * Used by kinds 25 and 26; kind 26 also tolerates a null key and falls back to the incoming
     * input's values.
     */
    public AwS403S0200000_38_I1(AutoPickKey key, BaseAutoPickClipRailPanelComponent component, int i) {
        super(1);
        kind = i;
        first = key;
        second = component;
    }

    /**
     * Used by kind 94; its body reads the holder's microphone state to decide whether the switch
     * stays enabled.
     */
    public AwS403S0200000_38_I1(MicSettingPresenter presenter, StateHolder holder, int i) {
        super(1);
        kind = i;
        first = presenter;
        second = holder;
    }

    /**
     * Used by kind 69; the function may be null and runs only after every slot has been
     * dispatched.
     */
    public AwS403S0200000_38_I1(CutoutCommandsHolder holder, Function0 function, int i) {
        super(1);
        kind = i;
        first = holder;
        second = function;
    }

    /**
     * Used by kind 84, which shows the loaded drawable and records the avatar url taken from the
     * source.
     */
    public AwS403S0200000_38_I1(AvatarPresenter presenter, AvatarSource source, int i) {
        super(1);
        kind = i;
        first = presenter;
        second = source;
    }

    /**
     * Used by kinds 77 and 78; the touch view is the target that listeners attach to and the
     * source of the measured size reported after a model update.
     */
    public AwS403S0200000_38_I1(SlotUiView view, TouchInterceptView touchView, int i) {
        super(1);
        kind = i;
        first = view;
        second = touchView;
    }

    /**
     * Used by kind 40; like kind 38, the BooleanRef's element is read when the function is
     * invoked, not when it is built.
     */
    public AwS403S0200000_38_I1(BrushMode mode, BooleanRef ref, int i) {
        super(1);
        kind = i;
        first = mode;
        second = ref;
    }

    /**
     * Used by kind 33, which builds two further instances from the same checkbox and host for
     * kinds 34 and 35.
     */
    public AwS403S0200000_38_I1(CheckBoxState checkBox, CutoutPanelHost host, int i) {
        super(1);
        kind = i;
        first = checkBox;
        second = host;
    }

    /**
     * Used by kind 73; the array is put into the room init data under linkmicInfoArr.
     */
    public AwS403S0200000_38_I1(UserIdHolder holder, JSONArray array, int i) {
        super(1);
        kind = i;
        first = holder;
        second = array;
    }

    /**
     * Used by kind 68 to pass the chip's prompt to the view holder's click handler.
     */
    public AwS403S0200000_38_I1(PromptChipViewHolder holder, AiThemePromptChipItem item, int i) {
        super(1);
        kind = i;
        first = holder;
        second = item;
    }

    /**
     * Used by kind 30; the function receives the same argument after the beat has been refreshed
     * and announced.
     */
    public AwS403S0200000_38_I1(BeatController controller, Function1 function, int i) {
        super(1);
        kind = i;
        first = controller;
        second = function;
    }

    /**
     * Stores the parameters swapped: the viewport state becomes first and the provider second,
     * which is the order kind 95 casts them in.
     */
    public AwS403S0200000_38_I1(SizeProvider provider, ViewportState state, int i) {
        super(1);
        kind = i;
        first = state;
        second = provider;
    }

    /**
     * Keeps only the holder as first and the function as second; the factory and action parameters
     * are not stored.
     */
    public AwS403S0200000_38_I1(MultiButtonFactory factory, BubbleAction action, PopupActionHolder holder, Function1 function, int i) {
        super(1);
        kind = i;
        first = holder;
        second = function;
    }

    /**
     * Used by kind 97; the bundle supplies the ttoclid, enter source and pattern values written
     * into the failure logs.
     */
    public AwS403S0200000_38_I1(AuthPresenter presenter, Bundle bundle, int i) {
        super(1);
        kind = i;
        first = presenter;
        second = bundle;
    }

    /**
     * Used by kind 37; the panel computes a fitted size from the stored size when the function
     * runs.
     */
    public AwS403S0200000_38_I1(Size size, CutoutPanel panel, int i) {
        super(1);
        kind = i;
        first = size;
        second = panel;
    }

    /**
     * Used by kind 96; the size is the reference whose width the percentage threshold scales.
     */
    public AwS403S0200000_38_I1(Size size, ViewportState state, int i) {
        super(1);
        kind = i;
        first = size;
        second = state;
    }

    /**
     * Used by kind 29; the view is the anchor whose visibility follows the loaded list, and the
     * state owns the recycler view and adapter.
     */
    public AwS403S0200000_38_I1(View view, MediaPanelState state, int i) {
        super(1);
        kind = i;
        first = view;
        second = state;
    }

    /**
     * Shared by the text-view attribute kinds 0 to 7, 9 and 13 to 20; each receives an attribute
     * index and reads that index from the array.
     */
    public AwS403S0200000_38_I1(SimpleLiveTextView view, TypedArray array, int i) {
        super(1);
        kind = i;
        first = view;
        second = array;
    }

    /**
     * Used by kind 22; the top view may be null, in which case the click is not reported but the
     * link still opens.
     */
    public AwS403S0200000_38_I1(RankPageFragment fragment, RankListV2Response.HomelandTopView view, int i) {
        super(1);
        kind = i;
        first = fragment;
        second = view;
    }

    /**
     * Used by kind 23, which pairs the rank type's type field with the long argument in a
     * RankTypeEvent.
     */
    public AwS403S0200000_38_I1(CreatorRankingSubPageFragment fragment, RankTypeV2 type, int i) {
        super(1);
        kind = i;
        first = fragment;
        second = type;
    }

    /**
     * Used by kind 24, the tab variant of the sticker confirm flow, which checks link mic before
     * the countdown.
     */
    public AwS403S0200000_38_I1(TabRankStickerDialog dialog, CountdownController controller, int i) {
        super(1);
        kind = i;
        first = dialog;
        second = controller;
    }

    /**
     * Used by kind 98, the team variant, which always opens the TEAM rank type when the countdown
     * allows.
     */
    public AwS403S0200000_38_I1(TeamRankStickerDialog dialog, CountdownController controller, int i) {
        super(1);
        kind = i;
        first = dialog;
        second = controller;
    }

    /**
     * Used by kinds 75 and 76, which put the track and slot as a Pair into the selection state.
     */
    public AwS403S0200000_38_I1(NLETrack track, NLETrackSlot slot, int i) {
        super(1);
        kind = i;
        first = track;
        second = slot;
    }

    /**
     * Used by kind 89; the channel may be null, which leaves the tray position untouched.
     */
    public AwS403S0200000_38_I1(DataChannel channel, AnimatedView6 view, int i) {
        super(1);
        kind = i;
        first = channel;
        second = view;
    }

    /**
     * Used by kind 21; second is later cast to Function0 and may be null, in which case no
     * callback runs.
     */
    public AwS403S0200000_38_I1(LynxVideoUI ui, AwS541S0100000_38_I1 callback, int i) {
        super(1);
        kind = i;
        first = ui;
        second = callback;
    }

    /**
     * Used by kind 27; here the component is first, unlike kinds 25 and 26 where it is second.
     */
    public AwS403S0200000_38_I1(BaseAutoPickClipRailPanelComponent component, AutoPickSelection selection, int i) {
        super(1);
        kind = i;
        first = component;
        second = selection;
    }

    /**
     * Used by kind 28; a null config makes the callback ignore every result.
     */
    public AwS403S0200000_38_I1(ChoosePhotoConfigKt$selectMediaList$1 config, PhotoPanelState state, int i) {
        super(1);
        kind = i;
        first = config;
        second = state;
    }

    /**
     * Used by kind 83; a null action yields an empty button label.
     */
    public AwS403S0200000_38_I1(BannerCommonAction action, FeedCommonBannerProtocol protocol, int i) {
        super(1);
        kind = i;
        first = action;
        second = protocol;
    }

    /**
     * Used by kind 82; either spec may be null and is then skipped.
     */
    public AwS403S0200000_38_I1(ButtonBanner.ButtonSpec spec, ButtonBanner.ButtonSpec spec1, int i) {
        super(1);
        kind = i;
        first = spec;
        second = spec1;
    }

    /**
     * Stores the parameters swapped: the controller becomes first and the button struct second, as
     * kind 86 reads them.
     */
    public AwS403S0200000_38_I1(PopupSetting.ButtonStruct struct, PopupController4 controller, int i) {
        super(1);
        kind = i;
        first = controller;
        second = struct;
    }

    /**
     * Used by kind 72; the Integer is compared with 7 to set isVoiceLive, and null counts as not
     * equal.
     */
    public AwS403S0200000_38_I1(Integer integer, BooleanRef ref, int i) {
        super(1);
        kind = i;
        first = integer;
        second = ref;
    }

    /**
     * Used by kinds 44 and 45, which pass the event and this list to ListUtils3.plus or
     * ListUtils3.minus.
     */
    public AwS403S0200000_38_I1(List list, DragEvent event, int i) {
        super(1);
        kind = i;
        first = list;
        second = event;
    }

    /**
     * Used by kind 80 to test whether an entrance's item id appears among the list's wrappers.
     */
    public AwS403S0200000_38_I1(List list, RankEntranceSelector selector, int i) {
        super(1);
        kind = i;
        first = list;
        second = selector;
    }

    /**
     * Used by kind 70; the list holds GuestShowdownUser entries, one dispatch per entry.
     */
    public AwS403S0200000_38_I1(List list, AutoPickPanelState state, int i) {
        super(1);
        kind = i;
        first = list;
        second = state;
    }

    /**
     * Used by kind 88, which indexes the list with the pager's current item.
     */
    public AwS403S0200000_38_I1(List list, MediaPageHelper helper, int i) {
        super(1);
        kind = i;
        first = list;
        second = helper;
    }

    /**
     * Used by kind 42 to write the map and key-frame action into a toolbar model copy.
     */
    public AwS403S0200000_38_I1(Map map, KeyFrameAction action, int i) {
        super(1);
        kind = i;
        first = map;
        second = action;
    }

    /**
     * Used by kinds 36, 41, 43 and 87, which share an identical body.
     */
    public AwS403S0200000_38_I1(Map map, PlayState3 state, int i) {
        super(1);
        kind = i;
        first = map;
        second = state;
    }

    /**
     * Used by kind 81 to test membership of an item id in the set.
     */
    public AwS403S0200000_38_I1(Set set, RankEntranceSelector selector, int i) {
        super(1);
        kind = i;
        first = set;
        second = selector;
    }

    /**
     * Used by kind 85; the body invokes first as a Function2 with the receiver as its first
     * argument.
     */
    public AwS403S0200000_38_I1(AwS464S0200000_38_I1 function, CallbackReceiver receiver, int i) {
        super(1);
        kind = i;
        first = function;
        second = receiver;
    }

    /**
     * Used by kind 71; the object may be null, and the holder owns the scope and the queue of
     * pending tasks.
     */
    public AwS403S0200000_38_I1(JSONObject object, LinkedQueueHolder holder, int i) {
        super(1);
        kind = i;
        first = object;
        second = holder;
    }

    /**
     * Reads a pixel dimension for the given attribute index and stores it as the builder's start
     * margin; an absent attribute stores -1 instead of leaving the old margin in place.
     */
    public static final Object applyMarginStart(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        TextLayoutUtils defaultBuilder = ((SimpleLiveTextView) i.first).getDefaultBuilder();
        int dimensionPixelSize = ((TypedArray) i.second).getDimensionPixelSize(intValue, -1);
        defaultBuilder.config.marginStart = dimensionPixelSize;
        return Unit.INSTANCE;
    }

    /**
     * Same as kind 0 for the end margin; -1 is stored when the attribute is absent.
     */
    public static final Object applyMarginEnd(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        TextLayoutUtils defaultBuilder = ((SimpleLiveTextView) i.first).getDefaultBuilder();
        int dimensionPixelSize = ((TypedArray) i.second).getDimensionPixelSize(intValue, -1);
        defaultBuilder.config.marginEnd = dimensionPixelSize;
        return Unit.INSTANCE;
    }

    /**
     * Reads a float attribute into the ref using the ref's current value as the default, so a
     * missing attribute keeps it: with element 1.5 and no attribute, element stays 1.5.
     */
    public static final Object readFloatAttr(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        FloatRef ref = (FloatRef) i.first;
        ref.element = ((TypedArray) i.second).getFloat(intValue, ref.element);
        return Unit.INSTANCE;
    }

    /**
     * Identical body to kind 10, reached through code 11.
     */
    public static final Object readSecondFloatAttr(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        FloatRef ref = (FloatRef) i.first;
        ref.element = ((TypedArray) i.second).getFloat(intValue, ref.element);
        return Unit.INSTANCE;
    }

    /**
     * Identical body to kinds 10 and 11, reached through code 12.
     */
    public static final Object readThirdFloatAttr(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        FloatRef ref = (FloatRef) i.first;
        ref.element = ((TypedArray) i.second).getFloat(intValue, ref.element);
        return Unit.INSTANCE;
    }

    /**
     * Passes the integer attribute to setGravity; -1 is passed when the attribute is absent.
     */
    public static final Object applyGravity(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        ((SimpleLiveTextView) i.first).setGravity(((TypedArray) i.second).getInt(intValue, -1));
        return Unit.INSTANCE;
    }

    /**
     * Reads a color attribute, with -16777216 as the fallback, and changes the builder only if the
     * color differs from the one already configured.
     */
    public static final Object applyTextColor(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        TextLayoutUtils defaultBuilder = ((SimpleLiveTextView) i.first).getDefaultBuilder();
        int color = ((TypedArray) i.second).getColor(intValue, -16777216);
        // Equal colors skip the paint reset entirely; on a change the paint is reset first and
        // given the new color afterwards, so whatever resetPaint does, the paint ends with this
        // color.
        if (defaultBuilder.config.textColor != color) {
            defaultBuilder.resetPaint();
            TextBuilderConfig config = defaultBuilder.config;
            config.getClass();
            config.textColor = color;
            defaultBuilder.paint.setColor(color);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads a boolean, default false, into the builder's singleLine flag; when true it also caps
     * the builder at one line and, if no ellipsize mode is set yet, picks TruncateAt.END. An
     * ellipsize mode already configured is left as it is, and a false value changes neither
     * maxLines nor ellipsize.
     */
    public static final Object applySingleLine(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        TextLayoutUtils defaultBuilder = ((SimpleLiveTextView) i.first).getDefaultBuilder();
        boolean singleLine = ((TypedArray) i.second).getBoolean(intValue, false);
        defaultBuilder.config.singleLine = singleLine;
        if (singleLine) {
            defaultBuilder.setMaxLines(1, null);
            TextBuilderConfig config = defaultBuilder.config;
            TextUtils.TruncateAt at = config.ellipsize;
            if (at == null) {
                TextUtils.TruncateAt at1 = TextUtils.TruncateAt.END;
                if (at != at1) {
                    config.ellipsize = at1;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads an integer attribute, -1 when absent, and hands it to setMaxLines with a null second
     * argument.
     */
    public static final Object applyMaxLines(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        TextLayoutUtils defaultBuilder = ((SimpleLiveTextView) i.first).getDefaultBuilder();
        int maxLines = ((TypedArray) i.second).getInt(intValue, -1);
        LruCache<Integer, Layout> cache = TextLayoutUtils.layoutCache;
        defaultBuilder.setMaxLines(maxLines, null);
        return Unit.INSTANCE;
    }

    /**
     * Applies one dimension to both the start and end margins; an absent attribute sets both to
     * -1.
     */
    public static final Object applyHorizontalMargins(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        TextLayoutUtils defaultBuilder = ((SimpleLiveTextView) i.first).getDefaultBuilder();
        int dimensionPixelSize = ((TypedArray) i.second).getDimensionPixelSize(intValue, -1);
        TextBuilderConfig config = defaultBuilder.config;
        config.marginStart = dimensionPixelSize;
        config.marginEnd = dimensionPixelSize;
        return Unit.INSTANCE;
    }

    /**
     * Passes the dimension, or -1 when absent, to the view's setHeight.
     */
    public static final Object applyHeight(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        ((SimpleLiveTextView) i.first).setHeight(((TypedArray) i.second).getDimensionPixelSize(intValue, -1));
        return Unit.INSTANCE;
    }

    /**
     * Passes the dimension, or -1 when absent, to the view's setMaxHeight.
     */
    public static final Object applyMaxHeight(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        ((SimpleLiveTextView) i.first).setMaxHeight(((TypedArray) i.second).getDimensionPixelSize(intValue, -1));
        return Unit.INSTANCE;
    }

    /**
     * Passes the integer attribute, or -1 when absent, to the view's setEllipsize.
     */
    public static final Object applyEllipsize(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        ((SimpleLiveTextView) i.first).setEllipsize(((TypedArray) i.second).getInt(intValue, -1));
        return Unit.INSTANCE;
    }

    /**
     * Passes the dimension, or -1 when absent, to the view's setMinHeight.
     */
    public static final Object applyMinHeight(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        ((SimpleLiveTextView) i.first).setMinHeight(((TypedArray) i.second).getDimensionPixelSize(intValue, -1));
        return Unit.INSTANCE;
    }

    /**
     * Receives the converted url. It logs it, writes it into the video's source state, marks the
     * video READY, emits a ready event with an empty map, and finally runs the optional callback,
     * so the callback runs after the state change and event.
     */
    public static final Object onUrlConverted(AwS403S0200000_38_I1 i, Object o) {
        String s = (String) o;
        LynxLog.i(((LynxVideoUI) i.first).tag, StringBuilderUtils.build(StringBuilderUtils.create().append("convert url to: ").append(s)));
        MediaUrlState urlState = ((LynxVideoUI) i.first).sourceState;
        if (urlState != null) {
            String src = urlState.src;
            // The new url replaces src when src is non-null and b0.LJJJJIZL returns false for it;
            // otherwise it replaces originalUrl under the same test, and if neither passes nothing
            // is written.
            if (src != null && !b0.LJJJJIZL(src)) {
                urlState.src = s;
            } else {
                String originalUrl = urlState.originalUrl;
                if (originalUrl != null && !b0.LJJJJIZL(originalUrl)) {
                    urlState.originalUrl = s;
                }
            }
        }
        // The state change and the ready event happen even when sourceState is null.
        LynxVideoUI ui = (LynxVideoUI) i.first;
        ui.state = MediaState.READY;
        ui.sendEvent("ready", new HashMap<>());
        Function0 callback = (Function0) i.second;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens a homeland link string: reads the root controller's height, appends it as a height
     * query parameter only when positive, reports the click when a top view exists, opens the url
     * through LiveRankRouter and may then close the rank dialog. A height of 640 gives a url
     * ending in height=640; a height of 0 leaves the url as parsed.
     */
    public static final Object openHomelandLink(AwS403S0200000_38_I1 i, Object o) {
        String s = (String) o;
        RankRootController controller = ((RankPageFragment) i.first).rootController;
        int height = (controller == null ? null : controller).getHeight();
        Uri.Builder builder = UriProtector.parse(s).buildUpon();
        if (height > 0) {
            builder.appendQueryParameter("height", String.valueOf(height));
        }
        String url = builder.build().toString();
        RankReporter reporter = RankReporter.INSTANCE;
        DataChannel channel = DataChannelProvider.getDataChannel((RankPageFragment) i.first);
        RankListV2Response.HomelandTopView homelandTopView = (RankListV2Response.HomelandTopView) i.second;
        reporter.getClass();
        if (homelandTopView != null) {
            // The click event is built from the fragment's data channel and the top view, marked
            // with the visit value under button_type, then reported.
            EventBuilder3 event = RankReporter.buildEvent("livesdk_teamrank_header_modular_click", channel, homelandTopView);
            event.put("visit", "button_type");
            event.report();
        }
        boolean initialized = LiveRankRouter.initialized;
        LiveRankRouter.open(DataChannelProvider.getDataChannel((RankPageFragment) i.first), url, true, false, null, null, false, 120);
        // The close event is posted only when the setting is on and the fragment has a data
        // channel; otherwise the dialog stays open behind the opened page.
        if (LivePopularRankingHomeLandClickCloseDialogSetting.INSTANCE.getValue()) {
            DataChannel channel2 = DataChannelProvider.getDataChannel((RankPageFragment) i.first);
            if (channel2 != null) {
                channel2.post(CloseRankDialogEvent.class);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Converts the argument to long and sends it with the captured rank type to the fragment's
     * view model.
     */
    public static final Object sendRankTypeEvent(AwS403S0200000_38_I1 i, Object o) {
        long longValue = ((Number) o).longValue();
        ((CreatorRankingSubPageFragment) i.first).getViewModel().onEvent(new RankTypeEvent(((RankTypeV2) i.second).type, longValue));
        return Unit.INSTANCE;
    }

    /**
     * Handles the confirm tap with four outcomes checked in order. During link mic only a toast
     * naming the selected rank shows and the dialog stays. If tryUpdate(false) succeeds, the
     * selected rank opens, the dialog closes and CloseRankDialogEvent is posted. If
     * CountdownUtils.shouldBlock holds, a toast shows and the dialog stays. Otherwise the dialog
     * closes without opening anything.
     */
    public static final Object onTabRankStickerConfirm(AwS403S0200000_38_I1 i, Object o) {
        TabRankStickerDialog dialog = (TabRankStickerDialog) i.first;
        CountdownController controller = (CountdownController) i.second;
        dialog.getClass();
        if (ServiceLocator7.getService(IInteractService.class).isInLinkMic()) {
            CountdownConfig2 config = CountdownConfig2.INSTANCE;
            // The selected type comes from rankTypes at selectedIndex through ListProtector.get,
            // and its name is formatted into the toast string.
            RankTypeV2 type = ListProtector.get(dialog.rankTypes, dialog.selectedIndex);
            config.getClass();
            ToastUtils.show(ResourceUtils.getString(2131857651, CountdownConfig2.getRankName(type)));
        } else if (controller.tryUpdate(false)) {
            RankDataUtils.openRank(dialog.dataChannel, ListProtector.get(dialog.rankTypes, dialog.selectedIndex), dialog.roomInfo, dialog.sourceTab);
            dialog.dismiss();
            DataChannel dataChannel = dialog.dataChannel;
            if (dataChannel != null) {
                dataChannel.post(CloseRankDialogEvent.class);
            }
        } else if (CountdownUtils.shouldBlock(dialog.dataChannel)) {
            ToastUtils.showRes(2131854830);
        } else {
            dialog.dismiss();
            DataChannel dataChannel2 = dialog.dataChannel;
            if (dataChannel2 != null) {
                dataChannel2.post(CloseRankDialogEvent.class);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Copies the input with data from the captured key: up to the first three suggestions become
     * thumbnails, so five suggestions give three thumbnails and two give two, the media count is
     * the size of the key's full media list, and the status is always CONTENT.
     */
    public static final Object buildInputFromKey(AwS403S0200000_38_I1 i, Object o) {
        AutoPickInput input = (AutoPickInput) o;
        List list = ListUtils3.take(((AutoPickKey) i.first).suggestions, 3);
        ArrayList thumbnails = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        for (AutocutSuggestionItem item : (List<AutocutSuggestionItem>) list) {
            thumbnails.add(item.media);
        }
        int size = ((AutoPickKey) i.first).mediaModels.size();
        List<AutocutSuggestionItem> suggestions = ((AutoPickKey) i.first).suggestions;
        List<ClipRailItem> clipItems = ((BaseAutoPickClipRailPanelComponent) i.second).autoPickConfig.getClipItems();
        AutoPickKey key = (AutoPickKey) i.first;
        // Request id, title and subtitle come from the key, the timestamp and clip items from the
        // component's config; the remaining zeros and nulls are passed through to copy as shown.
        return AutoPickInput.copy(input, null, thumbnails, size, suggestions, clipItems, key.requestId,
                ((BaseAutoPickClipRailPanelComponent) i.second).autoPickConfig.timestamp, key.title, key.subtitle, 0L,
                AutoPickStatus.CONTENT, null, false, null, null, 29185);
    }

    /**
     * Same shape as kind 25 but tolerant of nulls: each field falls back to the input's own value
     * when the key, or the key field it needs, is null. The request id comes from the component
     * config rather than the key, and the status is ERROR with the component's error attached when
     * one is set, CONTENT otherwise.
     */
    public static final Object buildInputFromKeyOrState(AwS403S0200000_38_I1 i, Object o) {
        AutoPickInput input = (AutoPickInput) o;
        AutoPickKey key = (AutoPickKey) i.first;
        List<AutocutSuggestionItem> list;
        List taken;
        List thumbnails;
        // Thumbnails are rebuilt only when the key and its suggestions exist; otherwise the
        // input's existing thumbnails are kept as they are.
        if (key != null && (list = key.suggestions) != null && (taken = ListUtils3.take(list, 3)) != null) {
            ArrayList mapped = new ArrayList<>(CollectionUtils.sizeOrDefault(taken, 10));
            thumbnails = mapped;
            for (AutocutSuggestionItem item : (List<AutocutSuggestionItem>) taken) {
                mapped.add(item.media);
            }
        } else {
            thumbnails = input.thumbnails;
        }
        AutoPickKey key1 = (AutoPickKey) i.first;
        List<TikTokMediaModel> mediaModels;
        int size;
        // The media count follows the key's media list size when available, else the count already
        // on the input.
        if (key1 != null && (mediaModels = key1.mediaModels) != null) {
            size = mediaModels.size();
        } else {
            size = input.mediaCount;
        }
        AutoPickKey key2 = (AutoPickKey) i.first;
        List<AutocutSuggestionItem> suggestions;
        if (key2 == null || (suggestions = key2.suggestions) == null) {
            suggestions = input.suggestions;
        }
        List<ClipRailItem> clipItems = ((BaseAutoPickClipRailPanelComponent) i.second).autoPickConfig.getClipItems();
        BaseAutoPickClipRailPanelComponent component = (BaseAutoPickClipRailPanelComponent) i.second;
        AutoPickConfig config = component.autoPickConfig;
        String requestId = config.requestId;
        long timestamp = config.timestamp;
        AutoPickKey key3 = (AutoPickKey) i.first;
        String title;
        String subtitle;
        // Title and subtitle resolve separately: a null key takes both from the input; a key with
        // a null title takes the input's title but still prefers the key's subtitle; in either
        // non-null-key case a non-null key subtitle wins, else the input's subtitle is used.
        resolveSubtitle: {
            if (key3 == null || (title = key3.title) == null) {
                title = input.title;
                if (key3 == null) {
                    subtitle = input.subtitle;
                    break resolveSubtitle;
                }
            }
            subtitle = key3.subtitle;
            if (subtitle == null) {
                subtitle = input.subtitle;
            }
        }
        // An error on the component both switches the status to ERROR and is passed into the copy;
        // with no error the error argument is null and the status is CONTENT.
        AutoPickError error = component.error;
        return AutoPickInput.copy(input, null, thumbnails, size, suggestions, clipItems, requestId, timestamp, title,
                subtitle, 0L, error == null ? AutoPickStatus.CONTENT : AutoPickStatus.ERROR, error, false, null, null,
                29185);
    }

    /**
     * Builds the copy from a user selection instead of a key: the selection's media list is
     * converted with toSuggestions, its first three entries become thumbnails, the count is the
     * list size, and the status follows the component's error as in kind 26.
     */
    public static final Object buildInputFromSelection(AwS403S0200000_38_I1 i, Object o) {
        AutoPickInput input = (AutoPickInput) o;
        List list = ListUtils3.take(((BaseAutoPickClipRailPanelComponent) i.first).toSuggestions(((AutoPickSelection) i.second).mediaList), 3);
        ArrayList thumbnails = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        for (AutocutSuggestionItem item : (List<AutocutSuggestionItem>) list) {
            thumbnails.add(item.media);
        }
        int size = ((AutoPickSelection) i.second).mediaList.size();
        // toSuggestions is run again on the same media list for the full suggestions value passed
        // to copy.
        List suggestions = ((BaseAutoPickClipRailPanelComponent) i.first).toSuggestions(((AutoPickSelection) i.second).mediaList);
        AutoPickError error = ((BaseAutoPickClipRailPanelComponent) i.first).error;
        return AutoPickInput.copy(input, null, thumbnails, size, suggestions, null, null, 0L, null, null, 0L,
                error == null ? AutoPickStatus.CONTENT : AutoPickStatus.ERROR, error, false, null, null, 29681);
    }

    /**
     * Forwards the result's media and extra to the panel only when the result is not the
     * ChoosePhotoState.EMPTY instance, compared by reference, and a config was captured.
     */
    public static final Object onPhotoResult(AwS403S0200000_38_I1 i, Object o) {
        AutoPickPresenter result = (AutoPickPresenter) o;
        ChoosePhotoConfigKt$selectMediaList$1 config = (ChoosePhotoConfigKt$selectMediaList$1) i.first;
        if (result != ChoosePhotoState.EMPTY && config != null) {
            ((PhotoPanelState) i.second).onResult(result.media, result.extra);
        }
        return Unit.INSTANCE;
    }

    /**
     * Receives a pair of item list and flag. The anchor view is given visibility 8 only when the
     * list is empty and the flag is false, and 0 in every other case; a layout listener is
     * attached, an extra leading item may be added, spacing may be set, and the list is submitted
     * and stored.
     */
    public static Object onMediaItemsLoaded(AwS403S0200000_38_I1 i, Object o) {
        Pair pair = (Pair) o;
        boolean empty = ((List) pair.getFirst()).isEmpty();
        int i1 = 0;
        if (empty && !(Boolean) pair.getSecond()) {
            ViewUtils.setVisibility(8, (View) i.first);
        } else {
            ViewUtils.setVisibility(0, (View) i.first);
        }
        MediaPanelState state = (MediaPanelState) i.second;
        RecyclerView view = state.recyclerView;
        if (view != null) {
            View anchor = (View) i.first;
            // The layout listener gets the recycler view, the panel state, the whole pair and the
            // anchor, and is only attached when the recycler view exists.
            ViewUtils.addGlobalLayoutListener(view.getViewTreeObserver(), new MediaPanelListener(view, state, pair, anchor));
        }
        List items = (List) pair.getFirst();
        // The year-end item is inserted at index 0 of a new ArrayList, so the list inside the pair
        // is not modified; it also moves every later item one place down, which the add_draft
        // count below includes.
        if (!items.isEmpty() && CelebrationTypes.isEnabled()
                && ((MediaPanelData) ((MediaPanelState) i.second).getState().value).shortVideoContext.creativeModel.editorProDraftModel.isEoyCreateTabOn) {
            items = new ArrayList<>(items);
            ListProtector.add(items, 0,
                    new MediaPanelItem("EOY", "EOY button", ((MediaPanelData) ((MediaPanelState) i.second).getState().value).enterFrom, "end_of_year"));
        }
        // Counts the items before the first add_draft entry and, if that count is above zero, adds
        // a spacing decoration built with it: items a, b, add_draft give 2. No decoration is added
        // when add_draft is first or absent.
        if (FeatureGate.isEnabled()) {
            for (MediaPanelItem item : (List<MediaPanelItem>) items) {
                if (Intrinsics.LJFF(item.type, "add_draft")) {
                    if (i1 > 0) {
                        MediaPanelState state1 = (MediaPanelState) i.second;
                        RecyclerView view1 = state1.recyclerView;
                        if (view1 != null) {
                            view1.addItemDecoration(new ItemSpacingDecoration(state1.requireSceneContext(), i1));
                        }
                    }
                    break;
                }
                i1++;
            }
        }
        ((MediaPanelState) i.second).getAdapter().submitList(items);
        ((MediaPanelState) i.second).items = items;
        return Unit.INSTANCE;
    }

    /**
     * Passes the integer attribute, or -1 when absent, to setTypeface.
     */
    public static final Object applyTypeface(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        ((SimpleLiveTextView) i.first).setTypeface(((TypedArray) i.second).getInt(intValue, -1));
        return Unit.INSTANCE;
    }

    /**
     * Looks up the beat at the controller's current position, notifies the listener with it, then
     * forwards the argument to the wrapped function, so the listener always sees the new beat
     * before the function runs.
     */
    public static final Object onBeatSelected(AwS403S0200000_38_I1 i, Object o) {
        BeatController controller = (BeatController) i.first;
        controller.currentBeat = controller.beatSource.find(controller.position);
        BeatController controller1 = (BeatController) i.first;
        BeatListener listener = controller1.listener;
        if (listener != null) {
            listener.onBeatChanged(controller1.currentBeat);
        }
        ((Function1) i.second).invoke(o);
        return Unit.INSTANCE;
    }

    /**
     * Reports a toggle for the item builder's id with the editor's position, label and enabled
     * flag, passing the inverse of the received boolean.
     */
    public static final Object reportCutoutItemToggle(AwS403S0200000_38_I1 i, Object o) {
        boolean booleanValue = (Boolean) o;
        CutoutCommands commands = CutoutCommands.INSTANCE;
        CutoutEditorApi editor = (CutoutEditorApi) i.first;
        boolean enabled = editor.enabled;
        long itemId = ((CutoutItemBuilder) i.second).itemId;
        Integer position = editor.position;
        String label = editor.label;
        commands.getClass();
        CutoutCommands.reportToggle(itemId, position, label, enabled, !booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Enables the preview panel first, resizes the cutout view only for a non-null size, and
     * refreshes the host in every case, including a null size.
     */
    public static final Object onCutoutSizeReady(AwS403S0200000_38_I1 i, Object o) {
        Size size = (Size) o;
        PreviewPanelApi2 previewPanel = ((CutoutPanelContext) i.first).getPreviewPanel();
        if (previewPanel != null) {
            previewPanel.setEnabled(true);
        }
        if (size != null) {
            CutoutView cutoutView = ((CutoutPanelHost) i.second).getCutoutView();
            if (cutoutView != null) {
                cutoutView.onSizeChanged(size);
            }
        }
        ((CutoutPanelHost) i.second).refresh();
        return Unit.INSTANCE;
    }

    /**
     * Fills the reset dialog's buttons with two new instances that share this checkbox and host:
     * kind 34 for the positive button and kind 35 for the negative one.
     */
    public static final Object setupResetDialogButtons(AwS403S0200000_38_I1 i, Object o) {
        DialogBuilder4 builder = (DialogBuilder4) o;
        builder.setPositiveButton(2131830929, new AwS403S0200000_38_I1((CheckBoxState) i.first, (CutoutPanelHost) i.second, 34));
        builder.setNegativeButton(2131830928, new AwS403S0200000_38_I1((CheckBoxState) i.first, (CutoutPanelHost) i.second, 35));
        return Unit.INSTANCE;
    }

    /**
     * Persists the do-not-remind checkbox, resets history, exits the chroma picker with COMMIT,
     * re-enables the stroke tool and clears resetDialogShowing. Each step is skipped when its
     * object is null, but the flag is always cleared.
     */
    public static final Object confirmCutoutReset(AwS403S0200000_38_I1 i, Object o) {
        boolean checkStatus = ((CheckBoxState) i.first).getCheckStatus();
        CutoutPanelContext context = ((CutoutPanelHost) i.second).getPanelContext();
        if (context != null) {
            // Both buttons store the checkbox state under the same key in the context's keva
            // field, so the choice is kept whichever button is pressed.
            Keva keva = context.keva;
            if (keva != null) {
                keva.storeBoolean("ep_custom_cutout_reset_do_not_remind", checkStatus);
            }
        }
        CutoutPanel2 historyPanel = ((CutoutPanelHost) i.second).getHistoryPanel();
        if (historyPanel != null) {
            historyPanel.reset();
        }
        ChromaPicker chromaPicker = ((CutoutPanelHost) i.second).getChromaPicker();
        if (chromaPicker != null) {
            chromaPicker.exit(false, CommitMode.COMMIT, null);
        }
        CutoutStrokeApi strokeApi = ((CutoutPanelHost) i.second).getStrokeApi();
        if (strokeApi != null) {
            strokeApi.setEnabled(true);
        }
        ((CutoutPanelHost) i.second).resetDialogShowing = false;
        return Unit.INSTANCE;
    }

    /**
     * Stores the checkbox state like kind 34 and clears the showing flag, without touching
     * history, picker or stroke state.
     */
    public static final Object cancelCutoutReset(AwS403S0200000_38_I1 i, Object o) {
        boolean checkStatus = ((CheckBoxState) i.first).getCheckStatus();
        CutoutPanelContext context = ((CutoutPanelHost) i.second).getPanelContext();
        if (context != null) {
            Keva keva = context.keva;
            if (keva != null) {
                keva.storeBoolean("ep_custom_cutout_reset_do_not_remind", checkStatus);
            }
        }
        ((CutoutPanelHost) i.second).resetDialogShowing = false;
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the toolbar model carrying the captured map and play state; kinds 41, 43
     * and 87 run the same call.
     */
    public static final Object updateToolbarPlayStateFirst(AwS403S0200000_38_I1 i, Object o) {
        return ToolbarModel.copy((ToolbarModel) o, (Map) i.first, 0L, 0L, null, (PlayState3) i.second, 14);
    }

    /**
     * Returns a copy of the panel context holding both the captured size and the panel's fitted
     * version of that size.
     */
    public static final Object updatePanelSize(AwS403S0200000_38_I1 i, Object o) {
        CutoutPanelContext2 context = (CutoutPanelContext2) o;
        Size size = (Size) i.first;
        return CutoutPanelContext2.copy(context, size, ((CutoutPanel) i.second).fitSize(size), null, false, null, 0L, null, false, 252);
    }

    /**
     * Returns a copied drawer update whose mode is the ObjectRef's element at call time and whose
     * options come from getBrushOptions(true, true).
     */
    public static final Object updateDrawerWithRefMode(AwS403S0200000_38_I1 i, Object o) {
        return DrawerStateUpdate.copy((DrawerStateUpdate) o, null, (BrushMode) ((ObjectRef) i.first).element, false,
                ((BrushController) i.second).getBrushOptions(true, true), true, 97);
    }

    /**
     * Same report as kind 31, but the item id comes from the brush controller.
     */
    public static final Object reportBrushToggle(AwS403S0200000_38_I1 i, Object o) {
        boolean booleanValue = (Boolean) o;
        CutoutCommands commands = CutoutCommands.INSTANCE;
        CutoutEditorApi editor = (CutoutEditorApi) i.first;
        boolean enabled = editor.enabled;
        long itemId = ((BrushController) i.second).itemId;
        Integer position = editor.position;
        String label = editor.label;
        commands.getClass();
        CutoutCommands.reportToggle(itemId, position, label, enabled, !booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Reads a boolean, default true, and writes layoutCacheEnabled only when it differs from the
     * current value.
     */
    public static final Object applyLayoutCache(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        TextLayoutUtils defaultBuilder = ((SimpleLiveTextView) i.first).getDefaultBuilder();
        boolean enabled = ((TypedArray) i.second).getBoolean(intValue, true);
        TextBuilderConfig config = defaultBuilder.config;
        if (config.layoutCacheEnabled != enabled) {
            config.layoutCacheEnabled = enabled;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns a copied drawer update with the captured mode and the BooleanRef's value as read at
     * call time.
     */
    public static final Object updateDrawerMode(AwS403S0200000_38_I1 i, Object o) {
        return DrawerStateUpdate.copy((DrawerStateUpdate) o, null, (BrushMode) i.first, false, null, ((BooleanRef) i.second).element, 109);
    }

    /**
     * Same body as kind 36.
     */
    public static final Object updateToolbarPlayStateSecond(AwS403S0200000_38_I1 i, Object o) {
        return ToolbarModel.copy((ToolbarModel) o, (Map) i.first, 0L, 0L, null, (PlayState3) i.second, 14);
    }

    /**
     * Like kind 36, but writes the key-frame action and passes null for the play state.
     */
    public static final Object updateToolbarKeyFrame(AwS403S0200000_38_I1 i, Object o) {
        return ToolbarModel.copy((ToolbarModel) o, (Map) i.first, 0L, 0L, (KeyFrameAction) i.second, null, 22);
    }

    /**
     * Same body as kind 36.
     */
    public static final Object updateToolbarPlayStateThird(AwS403S0200000_38_I1 i, Object o) {
        return ToolbarModel.copy((ToolbarModel) o, (Map) i.first, 0L, 0L, null, (PlayState3) i.second, 14);
    }

    /**
     * Returns a render config copy whose drag list comes from ListUtils3.plus on the captured
     * event and list, paired with a ValueHolder2 holding Unit that is newly created on every call.
     */
    public static final Object addDragItem(AwS403S0200000_38_I1 i, Object o) {
        RenderConfig3 config = (RenderConfig3) o;
        List list = (List) i.first;
        return RenderConfig3.copy(config, null, null, null, null, 0, false, null, null, false, false, false, false, null, null, null,
                false, ListUtils3.plus((DragEvent) i.second, list), new ValueHolder2<>(Unit.INSTANCE), null, false, null, false, 3997695);
    }

    /**
     * Mirror of kind 44 that uses ListUtils3.minus instead of plus.
     */
    public static final Object removeDragItem(AwS403S0200000_38_I1 i, Object o) {
        RenderConfig3 config = (RenderConfig3) o;
        List list = (List) i.first;
        return RenderConfig3.copy(config, null, null, null, null, 0, false, null, null, false, false, false, false, null, null, null,
                false, ListUtils3.minus((DragEvent) i.second, list), new ValueHolder2<>(Unit.INSTANCE), null, false, null, false, 3997695);
    }

    /**
     * Takes the uptime before building the component so afterInit receives the moment construction
     * began; this factory also registers the component with ComponentRegistry2 before
     * initialisation completes.
     */
    public static Object createCutoutPanelHost(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<CutoutPanelApi> component = new CutoutPanelHost((CutoutRootScene) i.second, container);
        ((ComponentRegistry2) i.first).getClass();
        ComponentRegistry2.register(component);
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Same pattern as kind 46 without the register call: timestamp, construct with scene and
     * container, then afterInit with that timestamp.
     */
    public static Object createCutoutPanel(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<CutoutView> component = new CutoutPanel((CutoutRootScene) i.second, container);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds the history component for the cutout scene with the same timestamp-then-afterInit
     * order.
     */
    public static Object createHistoryComponent(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<HistoryApi> component = new HistoryComponent((CutoutRootScene) i.second, container);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds the cutout control host for the cutout scene with the same timestamp-then-afterInit
     * order.
     */
    public static Object createCutoutControlHost(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<CutoutControl> component = new CutoutControlHost((CutoutRootScene) i.second, container);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Reads a pixel dimension, -1 when absent, and passes it to setTextSize with a null second
     * argument.
     */
    public static final Object applyTextSize(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        TextLayoutUtils defaultBuilder = ((SimpleLiveTextView) i.first).getDefaultBuilder();
        int dimensionPixelSize = ((TypedArray) i.second).getDimensionPixelSize(intValue, -1);
        LruCache<Integer, Layout> cache = TextLayoutUtils.layoutCache;
        defaultBuilder.setTextSize(dimensionPixelSize, null);
        return Unit.INSTANCE;
    }

    /**
     * Builds the editor with the scene, the activity from the scene's requireActivity and the
     * container, timing it from before construction.
     */
    public static Object createCutoutEditor(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        CutoutRootScene scene;
        BaseComponent<CutoutEditorContract> component = new CutoutEditor(scene = (CutoutRootScene) i.second, scene.requireActivity(), container);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds the item builder with the scene, its activity and the container, in the same order as
     * kind 50.
     */
    public static Object createCutoutItemBuilder(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        CutoutRootScene scene;
        BaseComponent<CutoutItem> component = new CutoutItemBuilder(scene = (CutoutRootScene) i.second, scene.requireActivity(), container);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds the chroma key presenter with the scene, the container and the scene's panel
     * container.
     */
    public static Object createChromaKeyPresenter(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseCanvasPanelRootScene scene;
        BaseComponent<ChromaPicker> component = new ChromaKeyCutoutPresenter(scene = (CutoutRootScene) i.second, container, scene.getPanelContainer());
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds the stroke presenter host with the scene's activity, in the same pattern as kind 50.
     */
    public static Object createStrokePresenterHost(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        CutoutRootScene scene;
        BaseComponent<CutoutStrokeApi> component = new CutoutStrokePresenterHost(scene = (CutoutRootScene) i.second, scene.requireActivity(), container);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds the stroke presenter with the scene's activity, in the same pattern as kind 50.
     */
    public static Object createStrokePresenter(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        CutoutRootScene scene;
        BaseComponent<CutoutStrokeView> component = new CutoutStrokePresenter(scene = (CutoutRootScene) i.second, scene.requireActivity(), container);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds the brush controller with the scene's activity, in the same pattern as kind 50.
     */
    public static Object createBrushController(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        CutoutRootScene scene;
        BaseComponent<BrushControllerApi> component = new BrushController(scene = (CutoutRootScene) i.second, scene.requireActivity(), container);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Passes the crop config from the scene's cropArgs, or null when cropArgs is null, to the
     * toolbar presenter.
     */
    public static Object createCanvasCropToolbar(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseCanvasPanelRootScene scene;
        CropArgs cropArgs;
        BaseComponent<CropContract> component = new CropToolbarPresenter(scene = (VideoCropCanvasRootScene) i.second, container,
                (cropArgs = scene.cropArgs) != null ? cropArgs.config : null);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds a canvas presenter for the canvas crop scene.
     */
    public static Object createCanvasPresenter(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<ClipSlotApi> component = new CanvasPresenter((VideoCropCanvasRootScene) i.second, container);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds a timeline slot component for the canvas crop scene.
     */
    public static Object createCanvasTimelineSlot(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<TimelineSlotApi> component = new TimelineSlotComponent((VideoCropCanvasRootScene) i.second, container);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds a crop panel presenter for the canvas crop scene.
     */
    public static Object createCanvasCropPanel(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<CropPanelSlotApi> component = new CropPanelPresenter((VideoCropCanvasRootScene) i.second, container);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Reads a boolean with default true into singleLineFlag; kind 7 is the same but defaults to
     * false.
     */
    public static final Object applySingleLineFlag(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        ((SimpleLiveTextView) i.first).getDefaultBuilder().singleLineFlag = ((TypedArray) i.second).getBoolean(intValue, true);
        return Unit.INSTANCE;
    }

    /**
     * Builds a canvas presenter for the plain crop scene, mirroring kind 57.
     */
    public static Object createCropCanvasPresenter(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<ClipSlotApi> component = new CanvasPresenter((VideoCropRootScene) i.second, container);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Passes the scene's cropConfig directly, with no null fallback, unlike kind 56 which goes
     * through cropArgs.
     */
    public static Object createCropToolbar(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        VideoCropRootScene scene;
        BaseComponent<CropContract> component = new CropToolbarPresenter(scene = (VideoCropRootScene) i.second, container, scene.cropConfig);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds a timeline slot component for the plain crop scene, mirroring kind 58.
     */
    public static Object createCropTimelineSlot(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<TimelineSlotApi> component = new TimelineSlotComponent((VideoCropRootScene) i.second, container);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds a crop panel presenter for the plain crop scene, mirroring kind 59.
     */
    public static Object createCropPanel(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<CropPanelSlotApi> component = new CropPanelPresenter((VideoCropRootScene) i.second, container);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Passes the scene's media list, panel config and extras to panel host A; kinds 65 and 66 pass
     * the same three values to their own panel types.
     */
    public static Object createAutoPickPanelA(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        AutoPickRootScene scene;
        BaseComponent<AutoPickPanelApi> component = new AutoPickPanelHostA(scene = (AutoPickRootScene) i.second, container, scene.mediaList, scene.panelConfig, scene.extras);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Same as kind 64 but builds panel host B.
     */
    public static Object createAutoPickPanelB(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        AutoPickRootScene scene;
        BaseComponent<AutoPickPanelApi> component = new AutoPickPanelHostB(scene = (AutoPickRootScene) i.second, container, scene.mediaList, scene.panelConfig, scene.extras);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Same as kind 64 but builds AutoPickPanelComponent.
     */
    public static Object createAutoPickPanelComponent(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        AutoPickRootScene scene;
        BaseComponent<AutoPickPanelApi> component = new AutoPickPanelComponent(scene = (AutoPickRootScene) i.second, container, scene.mediaList, scene.panelConfig, scene.extras);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds the alpha video component from the auto-pick scene and the container only.
     */
    public static Object createAlphaVideoComponent(AwS403S0200000_38_I1 i, Object o) {
        DiContainer container = (DiContainer) o;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<AlphaVideoApi> component = new AlphaVideoComponent((AutoPickRootScene) i.second, container);
        ((ComponentRegistry2) i.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Invokes the view holder's click handler with the chip's prompt; the received argument is not
     * read.
     */
    public static final Object onPromptChipClick(AwS403S0200000_38_I1 i, Object o) {
        ((PromptChipViewHolder) i.first).onItemClick.invoke(((AiThemePromptChipItem) i.second).prompt);
        return Unit.INSTANCE;
    }

    /**
     * Dispatches a primary key for every slot index from 0, then a secondary key for every index
     * from 1, then runs the optional callback. With slotCount 3 that is primaryKey 0, 1, 2 then
     * secondaryKey 1, 2; with 1 only primaryKey 0; with 0 nothing but the callback.
     */
    public static final Object resetSlots(AwS403S0200000_38_I1 i, Object o) {
        ((Boolean) o).booleanValue();
        int count = ((CutoutCommandsHolder) i.first).slotCount;
        for (int i2 = 0; i2 < count; i2++) {
            ((CutoutCommandsHolder) i.first).mixer.dispatch(CutoutCommandsHolder.primaryKey(i2));
        }
        int i2 = ((CutoutCommandsHolder) i.first).slotCount;
        int i3 = 1;
        // The guard on a count above 1 keeps the do-while from running with a single slot, so
        // index 0 never gets a secondary key.
        if (i2 > 1) {
            do {
                CutoutCommandsHolder holder = (CutoutCommandsHolder) i.first;
                holder.mixer.dispatch(holder.secondaryKey(i3));
            } while (++i3 < i2);
        }
        Function0 callback = (Function0) i.second;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as kind 6 but an absent attribute gives false.
     */
    public static final Object applySingleLineFlagOrFalse(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        ((SimpleLiveTextView) i.first).getDefaultBuilder().singleLineFlag = ((TypedArray) i.second).getBoolean(intValue, false);
        return Unit.INSTANCE;
    }

    /**
     * Dispatches one id built by LinkmicIdFactory from each user's linkmicId to the panel's list
     * state, in list order.
     */
    public static final Object dispatchGuestUsers(AwS403S0200000_38_I1 i, Object o) {
        ((Boolean) o).booleanValue();
        List users = (List) i.first;
        AutoPickPanelState state = (AutoPickPanelState) i.second;
        for (GuestShowdownUser user : (List<GuestShowdownUser>) users) {
            AutoPickListState listState = state.listState;
            LinkmicIdFactory factory = LinkmicIdHolder.FACTORY;
            String linkmicId = user.linkmicId;
            factory.getClass();
            listState.dispatch(LinkmicIdFactory.create(linkmicId));
        }
        return Unit.INSTANCE;
    }

    /**
     * Sums the object's values into three buckets by numeric key: a key of at least 1 adds to
     * countAtLeast1, at least 3 also to countAtLeast3, at least 7 also to countAtLeast7. For keys
     * 2, 5 and 8 holding 5, 4 and 1 that adds 10, 5 and 1. Keys that do not parse as integers, or
     * are below 1, add nothing.
     */
    public static final Object accumulateCounts(AwS403S0200000_38_I1 i, Object o) {
        FilterHolder2 counts = (FilterHolder2) o;
        JSONObject object = (JSONObject) i.first;
        if (object != null) {
            Iterator<String> iterator = object.keys();
            if (iterator != null) {
                JSONObject object1 = (JSONObject) i.first;
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Integer integer = LongParser.parseIntOrNull(key);
                    if (integer != null) {
                        int intValue = integer;
                        if (intValue >= 1) {
                            counts.countAtLeast1 += JSONObjectProtectorUtils.getInt(object1, key);
                            if (intValue >= 3) {
                                counts.countAtLeast3 += JSONObjectProtectorUtils.getInt(object1, key);
                                if (intValue >= 7) {
                                    counts.countAtLeast7 += JSONObjectProtectorUtils.getInt(object1, key);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every call bumps completedCount, even with a null object; only the increment that
        // reaches exactly 2 takes the next pending holder from the queue and launches it in the
        // holder's scope, and later increments launch nothing.
        if (++counts.completedCount == 2) {
            FilterHolder2 next = (FilterHolder2) ((LinkedList) ((LinkedQueueHolder) i.second).pendingQueue).poll();
            if (next != null) {
                LinkedQueueHolder holder = (LinkedQueueHolder) i.second;
                CoroutineLauncher.launch(holder.scope, null, null, new LiveCountCoroutine(next, holder, null), 3);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the context's init data with fixed defaults: empty title and summary, nine mics, room
     * id "0", and isVoiceLive true only when the Integer equals 7, with null giving false. The
     * load callback is given the BooleanRef. Any throwable, including the checked exception that
     * put may declare, leaves through rethrow unwrapped.
     */
    public static Object initVoiceRoomData(AwS403S0200000_38_I1 i, Object o) {
        try {
            SparkContext context = (SparkContext) o;
            JSONObject object = new JSONObject();
            Integer type = (Integer) i.first;
            object.put("isVoiceLive", type != null && type.intValue() == 7);
            object.put("roomTitle", "");
            object.put("summary", "");
            object.put("maxMicCount", 9);
            object.put("roomId", "0");
            context.initData = ViewUtils.toInitData(object);
            context.setLoadCallback(new LiveRoomCoroutine((BooleanRef) i.second));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the same init data from the holder: a null title or summary becomes an empty string,
     * the mic count comes from the layout's micCount or falls back to 9, and the room id is turned
     * into a string. The provider service is registered before the load callback is set, and both
     * receive the same holder.
     */
    public static Object initLinkmicRoomData(AwS403S0200000_38_I1 i, Object o) {
        try {
            SparkContext context = (SparkContext) o;
            JSONObject object = new JSONObject();
            object.put("isVoiceLive", ((UserIdHolder) i.first).isVoiceLive());
            String title = ((UserIdHolder) i.first).title;
            object.put("roomTitle", title == null ? "" : title);
            String summary = ((UserIdHolder) i.first).summary;
            object.put("summary", summary != null ? summary : "");
            com.bytedance.android.livesdk.comp.api.linkcore.model.Layout layout = ((UserIdHolder) i.first).layout;
            object.put("maxMicCount", layout != null ? layout.micCount : 9);
            object.put("roomId", String.valueOf(((UserIdHolder) i.first).roomId));
            object.put("linkmicInfoArr", (JSONArray) i.second);
            context.initData = ViewUtils.toInitData(object);
            Class serviceClass = LinkmicInfoHolder.class;
            UserIdHolder holder = (UserIdHolder) i.first;
            context.registerService(serviceClass, new LinkmicInfoProvider(holder));
            context.setLoadCallback(new LinkmicInfoCoroutine((UserIdHolder) i.first));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Chooses the text by priority: preset formatArgs win, an array yielding its first element as
     * a string and any other object its toString. Without formatArgs, a useGrouping of TRUE puts
     * commas into the number, and any other value, null included, leaves the result to
     * NumberFormatter.format.
     */
    public static final Object formatCount(AwS403S0200000_38_I1 i, Object o) {
        CountFormatState state = (CountFormatState) i.first;
        Object formatArgs = state.formatArgs;
        if (formatArgs == null) {
            if (Intrinsics.LJFF(state.useGrouping, Boolean.TRUE)) {
                Regex regex = NumberFormatter.groupingRegex;
                String s = String.valueOf(((Integer) i.second).intValue());
                // The lookahead matches each non-boundary position followed by whole groups of
                // three digits up to the end, and a comma goes there: 1234567 becomes 1,234,567,
                // while 999 has no such position and stays 999.
                return new Regex("\\B(?=(\\d{3})+(?!\\d))").replace(s, ",");
            }
            Regex regex = NumberFormatter.groupingRegex;
            return NumberFormatter.format((Integer) i.second).toString();
        }
        if (formatArgs instanceof Object[]) {
            return String.valueOf(((Object[]) formatArgs)[0]);
        }
        return formatArgs.toString();
    }

    /**
     * Returns a selection copy holding the captured track and slot as a Pair; kind 76 is
     * identical.
     */
    public static final Object selectTrackSlotFirst(AwS403S0200000_38_I1 i, Object o) {
        return CanvasSelectionState.copy((CanvasSelectionState) o, null, new Pair<>((NLETrack) i.first, (NLETrackSlot) i.second), 0L, null, null, null, 125);
    }

    /**
     * Same body as kind 75.
     */
    public static final Object selectTrackSlotSecond(AwS403S0200000_38_I1 i, Object o) {
        return CanvasSelectionState.copy((CanvasSelectionState) o, null, new Pair<>((NLETrack) i.first, (NLETrackSlot) i.second), 0L, null, null, null, 125);
    }

    /**
     * Replaces the contents of the config's listener list while keeping the same list object, then
     * attaches each new listener to the host activity and touch view, but only when the view's
     * activity is a HostActivity.
     */
    public static final Object onTimelineListenersLoaded(AwS403S0200000_38_I1 i, Object o) {
        List list = (List) o;
        TimelineConfig config = ((SlotUiView) i.first).timelineConfig;
        if (config != null) {
            config.listeners.clear();
            config.listeners.addAll(list);
        }
        Activity mActivity = ((SlotUiView) i.first).mActivity;
        if (mActivity instanceof HostActivity) {
            TouchInterceptView touchView = (TouchInterceptView) i.second;
            for (TimelineListener listener : (List<TimelineListener>) list) {
                listener.attach((HostActivity) mActivity, touchView);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the model in the config, reports the touch view's measured width and height through
     * the canvas onSizeChanged function, then tells each listener in the current selection state
     * about the new model.
     */
    public static final Object onModelUpdated(AwS403S0200000_38_I1 i, Object o) {
        NLEModel model = (NLEModel) o;
        SlotUiView view = (SlotUiView) i.first;
        TimelineConfig config = view.timelineConfig;
        if (config != null) {
            config.model = model;
        }
        ((CanvasEffects) view.getCanvasEffects()).onSizeChanged.invoke(((TouchInterceptView) i.second).getMeasuredWidth(), ((TouchInterceptView) i.second).getMeasuredHeight());
        for (TimelineListener listener : ((CanvasSelectionState) ((SlotUiView) i.first).getState().value).listeners) {
            listener.onModelChanged(model);
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns PendingState when ThreadPreloader has no task for the key; otherwise it wraps the
     * state in an ObservableRef, registers it as the task's listener and FlowTask as its failure
     * listener, and returns task and ref together as a FlowHandle.
     */
    public static final Object startPreload(AwS403S0200000_38_I1 i, Object o) {
        ThreadPreloader preloader = ThreadPreloader.INSTANCE;
        PreloadKey key = (PreloadKey) i.first;
        preloader.getClass();
        LottieTask task = ThreadPreloader.load(key);
        if (task == null) {
            return new PendingState();
        }
        ObservableRef ref = new ObservableRef<>((MutableState) i.second);
        FlowTask failureListener = FlowTask.INSTANCE;
        task.addListener(ref);
        task.addFailureListener(failureListener);
        return new FlowHandle(task, ref);
    }

    /**
     * Reads an int attribute into the ref, using the ref's current value as the default so an
     * absent attribute keeps it.
     */
    public static final Object readIntAttr(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        IntRef ref = (IntRef) i.first;
        ref.element = ((TypedArray) i.second).getInt(intValue, ref.element);
        return Unit.INSTANCE;
    }

    /**
     * Returns whether any wrapper in the list has the same item id as the entrance's entry; an
     * empty list returns false at once, and iteration stops at the first match.
     */
    public static final Object containsEntrance(AwS403S0200000_38_I1 i, Object o) {
        FeatureEntrance entrance = (FeatureEntrance) o;
        List list = (List) i.first;
        RankEntranceSelector selector = (RankEntranceSelector) i.second;
        boolean isCollection = list instanceof Collection;
        boolean found = false;
        if (!isCollection || !list.isEmpty()) {
            Iterator iterator = list.iterator();
            ItemWrapper wrapper;
            do {
                if (!iterator.hasNext()) {
                    return found;
                }
                wrapper = (ItemWrapper) iterator.next();
                selector.getClass();
            } while (wrapper.item.id != entrance.entry.item.id);
            found = true;
        }
        return found;
    }

    /**
     * Returns whether the set contains the wrapper's item id.
     */
    public static final Object isEntranceSelected(AwS403S0200000_38_I1 i, Object o) {
        ItemWrapper wrapper = (ItemWrapper) o;
        Set set = (Set) i.first;
        ((RankEntranceSelector) i.second).getClass();
        return set.contains(wrapper.item.id);
    }

    /**
     * Adds up to two buttons in order, first then second; a null spec is skipped, and a spec
     * without onClick adds its button with a null handler.
     */
    public static final Object addBannerButtons(AwS403S0200000_38_I1 i, Object o) {
        ButtonInfo2Factory factory = (ButtonInfo2Factory) o;
        ButtonBanner.ButtonSpec spec = (ButtonBanner.ButtonSpec) i.first;
        AwS572S0100000_38_I1 none = null;
        if (spec != null) {
            CharSequence text = spec.text;
            Function0<Unit> onClick = spec.onClick;
            factory.addButton(text, onClick != null ? new AwS572S0100000_38_I1(onClick, 337) : null, spec.dismissOnClick,
                    spec.clickStatus);
        }
        ButtonBanner.ButtonSpec spec1 = (ButtonBanner.ButtonSpec) i.second;
        if (spec1 != null) {
            CharSequence text = spec1.text;
            Function0<Unit> onClick = spec1.onClick;
            factory.addButton(text, onClick != null ? new AwS572S0100000_38_I1(onClick, 338) : none, spec1.dismissOnClick,
                    spec1.clickStatus);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the factory's single button from the action's text, or an empty string when the action
     * or its text is null; the click handler captures both the action and the protocol.
     */
    public static final Object buildBannerButton(AwS403S0200000_38_I1 i, Object o) {
        ButtonViewFactory factory = (ButtonViewFactory) o;
        BannerCommonAction action = (BannerCommonAction) i.first;
        String text;
        if (action == null || (text = action.text) == null) {
            text = "";
        }
        AwS389S0200000_24_I1 onClick = new AwS389S0200000_24_I1(action, (FeedCommonBannerProtocol) i.second, 159);
        factory.getClass();
        factory.button = new ButtonInfo2(text, onClick, true, null, 24);
        return Unit.INSTANCE;
    }

    /**
     * Shows the drawable, logs success, then stores as avatarUrl the first url of the user's
     * avatar thumb, or an empty string when any link of that chain is null or firstOrNull gives
     * null, and finally clears pendingUrl.
     */
    public static final Object onAvatarLoaded(AwS403S0200000_38_I1 i, Object o) {
        Drawable drawable = (Drawable) o;
        ((AvatarPresenter) i.first).avatarView.setImageDrawable(drawable);
        AvatarPresenter presenter = (AvatarPresenter) i.first;
        presenter.getClass();
        AvatarLogger2.log(presenter, "loadAvatar success");
        AvatarPresenter presenter1 = (AvatarPresenter) i.first;
        AvatarInfo info = ((AvatarSource) i.second).getAvatarInfo();
        User user;
        ImageModel avatarThumb;
        List urls;
        String s;
        if (info == null || (user = info.user) == null || (avatarThumb = user.getAvatarThumb()) == null
                || (urls = avatarThumb.getUrls()) == null || (s = (String) ListUtils3.firstOrNull(urls)) == null) {
            s = "";
        }
        presenter1.avatarUrl = s;
        ((AvatarPresenter) i.first).pendingUrl = "";
        return Unit.INSTANCE;
    }

    /**
     * Calls the stored two-argument function with the receiver first and the received value
     * second.
     */
    public static final Object forwardToCallback(AwS403S0200000_38_I1 i, Object o) {
        ((Function2) i.first).invoke((CallbackReceiver) i.second, o);
        return Unit.INSTANCE;
    }

    /**
     * Acts only on action types 3 and 5 with a non-null target. Type 3 reports the click, opens
     * the target, dismisses and runs DialogUtils.afterDismiss. Type 5 builds a deferred source for
     * the target and subscribes, with RedirectFailureHandler for failures, and keeps the
     * subscription in the controller's disposables. A null struct or any other type does nothing.
     */
    public static final Object onPopupButtonClick(AwS403S0200000_38_I1 i, Object o) {
        PopupController4 controller = (PopupController4) i.first;
        PopupSetting.ButtonStruct struct = (PopupSetting.ButtonStruct) i.second;
        controller.getClass();
        if (struct != null) {
            PopupSetting.ButtonActionStruct buttonActionStruct = struct.buttonActionStruct;
            if (buttonActionStruct != null && buttonActionStruct.actionType == 3) {
                PopupSetting.ButtonActionStruct buttonActionStruct1 = struct.buttonActionStruct;
                if (buttonActionStruct1 != null) {
                    String target = buttonActionStruct1.target;
                    if (target != null) {
                        controller.reportClick(target);
                        controller.openTarget(target);
                        controller.dismiss();
                        DialogUtils.afterDismiss(controller);
                    }
                }
            } else {
                PopupSetting.ButtonActionStruct buttonActionStruct1 = struct.buttonActionStruct;
                if (buttonActionStruct1 != null && buttonActionStruct1.actionType == 5) {
                    PopupSetting.ButtonActionStruct buttonActionStruct2 = struct.buttonActionStruct;
                    if (buttonActionStruct2 != null) {
                        String target = buttonActionStruct2.target;
                        if (target != null) {
                            Observable3 source = PopupController4.fromCallable(new AwS134S1100000_38_I1(controller, target, 2));
                            RedirectFailureHandler failureHandler = new RedirectFailureHandler(controller, target);
                            SubscriptionHandle handle = source.subscribe(new ActionDispatcher2(controller, 19), failureHandler);
                            controller.disposables.add(handle);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as kind 36.
     */
    public static final Object updateToolbarPlayStateFourth(AwS403S0200000_38_I1 i, Object o) {
        return ToolbarModel.copy((ToolbarModel) o, (Map) i.first, 0L, 0L, null, (PlayState3) i.second, 14);
    }

    /**
     * Looks up the list element at the pager's current item, or at -1 when there is no pager.
     */
    public static final Object touchCurrentPage(AwS403S0200000_38_I1 i, Object o) {
        ((Boolean) o).booleanValue();
        List list = (List) i.first;
        ViewPager pager = ((MediaPageHelper) i.second).viewPager;
        ListUtils3.getOrNull(pager != null ? pager.getCurrentItem() : -1, list);
        return Unit.INSTANCE;
    }

    /**
     * Always logs the channel's DataChannelKey2 value and the show flag. Only when that value is
     * true does it move the tray's parent ViewGroup: up by 88 dp converted to pixels and truncated
     * to an int when showing, back to 0 when not. At a density of 2.75, 88 dp is 242 px, giving a
     * translation of -242.
     */
    public static Object adjustTrayHeight(AwS403S0200000_38_I1 i, Object o) {
        boolean booleanValue = (Boolean) o;
        StringBuilder builder = StringBuilderUtils.create().append("Tray height adjust by ProgrammedPinMsgVisibility: PortraitData = ");
        DataChannel channel = (DataChannel) i.first;
        ViewParent parent = null;
        AppLogger3.info("LiveGiftTrayDisplayController",
                StringBuilderUtils.build(builder.append(channel != null ? (Object) channel.get(DataChannelKey2.class) : (Object) null)
                .append(", show = ").append(booleanValue)));
        DataChannel channel1 = (DataChannel) i.first;
        if (BooleanUtils.isTrue(channel1 != null ? (Boolean) channel1.get(DataChannelKey2.class) : null)) {
            View view = ((AnimatedView6) i.second).trayView;
            if (view != null) {
                parent = view.getParent();
            }
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                if (group != null) {
                    ViewUtils.setTranslationY(booleanValue ? -(float) (int) ResourceUtils.dpToPx(88.0F) : 0.0F, group);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the text read from the array at the index, or an empty string when ViewUtils.getString
     * gives null.
     */
    public static Object applyText(AwS403S0200000_38_I1 i, Object o) {
        int intValue = ((Number) o).intValue();
        TextView view = (SimpleLiveTextView) i.first;
        String s = ViewUtils.getString((TypedArray) i.second, intValue);
        view.setText(s == null ? "" : s);
        return Unit.INSTANCE;
    }

    public static final Object popupActionFirst(AwS403S0200000_38_I1 i, Object o) {
        ((PopupActionHolder) i.first).getClass();
        throw null;
    }

    public static final Object popupActionSecond(AwS403S0200000_38_I1 i, Object o) {
        ((PopupActionHolder) i.first).getClass();
        throw null;
    }

    public static final Object popupActionThird(AwS403S0200000_38_I1 i, Object o) {
        ((PopupActionHolder) i.first).getClass();
        throw null;
    }

    /**
     * Writes the value into the ref before counting down; a thread that awaits the latch then sees
     * the stored value, as CountDownLatch orders actions before countDown ahead of those after
     * await returns.
     */
    public static final Object storeResultAndCountDown(AwS403S0200000_38_I1 i, Object element) {
        ((ObjectRef) i.first).element = element;
        ((CountDownLatch) i.second).countDown();
        return Unit.INSTANCE;
    }

    /**
     * Sets the switch to the received value, then keeps it enabled unless the stored mic state is
     * true and the value is false: state true with value false disables it, and every other pair
     * enables it.
     */
    public static final Object onMicToggle(AwS403S0200000_38_I1 i, Object o) {
        boolean booleanValue = (Boolean) o;
        ((MicSettingPresenter) i.first).setChecked(booleanValue);
        boolean enabled = !(Boolean) ((ModelHolder2) i.second).select(MicStateKey.KEY).getValue() || booleanValue;
        ((MicSettingPresenter) i.first).setEnabled(enabled);
        return Unit.INSTANCE;
    }

    /**
     * Returns true when limits are ignored or when either quality is null; otherwise true only if
     * the candidate quality is at least the required one, so 720 against 1080 fails and 1080
     * against 720 passes.
     */
    public static final Object meetsQuality(AwS403S0200000_38_I1 i, Object o) {
        SizeProvider provider = (SizeProvider) o;
        boolean result;
        if (!((ViewportState) i.first).ignoreLimits) {
            Integer quality = provider.getQuality();
            if (quality == null) {
                return Boolean.TRUE;
            }
            int intValue = quality;
            Integer required = ((SizeProvider) i.second).getQuality();
            if (required == null) {
                return Boolean.TRUE;
            }
            if (intValue < required.intValue()) {
                result = false;
            } else {
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Returns whether the candidate width reaches minWidthPercent of the reference width in
     * integer arithmetic: reference 1080 at 33 percent gives 35640 / 100 = 356, so 356 passes and
     * 355 fails. A candidate without a size counts as width -1.
     */
    public static final Object meetsMinWidth(AwS403S0200000_38_I1 i, Object o) {
        Size size = ((SizeProvider) o).getSize();
        return (size != null ? size.getWidth() : -1) >= ((Size) i.first).getWidth() * ((ViewportState) i.second).minWidthPercent / 100;
    }

    /**
     * Handles a denied authorization with the received message. It first passes the presenter to
     * the event bus, then logs jump_open_auth_page with code -2 and the presenter's optional
     * channel, scopes, enter method, ttoclid and extra params, reports result -2 with the message
     * to the presenter, and finally logs auth_result as a failure carrying the ACCESS_DENIED
     * value.
     */
    public static final Object onAuthDenied(AwS403S0200000_38_I1 i, Object o) {
        String s = (String) o;
        AuthPresenter presenter = (AuthPresenter) i.first;
        BaseBundle bundle = (Bundle) i.second;
        presenter.getClass();
        EventBus.LIZLLL().LJJI(presenter);
        HashMap map = new HashMap<>();
        map.putAll(new ParamBuilder().params);
        HashMap<String, Object> map1 = new HashMap<>();
        String string = bundle.getString("ttoclid");
        Integer integer = -2;
        map.put("code", integer);
        String channel = presenter.channel;
        if (channel != null) {
            map.put("channel", channel);
        }
        String scopes = presenter.scopes;
        if (scopes != null) {
            map.put("scopes", scopes);
        }
        String enterMethod = presenter.enterMethod;
        if (enterMethod != null) {
            map.put("enter_method", enterMethod);
        }
        if (string != null) {
            map.put("ttoclid", string);
        }
        map.put("auto_auth", 0);
        // map1 is filled by the presenter and logged as the second map of the first event; extra
        // params are merged last, so they replace any key written before them.
        presenter.fillParams(map1);
        Map<String, String> extraParams = presenter.extraParams;
        if (extraParams != null) {
            map.putAll(extraParams);
        }
        AuthLogger.INSTANCE.getClass();
        AuthLogger.log("jump_open_auth_page", map, map1);
        // The presenter learns of the result between the two log events, so the second log is
        // written after its onAuthResult call returns.
        presenter.onAuthResult(-2, s);
        String value = ErrorCode5.ACCESS_DENIED.getValue();
        String string1 = bundle.getString("ttoclid");
        HashMap map3 = new HashMap<>();
        map3.putAll(new ParamBuilder().params);
        map3.put("code", integer);
        map3.put("enter_source", bundle.getString("_bytedance_params_enter_source"));
        map3.put("result", "fail");
        map3.put("error_code", integer);
        map3.put("error_message", value);
        map3.put("auto_auth", 0);
        map3.put("pattern", bundle.getString("pattern", ""));
        if (string1 != null) {
            map3.put("ttoclid", string1);
        }
        String scopes1 = presenter.scopes;
        if (scopes1 != null) {
            // is_silent_auth is 1 when b0.LJJIJIIJI returns true for the scopes and the open-id
            // scope string, else 0, and it is left out when scopes is null.
            map3.put("is_silent_auth", b0.LJJIJIIJI(scopes1, "user.info.open_id", false) ? "1" : "0");
        }
        AuthLogger.log("auth_result", map3, null);
        return Unit.INSTANCE;
    }

    /**
     * Same flow as kind 24 without the link-mic check: a successful countdown update opens the
     * team rank and closes the dialog, a blocked countdown shows a toast, and anything else just
     * closes the dialog.
     */
    public static final Object onTeamRankStickerConfirm(AwS403S0200000_38_I1 i, Object o) {
        TeamRankStickerDialog dialog = (TeamRankStickerDialog) i.first;
        CountdownController controller = (CountdownController) i.second;
        dialog.getClass();
        if (controller.tryUpdate(false)) {
            RankDataUtils.openRank(dialog.dataChannel, RankTypeV2.TEAM, dialog.roomInfo, dialog.sourceTab);
            dialog.dismiss();
            DataChannel dataChannel = dialog.dataChannel;
            if (dataChannel != null) {
                dataChannel.post(CloseRankDialogEvent.class);
            }
        } else if (CountdownUtils.shouldBlock(dialog.dataChannel)) {
            ToastUtils.showRes(2131854830);
        } else {
            dialog.dismiss();
            DataChannel dataChannel2 = dialog.dataChannel;
            if (dataChannel2 != null) {
                dataChannel2.post(CloseRankDialogEvent.class);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Routes the argument to the body chosen by kind; every case passes this so the static body
     * can read first and second. Codes 0 to 98 are mapped, and any other value returns null
     * without reading the argument.
     */
    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                return applyMarginStart(this, o);
            case 1:
                return applyMarginEnd(this, o);
            case 2:
                return applyEllipsize(this, o);
            case 3:
                return applyTypeface(this, o);
            case 4:
                return applyLayoutCache(this, o);
            case 5:
                return applyTextSize(this, o);
            case 6:
                return applySingleLineFlag(this, o);
            case 7:
                return applySingleLineFlagOrFalse(this, o);
            case 8:
                return readIntAttr(this, o);
            case 9:
                return applyText(this, o);
            case 10:
                return readFloatAttr(this, o);
            case 11:
                return readSecondFloatAttr(this, o);
            case 12:
                return readThirdFloatAttr(this, o);
            case 13:
                return applyGravity(this, o);
            case 14:
                return applyTextColor(this, o);
            case 15:
                return applySingleLine(this, o);
            case 16:
                return applyMaxLines(this, o);
            case 17:
                return applyHorizontalMargins(this, o);
            case 18:
                return applyHeight(this, o);
            case 19:
                return applyMaxHeight(this, o);
            case 20:
                return applyMinHeight(this, o);
            case 21:
                return onUrlConverted(this, o);
            case 22:
                return openHomelandLink(this, o);
            case 23:
                return sendRankTypeEvent(this, o);
            case 24:
                return onTabRankStickerConfirm(this, o);
            case 25:
                return buildInputFromKey(this, o);
            case 26:
                return buildInputFromKeyOrState(this, o);
            case 27:
                return buildInputFromSelection(this, o);
            case 28:
                return onPhotoResult(this, o);
            case 29:
                return onMediaItemsLoaded(this, o);
            case 30:
                return onBeatSelected(this, o);
            case 31:
                return reportCutoutItemToggle(this, o);
            case 32:
                return onCutoutSizeReady(this, o);
            case 33:
                return setupResetDialogButtons(this, o);
            case 34:
                return confirmCutoutReset(this, o);
            case 35:
                return cancelCutoutReset(this, o);
            case 36:
                return updateToolbarPlayStateFirst(this, o);
            case 37:
                return updatePanelSize(this, o);
            case 38:
                return updateDrawerWithRefMode(this, o);
            case 39:
                return reportBrushToggle(this, o);
            case 40:
                return updateDrawerMode(this, o);
            case 41:
                return updateToolbarPlayStateSecond(this, o);
            case 42:
                return updateToolbarKeyFrame(this, o);
            case 43:
                return updateToolbarPlayStateThird(this, o);
            case 44:
                return addDragItem(this, o);
            case 45:
                return removeDragItem(this, o);
            case 46:
                return createCutoutPanelHost(this, o);
            case 47:
                return createCutoutPanel(this, o);
            case 48:
                return createHistoryComponent(this, o);
            case 49:
                return createCutoutControlHost(this, o);
            case 50:
                return createCutoutEditor(this, o);
            case 51:
                return createCutoutItemBuilder(this, o);
            case 52:
                return createChromaKeyPresenter(this, o);
            case 53:
                return createStrokePresenterHost(this, o);
            case 54:
                return createStrokePresenter(this, o);
            case 55:
                return createBrushController(this, o);
            case 56:
                return createCanvasCropToolbar(this, o);
            case 57:
                return createCanvasPresenter(this, o);
            case 58:
                return createCanvasTimelineSlot(this, o);
            case 59:
                return createCanvasCropPanel(this, o);
            case 60:
                return createCropCanvasPresenter(this, o);
            case 61:
                return createCropToolbar(this, o);
            case 62:
                return createCropTimelineSlot(this, o);
            case 63:
                return createCropPanel(this, o);
            case 64:
                return createAutoPickPanelA(this, o);
            case 65:
                return createAutoPickPanelB(this, o);
            case 66:
                return createAutoPickPanelComponent(this, o);
            case 67:
                return createAlphaVideoComponent(this, o);
            case 68:
                return onPromptChipClick(this, o);
            case 69:
                return resetSlots(this, o);
            case 70:
                return dispatchGuestUsers(this, o);
            case 71:
                return accumulateCounts(this, o);
            case 72:
                return initVoiceRoomData(this, o);
            case 73:
                return initLinkmicRoomData(this, o);
            case 74:
                return formatCount(this, o);
            case 75:
                return selectTrackSlotFirst(this, o);
            case 76:
                return selectTrackSlotSecond(this, o);
            case 77:
                return onTimelineListenersLoaded(this, o);
            case 78:
                return onModelUpdated(this, o);
            case 79:
                return startPreload(this, o);
            case 80:
                return containsEntrance(this, o);
            case 81:
                return isEntranceSelected(this, o);
            case 82:
                return addBannerButtons(this, o);
            case 83:
                return buildBannerButton(this, o);
            case 84:
                return onAvatarLoaded(this, o);
            case 85:
                return forwardToCallback(this, o);
            case 86:
                return onPopupButtonClick(this, o);
            case 87:
                return updateToolbarPlayStateFourth(this, o);
            case 88:
                return touchCurrentPage(this, o);
            case 89:
                return adjustTrayHeight(this, o);
            case 90:
                return popupActionFirst(this, o);
            case 91:
                return popupActionSecond(this, o);
            case 92:
                return popupActionThird(this, o);
            case 93:
                return storeResultAndCountDown(this, o);
            case 94:
                return onMicToggle(this, o);
            case 95:
                return meetsQuality(this, o);
            case 96:
                return meetsMinWidth(this, o);
            case 97:
                return onAuthDenied(this, o);
            case 98:
                return onTeamRankStickerConfirm(this, o);
            default:
                return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the declared return type lets callers write throw rethrow(e), so the compiler treats
        // that path as ending.
        throw (T) thrown;
    }
}
