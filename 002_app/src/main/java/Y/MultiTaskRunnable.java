/*
 * Runs one of ten deferred list and gallery jobs chosen by taskType. Each job uses an int position
 * plus two untyped objects, target and payload, whose types depend on the job. Several jobs check
 * position before acting: it must still equal a section's current index, a state's token, or an
 * item's saved scroll offset, so tasks queued against stale state do nothing when they finally
 * run. The timeout job posts a follow-up instance of this class onto the list view. Two jobs
 * delegate to instance helpers that catch failures into a ResultBox instead of throwing.
 */
package Y;

import X.ElementBinder;
import X.ListItem;
import X.ObjectRef;
import X.PhotoLikeCallback;
import X.PoiUgcImageHolder;
import X.PowerListState;
import X.BindElement;
import X.ViewAttachCallback;
import X.AwemePreloader;
import X.NestedListView;
import X.ExceptionFilter;
import X.FragmentUtils;
import X.AbilityLocator;
import X.LazyValue;
import X.ResultBox;
import X.ResultFailure;
import X.TabScrollHelper;
import X.TraceLogger;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.poi.detail.dishes.gallery.PoiRecommendDishesGalleryAssem;
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiGalleryAbility;
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiGalleryCell;
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiRecommendDishesGalleryAbility;
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcItem;
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailErrorAssem;
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.section.PoiUgcSlashSectionAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.mixedcreativecard.SearchAdMixedCreativeCardAssem;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.nearby.settings.NearbyCoverVideoSlidePreloadConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MultiTaskRunnable implements Runnable {
    public final int taskType;
    /**
     * Its meaning depends on taskType: an index compared with the current section, a token, a
     * pixel offset, or a start index into a list.
     */
    public int position;
    public Object target;
    public Object payload;

    public MultiTaskRunnable(int position, Object target, Object payload, int taskType) {
        this.taskType = taskType;
        this.position = position;
        this.target = target;
        this.payload = payload;
    }

    /**
     * label and extra are not stored. The remaining arguments match what applyElement reads for
     * task type 0: an ObjectRef holding the element, and an Integer to bind.
     */
    public MultiTaskRunnable(ObjectRef target, Integer payload, int position, String label, int extra, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    public static final void runPreload(MultiTaskRunnable task) {
        TraceLogger.begin("LSAsyncInflater@681e.preload$3$1");
        try {
            task.applyElement();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("LSAsyncInflater@681e.preload$3$1");
    }

    /**
     * payload is the assem here; target is not read by this job.
     */
    public static final void runOnSlide(MultiTaskRunnable task) {
        TraceLogger.begin("PoiMapDetailErrorAssem@62e0.subscribe$3$onSlide$$inlined$doOnPreDraw$1");
        try {
            View view = ((PoiMapDetailErrorAssem) task.payload).targetView;
            if (view != null) {
                // The offset is position minus the view's top and the navigation bar height; for
                // example, position 1200, top 300 and a 100-pixel bar give 800.
                TabScrollHelper.scrollOffset(task.position - view.getTop()
                        - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(((PoiMapDetailErrorAssem) task.payload)
                        .getContext_2()), view);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("PoiMapDetailErrorAssem@62e0.subscribe$3$onSlide$$inlined$doOnPreDraw$1");
    }

    /**
     * Acts only if the section's current index still equals position. It then scrolls the nested
     * list to the top, shows the list and calls cancelScheduled with false and that position.
     */
    public static final void runScrollListToTopCurrent(MultiTaskRunnable task) {
        TraceLogger.begin("PoiUgcSlashSectionAssem@a1b7.scrollNestedListToTop$timeoutRunnable$1$1");
        try {
            int pos = task.position;
            PoiUgcSlashSectionAssem section = (PoiUgcSlashSectionAssem) task.target;
            if (pos == section.currentIndex) {
                PoiUgcSlashSectionAssem.scrollListToTopIfCurrent(pos, (NestedListView) task.payload, section);
                ((PoiUgcSlashSectionAssem) task.target).showList();
                ((PoiUgcSlashSectionAssem) task.target).cancelScheduled(false, task.position);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("PoiUgcSlashSectionAssem@a1b7.scrollNestedListToTop$timeoutRunnable$1$1");
    }

    public static final void runScrollTimeout(MultiTaskRunnable task) {
        TraceLogger.begin("PoiUgcSlashSectionAssem@a1b7.scrollNestedListToTop$timeoutRunnable$1");
        try {
            if (task.position == ((PoiUgcSlashSectionAssem) task.target).currentIndex) {
                int pos = task.position;
                PoiUgcSlashSectionAssem section = (PoiUgcSlashSectionAssem) task.target;
                PoiUgcSlashSectionAssem.scrollToTopImmediate(pos, (NestedListView) task.payload, section, "timeout");
                NestedListView list = (NestedListView) task.payload;
                // After the immediate scroll tagged "timeout", a type 2 task for the same
                // position, section and list is posted to the list view, so showing the list runs
                // on a later pass of the view's queue. Type 2 checks the current index again
                // because it can change in between.
                HandlerHook.viewPost(list, new MultiTaskRunnable(task.position, (PoiUgcSlashSectionAssem) task.target, list, 2));
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("PoiUgcSlashSectionAssem@a1b7.scrollNestedListToTop$timeoutRunnable$1");
    }

    /**
     * target is the video list and position the start index. payload's getClass() calls only fail
     * fast on null, since both values come from the static lazy config.
     */
    public static final void runScheduleVideoPreload(MultiTaskRunnable task) {
        TraceLogger.begin("NearbyContentAssem@bf9f.scheduleScrollVideoPreload$1$1");
        try {
            AwemePreloader preloader = AwemePreloader.INSTANCE;
            List videos = (List) task.target;
            int position = task.position;
            ((NearbyCoverVideoSlidePreloadConfig) task.payload).getClass();
            LazyValue configLazy = NearbyCoverVideoSlidePreloadConfig.lazyConfig;
            int preloadVideoCount = ((NearbyCoverVideoSlidePreloadConfig.Config) configLazy.getValue()).preloadVideoCount;
            // Negative config values are clamped to zero, so a preload count of -3 becomes 0 and
            // nothing is requested.
            int videoCount = preloadVideoCount < 0 ? 0 : preloadVideoCount;
            ((NearbyCoverVideoSlidePreloadConfig) task.payload).getClass();
            int preloadVideoSizeKBs = ((NearbyCoverVideoSlidePreloadConfig.Config) configLazy.getValue()).preloadVideoSizeKBs;
            // Converts KB to bytes after clamping: 300 becomes 307200, and -5 becomes 0.
            int sizeBytes = (preloadVideoSizeKBs >= 0 ? preloadVideoSizeKBs : 0) * 1024;
            preloader.getClass();
            AwemePreloader.preloadList(position, videoCount, sizeBytes, videos);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("NearbyContentAssem@bf9f.scheduleScrollVideoPreload$1$1");
    }

    public static final void runItemAttached(MultiTaskRunnable task) {
        TraceLogger.begin("SearchAdMixedCreativeCardAssem@c3bc.onBind$2$onItemViewAttachedToWindow$1");
        try {
            SearchAdMixedCreativeCardAssem assem = (SearchAdMixedCreativeCardAssem) task.target;
            ListItem item = (ListItem) task.payload;
            // Asks the assem for the attach callback that matches this position and list item;
            // when none is found, nothing happens.
            ViewAttachCallback callback = assem.findAttachCallback(task.position, item);
            if (callback != null) {
                callback.onViewAttachedToWindow();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchAdMixedCreativeCardAssem@c3bc.onBind$2$onItemViewAttachedToWindow$1");
    }

    /**
     * Acts only while the assem is attached and has a host view. The ability is found through the
     * fragment holding that view and receives false, the callback in payload and the position. If
     * any link in that chain is missing, this is a no-op.
     */
    public static final void runRealLoadDishImg(MultiTaskRunnable task) {
        TraceLogger.begin("PoiRecommendDishesGalleryAssem@8472.realLoadImg$2");
        try {
            if (((PoiRecommendDishesGalleryAssem) task.target).isAttached()) {
                View view = ((PoiRecommendDishesGalleryAssem) task.target).getHostView();
                if (view != null) {
                    PoiRecommendDishesGalleryAbility ability = AbilityLocator.find(FragmentUtils.findFragment(view, null),
                            PoiRecommendDishesGalleryAbility.class, null);
                    if (ability != null) {
                        ability.onPhotoLikeChanged(false, (PhotoLikeCallback) task.payload, task.position);
                    }
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("PoiRecommendDishesGalleryAssem@8472.realLoadImg$2");
    }

    public static final void runRealLoadGalleryImg(MultiTaskRunnable task) {
        TraceLogger.begin("PoiGalleryCell@fbd4.realLoadImg$2");
        try {
            task.attachAbility();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("PoiGalleryCell@fbd4.realLoadImg$2");
    }

    /**
     * position works as a token. The pending item, holder, callback and count are cleared, and the
     * payload callback is run, only if position still equals state.token, so an apply queued
     * before the token changed is dropped. payload may be null.
     */
    public static final void runTryApply(MultiTaskRunnable task) {
        TraceLogger.begin("PoiUgcPowerListBinder@a091.tryApply$2");
        try {
            int pos = task.position;
            PowerListState state = (PowerListState) task.target;
            if (pos == state.token) {
                state.pendingItem = null;
                state.pendingHolder = null;
                state.pendingCallback = null;
                state.pendingCount = 0;
                Function0 onApplied = (Function0) task.payload;
                if (onApplied != null) {
                    onApplied.invoke();
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("PoiUgcPowerListBinder@a091.tryApply$2");
    }

    /**
     * position is a horizontal pixel offset. It is applied only if the scroll view still has a
     * parent and the holder's item still records that same scroll x, so a view whose item or
     * offset changed after posting is left alone.
     */
    public static final void runRestoreScrollX(MultiTaskRunnable task) {
        TraceLogger.begin("PoiUgcImageBinder@ca8d.restoreScrollX$1");
        try {
            if (((HorizontalScrollView) task.target).getParent() != null) {
                PoiUgcItem item = ((PoiUgcImageHolder) task.payload).item;
                if (item != null && item.getImageScrollX() == task.position) {
                    ((HorizontalScrollView) task.target).scrollTo(task.position, 0);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("PoiUgcImageBinder@ca8d.restoreScrollX$1");
    }

    /**
     * The element is read from the ObjectRef at run time, so if it is still null, binding is
     * skipped. Otherwise it is bound with the Integer payload and the position and then committed.
     * Exceptions go into a ResultFailure box that is discarded, so they never reach the caller's
     * ExceptionFilter.
     */
    public final void applyElement() {
        ObjectRef holder = (ObjectRef) this.target;
        Integer payload = (Integer) this.payload;
        int pos = this.position;
        try {
            BindElement element = (BindElement) holder.element;
            Unit unit;
            if (element != null) {
                ElementBinder binder = new ElementBinder(element);
                binder.bind(payload, pos);
                ElementBinder.commit(binder);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            ResultBox.constructor_impl(unit);
            return;
        } catch (Throwable e) {
            ResultBox.constructor_impl(new ResultFailure(e));
            return;
        }
    }

    /**
     * Same ability lookup as the dish gallery job, but it starts from the ViewHolder's itemView
     * and has no attachment check. The result or failure is boxed and discarded.
     */
    public final void attachAbility() {
        RecyclerView.ViewHolder holder = (PoiGalleryCell) this.target;
        PhotoLikeCallback callback = (PhotoLikeCallback) this.payload;
        int pos = this.position;
        try {
            View itemView = holder.itemView;
            Unit unit = null;
            PoiGalleryAbility ability = AbilityLocator.find(FragmentUtils.findFragment(itemView, null), PoiGalleryAbility.class, null);
            if (ability != null) {
                ability.onPhotoLikeChanged(false, callback, pos);
                unit = Unit.INSTANCE;
            }
            ResultBox.constructor_impl(unit);
            return;
        } catch (Throwable e) {
            ResultBox.constructor_impl(new ResultFailure(e));
            return;
        }
    }

    // Each task type selects one of the bodies merged into this runnable.
    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                runPreload(this);
                return;
            case 1:
                runOnSlide(this);
                return;
            case 2:
                runScrollListToTopCurrent(this);
                return;
            case 3:
                runScrollTimeout(this);
                return;
            case 4:
                runScheduleVideoPreload(this);
                return;
            case 5:
                runItemAttached(this);
                return;
            case 6:
                runRealLoadDishImg(this);
                return;
            case 7:
                runRealLoadGalleryImg(this);
                return;
            case 8:
                runTryApply(this);
                return;
            case 9:
                runRestoreScrollX(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the task type; for example, a type 8 task prints as "8_" followed by Object's
        // default class-and-hash text.
        return taskType + "_" + super.toString();
    }
}
