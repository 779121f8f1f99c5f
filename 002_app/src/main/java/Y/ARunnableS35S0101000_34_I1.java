/*
 * Bundles twelve small UI and caching tasks into one Runnable. The constructor fixes a kind code,
 * an int argument and a target object, and run switches on kind to a static helper that casts
 * target to the type that task expects. Each helper wraps its work between TraceLogger.begin and
 * TraceLogger.end with the same label. A throwable is rethrown only when
 * ExceptionFilter.isIgnorable rejects it. Three kinds (1, 5 and 7) hand off to instance methods: a
 * version-checked save of an explore list, a fan-out of a danmaku config code, and a pager sync.
 */
package Y;

import app.ui.AnchorPanelHost;
import app.ui.CacheClearReason;
import app.ui.CardBundle;
import app.ui.CardNode;
import app.ui.ConfigListener;
import app.ui.DanmakuContext;
import app.ui.DanmakuListeners;
import app.ui.DanmakuRenderer;
import app.ui.DanmakuTimer;
import app.ui.EffectSearchAdapter;
import app.ui.ExceptionFilter;
import app.ui.GalleryItemHolder;
import app.ui.HeadManager;
import app.ui.ImageGalleryBuilder;
import app.ui.ResourceUtils;
import app.ui.ScrollSource2;
import app.ui.TemplateListHost;
import app.ui.TraceLogger;
import app.ui.UseNewCacheFlag;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.ecommerce.anchor.panel.view.productcard.EcAnchorPanelProductManager;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.blacklight.SeaPdpBlackLightActivity;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;
import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache;
import com.ss.android.ugc.aweme.feed.adapter.widget.hotcomment.PreviewHotCommentWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.serviceplus.PreviewServicePlusBottomInfoWidget;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ARunnableS35S0101000_34_I1 implements Runnable {
    /**
     * Selects the task in run. Values 0 to 11 have bodies; any other value makes run return
     * without doing anything.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: a scroll or page position, a config code, a list index, or a
     * version number compared with ExploreMetadataCache.accountVersion.
     */
    public int intArg;
    /**
     * Receiver of the task, cast by each helper to its own type. If kind and target don't match,
     * the cast throws ClassCastException inside the try, so ExceptionFilter decides whether it
     * propagates.
     */
    public Object target;

    public ARunnableS35S0101000_34_I1(int intArg, Object target, int kind) {
        this.kind = kind;
        this.intArg = intArg;
        this.target = target;
    }

    // Dispatches to the body selected by kind.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                runSelectEffect(this);
                return;
            case 1:
                runPersistExploreList(this);
                return;
            case 2:
                runStartHotCommentMarquee(this);
                return;
            case 3:
                runNotifyConfigListener(this);
                return;
            case 4:
                runClearDanmakuBuffer(this);
                return;
            case 5:
                runDanmakuConfigChanged(this);
                return;
            case 6:
                runUpdateAnchorProduct(this);
                return;
            case 7:
                runBindHeadPager(this);
                return;
            case 8:
                runSelectPdpTab(this);
                return;
            case 9:
                runScrollTemplateList(this);
                return;
            case 10:
                runStartServicePlusMarquee(this);
                return;
            case 11:
                runSelectGalleryPage(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Puts the kind in front of the default text so logs show which task an instance carries;
        // kind 4 gives "4_" followed by the usual class@hash string.
        return this.kind + "_" + super.toString();
    }

    /**
     * Scrolls the adapter's RecyclerView to position intArg without bounds checking here.
     */
    public static final void runSelectEffect(ARunnableS35S0101000_34_I1 runnable) {
        TraceLogger.begin("EffectSearchResultListAdapter@4e28.selectEffect$1");
        try {
            ((EffectSearchAdapter) runnable.target).recyclerView.scrollToPosition(runnable.intArg);
        } catch (Throwable _e) {
            // The same guard appears in every helper. When isIgnorable returns true the throwable
            // is dropped and TraceLogger.end still runs. Otherwise it propagates and end is
            // skipped for that label.
            if (!ExceptionFilter.isIgnorable(_e)) {
                throw _e;
            }
        }
        TraceLogger.end("EffectSearchResultListAdapter@4e28.selectEffect$1");
    }

    public static final void runPersistExploreList(ARunnableS35S0101000_34_I1 runnable) {
        TraceLogger.begin("ExploreMetadataCache@f72f.persistExploreAwemeListToDisk$1");
        try {
            runnable.persistExploreAwemeListToDisk();
        } catch (Throwable _e) {
            if (!ExceptionFilter.isIgnorable(_e)) {
                throw _e;
            }
        }
        TraceLogger.end("ExploreMetadataCache@f72f.persistExploreAwemeListToDisk$1");
    }

    /**
     * Sets previewDismissed before starting the marquee on the preview view. It passes intArg and
     * 40 dp converted to pixels and truncated to int.
     */
    public static final void runStartHotCommentMarquee(ARunnableS35S0101000_34_I1 runnable) {
        TraceLogger.begin("PreviewHotCommentWidget@4fa4.startMarquee$1$2");
        try {
            ((PreviewHotCommentWidget) runnable.target).previewDismissed = true;
            ((PreviewHotCommentWidget) runnable.target).getPreviewView().startMarquee(runnable.intArg, (int) ResourceUtils.dpToPx(40));
        } catch (Throwable _e) {
            if (!ExceptionFilter.isIgnorable(_e)) {
                throw _e;
            }
        }
        TraceLogger.end("PreviewHotCommentWidget@4fa4.startMarquee$1$2");
    }

    /**
     * Delivers config code intArg to one listener, unlike onConfigChanged, which iterates the
     * whole configListeners collection.
     */
    public static final void runNotifyConfigListener(ARunnableS35S0101000_34_I1 runnable) {
        TraceLogger.begin("AbsConfig@b9e9.notifyConfigChanged$$inlined$forEach$lambda$1");
        try {
            ((ConfigListener) runnable.target).onConfigChange(runnable.intArg);
        } catch (Throwable _e) {
            if (!ExceptionFilter.isIgnorable(_e)) {
                throw _e;
            }
        }
        TraceLogger.end("AbsConfig@b9e9.notifyConfigChanged$$inlined$forEach$lambda$1");
    }

    /**
     * Forwards intArg to the context's listeners as a clear-buffer notification.
     */
    public static final void runClearDanmakuBuffer(ARunnableS35S0101000_34_I1 runnable) {
        TraceLogger.begin("AsyncDanmakuController@3623.clearBuffer$1");
        try {
            ((DanmakuContext) runnable.target).listeners.notifyClearBuffer(runnable.intArg);
        } catch (Throwable _e) {
            if (!ExceptionFilter.isIgnorable(_e)) {
                throw _e;
            }
        }
        TraceLogger.end("AsyncDanmakuController@3623.clearBuffer$1");
    }

    public static final void runDanmakuConfigChanged(ARunnableS35S0101000_34_I1 runnable) {
        TraceLogger.begin("AsyncDanmakuController@3623.onConfigChanged$1");
        try {
            // Kind 5 does its work in onConfigChanged, which reads target as a DanmakuContext.
            runnable.onConfigChanged();
        } catch (Throwable _e) {
            if (!ExceptionFilter.isIgnorable(_e)) {
                throw _e;
            }
        }
        TraceLogger.end("AsyncDanmakuController@3623.onConfigChanged$1");
    }

    public static final void runUpdateAnchorProduct(ARunnableS35S0101000_34_I1 runnable) {
        TraceLogger.begin("EcAnchorPanelAdapter@cb2a.updateMarketPriceAndPromote$1$1");
        try {
            // Reads the model at index intArg through ListProtector.get. It then passes the index,
            // priceAt for the same index and that model to updateProduct, so all three refer to
            // one product.
            EcAnchorPanelProductManager manager = ((AnchorPanelHost) runnable.target).getProductManager();
            int index = runnable.intArg;
            AnchorProductInfoModel model = ListProtector.get(((AnchorPanelHost) runnable.target).products, index);
            manager.updateProduct(index, ((AnchorPanelHost) runnable.target).priceAt(runnable.intArg), model);
        } catch (Throwable _e) {
            if (!ExceptionFilter.isIgnorable(_e)) {
                throw _e;
            }
        }
        TraceLogger.end("EcAnchorPanelAdapter@cb2a.updateMarketPriceAndPromote$1$1");
    }

    public static final void runBindHeadPager(ARunnableS35S0101000_34_I1 runnable) {
        TraceLogger.begin("SeaHeadContainerView@ac2f.bindPager$2");
        try {
            // Kind 7 uses target as a HeadManager and intArg as a page index.
            runnable.bindPager$syncCurrentItem();
        } catch (Throwable _e) {
            if (!ExceptionFilter.isIgnorable(_e)) {
                throw _e;
            }
        }
        TraceLogger.end("SeaHeadContainerView@ac2f.bindPager$2");
    }

    public static final void runSelectPdpTab(ARunnableS35S0101000_34_I1 runnable) {
        TraceLogger.begin("SeaPdpBlackLightActivity@75f0.initTabBarAndViewPager$3");
        // Selects tab intArg on the activity.
        try {
            ((SeaPdpBlackLightActivity) runnable.target).selectTab(runnable.intArg);
        } catch (Throwable _e) {
            if (!ExceptionFilter.isIgnorable(_e)) {
                throw _e;
            }
        }
        TraceLogger.end("SeaPdpBlackLightActivity@75f0.initTabBarAndViewPager$3");
    }

    public static final void runScrollTemplateList(ARunnableS35S0101000_34_I1 runnable) {
        TraceLogger.begin("TemplateListView@b16d.setTemplateList$2$1");
        try {
            RecyclerView.LayoutManager layoutManager = ((TemplateListHost) runnable.target).layoutManager;
            int position = runnable.intArg;
            // Negative positions are clamped to 0, so intArg -1 scrolls to the top. Positions past
            // the end are passed through unchanged.
            layoutManager.scrollToPosition(position < 0 ? 0 : position);
        } catch (Throwable _e) {
            if (!ExceptionFilter.isIgnorable(_e)) {
                throw _e;
            }
        }
        TraceLogger.end("TemplateListView@b16d.setTemplateList$2$1");
    }

    public static final void runStartServicePlusMarquee(ARunnableS35S0101000_34_I1 runnable) {
        TraceLogger.begin("PreviewServicePlusBottomInfoWidget@35a6.startMarquee$1$2");
        // Same steps as the hot-comment marquee, applied to a PreviewServicePlusBottomInfoWidget.
        try {
            ((PreviewServicePlusBottomInfoWidget) runnable.target).previewDismissed = true;
            ((PreviewServicePlusBottomInfoWidget) runnable.target).getPreviewView().startMarquee(runnable.intArg, (int) ResourceUtils.dpToPx(40));
        } catch (Throwable _e) {
            if (!ExceptionFilter.isIgnorable(_e)) {
                throw _e;
            }
        }
        TraceLogger.end("PreviewServicePlusBottomInfoWidget@35a6.startMarquee$1$2");
    }

    public static final void runSelectGalleryPage(ARunnableS35S0101000_34_I1 runnable) {
        TraceLogger.begin("GalleryViewer@610b.onPageSelected$2");
        try {
            RecyclerView.ViewHolder vh = ((ImageGalleryBuilder) runnable.target).recyclerView.findViewHolderForLayoutPosition(runnable.intArg);
            // findViewHolderForLayoutPosition may return null or another holder type. The
            // instanceof test maps both cases to null, so only a GalleryItemHolder gets
            // onSelected.
            GalleryItemHolder who = vh instanceof GalleryItemHolder ? (GalleryItemHolder) vh : null;
            if (who != null) {
                who.onSelected();
            }
        } catch (Throwable _e) {
            if (!ExceptionFilter.isIgnorable(_e)) {
                throw _e;
            }
        }
        TraceLogger.end("GalleryViewer@610b.onPageSelected$2");
    }

    /**
     * Reads target as a DanmakuContext and intArg as a config code. Steps run in a fixed order:
     * every listener is notified first, then code-specific handling runs, and finally the renderer
     * is invalidated.
     */
    public final void onConfigChanged() {
        DanmakuListeners listeners = ((DanmakuContext) this.target).listeners;
        int type = this.intArg;
        // Listeners receive the code before any setting is applied below, so they observe the
        // change ahead of the renderer and timer updates.
        Iterator it = listeners.configListeners.iterator();
        while (it.hasNext()) {
            ((ConfigListener) it.next()).onConfigChange(type);
        }
        switch (this.intArg) {
            // Opacity is stored out of 255 and handed to the renderer as a fraction; a stored 128
            // becomes 128 / 255.0f ≈ 0.502.
            case 1100:
                DanmakuRenderer renderer = ((DanmakuContext) this.target).getRenderer();
                if (renderer != null) {
                    renderer.setOpacity(((DanmakuContext) this.target).settings.display.opacity / 255.0f);
                    break;
                }
                break;
            // Rebases the timer: its last position is set to the base position and its last update
            // time to the current wall-clock millis.
            case 1101:
                DanmakuTimer timer = ((DanmakuContext) this.target).timer;
                timer.lastPosition = timer.basePosition;
                timer.lastUpdateTime = System.currentTimeMillis();
                break;
            case 1103:
                // Event 1002 is sent only when top display is disabled; enabling it sends nothing
                // beyond the listener call above.
                if (!((DanmakuContext) this.target).settings.display.topEnabled) {
                    ((DanmakuContext) this.target).listeners.notifyEvent(1002, null);
                    break;
                }
                break;
            case 1104:
                // Event 1003 is sent only when scroll display is disabled, mirroring the 1103
                // case.
                if (!((DanmakuContext) this.target).settings.display.scrollEnabled) {
                    ((DanmakuContext) this.target).listeners.notifyEvent(1003, null);
                    break;
                }
                break;
            // Reports a seek from the timer's current position to seekTarget, with true as the
            // third argument.
            case 1200:
                ((DanmakuContext) this.target).listeners.notifySeek(((DanmakuContext) this.target).timer.getPosition(), ((DanmakuContext) this.target).seekTarget, true);
                break;
            case 1800:
                DanmakuRenderer renderer2 = ((DanmakuContext) this.target).getRenderer();
                if (renderer2 != null) {
                    renderer2.invalidate();
                    break;
                }
                break;
        }
        // Runs for every code, including ones no case matches, so any config change ends with a
        // redraw request when a renderer exists.
        DanmakuRenderer renderer3 = ((DanmakuContext) this.target).getRenderer();
        if (renderer3 != null) {
            renderer3.invalidate();
        }
    }

    /**
     * Writes the list only while intArg still equals accountVersion; a mismatch at entry returns
     * without touching either store.
     */
    public final void persistExploreAwemeListToDisk() {
        AtomicInteger atomicInteger = ExploreMetadataCache.accountVersion;
        if (atomicInteger.get() != this.intArg) {
            return;
        }
        try {
            // With the new-cache flag on, the version is rechecked and the list goes to the
            // getKevaStorage store. The available flag is written before the list JSON, which is
            // produced by the Gson from topicKeva.
            if (UseNewCacheFlag.isEnabled()) {
                if (atomicInteger.get() == this.intArg) {
                    ExploreMetadataCache.getKevaStorage().putBoolean("key_cache_explore_available", true);
                    ExploreMetadataCache.getKevaStorage().putString("key_cache_explore_list", ((Gson) ExploreMetadataCache.topicKeva.getValue()).toJson((ExploreAwemeList) this.target));
                    return;
                }
                return;
            }
            // The other path rechecks the version under listLock and also skips the write when
            // accountChanged is set. Any code that synchronizes on the same lock sees the check
            // and the write as one step.
            Object obj = ExploreMetadataCache.listLock;
            int version = this.intArg;
            ExploreAwemeList exploreAwemeList = (ExploreAwemeList) this.target;
            synchronized (obj) {
                if (atomicInteger.get() == version) {
                    if (!ExploreMetadataCache.accountChanged) {
                        ExploreMetadataCache.getSpStorage().storeBoolean("key_cache_explore_available", true);
                        ExploreMetadataCache.getSpStorage().storeString("key_cache_explore_list", ((Gson) ExploreMetadataCache.topicKeva.getValue()).toJson(exploreAwemeList));
                    }
                }
            }
        } catch (Throwable _e) {
            // Any failure during the write resets both stores: the list is set to null or an empty
            // string and the available flag to false in each. The cache is then cleared with
            // reason SAVE_FAILURE, so neither store is left marked available.
            ExploreMetadataCache cache = ExploreMetadataCache.INSTANCE;
            ExploreMetadataCache.getSpStorage().storeString("key_cache_explore_list", null);
            ExploreMetadataCache.getSpStorage().storeBoolean("key_cache_explore_available", false);
            ExploreMetadataCache.getKevaStorage().putString("key_cache_explore_list", "");
            ExploreMetadataCache.getKevaStorage().putBoolean("key_cache_explore_available", false);
            ExploreMetadataCache.clearWithReason$default(cache, CacheClearReason.SAVE_FAILURE.getValue(), null, 0L, 6);
        }
    }

    public final void bindPager$syncCurrentItem() {
        // Does nothing when there is no card bundle, or when its card list is null or empty.
        CardBundle cardBundle = ((HeadManager) this.target).cardBundle;
        if (cardBundle != null) {
            List<CardNode> listCards = cardBundle.cards;
            if (!(listCards == null || listCards.isEmpty())) {
                // With useViewPager set, the chosen index is the pager's own current item, so the
                // comparison below is equal and nothing moves. Otherwise intArg is used; for
                // example, intArg 2 with current item 0 jumps to page 2.
                int effectiveIndex = ((HeadManager) this.target).useViewPager ? ((HeadManager) this.target).pagerHost.getViewPager2().getCurrentItem() : this.intArg;
                // scrollSource is set to DEFAULT_SELECT before the jump. setCurrentItem is called
                // with false, so ViewPager2 switches pages without a smooth scroll.
                if (effectiveIndex != ((HeadManager) this.target).pagerHost.getViewPager2().getCurrentItem()) {
                    ((HeadManager) this.target).scrollSource = ScrollSource2.DEFAULT_SELECT;
                    ((HeadManager) this.target).pagerHost.getViewPager2().setCurrentItem(effectiveIndex, false);
                }
            }
        }
    }
}
