/*
 * Drives the nearby v2 "view all" footer. On view creation it finds the container and footer
 * views, tints the footer text, reports a view event and binds click listeners on both views. Each
 * bind stores the PoiNearbyV2Model. When a module name can be resolved, the bind also attaches
 * tracking parameters to the footer naming that module and the bottom-centre button position.
 * setFooterShown may reveal the footer, then asks the fragment's IPoiNearbyV2Ability to enter map
 * mode for the current tab, and reports a click. The tab key comes from the view model's
 * ViewAllState and falls back to the stored model's current tab.
 */
package com.ss.android.ugc.aweme.poi.detail.nearbyv2.assem;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.AssemBindable;
import app.ui.AssemVMFactory;
import app.ui.CardBinding2;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.EventParams14;
import app.ui.FragmentUtils2;
import app.ui.FragmentUtils3;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.MapUtils2;
import app.ui.ModuleNameHelper;
import app.ui.NearbyTracker;
import app.ui.NoopComponentMarker;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.ViewAllState;
import app.ui.ViewAllStateProvider;
import app.ui.ViewHolder2;
import app.ui.ViewUtils;

import app.lambdas.VmFactoryLambda;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.IPoiNearbyV2Ability;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.model.PoiNearbyV2Model;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.model.PoiNearbyV2Tab;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.vm.PoiDetailNearbyV2VM;
import com.ss.android.ugc.aweme.poi.mapmode.model.MapModeEnterMethod;

import java.util.List;

import kotlin.Pair;

import online.lihon.tiktok.R;

import app.listeners.ViewLambda;

public final class PoiDetailNearbyV2ViewAllAssem extends ReusedUIContentAssem<PoiDetailNearbyV2ViewAllAssem> implements AssemBindable {
    public static final KProperty<Object>[] properties = new KProperty[]{new PropertyReference(PoiDetailNearbyV2ViewAllAssem.class, "nearbyVM", "getNearbyVM()Lcom/ss/android/ugc/aweme/poi/detail/nearbyv2/vm/PoiDetailNearbyV2VM;", 0)};
    public FrameLayout container;
    public CardBinding2 footerView;
    /**
     * Set by onBind and read by setFooterShown as the tab-key fallback, so it is null until the
     * first bind.
     */
    public PoiNearbyV2Model nearbyModel;
    public final AssemVMLazy nearbyVMLazy;

