/*
 * Feed cell slot that shows a label for auto-dubbed videos in the interact area under the key
 * "left_container_auto_dubbing". onViewCreated hides the label and finds its TuxTag. onBind
 * applies padding when AutoDubbingGate accepts the item, then either releases the running job
 * (switch off or author restricted) or prefetches through IAutoDubbingService. In that second case
 * it shows the tag per isAutoDubbed, starts a fresh DubbingCollectorBlock coroutine and binds a
 * DubbingEventCallback to the VideoViewModel. unBind releases that job and rebinds the tag with
 * null under the same gate. Detach, area and item-change callbacks are passed on to each
 * AreaListener found in the supervisor's assem list.
 */
package com.ss.android.ugc.aweme.translation.ui;

import app.ui.AbilityConfig;
import app.ui.AbilityHost;
import app.ui.AbilityLoadMode;
import app.ui.AbilityLocator;
import app.ui.AdapterSpec;
import app.ui.AreaListener;
import app.ui.AssemDispatcher;
import app.ui.AssemEventBinder;
import app.ui.AssemEventKeys;
import app.ui.AssemKeyResolver;
import app.ui.AutoDubbingGate;
import app.ui.AutoDubbingServiceHolder;
import app.ui.AutoDubbingSwitch;
import app.ui.CoroutineLauncher;
import app.ui.DubbingCollectorBlock;
import app.ui.DubbingEventCallback;
import app.ui.ErrorLogger;
import app.ui.EventParamFactory;
import app.ui.FeatureAbilityFactory;
import app.ui.FeatureGate;
import app.ui.FragmentFinder;
import app.ui.HostActivity;
import app.ui.InteractAbilityFactory;
import app.ui.ItemParamsHolder;
import app.ui.KClassFactory;
import app.ui.LaunchedJob;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.PaddingProvider;
import app.ui.PanelContext;
import app.ui.SecurityHelper;
import app.ui.SlotAbilityHolder;
import app.ui.SlotAbilityProvider;
import app.ui.SupervisedAssem;
import app.ui.TagBinder;
import app.ui.VideoViewModelOwner;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewUtils;
import app.ui.VisibilityReporter;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.tux.tag.TuxTag;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.translation.service.IAutoDubbingService;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.JobSupport;

import online.lihon.tiktok.R;

public final class AutoDubbingConsumptionLabelAssemV1 extends BaseCellSlotComponent implements ComponentPriorityProtocol {

  /**
   * Cached host found by AbilityLocator.findHost on the first non-lazy getInteractAbility call; it
   * is reused by later lookups.
   */
  public AbilityHost abilityHost;
  /**
   * Holds the looked-up ability. A null lookup leaves it null, so the next getInteractAbility call
   * searches again.
   */
  public InteractAreaCommonAbility interactAbility;
  public TuxTag tagView;
  public boolean currentTag;
  /**
   * Coroutine started in onBind. It is passed to LIZ(null) and cleared before each relaunch and in
   * unBind, so this field holds at most one job.
   */
  public LaunchedJob supportJob;
  // A negative mode resolves the interact ability through a lazy delegate.
  public final int priority = AbilityLoadMode.current;
  /**
   * Built only when priority is negative, otherwise null; in that mode getInteractAbility reads
   * abilityLazy.
   */
  public final LazyValue interactAbilityLazy = priority < 0
      ? LazyFactory.create(new InteractAbilityFactory(this)) : null;
  public final LazyValue abilityLazy = priority < 0
      ? LazyFactory.create(new FeatureAbilityFactory(this)) : null;
  /**
   * VideoViewModel, created on first getValue; onBind binds the dubbing event callback to it.
   */
  public final LazyValue viewModelLazy = ViewModelLazyFactory.create(
      this, KClassFactory.of(VideoViewModel.class), VideoViewModelOwner.INSTANCE);

  /**
   * AreaListeners are first gathered from the supervisor's list into a new list, and only then is
   * each one given the detach dispatch. With no supervisor or no list, nothing happens.
   */
  @Override
  public final void onDetach() {
    AssemSupervisor supervisor = FragmentFinder.findSupervisor(this);
    if (supervisor != null) {
      CopyOnWriteArrayList<SupervisedAssem> hosts = supervisor.assemList;
      if (hosts != null) {
        ArrayList<AreaListener> listeners = new ArrayList<>();
        for (Object item : hosts) {
          if (item instanceof AreaListener) {
            listeners.add((AreaListener) item);
          }
        }
        for (AreaListener listener : listeners) {
          AssemDispatcher.dispatchDetach(listener);
        } }
    } }

