/*
 * Packs twenty-two unrelated zero-argument bodies into one Function0, and the final variant field,
 * fixed at construction, picks which body invoke() runs. Each constructor stores a captured object
 * in target and an int in index. Each body casts target to the type its variant expects, so a
 * variant must be built through the matching constructor or the cast throws ClassCastException.
 * Twelve bodies only build message strings from index and fields of target. The rest create or
 * cache scroll bounds on layout managers, send a noticeboard update, load a chunk, forward index
 * to a callback, or record a pending start event.
 */
package kotlin.jvm.internal;

import app.ui.CachedSingle;
import app.ui.ChannelIdProvider3;
import app.ui.ChunkLoader;
import app.ui.ChunkRequest;
import app.ui.EcSimpleTabBffValidateResult;
import app.ui.EcSimpleTabLogger;
import app.ui.TabRequestCallback;
import app.ui.RequestObservable;
import app.ui.OfflinePushContent;
import app.ui.RejectResult;
import app.ui.GateResult;
import app.FeatureGate;
import app.LandscapeFeatureFlag;
import app.IndexCallback;
import app.ui.ScrollBounds;
import app.StringBuilderUtils;
import app.LambdaBase;
import app.ClassLookup;
import app.ui.ListUtils3;
import app.SchedulerProvider;
import app.DisposableBag;
import app.ui.IoScheduler;
import app.ui.FeedMerger;
import app.ui.Logger13;
import app.ui.ServiceLocator9;
import app.ui.AdapterHolder3;
import app.ui.PageController3;
import app.NoticeboardIdSupplier;
import app.StartScrollBounds;
import app.EndScrollBounds;

