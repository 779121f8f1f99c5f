/*
 * Packages one object of many possible kinds, together with a caller-chosen integer, as a
 * one-argument Kotlin function object. Every constructor does the same three steps: it passes 1 to
 * the LambdaBase constructor, records the branch number in a final field, and stores its object
 * argument in the untyped target field. The overloads differ only in the static type they accept,
 * so the compiler picks one from the argument's declared type. After construction every instance
 * looks alike, holding an Object and an int. Nothing in this class reads either field; both are
 * public, so any code holding an instance can read them.
 */
package kotlin.jvm.internal;

import app.ui.CacheDeferredImpl;
import app.ui.AdHolder2;
import app.ui.AdInfoHolder2;
import app.ui.AdRequestState;
import app.AdSlotHolder;
import app.ui.AiChatExtractFramesComp;
import app.ui.AudioDevice;
import app.ui.CameraCallback;
import app.ui.CameraCallback3;
import app.ui.CameraCallbackBase;
import app.ui.CameraListener;
import app.ui.CameraPreviewListener;
import app.ui.CameraPreviewListener2;
import app.ui.CameraPreviewSizeInterface;
import app.ui.ConditionResult;
import app.ui.ControllerCallback;
import app.ui.CreationScope;
import app.ui.DismissListener9;
import app.ui.DoneCallback2;
import app.ui.EffectConfig4;
import app.ui.EffectItem10;
import app.ui.EffectParam;
import app.ui.ErrorListener5;
import app.ui.EventDispatcherC;
import app.ui.EventDispatcherD;
import app.ui.EventDispatcherF;
import app.ui.EventType15;
import app.TriFunction;
import app.ui.FrameListener4;
import app.ui.GiftQueueProvider;
import app.ui.GiftTrayMessageQueue;
import app.IntHolder;
import app.LambdaBase;
import app.ui.LoadingDialogHost;
import app.ui.LuckyBoxCountDownComponent;
import app.ui.MediaSessionHolder;
import app.ui.MessageQueue4;
import app.ui.ModelHolder6;
import app.ui.ParamDispatcher;
import app.PanelController;
import app.PanelRenderer;
import app.ui.PlaybackListener5;
import app.ui.PlaybackSessionListener;
import app.ui.PlayerConfig5;
import app.PlayerEvent;
import app.PlayerHolder;
import app.ui.PlayerListener12;
import app.ui.PlayerWidget;
import app.ui.PlaylistRow;
import app.ui.RecordMode;
import app.ui.RenderUnit;
import app.ReplayController;
import app.ReplayHost;
import app.ui.ResultCallback34;
import app.ReviewHost;
import app.ReviewItem;
import app.ui.SATZoomListener;
import app.ui.ScaleMode;
import app.ui.SensitiveApiCallback;
import app.ShareHost;
import app.ShareSheet;
import app.ui.SparkEvent;
import app.ui.SparkHandler;
import app.ui.StateChangeListener2;
import app.ui.StickerController;
import app.ui.SyncFlagHolder;
import app.TaskHelper;
import app.ui.ToggleController2;
import app.ToggleHost;
import app.ui.UploadEventListener;
import app.ui.UploadListenerSource;
import app.ui.UploadProgressListener;
import app.ui.UploadState5;
import bridge.RecyclerObserverBridge;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.Surface;
import com.bytedance.android.live.effect.livegoal.LiveGoalEffectWidget;
import com.bytedance.android.livesdk.billboard.broadcast.LiveBroadcastBillboardWidget;
import com.bytedance.android.livesdk.billboard.broadcast.LiveBroadcastPreviewBillboardWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.BroadcastCountDownWidget;
import com.bytedance.android.livesdk.broadcast.notification.BgVideoBroadcastService;
import com.bytedance.android.livesdk.broadcast.notification.BgVideoBroadcastService2;
import com.bytedance.android.livesdk.gift.base.platform.business.effect.LiveGiftEffectWidget;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel;
import com.bytedance.android.livesdk.gift.base.platform.business.tray.LiveGiftTrayWidgetV2;
import com.bytedance.android.livesdk.impl.revenue.asr.LiveAsrHostWidget;
import com.bytedance.android.livesdk.programmedlive.ui.XMultiTabContainerWidget;
import com.bytedance.bpea.basics.Cert;
import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService;
import com.bytedance.ies.xbridge.base.runtime.depend.DialogBuilder;
import com.ss.android.medialib.presenter.IStickerRequestCallback;
import com.ss.android.ugc.aweme.aabplugin.core.base.view.DFInstallBlankActivity;
import com.ss.android.ugc.aweme.choosemusic.fragment.LocalMusicTabFragment;
import com.ss.android.ugc.aweme.commercialize.feed.assem.FeedCommerceAssem;
import com.ss.android.ugc.aweme.commercialize.quickconversion.aipdp.ui.CommerceAiPdpFragment;
import com.ss.android.ugc.aweme.commercialize.quickconversion.shopify.ui.sheet.ShopifySkuCheckoutBottomSheet;
import com.ss.android.ugc.aweme.creative.model.edit.EditEffectModelReadWriter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.desc.SeaProductSpecificationViewHolder;
import com.ss.android.ugc.aweme.live.LiveBroadcastBgRootFragment;
import com.ss.android.ugc.aweme.live.LiveBroadcastRootFragment;
import com.ss.android.ugc.aweme.live.sdk.chatroom.ui.TTLiveBroadcastView;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCPictureHandler;
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchPanelInfoListener;
import kotlin.jvm.functions.Function1;