  @Override
  public final String getAssemKey() {
    return AssemKeyResolver.resolve(this);
  }

  /**
   * With a negative priority the lazy delegate answers. Otherwise the host is found once and
   * cached, and the ability is looked up and cached until a non-null value is obtained.
   */
  public final InteractAreaCommonAbility getInteractAbility() {
    if (priority < 0) {
      return (InteractAreaCommonAbility) abilityLazy.getValue();
    }
    InteractAreaCommonAbility current = interactAbility;
    if (current == null) {
      AbilityHost host = abilityHost;
      if (host == null) {
        host = AbilityLocator.findHost(this);
        abilityHost = host;
      }
      current = AbilityLocator.get(host, InteractAreaCommonAbility.class, null);
      interactAbility = current;
    }
    return current;
  }

  @Override
  public final View getRootView() {
    return getItemView();
  }

  @Override
  public final void unBind() {
    // The job is released before anything else, so its collector does not outlive the binding even
    // if a later step throws.
    JobSupport job = this.supportJob;
    if (job != null) job.LIZ(null);
    this.supportJob = null;
    PanelContext ctx = getHierarchyData().getPanelContext();
    HostActivity hostActivity = ctx != null ? ctx.getActivity() : null;
    ItemParamsHolder holder = paramsHolder;
    String eventType = ((VideoItemParams) (holder != null ? holder.params : null)).mEventType;
    ItemParamsHolder holder2 = paramsHolder;
    Aweme aweme = ((VideoItemParams) (holder2 != null ? holder2.params : null)).getAweme();
    // Uses the same gate inputs as onBind, so the null rebinding below happens only for items that
    // got bindWithPadding there.
    boolean shouldShow = AutoDubbingGate.shouldShow(hostActivity, aweme, eventType);
    if (shouldShow) {
      TagBinder.bind(getItemView(), null);
    }
  }

  /**
   * Same gathering as onDetach; the state value is passed through unchanged to each listener's
   * onAreaChange.
   */
  @Override
  public final void onAreaChange(final int state) {
    AssemSupervisor supervisor = FragmentFinder.findSupervisor(this);
    if (supervisor != null) {
      CopyOnWriteArrayList<SupervisedAssem> hosts = supervisor.assemList;
      if (hosts != null) {
        ArrayList<AreaListener> listeners = new ArrayList<>();
        for (Object item : hosts) {
          if (item instanceof AreaListener) {
            listeners.add((AreaListener) item);
          }
        }
        for (AreaListener listener : listeners) {
          listener.onAreaChange(state);
        } }
    } }

  /**
   * Mirrors onAreaChange for the end of the area change.
   */
  @Override
  public final void onAreaChangeEnd(final int state) {
    AssemSupervisor supervisor = FragmentFinder.findSupervisor(this);
    if (supervisor != null) {
      CopyOnWriteArrayList<SupervisedAssem> hosts = supervisor.assemList;
      if (hosts != null) {
        ArrayList<AreaListener> listeners = new ArrayList<>();
        for (Object item : hosts) {
          if (item instanceof AreaListener) {
            listeners.add((AreaListener) item);
          }
        }
        for (AreaListener listener : listeners) {
          listener.onAreaChangeEnd(state);
        } }
    } }

  /**
   * This slot supplies no ability config, holder, provider or adapter spec; each of these four
   * getters returns null.
   */
  @Override
  public final AbilityConfig getAbilityConfig() {
    return null;
  }

  @Override
  public final SlotAbilityHolder getAbilityHolder() {
    return null;
  }

  @Override
  public final SlotAbilityProvider getAbilityProvider() {
    return null;
  }

  @Override
  public final AdapterSpec getAdapterSpec() {
    return null;
  }

  @Override
  public final String getAreaKey() {
    // Must match the key passed to setAreaVisible in setDubbingTagVisible, which shows and hides
    // this slot's area.
    return "left_container_auto_dubbing";
  }

  @Override
  public final boolean isPreloadEnabled() {
    return false;
  }

  @Override
  public final void onSlotVisibilityChanged(final boolean visible) {}

  @Override
  public final boolean isSupported() {
    return true;
  }

  @Override
  public final boolean isVisibleOnInit() {
    // The slot starts hidden, which matches onViewCreated calling setDubbingTagVisible(false).
    return false;
  }