    public PoiDetailNearbyV2ViewAllAssem() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        KClassRef type = Reflection.kClassOf(PoiDetailNearbyV2VM.class);
        DslBuilder builderProvider = DslBuilderHolder.defaultBuilder;
        VmFactoryLambda vmFactory = new VmFactoryLambda(type, 160);
        ViewAllStateProvider stateProvider = ViewAllStateProvider.INSTANCE;
        nearbyVMLazy = AssemVMFactory.create(this, AssemVMFactory.keyOf(this, type), marker, builderProvider, vmFactory, stateProvider, null, true);
    }

    @Override
    public final void onPreBind() {
    }

    @Override
    public final void onInit(Object model) {
    }

    @Override
    public final boolean isBindable(Object model) {
        return true;
    }

    @Override
    public final void onBindWithPayload(ViewHolder2 holder, List list) {
        onBind(holder);
    }

    @Override
    public final void onBind(Object model) {
        this.nearbyModel = (PoiNearbyV2Model) model;
        String moduleName = ModuleNameHelper.resolveModuleName(this);
        // A null or empty module name leaves whatever tracking parameters the footer already had
        // untouched.
        if (moduleName != null && moduleName.length() != 0) {
            CardBinding2 cardBinding2 = this.footerView;
            if (cardBinding2 != null) {
                // For example, a module name such as "nearby" yields the extras
                // ttls_module_name="nearby" and ttls_btn_location="bottom_center", tagged with
                // poi_detail_page and nearby_view_all_footer.
                cardBinding2.setTrackParams(new EventParams14("poi_detail_page", "nearby_view_all_footer",
                        MapUtils2.mapOf(new Pair<>("ttls_module_name", moduleName), new Pair<>("ttls_btn_location", "bottom_center"))));
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        this.container = (FrameLayout) view.findViewById(R.id.rwc);
        CardBinding2 footer = (CardBinding2) view.findViewById(R.id.rwd);
        this.footerView = footer;
        if (footer != null) {
            footer.setTextColorByAttr(R.attr.a2a);
        }
        // The tab is read once, at view creation, for the view report; it may be null, and then a
        // null key is reported.
        PoiNearbyV2Tab tab = ((ViewAllState) nearbyVMLazy.getValue().getState_2()).tab;
        String str = tab != null ? tab.getTabKey() : null;
        Fragment fragment = FragmentUtils3.findFragment(this);
        AbilityHost abilityHost = fragment != null ? FragmentUtils2.abilityHostOf(fragment, null) : null;
        PageFinder via = PageFinder.via(FragmentUtils3.findFragment(this));
        // The view event is reported even when no fragment is found, in which case the ability
        // host is passed as null.
        NearbyTracker.reportView(via, abilityHost, str, "bottom_center");
        FrameLayout frameLayout = this.container;
        if (frameLayout != null) {
            // The container and the footer get separate click handlers, selected by 42 and 43.
            ViewUtils.bindClickListener(new ViewLambda(this, 42), frameLayout);
        }
        CardBinding2 cardBinding2 = this.footerView;
        if (cardBinding2 != null) {
            ViewUtils.bindClickListener(new ViewLambda(this, 43), cardBinding2);
        }
    }

    @Override
    public final void unBind() {
    }

    public final void setFooterShown(boolean shown) {
        // Only revealing the footer depends on shown; entering map mode and reporting the click
        // happen either way.
        if (shown) {
            CardBinding2 cardBinding2 = this.footerView;
            if (cardBinding2 != null) {
                cardBinding2.showFooter();
            }
        }
        AbilityHost abilityHost = null;
        Fragment fragment = FragmentUtils3.findFragment(this);
        if (fragment != null) {
            // Map mode is entered only when a fragment exists and its host provides
            // IPoiNearbyV2Ability; otherwise only the click is reported.
            IPoiNearbyV2Ability value = AbilityLocator.locate(FragmentUtils2.abilityHostOf(fragment, null), IPoiNearbyV2Ability.class, null);
            if (value != null) {
                MapModeEnterMethod mapModeEnterMethod = MapModeEnterMethod.CLICK_MAP_BOTTOM_BTN;
                PoiNearbyV2Tab tab = ((ViewAllState) this.nearbyVMLazy.getValue().getState_2()).tab;
                String tabKey;
                // Fall back to the model's current tab when the state has no tab key
                if (tab == null || (tabKey = tab.getTabKey()) == null) {
                    PoiNearbyV2Model model = this.nearbyModel;
                    if (model != null) {
                        tabKey = model.getCurrentTabKey();
                    } else {
                        tabKey = null;
                    }
                }
                // tabKey is null when the state has no tab key and nothing has been bound yet.
                // Target data and sheet state are passed as null.
                value.enterMapMode(mapModeEnterMethod, tabKey, null, null);
            }
        }
        // The state is read again here, and this report uses only the state's key without the
        // model fallback. So the reported key can be null even when map mode received a key.
        PoiNearbyV2Tab tab2 = ((ViewAllState) this.nearbyVMLazy.getValue().getState_2()).tab;
        String str2 = tab2 != null ? tab2.getTabKey() : null;
        Fragment fragment2 = FragmentUtils3.findFragment(this);
        if (fragment2 != null) {
            abilityHost = FragmentUtils2.abilityHostOf(fragment2, null);
        }
        PageFinder via = PageFinder.via(FragmentUtils3.findFragment(this));
        NearbyTracker.reportClick(via, abilityHost, str2, "bottom_center");
    }
}