/**
 * Being a Function1, an instance can be passed wherever Kotlin code expects a one-parameter
 * function type such as (T) -> R. Equality, hashing and string form are not overridden here.
 */
public class BridgeFunction1 extends LambdaBase implements Function1 {
    /**
     * Selector copied unchanged from the constructor argument and fixed for the life of the
     * instance. Any int is accepted, zero and negatives included, because no constructor checks
     * its range.
     */
    public final int branch;
    /**
     * Typed Object so one field can hold every parameter type below. The declared type of the
     * chosen overload is not kept, so a reader must cast, and a wrong cast throws
     * ClassCastException at the read site, not here. The field is neither final nor private, so
     * code holding the instance may replace it later. It is null whenever the constructor received
     * a null cast to its parameter type.
     */
    public Object target;

    /**
     * Worked example: new BridgeFunction1(fn, 3) leaves branch equal to 3 and target pointing at
     * the same object as fn, not at a copy of it.
     */
    public BridgeFunction1(TriFunction function, int branch) {
        // Java requires this call before any field assignment. The argument 1 is the same in every
        // overload and matches the single parameter that Function1 declares.
        super(1);
        this.branch = branch;
        this.target = function;
    }

    /**
     * The holder reference is stored, not a value read from it, so whatever state the holder has
     * is seen as it is when target is read, not as it was here.
     */
    public BridgeFunction1(IntHolder ref, int branch) {
        super(1);
        this.branch = branch;
        this.target = ref;
    }

    /**
     * No overload checks for null. Passing null needs a cast such as (CacheDeferredImpl) null,
     * because a bare null literal matches many unrelated overloads, for example both Context and
     * Cursor, and Java rejects the call as ambiguous.
     */
    public BridgeFunction1(CacheDeferredImpl cache, int branch) {
        super(1);
        this.branch = branch;
        this.target = cache;
    }

    /**
     * The helper is shared, not owned: this class keeps a reference but never calls into it, so
     * the helper's lifetime and cleanup stay with the code that created it.
     */
    public BridgeFunction1(TaskHelper helper, int branch) {
        super(1);
        this.branch = branch;
        this.target = helper;
    }

    /**
     * If an argument's static type is a subtype of two parameter types listed here, Java picks the
     * more specific one, or rejects the call when neither is more specific. Adding an overload can
     * therefore turn an existing call site into a compile error.
     */
    public BridgeFunction1(UploadListenerSource source, int branch) {
        super(1);
        this.branch = branch;
        this.target = source;
    }

    /**
     * CameraCallback, CameraCallbackBase and CameraCallback3 each get their own overload.
     * Whichever best matches the argument's declared type is chosen, and all three store into the
     * same target field.
     */
    public BridgeFunction1(CameraCallback callback, int branch) {
        super(1);
        this.branch = branch;
        this.target = callback;
    }

    /**
     * branch is assigned before target in each constructor. The order has no effect, since nothing
     * reads either field during construction.
     */
    public BridgeFunction1(AudioDevice device, int branch) {
        super(1);
        this.branch = branch;
        this.target = device;
    }