  /**
   * Gathers AreaListeners like onDetach and passes state and aweme through AssemDispatcher to
   * each.
   */
  @Override
  public final void onItemChanged(final int state, final Aweme aweme) {
    AssemSupervisor supervisor = FragmentFinder.findSupervisor(this);
    if (supervisor != null) {
      CopyOnWriteArrayList<SupervisedAssem> hosts = supervisor.assemList;
      if (hosts != null) {
        ArrayList<AreaListener> listeners = new ArrayList<>();
        for (Object item : hosts) {
          if (item instanceof AreaListener) {
            listeners.add((AreaListener) item);
          }
        }
        for (AreaListener listener : listeners) {
          AssemDispatcher.dispatchItemChanged(listener, state, aweme);
        } }
    } }

  @Override
  public final int getLayoutId() {
    return R.layout.b9u;
  }

  public final void setDubbingTagVisible(final boolean visible) {
    // Shows or hides the content view when FeatureGate is enabled, otherwise the whole item view.
    View target = FeatureGate.isEnabled() ? getContentView() : getItemView();
    if (visible) {
      ViewUtils.setVisibility(View.VISIBLE, target);
      // getInteractAbility is called separately for attachCell and setAreaVisible, and each result
      // is null-checked on its own.
      InteractAreaCommonAbility interact = getInteractAbility();
      if (interact != null) {
        interact.attachCell(this);
      }
      InteractAreaCommonAbility interact2 = getInteractAbility();
      if (interact2 != null) {
        interact2.setAreaVisible("left_container_auto_dubbing", this, true);
      }
    } else {
      InteractAreaCommonAbility interact = getInteractAbility();
      if (interact != null) {
        interact.setAreaVisible("left_container_auto_dubbing", this, false);
      }
      // The hide branch never calls ViewUtils.setVisibility. It passes 8, the value of View.GONE,
      // with feed event params to VisibilityReporter.report.
      VisibilityReporter.report(
          target, 8, EventParamFactory.create(1, "Feed", null, "auto_dubbing_consumption_tag"));
    }
  }

  @Override
  public final void onBind(final Object param) {
    // param must be a VideoItemParams; any other type makes this cast throw ClassCastException.
    VideoItemParams itemParams = (VideoItemParams) param;
    PanelContext ctx2 = getHierarchyData().getPanelContext();
    HostActivity hostActivity2 = ctx2 != null ? ctx2.getActivity() : null;
    String eventType = itemParams.mEventType;
    Aweme aweme = itemParams.getAweme();
    boolean shouldShow = AutoDubbingGate.shouldShow(hostActivity2, aweme, eventType);
    if (shouldShow) {
      View view = getItemView();
      TagBinder.bindWithPadding(PaddingProvider.get(), view, true);
    }
    // When the dubbing switch is off or the author uid is restricted, the old job is only
    // released. The tag visibility is left as it was and no new collector starts.
    if (!AutoDubbingSwitch.isEnabled()
        || SecurityHelper.isRestricted(AwemeExtKt.getAuthorUid(itemParams.getAweme()))) {
      JobSupport job = this.supportJob;
      if (job != null) job.LIZ(null);
      this.supportJob = null;
    } else {
      IAutoDubbingService service = AutoDubbingServiceHolder.get();
      if (service != null) {
        service.prefetch(itemParams.getAweme());
      }
      IAutoDubbingService service2 = AutoDubbingServiceHolder.get();
      // A missing service counts as not dubbed, so the tag is hidden.
      boolean isDubbed = service2 != null && service2.isAutoDubbed(itemParams.getAweme());
      setDubbingTagVisible(isDubbed);
      // Releasing the previous job before launching keeps a rebind from leaving an older collector
      // running next to the new one.
      JobSupport job = this.supportJob;
      if (job != null) job.LIZ(null);
      this.supportJob = null;
      this.supportJob = CoroutineLauncher.launch(
          LifecycleOwnerKt.getLifecycleScope(this),
          null, null, new DubbingCollectorBlock(this, null), 3);
      // Binds the callback to the VideoViewModel under the default event key, in the same branch
      // that starts the collector.
      AssemEventBinder.bind(this, (AssemViewModel) viewModelLazy.getValue(),
          AssemEventKeys.defaultKey, null, new DubbingEventCallback(), 6);
    }
  }

  @Override
  public final void onViewCreated(final View view) {
    super.onViewCreated(view);
    // A Throwable from hiding or from the lookup is logged, not thrown. If it comes from hiding,
    // tagView stays unassigned.
    try {
      setDubbingTagVisible(false);
      tagView = (TuxTag) getContentView().findViewById(R.id.bhs);
    } catch (Throwable t) {
      ErrorLogger.log(t, "AutoDubbingConsumptionLabelAssemV1 onViewCreated");
    }
  }
}
