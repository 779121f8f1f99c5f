/*
 * Hosts one mix page and the two PageDataStore objects bound to it. The page and stores are
 * created on first use, through null-checked fields, or through lazy delegates when
 * lazyPageCreation is below zero. showPage, hidePage and destroy reach the page only on a real
 * state change, then run a hook that updates the perf recorder kept per page tag in PerfTracker's
 * shared map. The lifecycle observer is added at most once, by whichever of setFragment or
 * attachLayout first finds a lifecycle owner, and page state flows out through the LiveData in
 * stateHolder.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.impl.AbsBaseMixPageHost$addLifeCycleObserver$1$1;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.trace.BasePerfRecorder;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import online.lihon.tiktok.R;

public abstract class AbsBaseMixPageHost implements MixHost, PageFragmentAware, PageStateOwner {
   public static final int DEFAULT_STATE = 0;
   public final Context context;
   public Fragment fragment;
   public final MixPageState stateHolder;
   /**
    * Shared guard of setFragment and attachLayout so the lifecycle observer is added at most once.
    */
   public boolean lifecycleObserverAdded;
   /**
    * Taken from the first setFragment call made while it is null; a null fragment leaves it null
    * so a later call can still fill it.
    */
   public LifecycleOwner lifecycleOwner;
   public final String pageTag;
   /**
    * This and the other two LazyValue fields are non-null only when lazyPageCreation is below
    * zero; otherwise the plain field after each one is filled instead.
    */
   public final LazyValue pageLazy;
   public MixPageImpl pageImpl;
   public final LazyValue commonDataLazy;
   public PageDataStore commonDataStore;
   public final LazyValue trackingParamsLazy;
   public PageDataStore trackingParamsStore;
   /**
    * Set by showPage and cleared by hidePage, so a repeated show or hide does nothing.
    */
   public boolean shown;
   /**
    * Set by destroy, after which further destroy calls return at once.
    */
   public boolean destroyed;
   // Below zero the page and its stores are created through lazy delegates
   public final int lazyPageCreation = FeatureFlags9.lazyPageCreation;

   public AbsBaseMixPageHost(Context context, String pageTag) {
      this.context = context;
      this.pageTag = pageTag;
      // The delegates must exist before getPageImpl runs below, because the getters read them
      // whenever the flag is negative.
      this.pageLazy = this.lazyPageCreation < 0 ? LazyFactory.create(new PageCreatorFunction(this)) : null;
      this.commonDataLazy = this.lazyPageCreation < 0 ? LazyFactory.create(new CommonDataStoreFactory(this)) : null;
      this.trackingParamsLazy = this.lazyPageCreation < 0 ? LazyFactory.create(new TrackingParamsStoreFactory(this)) : null;
      // With a non-empty tag the page is created here, before stateHolder is assigned, and a perf
      // recorder is registered under the page's own tag.
      if (pageTag.length() > 0) {
         String pageKey = this.getPageImpl().getPageTag();

         try {
            if (PerfTracker.isEnabled()) {
               ConcurrentHashMap recorders = (ConcurrentHashMap)PerfTracker.recorders.getValue();
               // The get skips building a recorder that already exists; putIfAbsent keeps
               // whichever recorder was stored first if two hosts share a tag.
               if (recorders.get(pageKey) == null) {
                  recorders.putIfAbsent(pageKey, new BasePerfRecorder(pageTag));
               }
            }

            // Success and failure are wrapped and the wrapper dropped, so a perf-tracking error
            // does not stop construction.
            ResultWrapper.constructor_impl(Unit.INSTANCE);
         } catch (Throwable e) {
            ResultWrapper.constructor_impl(new ResultFailure(e));
         }
      }

      Logger7.d("AbsBaseMixPageHost", this.pageTag + ": onCreate");
      this.stateHolder = new MixPageState(this);
   }

   @Override
   public final MixPageState getMixPageState() {
      return this.stateHolder;
   }

   @Override
   public View createContentView(ViewGroup group, StatusCallback callback) {
      View view = ViewUtils.inflate(ViewUtils.getInflater(this.context), R.layout.gv7, group, false);
      StatusView statusView = (StatusView)view.findViewById(R.id.uhs);
      if (statusView != null) {
         StatusModel model = new StatusModel();
         StatusBinder.bind(model, callback);
         statusView.setStatus(model);
      }

      return view;
   }

   @Override
   public final void onEvent(String event, PageEvent payload) {
      this.handleEvent(event, payload);
   }

   @Override
   public View createPlaceholderView(ViewGroup group) {
      return ViewUtils.inflate(ViewUtils.getInflater(this.context), R.layout.gv8, group, false);
   }

   /**
    * The page is destroyed and unregistered from its event center, the host leaves
    * MixPageRegistry, and only then onDestroyInternal drops the perf recorder.
    */
   public final void destroy() {
      if (!this.destroyed) {
         this.destroyed = true;
         this.getPageImpl().onDestroy();
         this.getPageImpl().getEventCenter().unregister(this);
         MixPageRegistry.remove(this);
         this.onDestroyInternal();
      }
   }

   public final PageDataStore getCommonData() {
      // A zero or positive flag builds the store on the first call, keyed __mix_base_common_data,
      // and returns that same instance afterwards; with flag 0, two calls return one object.
      if (this.lazyPageCreation >= 0) {
         if (this.commonDataStore == null) {
            this.commonDataStore = new PageDataStore(this.getPageImpl(), "__mix_base_common_data");
         }

         return this.commonDataStore;
      } else {
         return (PageDataStore)this.commonDataLazy.getValue();
      }
   }

   public final PageDataStore getTrackingParams() {
      // Same scheme as getCommonData, with the store keyed __mix_base_common_tracking_params.
      if (this.lazyPageCreation >= 0) {
         if (this.trackingParamsStore == null) {
            this.trackingParamsStore = new PageDataStore(this.getPageImpl(), "__mix_base_common_tracking_params");
         }

         return this.trackingParamsStore;
      } else {
         return (PageDataStore)this.trackingParamsLazy.getValue();
      }
   }

   public final MixPage getPageImpl() {
      // Eager mode creates, logs and caches the page on the first call; with a negative flag
      // PageCreatorFunction does the creating and logging.
      if (this.lazyPageCreation >= 0) {
         if (this.pageImpl == null) {
            MixPageImpl page = new MixPageImpl(this.context, this, this.pageTag);
            Logger7.d("AbsBaseMixPageHost", pageTag + ": onPageCreated");
            this.pageImpl = page;
            return page;
         } else {
            return this.pageImpl;
         }
      } else {
         return (MixPage)this.pageLazy.getValue();
      }
   }

   /**
    * No-op hook reached through onPageValueUpdate, for subclasses to override.
    */
   public void onPageValue(Object value, String key) {
   }

   public void handleEvent(String event, PageEvent payload) {
   }

   /**
    * The page is told first, then onHideInternal marks the perf recorder hidden.
    */
   public final void hidePage() {
      if (this.shown) {
         this.shown = false;
         this.getPageImpl().onHide();
         this.onHideInternal();
      }
   }

   public void onDestroyInternal() {
      Logger7.d("AbsBaseMixPageHost", pageTag + ": onDestroy");
      String pageKey = this.getPageImpl().getPageTag();

      try {
         if (PerfTracker.isEnabled()) {
            // Once removed, later show or hide calls for this tag find no recorder; it is marked
            // destroyed, its pending messages with what 100 are cleared, and a report task goes to
            // a background executor.
            BasePerfRecorder recorder = (BasePerfRecorder)((ConcurrentHashMap)PerfTracker.recorders.getValue()).remove(pageKey);
            if (recorder != null) {
               Object result;
               try {
                  recorder.destroyed = true;
                  recorder.handler.removeMessages(100);
                  result = BackgroundExecutors.getExecutor().submit(new PerfReportTask(recorder));
                  ResultWrapper.constructor_impl(result);
               } catch (Throwable e) {
                  result = new ResultFailure(e);
                  ResultWrapper.constructor_impl(result);
               }

               ResultWrapper.box_impl(result);
            }
         }

         ResultWrapper.constructor_impl(Unit.INSTANCE);
      } catch (Throwable e) {
         ResultWrapper.constructor_impl(new ResultFailure(e));
      }
   }

   public void onHideInternal() {
      Logger7.d("AbsBaseMixPageHost", pageTag + ": onHide");
      String pageKey = this.getPageImpl().getPageTag();

      try {
         if (PerfTracker.isEnabled()) {
            // Hiding only flags the recorder; it stays in the map for a later show.
            BasePerfRecorder recorder = (BasePerfRecorder)((ConcurrentHashMap)PerfTracker.recorders.getValue()).get(pageKey);
            if (recorder != null) {
               recorder.hidden = true;
            }
         }

         ResultWrapper.constructor_impl(Unit.INSTANCE);
      } catch (Throwable e) {
         ResultWrapper.constructor_impl(new ResultFailure(e));
      }
   }

   public abstract void onVisibilityChanged(boolean visible);

   public void onShowInternal() {
      Logger7.d("AbsBaseMixPageHost", pageTag + ": onShow");
      String pageKey = this.getPageImpl().getPageTag();

      try {
         if (PerfTracker.isEnabled()) {
            // Clears the hidden flag and queues PerfShowTask on a background executor.
            BasePerfRecorder recorder = (BasePerfRecorder)((ConcurrentHashMap)PerfTracker.recorders.getValue()).get(pageKey);
            if (recorder != null) {
               recorder.hidden = false;
               BackgroundExecutors.getExecutor().submit(new PerfShowTask(recorder));
            }
         }

         ResultWrapper.constructor_impl(Unit.INSTANCE);
      } catch (Throwable e) {
         ResultWrapper.constructor_impl(new ResultFailure(e));
      }
   }

   /**
    * Deliveries come back through onEvent to handleEvent; destroy unregisters this host from the
    * same event center.
    */
   public final void subscribeEvent(String event) {
      this.getPageImpl().getEventCenter().register(event, this);
   }

   /**
    * With immediate set, setValue writes at once and must run on the main thread; otherwise
    * postValue hands the value to the main thread later, and of several quick posts only the last
    * is delivered.
    */
   public final void postPageState(PageResult<PageState> result, boolean immediate) {
      if (immediate) {
         this.stateHolder.liveData.setValue(result);
      } else {
         this.stateHolder.liveData.postValue(result);
      }

   }

   public final void showPage() {
      if (!this.shown) {
         this.shown = true;
         this.getPageImpl().onShow();
         this.onShowInternal();
      }
   }

   public abstract void bindFragmentManager(FragmentManager fragmentManager);

   @Override
   public final LifecycleOwner getLifecycleOwner() {
      return this.lifecycleOwner;
   }

   @Override
   public final void onPageValueUpdate(Object value, String key) {
      this.onPageValue(value, key);
   }

   @Override
   public final Fragment getFragment() {
      return this.fragment;
   }

   @Override
   public final MixPage getPage() {
      return this.getPageImpl();
   }

   /**
    * The fragment field is always replaced, but owner and observer come only from a non-null
    * fragment seen while the owner is null: setFragment(null) then setFragment(f) leaves the owner
    * null, then sets it to f and adds the observer.
    */
   public final void setFragment(Fragment fragment) {
      this.fragment = fragment;
      if (this.lifecycleOwner == null) {
         this.lifecycleOwner = fragment;
         if (this.lifecycleObserverAdded || fragment == null) {
            return;
         }

         this.lifecycleObserverAdded = true;
         fragment.getLifecycle().addObserver(new AbsBaseMixPageHost$addLifeCycleObserver$1$1(this, fragment));
      }

   }

   /**
    * Attaches the page first, then adds the observer only if an owner exists and none was added
    * yet.
    */
   public final void attachLayout(FrameLayout layout) {
      this.getPageImpl().attachToLayout(layout);
      if (!this.lifecycleObserverAdded && this.lifecycleOwner != null) {
         LifecycleOwner owner = this.lifecycleOwner;
         this.lifecycleObserverAdded = true;
         owner.getLifecycle().addObserver(new AbsBaseMixPageHost$addLifeCycleObserver$1$1(this, owner));
      }

   }
}