    public BridgeFunction1(PanelController controller, int branch) {
        super(1);
        this.branch = branch;
        this.target = controller;
    }

    public BridgeFunction1(PanelRenderer renderer, int branch) {
        super(1);
        this.branch = branch;
        this.target = renderer;
    }

    public BridgeFunction1(ScaleMode mode, int branch) {
        super(1);
        this.branch = branch;
        this.target = mode;
    }

    public BridgeFunction1(CameraListener listener, int branch) {
        super(1);
        this.branch = branch;
        this.target = listener;
    }

    public BridgeFunction1(PlaybackListener5 listener, int branch) {
        super(1);
        this.branch = branch;
        this.target = listener;
    }

    public BridgeFunction1(UploadEventListener listener, int branch) {
        super(1);
        this.branch = branch;
        this.target = listener;
    }

    public BridgeFunction1(UploadProgressListener listener, int branch) {
        super(1);
        this.branch = branch;
        this.target = listener;
    }

    /**
     * Two instances built from the same argument with different branch values share one target
     * object, so a change made through one is visible through the other.
     */
    public BridgeFunction1(AdRequestState state, int branch) {
        super(1);
        this.branch = branch;
        this.target = state;
    }

    public BridgeFunction1(EffectConfig4 config, int branch) {
        super(1);
        this.branch = branch;
        this.target = config;
    }

    public BridgeFunction1(CameraCallbackBase callback, int branch) {
        super(1);
        this.branch = branch;
        this.target = callback;
    }

    public BridgeFunction1(SensitiveApiCallback callback, int branch) {
        super(1);
        this.branch = branch;
        this.target = callback;
    }

    public BridgeFunction1(CameraPreviewListener listener, int branch) {
        super(1);
        this.branch = branch;
        this.target = listener;
    }

    public BridgeFunction1(CameraPreviewSizeInterface size, int branch) {
        super(1);
        this.branch = branch;
        this.target = size;
    }

    public BridgeFunction1(ControllerCallback callback, int branch) {
        super(1);
        this.branch = branch;
        this.target = callback;
    }

    public BridgeFunction1(CameraCallback3 callback, int branch) {
        super(1);
        this.branch = branch;
        this.target = callback;
    }

    public BridgeFunction1(ResultCallback34 callback, int branch) {
        super(1);
        this.branch = branch;
        this.target = callback;
    }

    public BridgeFunction1(CameraPreviewListener2 listener, int branch) {
        super(1);
        this.branch = branch;
        this.target = listener;
    }

    public BridgeFunction1(DoneCallback2 callback, int branch) {
        super(1);
        this.branch = branch;
        this.target = callback;
    }

    public BridgeFunction1(EffectItem10 item, int branch) {
        super(1);
        this.branch = branch;
        this.target = item;
    }

    public BridgeFunction1(PlayerListener12 listener, int branch) {
        super(1);
        this.branch = branch;
        this.target = listener;
    }

    public BridgeFunction1(EffectParam param, int branch) {
        super(1);
        this.branch = branch;
        this.target = param;
    }

    public BridgeFunction1(SATZoomListener listener, int branch) {
        super(1);
        this.branch = branch;
        this.target = listener;
    }

    /**
     * The same branch number may be paired with targets of different types across overloads.
     * Nothing here checks branch against the type of target, so a reader must not assume one
     * implies the other.
     */
    public BridgeFunction1(RecordMode mode, int branch) {
        super(1);
        this.branch = branch;
        this.target = mode;
    }

    public BridgeFunction1(AdSlotHolder holder, int branch) {
        super(1);
        this.branch = branch;
        this.target = holder;
    }

    public BridgeFunction1(AiChatExtractFramesComp comp, int branch) {
        super(1);
        this.branch = branch;
        this.target = comp;
    }

    public BridgeFunction1(PlayerHolder holder, int branch) {
        super(1);
        this.branch = branch;
        this.target = holder;
    }

    public BridgeFunction1(StickerController controller, int branch) {
        super(1);
        this.branch = branch;
        this.target = controller;
    }

    public BridgeFunction1(PlayerConfig5 config, int branch) {
        super(1);
        this.branch = branch;
        this.target = config;
    }

    /**
     * Construction does nothing beyond the super call and the two assignments. No listener is
     * registered and nothing is invoked on the event.
     */
    public BridgeFunction1(PlayerEvent event, int branch) {
        super(1);
        this.branch = branch;
        this.target = event;
    }