import Y.CallbackDispatcher3;
import Y.ConsumerDispatcher3;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.INoticeboardApi;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardUpdateParams;
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.WhiteNoiseAssem;
import com.ss.android.ugc.aweme.ecommerce.arch.SearchBffItem;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixFloatingLayerAssem;
import com.ss.android.ugc.aweme.feed.landscape.service.LandscapeFeedMonitorImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.live.sfv.special.LiveSfvSwipeGalleryLayoutManager;
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeGalleryLayoutManager;
import com.ss.android.ugc.profile.business.ur.socialavatar.review.BackgroundGalleryLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MultiCaseLambda2 extends LambdaBase implements Function0 {
    /**
     * Chooses the body in invoke(); any value outside 0..21 makes invoke() return null.
     */
    public final int variant;
    /**
     * Its meaning depends on the variant: a position, a scroll dy, a biz_type, an id, an unwatched
     * count or a chunk index. The layout-manager constructors set it to 0. The field is public and
     * not final, so it can be reassigned after construction and change which branch runs.
     */
    public int index;
    /**
     * Holds the captured object, cast in each body to its expected type. Only invoke20 checks it
     * for null before use.
     */
    public Object target;

    /**
     * Variants 0 and 12 never reuse an existing object. With index 0 a new StartScrollBounds
     * replaces buildFlag; with any other index a new EndScrollBounds replaces creationVmLazy. The
     * field is then read back and returned, so each call hands out a fresh instance, unlike
     * invoke21, which caches.
     */
    public static final Object invoke0(MultiCaseLambda2 self) {
        if (self.index == 0) {
            BackgroundGalleryLayoutManager manager = (BackgroundGalleryLayoutManager) self.target;
            manager.buildFlag = new StartScrollBounds(manager);
            ScrollBounds bounds = ((BackgroundGalleryLayoutManager) self.target).buildFlag;
            if (bounds != null) {
                return bounds;
            }
        } else {
            BackgroundGalleryLayoutManager manager = (BackgroundGalleryLayoutManager) self.target;
            manager.creationVmLazy = new EndScrollBounds(manager);
            ScrollBounds bounds = ((BackgroundGalleryLayoutManager) self.target).creationVmLazy;
            if (bounds != null) {
                return bounds;
            }
        }
        return null;
    }

    public static final Object invoke1(MultiCaseLambda2 self) {
        // With index 12 and layerOffset 40 this yields "MixFloatingLayer: Mix-Page-Scroll:
        // onScrolled-dy=12-offset=40".
        return StringBuilderUtils.build(
                StringBuilderUtils.builder()
                        .append("MixFloatingLayer: Mix-Page-Scroll: onScrolled-dy=")
                        .append(self.index)
                        .append("-offset=")
                        .append(((MixFloatingLayerAssem) self.target).layerOffset));
    }

    /**
     * Ends a noticeboard at position index for the ChunkRequest in target. If no id is supplied,
     * nothing is sent and Unit is still returned.
     */
    public static final Object invoke10(MultiCaseLambda2 self) {
        DisposableBag disposables = ((ChunkRequest) self.target).disposables;
        NoticeboardIdSupplier supplier = new NoticeboardIdSupplier((ChunkRequest) self.target);
        int index = self.index;
        // Built with variant 20 around the request and index. The same dispatcher handles both the
        // success mapping (code 75) and the error hook (code 162) below.
        DispatchingLambda2 dispatcher = new DispatchingLambda2((ChunkRequest) self.target, index, 20);
        Long id = (Long) supplier.invoke();
        // A null id from the supplier skips the whole request.
        if (id != null) {
            long noticeboardId = id;
            Logger13.info("NoticeboardController", "endNoticeboard");
            // The result is discarded. Calling getClass() on it throws NullPointerException if
            // get() returned null, before the service lookup is attempted.
            ServiceLocator9.get().getClass();
            INoticeboardApi api = (INoticeboardApi) ServiceLocator9.service(INoticeboardApi.class);
            NoticeboardUpdateParams params = new NoticeboardUpdateParams();
            params.roomId = ChannelIdProvider3.roomId();
            params.channelId = ChannelIdProvider3.channelId();
            params.noticeboardId = noticeboardId;
            // Update type 2, with empty media node and image path, is sent together with the room,
            // channel, noticeboard id and index as position.
            params.updateType = 2;
            params.mediaNodeId = "";
            params.imagePath = "";
            params.position = index;
            // The request is subscribed on the SchedulerProvider scheduler and its results are
            // observed on IoScheduler. Success values go through the dispatcher's map function and
            // errors through its doOnError consumer, so subscribe() below needs no callbacks.
            RequestObservable observable = api.updateNoticeboard(params).subscribeOn(SchedulerProvider.get()).observeOn(IoScheduler.get())
                    .map(new CallbackDispatcher3(dispatcher, 75)).doOnError(new ConsumerDispatcher3(dispatcher, 162));
            // The subscription is added to the request's DisposableBag, so disposing that bag
            // cancels the pending update.
            disposables.add(new CachedSingle<>(observable).cache().subscribe());
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke11(MultiCaseLambda2 self) {
        // Loads the chunk numbered index under the request's key.
        String key = ((ChunkRequest) self.target).key;
        ChunkLoader.load(self.index, key);
        return Unit.INSTANCE;
    }

    /**
     * Same create-and-replace logic as invoke0, applied to a RecSwipeGalleryLayoutManager.
     */
    public static final Object invoke12(MultiCaseLambda2 self) {
        if (self.index == 0) {
            RecSwipeGalleryLayoutManager manager = (RecSwipeGalleryLayoutManager) self.target;
            manager.buildFlag = new StartScrollBounds(manager);
            ScrollBounds bounds = ((RecSwipeGalleryLayoutManager) self.target).buildFlag;
            if (bounds != null) {
                return bounds;
            }
        } else {
            RecSwipeGalleryLayoutManager manager = (RecSwipeGalleryLayoutManager) self.target;
            manager.creationVmLazy = new EndScrollBounds(manager);
            ScrollBounds bounds = ((RecSwipeGalleryLayoutManager) self.target).creationVmLazy;
            if (bounds != null) {
                return bounds;
            }
        }
        return null;
    }

    public static final Object invoke13(MultiCaseLambda2 self) {
        // With index 3 this gives "detect swipe left to index 3 " followed by swipeState. The char
        // ' ' is appended as a single space.
        return StringBuilderUtils.build(
                StringBuilderUtils.builder()
                        .append("detect swipe left to index ")
                        .append(self.index)
                        .append(' ')
                        .append(((WhiteNoiseAssem) self.target).swipeState));
    }

    public static final Object invoke14(MultiCaseLambda2 self) {
        // Mirror of invoke13 for a right swipe, using the same swipeState field.
        return StringBuilderUtils.build(
                StringBuilderUtils.builder()
                        .append("detect swipe right to index ")
                        .append(self.index)
                        .append(' ')
                        .append(((WhiteNoiseAssem) self.target).swipeState));
    }

    public static final Object invoke15(MultiCaseLambda2 self) {
        // Reports the raw validation result for chunk index: whether it has data, its failure, and
        // its data and filtered parts, both formatted by EcSimpleTabLogger.
        return StringBuilderUtils.build(
                StringBuilderUtils.builder()
                        .append("chunk_first_response_post stage=raw index=")
                        .append(self.index)
                        .append(" valid=")
                        .append(((EcSimpleTabBffValidateResult) self.target).hasData())
                        .append(" fail=")
                        .append(((EcSimpleTabBffValidateResult) self.target).failure)
                        .append(" data=")
                        .append(EcSimpleTabLogger.dataToString(((EcSimpleTabBffValidateResult) self.target).data))
                        .append(" filtered=")
                        .append(EcSimpleTabLogger.filteredToString(((EcSimpleTabBffValidateResult) self.target).filtered)));
    }

    public static final Object invoke16(MultiCaseLambda2 self) {
        // Combines the chunk index with the callback's handled flag and retryCount. The
        // "ignored_reset=true" part is fixed text.
        return StringBuilderUtils.build(
                StringBuilderUtils.builder()
                        .append("chunk_request_first_repeat stage=raw index=")
                        .append(self.index)
                        .append(" ignored_reset=true handled=")
                        .append(((TabRequestCallback) self.target).handled)
                        .append(" missingProtocolLogs=")
                        .append(((TabRequestCallback) self.target).retryCount));
    }

    public static final Object invoke17(MultiCaseLambda2 self) {
        // The state is named by the simple class name of target's runtime class, obtained through
        // ClassLookup.
        return StringBuilderUtils.build(
                StringBuilderUtils.builder()
                        .append("BaseMixRefreshRepo: onComplete: unexpected state ")
                        .append(ClassLookup.of(((AdapterHolder3) self.target).getClass()).getSimpleName())
                        .append(" with chunkIndex=")
                        .append(self.index)
                        .append(", update to Success"));
    }

    public static final Object invoke18(MultiCaseLambda2 self) {
        // Differs from invoke17 only in the message prefix.
        return StringBuilderUtils.build(
                StringBuilderUtils.builder()
                        .append("BaseMixRefreshRepo: onComplete fallback: state=")
                        .append(ClassLookup.of(((AdapterHolder3) self.target).getClass()).getSimpleName())
                        .append(" with chunkIndex=")
                        .append(self.index)
                        .append(", update to Success"));
    }

    public static final Object invoke19(MultiCaseLambda2 self) {
        // When FeatureGate is off this is a no-op that still returns Unit.
        if (FeatureGate.enabled()) {
            ((IndexCallback) self.target).onIndexChanged(self.index);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke2(MultiCaseLambda2 self) {
        // With index 5 and item id "x" this gives "...widgetsMap PUT (add): biz_type=5,
        // item_id=x".
        return StringBuilderUtils.build(
                StringBuilderUtils.builder()
                        .append("MixFloatingLayer: [WidgetsInfo] widgetsMap PUT (add): biz_type=")
                        .append(self.index)
                        .append(", item_id=")
                        .append(((SearchBffItem) self.target).id));
    }

    public static final Object invoke20(MultiCaseLambda2 self) {
        // The Function1 constructor accepts any reference, so a null callback is skipped rather
        // than invoked. When it is invoked, index is boxed to an Integer argument.
        Function1 callback = (Function1) self.target;
        if (callback != null) {
            callback.invoke(self.index);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke21(MultiCaseLambda2 self) {
        // Unlike invoke0 and invoke12, later calls reuse the stored object, so every caller gets
        // one shared instance per manager and branch.
        ScrollBounds result;

        // Lazily creates and caches the bounds object on first access.
        if (self.index == 0) {
            // The start bounds are kept in apiComponent.
            LiveSfvSwipeGalleryLayoutManager manager = (LiveSfvSwipeGalleryLayoutManager) self.target;
            result = manager.apiComponent;
            
            // Only the first call for this branch creates and stores a StartScrollBounds. Later
            // calls return the stored one.
            if (result == null) {
                StartScrollBounds boundsA = new StartScrollBounds(manager);
                result = boundsA;
                ((LiveSfvSwipeGalleryLayoutManager) self.target).apiComponent = boundsA;
            }
        } else {
            // The end bounds are kept in buildFlag.
            LiveSfvSwipeGalleryLayoutManager manager = (LiveSfvSwipeGalleryLayoutManager) self.target;
            
            result = manager.buildFlag;
            
            // Only the first call creates an EndScrollBounds; it is stored before being returned.
            if (result == null) {
                EndScrollBounds boundsB = new EndScrollBounds(manager);
                ((LiveSfvSwipeGalleryLayoutManager) self.target).buildFlag = boundsB;
                return boundsB;
            }
        }

        return result;
    }

    public static final Object invoke3(MultiCaseLambda2 self) {
        // Removal counterpart of invoke2, in the same format.
        return StringBuilderUtils.build(
                StringBuilderUtils.builder()
                        .append("MixFloatingLayer: [WidgetsInfo] widgetsMap REMOVE: biz_type=")
                        .append(self.index)
                        .append(", item_id=")
                        .append(((SearchBffItem) self.target).id));
    }

    public static final Object invoke4(MultiCaseLambda2 self) {
        // Records a start event only while the landscape flag is on and tracking is not yet
        // enabled.
        if (LandscapeFeatureFlag.enabled()) {
            if (!LandscapeFeedMonitorImpl.isTrackingEnabled) {
                HashMap map = LandscapeFeedMonitorImpl.pendingStartEvents;
                // An existing entry for index is never overwritten, so the earliest start time is
                // kept. Example: calls at 1000 ms and 1500 ms for index 7 leave (1000, map) under
                // key 7. index is boxed as an Integer key in the static map.
                if (!map.containsKey(self.index)) {
                    map.put(self.index, new Pair(System.currentTimeMillis(), (Map) self.target));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke5(MultiCaseLambda2 self) {
        List list = ((PageController3) self.target).editStickerScene;
        // Returns the element at index of the controller's editStickerScene list, as resolved by
        // ListUtils3.itemAt.
        return ListUtils3.itemAt(self.index, list);
    }

    public static final Object invoke6(MultiCaseLambda2 self) {
        // Here index is printed as the id after the strategy.
        return StringBuilderUtils.build(
                StringBuilderUtils.builder()
                        .append("[Shower] show ok strategy=")
                        .append(((OfflinePushContent) self.target).strategy)
                        .append(" id=")
                        .append(self.index));
    }

    public static final Object invoke7(MultiCaseLambda2 self) {
        FeedMerger merger = FeedMerger.INSTANCE;
        String aid = ((Aweme) self.target).getAid();
        int index = self.index;
        // Throws NullPointerException if INSTANCE is null. Otherwise the result is discarded and
        // record is called statically.
        merger.getClass();
        // Records the item's aid against position index.
        FeedMerger.record(index, aid);
        return Unit.INSTANCE;
    }

    public static final Object invoke8(MultiCaseLambda2 self) {
        // Identical to invoke9 apart from the "[S1]" prefix. index is printed as the unwatched
        // count.
        return StringBuilderUtils.build(
                StringBuilderUtils.builder()
                        .append("[S1] skip schedule by freq decision reason=")
                        .append(((RejectResult) self.target).reason)
                        .append(" unwatched=")
                        .append(self.index));
    }

    public static final Object invoke9(MultiCaseLambda2 self) {
        return StringBuilderUtils.build(
                StringBuilderUtils.builder()
                        .append("[S2] skip schedule by freq decision reason=")
                        .append(((RejectResult) self.target).reason)
                        .append(" unwatched=")
                        .append(self.index));
    }

    /**
     * The three layout-manager constructors leave index at 0, which selects the start-bounds
     * branch in invoke0, invoke12 and invoke21.
     */
    public MultiCaseLambda2(LiveSfvSwipeGalleryLayoutManager manager, int kind) {
        super(0);
        this.variant = kind;
        this.index = 0;
        this.target = manager;
    }

    public MultiCaseLambda2(RecSwipeGalleryLayoutManager manager, int kind) {
        super(0);
        this.variant = kind;
        this.index = 0;
        this.target = manager;
    }

    public MultiCaseLambda2(BackgroundGalleryLayoutManager manager, int kind) {
        super(0);
        this.variant = kind;
        this.index = 0;
        this.target = manager;
    }

    /**
     * Index-first constructors and target-first constructors set the same three fields; only the
     * parameter order differs.
     */
    public MultiCaseLambda2(int index, EcSimpleTabBffValidateResult result, int variant) {
        super(0);
        this.variant = variant;
        this.index = index;
        this.target = result;
    }

    public MultiCaseLambda2(int index, TabRequestCallback callback, int variant) {
        super(0);
        this.variant = variant;
        this.index = index;
        this.target = callback;
    }

    public MultiCaseLambda2(int index, WhiteNoiseAssem assem, int variant) {
        super(0);
        this.variant = variant;
        this.index = index;
        this.target = assem;
    }

    public MultiCaseLambda2(int index, SearchBffItem item, int variant) {
        super(0);
        this.variant = variant;
        this.index = index;
        this.target = item;
    }

    public MultiCaseLambda2(int index, MixFloatingLayerAssem assem, int variant) {
        super(0);
        this.variant = variant;
        this.index = index;
        this.target = assem;
    }

    public MultiCaseLambda2(int index, Map map, int variant) {
        super(0);
        this.variant = variant;
        this.index = index;
        this.target = map;
    }

    public MultiCaseLambda2(int index, Function1 function, int variant) {
        super(0);
        this.variant = variant;
        this.target = function;
        this.index = index;
    }

    public MultiCaseLambda2(OfflinePushContent content, int index, int variant) {
        super(0);
        this.variant = variant;
        this.target = content;
        this.index = index;
    }

    public MultiCaseLambda2(GateResult gateResult, int index, int variant) {
        super(0);
        this.variant = variant;
        this.target = gateResult;
        this.index = index;
    }

    public MultiCaseLambda2(ChunkRequest request, int index, int variant) {
        super(0);
        this.variant = variant;
        this.target = request;
        this.index = index;
    }

    public MultiCaseLambda2(AdapterHolder3 pageState, int index, int variant) {
        super(0);
        this.variant = variant;
        this.target = pageState;
        this.index = index;
    }

    public MultiCaseLambda2(PageController3 controller, int index, int variant) {
        super(0);
        this.variant = variant;
        this.target = controller;
        this.index = index;
    }

    public MultiCaseLambda2(IndexCallback callback, int index, int variant) {
        super(0);
        this.variant = variant;
        this.target = callback;
        this.index = index;
    }

    public MultiCaseLambda2(Aweme aweme, int index, int variant) {
        super(0);
        this.variant = variant;
        this.target = aweme;
        this.index = index;
    }

    // Runs the lambda body selected by variant.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: return invoke0(this);
            case 1: return invoke1(this);
            case 2: return invoke2(this);
            case 3: return invoke3(this);
            case 4: return invoke4(this);
            case 5: return invoke5(this);
            case 6: return invoke6(this);
            case 7: return invoke7(this);
            case 8: return invoke8(this);
            case 9: return invoke9(this);
            case 10: return invoke10(this);
            case 11: return invoke11(this);
            case 12: return invoke12(this);
            case 13: return invoke13(this);
            case 14: return invoke14(this);
            case 15: return invoke15(this);
            case 16: return invoke16(this);
            case 17: return invoke17(this);
            case 18: return invoke18(this);
            case 19: return invoke19(this);
            case 20: return invoke20(this);
            case 21: return invoke21(this);
            // An unknown variant yields null instead of throwing.
            default: return null;
        }
    }
}
