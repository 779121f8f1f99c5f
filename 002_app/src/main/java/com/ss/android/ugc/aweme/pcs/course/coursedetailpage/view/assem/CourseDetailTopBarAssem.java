/*
 * Sets up the course detail top bar. It shows or hides a container view according to the shared
 * CourseDetailState and binds a click action to the top icon. When the report-visibility setting
 * is on, it also shows the report icon and binds a second click action to it. Views are found
 * under the root returned by LJJIZ() and cached in fields, so a lookup repeats only while its
 * result is null. The constructor builds vmLazy for PcsCourseDetailVM, and delegatedProperties
 * holds the single property reference that describes the vm getter.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem;

import app.ui.AbilityLocator;
import app.ui.AssemVMFactory;
import app.ui.CourseDetailState;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.NoopComponentMarker;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;
import app.ui.ViewModelDefaults;
import app.ui.ViewUtils;
import app.ui.ViewUtils4;

import adapters.ViewModelFactoryLambda;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.livesetting.pcs.PcsCourseReportVisibilitySetting;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel.PcsCourseDetailVM;

import app.listeners.ClickActionLambda;

public final class CourseDetailTopBarAssem extends UIContentAssem {

    /**
     * Cached page state, null until getSource finds a registered holder.
     */
    public CourseDetailState source;

    /**
     * Lazy holder for PcsCourseDetailVM, created once in the constructor.
     */
    public final AssemVMLazy vmLazy;
    public static final KProperty<Object>[] delegatedProperties;

    public LiveIconView topIconView;
    public LiveIconView reportIconView;
    public View containerView;

    // Looks up the shared page state once and caches it.
    public final CourseDetailState getSource() {
        // If no holder or no source is found, the field stays null and the registry lookup runs
        // again on the next call.
        if (this.source == null) {
            SourceHolder holder = SourceRegistry.find(AbilityLocator.locate(this), "source_default_key", CourseDetailState.class, null);
            Object sourceVal = (holder != null) ? holder.getSource() : null;
            CourseDetailState state = (CourseDetailState) sourceVal;
            this.source = state;
        }
        return this.source;
    }

    @Override  // com.bytedance.assem.arch.view.UIContentAssem
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        Object viewState = null;
        // The first pass finds the container and applies visibility only if it exists. Later
        // passes reuse the cached view.
        if (this.containerView == null) {
            View view_obj = LJJIZ();
            if (view_obj != null) {
                view_obj = view_obj.findViewById(online.lihon.tiktok.R.id.k1n);
            } else {
                view_obj = null;
            }
            this.containerView = view_obj;
            if (view_obj != null) {
                CourseDetailState state = getSource();
                // A null state counts as hidden, so the bar is VISIBLE only when a state exists
                // and topBarVisible is true.
                int visibility = (state != null && state.topBarVisible) ? View.VISIBLE : View.GONE;
                ViewUtils.setVisibility(visibility, view_obj);
            }
        } else {
            View containerView = this.containerView;
            CourseDetailState state = getSource();
            if (state != null && state.topBarVisible) {
                viewState = View.VISIBLE;
            } else {
                viewState = View.GONE;
            }
            // viewState holds a boxed Integer at this point, so casting to Number and calling
            // intValue recovers the VISIBLE or GONE constant.
            ViewUtils.setVisibility(((Number)viewState).intValue(), containerView);
        }

        View v = this.topIconView;
        // When the field is already set, v is the cached icon and the lookup is skipped. A failed
        // lookup stores null and is retried on the next call.
        if (v == null) {
            View root = LJJIZ();
            if (root != null) {
                v = root.findViewById(online.lihon.tiktok.R.id.cts);
            }
            LiveIconView liveIconView = (LiveIconView)v;
            this.topIconView = liveIconView;
        }
        if (v != null) {
            // Passes this assem with action code 11; the report icon below uses code 12.
            ViewUtils.bindClickListener(new ClickActionLambda(this, 11), v);
        }

        // When the setting is off, the report icon is neither shown nor given a listener, so it
        // keeps its layout's default visibility.
        if (PcsCourseReportVisibilitySetting.INSTANCE.getValue()) {
            View v2 = (View)this.reportIconView;
            if (v2 == null) {
                View root = LJJIZ();
                if(root != null) {
                    v2 = root.findViewById(online.lihon.tiktok.R.id.d15);
                }
                LiveIconView liveIconView2 = (LiveIconView)v2;
                this.reportIconView = liveIconView2;
            }
            if (v2 != null) {
                ViewUtils4.show(v2);
            }

            // Re-reads the cached field. If the view was found above, the field is already set, so
            // this second lookup runs only when that earlier one failed.
            v2 = (View)this.reportIconView;
            if (v2 == null) {
                View root2 = LJJIZ();
                if( root2 != null) {
                    v2 = root2.findViewById(online.lihon.tiktok.R.id.d15);
                }
                LiveIconView liveIconView3 = (LiveIconView)v2;
                this.reportIconView = liveIconView3;
            }
            if (v2 != null) {
                ViewUtils.bindClickListener(new ClickActionLambda(this, 12), v2);
            }
        }
    }

    static {
        // The single entry describes the vm property with a getter signature that returns
        // PcsCourseDetailVM.
        KProperty[] kPropArr = new KProperty[1];
        KProperty vmClass = new PropertyReference(CourseDetailTopBarAssem.class, "vm", "getVm()Lcom/ss/android/ugc/aweme/pcs/course/coursedetailpage/viewmodel/PcsCourseDetailVM;", 0);
        kPropArr[0] = vmClass;
        delegatedProperties = kPropArr;
    }

    public CourseDetailTopBarAssem() {
        super();
        NoopComponentMarker localComponentMarker = NoopComponentMarker.INSTANCE;
        KClassRef vmClass = Reflection.getOrCreateKotlinClass(PcsCourseDetailVM.class);
        DslBuilder builder = DslBuilderHolder.DEFAULT;
        // The factory wraps the VM class with code 133 and is handed to AssemVMFactory.create as
        // the builder for the model.
        ViewModelFactoryLambda wrapperFactory = new ViewModelFactoryLambda(vmClass, 133);
        // The key comes from defaultKey for this assem and the VM class. The model is held in
        // vmLazy rather than being built here.
        this.vmLazy = AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, vmClass), localComponentMarker, builder, wrapperFactory, ViewModelDefaults.INSTANCE, null, true);
    }

}