    public BridgeFunction1(MediaSessionHolder holder, int branch) {
        super(1);
        this.branch = branch;
        this.target = holder;
    }

    public BridgeFunction1(PlaybackSessionListener listener, int branch) {
        super(1);
        this.branch = branch;
        this.target = listener;
    }

    public BridgeFunction1(PlayerWidget widget, int branch) {
        super(1);
        this.branch = branch;
        this.target = widget;
    }

    public BridgeFunction1(StateChangeListener2 listener, int branch) {
        super(1);
        this.branch = branch;
        this.target = listener;
    }

    public BridgeFunction1(ErrorListener5 listener, int branch) {
        super(1);
        this.branch = branch;
        this.target = listener;
    }

    public BridgeFunction1(FrameListener4 listener, int branch) {
        super(1);
        this.branch = branch;
        this.target = listener;
    }

    public BridgeFunction1(SparkEvent event, int branch) {
        super(1);
        this.branch = branch;
        this.target = event;
    }

    public BridgeFunction1(LoadingDialogHost host, int branch) {
        super(1);
        this.branch = branch;
        this.target = host;
    }

    public BridgeFunction1(UploadState5 state, int branch) {
        super(1);
        this.branch = branch;
        this.target = state;
    }

    /**
     * Overloads are resolved at compile time from the declared type. An EventType15 held in a
     * variable typed Object cannot reach this constructor, and since no Object overload exists,
     * such a call fails to compile.
     */
    public BridgeFunction1(EventType15 type, int branch) {
        super(1);
        this.branch = branch;
        this.target = type;
    }

    public BridgeFunction1(RenderUnit unit, int branch) {
        super(1);
        this.branch = branch;
        this.target = unit;
    }

    public BridgeFunction1(ConditionResult result, int branch) {
        super(1);
        this.branch = branch;
        this.target = result;
    }

    /**
     * Only branch, being final, is guaranteed visible to other threads after construction without
     * extra synchronization. target is a plain field, so an instance handed to another thread
     * needs safe publication, such as a volatile write or a lock, for that thread to be sure of
     * seeing the queue.
     */
    public BridgeFunction1(MessageQueue4 queue, int branch) {
        super(1);
        this.branch = branch;
        this.target = queue;
    }

    public BridgeFunction1(GiftQueueProvider provider, int branch) {
        super(1);
        this.branch = branch;
        this.target = provider;
    }

    public BridgeFunction1(GiftTrayMessageQueue queue, int branch) {
        super(1);
        this.branch = branch;
        this.target = queue;
    }

    public BridgeFunction1(DismissListener9 listener, int branch) {
        super(1);
        this.branch = branch;
        this.target = listener;
    }

    public BridgeFunction1(LuckyBoxCountDownComponent component, int branch) {
        super(1);
        this.branch = branch;
        this.target = component;
    }

    public BridgeFunction1(ParamDispatcher dispatcher, int branch) {
        super(1);
        this.branch = branch;
        this.target = dispatcher;
    }

    public BridgeFunction1(ToggleHost host, int branch) {
        super(1);
        this.branch = branch;
        this.target = host;
    }

    public BridgeFunction1(ToggleController2 controller, int branch) {
        super(1);
        this.branch = branch;
        this.target = controller;
    }

    public BridgeFunction1(AdInfoHolder2 holder, int branch) {
        super(1);
        this.branch = branch;
        this.target = holder;
    }

    public BridgeFunction1(AdHolder2 holder, int branch) {
        super(1);
        this.branch = branch;
        this.target = holder;
    }

    public BridgeFunction1(SyncFlagHolder holder, int branch) {
        super(1);
        this.branch = branch;
        this.target = holder;
    }

    public BridgeFunction1(ModelHolder6 holder, int branch) {
        super(1);
        this.branch = branch;
        this.target = holder;
    }

    /**
     * This is the only overload with three parameters. The int still comes last, so callers place
     * the Class argument between the scope and the branch number.
     */
    public BridgeFunction1(CreationScope scope, Class cls, int branch) {
        super(1);
        this.branch = branch;
        this.target = scope;
    }

