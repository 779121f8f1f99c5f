/*
 * Hosts reusable content assems above a full-screen cell's interaction area and relays cell
 * lifecycle and paging events to them. Each relay method asks AssemSupervisors for this
 * component's supervisor, collects the current assems that implement AreaListener, then notifies
 * each one. Pause and page selection go through AssemDispatcher instead of a direct listener call.
 * onBind attaches a search content assem only when the Aweme's visual search info allows it and
 * the visual search service is enabled. The component also registers itself with AbilityLocator
 * once parented, and resolves a hot-swap service on demand.
 */
package com.ss.android.ugc.feed.platform.cell.fullscreen.above;

import helpers.AbilityLocator;
import app.ui.AbilityProvider;
import helpers.Ability2;
import helpers.AboveInteractionCallback;
import app.ui.ActualReceiver;
import app.ui.AreaListener;
import app.ui.AssemClass;
import app.ui.AssemDispatcher;
import helpers.AssemElement;
import helpers.AssemSupervisors;
import app.ui.AssemUtils;
import app.ui.FeatureFlags52;
import helpers.FullScreenAboveFactory;
import helpers.LazyFactory;
import helpers.LazyValue;
import app.ui.SearchServiceProxy;
import app.ui.VisualSearchServiceHolder;

import android.view.View;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.search.VisualSearchInfoStruct;
import com.ss.android.ugc.aweme.feed.model.search.VisualSearchInfoStructKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.videohotswap.service.IPaidContentVideoHotSwapService;
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractFullScreenAreaAttachAbility;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullScreenAboveInteractionComponent extends BaseCellContentComponent implements InteractFullScreenAreaAttachAbility, AbilityProvider {
    /**
     * Cache for getHotSwapService when lazyMode is not negative; null until first requested.
     */
    public IPaidContentVideoHotSwapService hotSwapService;
    /**
     * Read once per instance, so hotSwapServiceLazy and the hotSwapService cache are never both in
     * use for the same component.
     */
    public final int lazyMode = FeatureFlags52.lazyMode;
    public final LazyValue hotSwapServiceLazy = this.lazyMode < 0 ? LazyFactory.create(new FullScreenAboveFactory()) : null;

    @Override
    public final void onCellResume() {
        // With no supervisor or no assem list there are no listeners, and the event is dropped.
        AssemSupervisor supervisor = AssemSupervisors.of(this);
        if (supervisor != null) {
            CopyOnWriteArrayList<AssemElement> assems = supervisor.assems;
            if (assems != null) {
                // Listeners are gathered first and called in a second pass. The source is a
                // CopyOnWriteArrayList, so iteration works on a snapshot even if a listener
                // changes the assem set.
                ArrayList listeners = new ArrayList<>();
                for (Object element : assems) {
                    // Assems that do not implement AreaListener are skipped and never see the
                    // event.
                    if (element instanceof AreaListener) {
                        listeners.add(element);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) listeners) {
                    listener.onCellResume();
                }
            }
        }
    }

    @Override
    public final void onCellPause() {
        AssemSupervisor supervisor = AssemSupervisors.of(this);
        if (supervisor != null) {
            CopyOnWriteArrayList<AssemElement> assems = supervisor.assems;
            if (assems != null) {
                ArrayList listeners = new ArrayList<>();
                for (Object element : assems) {
                    if (element instanceof AreaListener) {
                        listeners.add(element);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) listeners) {
                    AssemDispatcher.onCellPause(listener);
                }
            }
        }
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        AbilityLocator.register(this);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // Uses the same gather-then-notify pattern as onCellResume, passing the scroll state i
        // through unchanged.
        AssemSupervisor supervisor = AssemSupervisors.of(this);
        if (supervisor != null) {
            CopyOnWriteArrayList<AssemElement> assems = supervisor.assems;
            if (assems != null) {
                ArrayList listeners = new ArrayList<>();
                for (Object element : assems) {
                    if (element instanceof AreaListener) {
                        listeners.add(element);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) listeners) {
                    listener.onPageScrollStateChanged(i);
                }
            }
        }
    }

    @Override
    public final void onPageScrolled(int i) {
        // Runs on every scroll update, and each call allocates a fresh listener list.
        AssemSupervisor supervisor = AssemSupervisors.of(this);
        if (supervisor != null) {
            CopyOnWriteArrayList<AssemElement> assems = supervisor.assems;
            if (assems != null) {
                ArrayList listeners = new ArrayList<>();
                for (Object element : assems) {
                    if (element instanceof AreaListener) {
                        listeners.add(element);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) listeners) {
                    listener.onPageScrolled(i);
                }
            }
        }
    }

    @Override
    public final void onBind(Object obj) {
        // obj must be a VideoItemParams with a non-null Aweme; otherwise the cast or getAweme call
        // throws.
        VisualSearchInfoStruct visualSearchInfo = ((VideoItemParams) obj).getAweme().getVisualSearchInfo();
        // All three checks must pass. The null check comes first, so enableVtagComponent never
        // receives null.
        if (visualSearchInfo != null && VisualSearchInfoStructKt.enableVtagComponent(visualSearchInfo) && VisualSearchServiceHolder.get().isEnabled()) {
            AssemClass assemClass = SearchServiceProxy.INSTANCE.getReusedContentAssem();
            // If the proxy offers no reused assem class, nothing is attached for this bind.
            if (assemClass != null) {
                AssemUtils.attach(this, assemClass, true);
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        // Observation starts only once the view exists, with AboveInteractionCallback holding a
        // reference to this component.
        AssemUtils.observe(this, null, new AboveInteractionCallback(this));
    }

    @Override
    public final void attachAssem(ReusedUIAssem<? extends ActualReceiver> reusedUIAssem, Function0<Unit> function0) {
        // The given assem is not touched here; the supplied action runs immediately on the calling
        // thread.
        function0.invoke();
    }

    @Override
    public final void onPageSelected(int i, Aweme aweme) {
        AssemSupervisor supervisor = AssemSupervisors.of(this);
        if (supervisor != null) {
            CopyOnWriteArrayList<AssemElement> assems = supervisor.assems;
            if (assems != null) {
                ArrayList listeners = new ArrayList<>();
                for (Object element : assems) {
                    if (element instanceof AreaListener) {
                        listeners.add(element);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) listeners) {
                    // Both the page index and the newly selected Aweme are forwarded to each
                    // listener.
                    AssemDispatcher.onPageSelected(listener, i, aweme);
                }
            }
        }
    }

    @Override
    public final void onPageUnselected(int i, Aweme aweme) {
        AssemSupervisor supervisor = AssemSupervisors.of(this);
        if (supervisor != null) {
            CopyOnWriteArrayList<AssemElement> assems = supervisor.assems;
            if (assems != null) {
                ArrayList listeners = new ArrayList<>();
                for (Object element : assems) {
                    if (element instanceof AreaListener) {
                        listeners.add(element);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) listeners) {
                    // Delivered for the page leaving selection, with that page's index and Aweme.
                    listener.onPageUnselected(i, aweme);
                }
            }
        }
    }

    @Override
    public final Ability2 provideAbility(String str) {
        // Only the key of this component's own ability resolves to it.
        if (str.hashCode() != -1131140269) {
            return null;
        }
        return this;
    }

    public final IPaidContentVideoHotSwapService getHotSwapService() {
        // A negative lazyMode delegates to hotSwapServiceLazy, and the hotSwapService field is
        // then never filled.
        if (this.lazyMode < 0) {
            return (IPaidContentVideoHotSwapService) this.hotSwapServiceLazy.getValue();
        }
        IPaidContentVideoHotSwapService service = this.hotSwapService;
        // Fetched from ServiceManager on the first call and stored. If the lookup yields null,
        // null is stored and the next call tries again.
        if (service == null) {
            service = ServiceManager.get().getService(IPaidContentVideoHotSwapService.class);
            this.hotSwapService = service;
        }
        return service;
    }
}