    /**
     * EventDispatcherC, EventDispatcherD and EventDispatcherF are distinct overloads. An argument
     * whose declared type implements more than one of them must be cast to the wanted parameter
     * type, or the call is ambiguous.
     */
    public BridgeFunction1(EventDispatcherC dispatcher, int branch) {
        super(1);
        this.branch = branch;
        this.target = dispatcher;
    }

    public BridgeFunction1(EventDispatcherD dispatcher, int branch) {
        super(1);
        this.branch = branch;
        this.target = dispatcher;
    }

    public BridgeFunction1(EventDispatcherF dispatcher, int branch) {
        super(1);
        this.branch = branch;
        this.target = dispatcher;
    }

    public BridgeFunction1(SparkHandler handler, int branch) {
        super(1);
        this.branch = branch;
        this.target = handler;
    }

    public BridgeFunction1(ShareSheet sheet, int branch) {
        super(1);
        this.branch = branch;
        this.target = sheet;
    }

    public BridgeFunction1(ShareHost host, int branch) {
        super(1);
        this.branch = branch;
        this.target = host;
    }

    public BridgeFunction1(ReplayController controller, int branch) {
        super(1);
        this.branch = branch;
        this.target = controller;
    }

    public BridgeFunction1(ReplayHost host, int branch) {
        super(1);
        this.branch = branch;
        this.target = host;
    }

    public BridgeFunction1(ReviewItem item, int branch) {
        super(1);
        this.branch = branch;
        this.target = item;
    }

    public BridgeFunction1(ReviewHost host, int branch) {
        super(1);
        this.branch = branch;
        this.target = host;
    }

    public BridgeFunction1(PlaylistRow row, int branch) {
        super(1);
        this.branch = branch;
        this.target = row;
    }

    public BridgeFunction1(RecyclerObserverBridge observer, int branch) {
        super(1);
        this.branch = branch;
        this.target = observer;
    }

    /**
     * Holding a Context keeps it reachable for as long as this function object is reachable. If it
     * is an Activity, that activity and its view tree stay in memory until the function is
     * released.
     */
    public BridgeFunction1(Context context, int branch) {
        super(1);
        this.branch = branch;
        this.target = context;
    }

    /**
     * The cursor is stored as received, open or closed, at its current position. This class
     * neither moves nor closes it, so the owner must close it, and a reader must not use it after
     * that.
     */
    public BridgeFunction1(Cursor cursor, int branch) {
        super(1);
        this.branch = branch;
        this.target = cursor;
    }

    /**
     * The bitmap's pixels are not copied. If the owner recycles the bitmap, later reads through
     * target get a recycled bitmap that can no longer be drawn.
     */
    public BridgeFunction1(Bitmap bitmap, int branch) {
        super(1);
        this.branch = branch;
        this.target = bitmap;
    }

    /**
     * The surface is not released here. It stays valid only while its producer keeps it, so a
     * reader can check Surface.isValid() before drawing to it.
     */
    public BridgeFunction1(Surface surface, int branch) {
        super(1);
        this.branch = branch;
        this.target = surface;
    }

    public BridgeFunction1(LiveGoalEffectWidget widget, int branch) {
        super(1);
        this.branch = branch;
        this.target = widget;
    }

    public BridgeFunction1(LiveBroadcastBillboardWidget widget, int branch) {
        super(1);
        this.branch = branch;
        this.target = widget;
    }

    public BridgeFunction1(LiveBroadcastPreviewBillboardWidget widget, int branch) {
        super(1);
        this.branch = branch;
        this.target = widget;
    }

    public BridgeFunction1(BroadcastCountDownWidget widget, int branch) {
        super(1);
        this.branch = branch;
        this.target = widget;
    }

    /**
     * Android creates and destroys services itself. Keeping one here does not keep it running; it
     * only keeps the object reachable after the system has destroyed it.
     */
    public BridgeFunction1(BgVideoBroadcastService2 service, int branch) {
        super(1);
        this.branch = branch;
        this.target = service;
    }

    public BridgeFunction1(BgVideoBroadcastService service, int branch) {
        super(1);
        this.branch = branch;
        this.target = service;
    }

    public BridgeFunction1(LiveGiftEffectWidget widget, int branch) {
        super(1);
        this.branch = branch;
        this.target = widget;
    }

    public BridgeFunction1(GiftAnchorPanelRecordPageCenterAssemViewModel model, int branch) {
        super(1);
        this.branch = branch;
        this.target = model;
    }

    public BridgeFunction1(LiveGiftTrayWidgetV2 widget, int branch) {
        super(1);
        this.branch = branch;
        this.target = widget;
    }

    public BridgeFunction1(LiveAsrHostWidget widget, int branch) {
        super(1);
        this.branch = branch;
        this.target = widget;
    }

    public BridgeFunction1(XMultiTabContainerWidget widget, int branch) {
        super(1);
        this.branch = branch;
        this.target = widget;
    }

    public BridgeFunction1(Cert cert, int branch) {
        super(1);
        this.branch = branch;
        this.target = cert;
    }

    public BridgeFunction1(IPluginService service, int branch) {
        super(1);
        this.branch = branch;
        this.target = service;
    }

    public BridgeFunction1(DialogBuilder builder, int branch) {
        super(1);
        this.branch = branch;
        this.target = builder;
    }

    /**
     * Spelled with its full package because the simple name DialogBuilder already refers to the
     * type imported above. The two are distinct types, so each has its own overload, and the
     * caller's declared type decides which one binds.
     */
    public BridgeFunction1(com.bytedance.sdk.xbridge.runtime.depend.DialogBuilder builder, int branch) {
        super(1);
        this.branch = branch;
        this.target = builder;
    }

    public BridgeFunction1(IStickerRequestCallback callback, int branch) {
        super(1);
        this.branch = branch;
        this.target = callback;
    }

    /**
     * An activity kept here is not tied to its lifecycle. After the system finishes it, target
     * still refers to the finished instance, so a reader may need to check isFinishing or
     * isDestroyed first.
     */
    public BridgeFunction1(DFInstallBlankActivity activity, int branch) {
        super(1);
        this.branch = branch;
        this.target = activity;
    }

    /**
     * A fragment stored here stays reachable after onDestroy if this function object outlives it.
     * Reading target after that yields a fragment whose view may already be gone.
     */
    public BridgeFunction1(LocalMusicTabFragment fragment, int branch) {
        super(1);
        this.branch = branch;
        this.target = fragment;
    }

    public BridgeFunction1(FeedCommerceAssem assem, int branch) {
        super(1);
        this.branch = branch;
        this.target = assem;
    }

    public BridgeFunction1(CommerceAiPdpFragment fragment, int branch) {
        super(1);
        this.branch = branch;
        this.target = fragment;
    }

    public BridgeFunction1(ShopifySkuCheckoutBottomSheet sheet, int branch) {
        super(1);
        this.branch = branch;
        this.target = sheet;
    }

    public BridgeFunction1(EditEffectModelReadWriter writer, int branch) {
        super(1);
        this.branch = branch;
        this.target = writer;
    }

    /**
     * branch is final but target is not, so reassigning target later leaves branch unchanged. If
     * code replaces target, the pair no longer matches what this constructor set up.
     */
    public BridgeFunction1(Specification specification, int branch) {
        super(1);
        this.branch = branch;
        this.target = specification;
    }

    public BridgeFunction1(SeaProductSpecificationViewHolder holder, int branch) {
        super(1);
        this.branch = branch;
        this.target = holder;
    }

    public BridgeFunction1(LiveBroadcastBgRootFragment fragment, int branch) {
        super(1);
        this.branch = branch;
        this.target = fragment;
    }

    public BridgeFunction1(LiveBroadcastRootFragment fragment, int branch) {
        super(1);
        this.branch = branch;
        this.target = fragment;
    }

    /**
     * A View keeps a reference to its Context, so storing the view here also keeps that context
     * reachable.
     */
    public BridgeFunction1(TTLiveBroadcastView view, int branch) {
        super(1);
        this.branch = branch;
        this.target = view;
    }

    public BridgeFunction1(AIGCPictureHandler handler, int branch) {
        super(1);
        this.branch = branch;
        this.target = handler;
    }

    public BridgeFunction1(StorySocialEventPrepareData data, int branch) {
        super(1);
        this.branch = branch;
        this.target = data;
    }

    /**
     * A new kind of target is added by writing another constructor with the same three statements.
     * Its parameter type must not make existing calls ambiguous with the overloads above.
     */
    public BridgeFunction1(IFetchPanelInfoListener listener, int branch) {
        super(1);
        this.branch = branch;
        this.target = listener;
    }

}
