/*
 * Decides whether and where to show a circle-search guide over the visual search page, holding one
 * CircleGuideView from onViewCreated until onDestroy. The result-page guide needs
 * CircleSearchGuideManager's permission and the enter model's circle middle page setting off. The
 * middle-page guide needs that setting on and VisualSearchMiddleGuideManager's permission. The
 * shared view models come from lazy factories or from the root fragment ability, depending on the
 * sign of a flag read at construction, and onViewCreated subscribes to their dismiss and
 * middle-close events.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.assem;

import app.ui.Ability2;
import app.ui.AbilityHost2;
import app.ui.AbilityLocator;
import app.ui.AssemEventBinder;
import app.ui.BackgroundModelObserver;
import app.ui.CircleGuideView;
import app.ui.CircleMiddleCloseGetter;
import app.ui.CircleSearchGuideManager;
import app.ui.DetailModelObserver;
import app.ui.DetailSharedVMFactory;
import app.ui.FeatureFlags9;
import app.ui.FragmentFinder;
import app.ui.FragmentUtils;
import app.ui.GuideDismissGuideEventGetter;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.PageType6;
import app.ui.RootVMFactory;
import app.ui.VisualSearchMiddleGuideManager;
import app.ui.ViewTreeHelper;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchResultPageModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.ICircleSearchGuideViewAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchBackgroundVM;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM;

public final class CircleSearchGuideViewAssem extends UIContentAssem implements ICircleSearchGuideViewAbility, AbilityHost2 {
    /**
     * Null when no guide may show at view creation, and again after onDestroy; every use checks
     * for null first.
     */
    public CircleGuideView circleGuideView;
    /**
     * Non-null only when mode is negative, which is also the only case in which getDetailSharedVM
     * reads it.
     */
    public final LazyValue detailSharedVMLazy;
    /**
     * Read once at construction; a negative value selects lazily built view models, while any
     * other value makes them be looked up from the root fragment ability and cached.
     */
    public final int mode;
    /**
     * Cache for the looked-up view model when mode is not negative; it stays null until a lookup
     * succeeds.
     */
    public VisualSearchDetailSharedVM detailSharedVM;
    public final LazyValue rootVMLazy;
    /**
     * Cache for the background view model found through the root fragment ability, filled by
     * onViewCreated when mode is not negative.
     */
    public VisualSearchBackgroundVM backgroundVM;

    /**
     * showCircleGuide sets this only after its checks pass, switchCircleGuide sets it every time,
     * and onViewCreated sets it from the middle-page setting.
     */
    public PageType6 circleGuideScene = PageType6.VISUAL_RESULT_PAGE;

    /**
     * Both lazies are built only for a negative mode; with any other mode they stay null and the
     * view models are found on demand instead.
     */
    public CircleSearchGuideViewAssem() {
        this.mode = FeatureFlags9.flagValue;
        this.detailSharedVMLazy = mode < 0 ? LazyFactory.createLazy(new DetailSharedVMFactory(this)) : null;
        LazyValue rootVMLazy = null;

        if (mode < 0) {
            rootVMLazy = LazyFactory.createLazy(new RootVMFactory(this));
        }

        this.rootVMLazy = rootVMLazy;
    }

    @Override
    public final boolean isGuideShown() {
        // The field is read once into a local, so the null check and the isShowing call use the
        // same reference.
        CircleGuideView v = circleGuideView;
        return v != null && v.isShowing();
    }

    @Override
    public final void showCircleGuide(int itemCount, PageType6 scene) {
        // This stays false for any scene other than the two handled below, so such scenes show
        // nothing.
        boolean shouldUseGuide = false;

        // Example: the scene is the result page and the manager allows it, but
        // enableCircleMiddlePage is true, so the flag stays false and the method returns early.
        if (scene == PageType6.VISUAL_RESULT_PAGE) {
            if (CircleSearchGuideManager.instance.canShowGuide()) {
                VisualSearchDetailSharedVM detailSharedVM1 = getDetailSharedVM();

                boolean middlePageEnabled = false;
                if (detailSharedVM1 != null) {
                    VisualSearchEnterModel enterModel = detailSharedVM1.enterModel;
                    if (enterModel != null) {
                        VisualSearchResultPageModel resultPageSettings = enterModel.resultPageSettings;
                        if (resultPageSettings != null && resultPageSettings.enableCircleMiddlePage) {
                            middlePageEnabled = true;
                        }
                    }
                }

                // The result page guide is only used while the circle middle page is off
                shouldUseGuide = !middlePageEnabled;
            }
        } else if (scene == PageType6.VISUAL_MIDDLE_PAGE) {
            // A missing shared view model, enter model or settings object counts as the middle
            // page being off, so no middle guide is shown.
            VisualSearchDetailSharedVM detailSharedVM2 = getDetailSharedVM();

            boolean middlePageSettingsEnabled = false;
            if (detailSharedVM2 != null) {
                VisualSearchEnterModel enterModel = detailSharedVM2.enterModel;
                if (enterModel != null) {
                    VisualSearchResultPageModel resultPageSettings = enterModel.resultPageSettings;
                    if (resultPageSettings != null && resultPageSettings.enableCircleMiddlePage) {
                        middlePageSettingsEnabled = true;
                    }
                }
            }

            if (middlePageSettingsEnabled) {
                if (VisualSearchMiddleGuideManager.instance.canShowMiddleGuide()) {
                    shouldUseGuide = true;
                }
            }
        }

        if (!shouldUseGuide) {
            return;
        }

        // The scene is recorded and passed to the view only after the checks pass; if no view
        // exists, the scene still changes but nothing is shown.
        circleGuideScene = scene;
        CircleGuideView guideView2 = circleGuideView;
        if (guideView2 != null) {
            guideView2.setCircleGuideScene(scene);
        }

        ViewGroup parentView = null;
        // The guide is attached only when the view from LJJIZ() is a ViewGroup; null or any other
        // view leaves the guide hidden.
        View rootView = LJJIZ();
        if (rootView instanceof ViewGroup) {
            parentView = (ViewGroup) rootView;
        }

        if (parentView != null) {
            CircleGuideView guideView = circleGuideView;
            if (guideView != null) {
                guideView.showInGroup(itemCount, parentView);
            }
        }
    }

    @Override
    public final void switchCircleGuide(int itemCount, PageType6 scene) {
        // Unlike showCircleGuide, the scene is recorded before any permission check, so it always
        // changes.
        circleGuideScene = scene;
        CircleGuideView guideView = circleGuideView;
        if (guideView != null) {
            guideView.setCircleGuideScene(scene);
        }

        // Only the result-page scene shows anything here, and it checks CircleSearchGuideManager
        // but not the middle-page setting; any other scene only updates the recorded scene.
        switch (scene) {
            case VISUAL_RESULT_PAGE: {
                View rootView = LJJIZ();
                ViewGroup parentView = null;
                if (rootView instanceof ViewGroup) {
                    parentView = (ViewGroup) rootView;
                }

                if (parentView != null) {
                    if (CircleSearchGuideManager.instance.canShowGuide()) {
                        CircleGuideView guideView2 = circleGuideView;
                        if (guideView2 != null) {
                            guideView2.showResultGuide(itemCount, parentView);
                        }
                    }
                }

                break;
            }
            default:
                break;
        }
    }

    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    @Override
    public final void onCircleGuideScroll(int top, int offset) {
        CircleGuideView guideView = circleGuideView;
        if (guideView != null) {
            guideView.updateScroll(top, offset);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the reference after super.onDestroy turns later calls from other components
        // into no-ops, because every method checks the field for null.
        circleGuideView = null;
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        // Registration waits until the assem has a parent, and from then on AbilityLocator can
        // find it.
        AbilityLocator.register(this);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // The first pass decides whether the middle guide may show: the enter model's setting must
        // be on and the middle guide manager must allow it.
        boolean middlePageSettingsEnabled = false;
        VisualSearchDetailSharedVM detailSharedVM = getDetailSharedVM();
        VisualSearchEnterModel enterModel = null;
        VisualSearchResultPageModel resultPageSettings = null;

        if (detailSharedVM != null) {
            enterModel = detailSharedVM.enterModel;
            if (enterModel != null) {
                resultPageSettings = enterModel.resultPageSettings;
                if (resultPageSettings != null && resultPageSettings.enableCircleMiddlePage) {
                    middlePageSettingsEnabled = true;
                }
            }
        }

        boolean middleGuideShouldShow = false;
        if (middlePageSettingsEnabled) {
            if (VisualSearchMiddleGuideManager.instance.canShowMiddleGuide()) {
                middleGuideShouldShow = true;
            }
        }

        boolean resultGuideEnabled = CircleSearchGuideManager.instance.canShowGuide();

        // A view is chosen this way: an allowed middle guide gets a middle-page view, otherwise an
        // allowed result guide gets a result-page view, otherwise none. Example: setting on,
        // middle manager refusing and result manager allowing gives a result-page view.
        CircleGuideView guideView;
        if (resultGuideEnabled) {
            if (middleGuideShouldShow) {
                guideView = new CircleGuideView(view.getContext(), PageType6.VISUAL_MIDDLE_PAGE);
            } else {
                guideView = new CircleGuideView(view.getContext(), PageType6.VISUAL_RESULT_PAGE);
            }
        } else {
            if (middleGuideShouldShow) {
                guideView = new CircleGuideView(view.getContext(), PageType6.VISUAL_MIDDLE_PAGE);
            } else {
                guideView = null;
            }
        }

        this.circleGuideView = guideView;
        // The recorded scene follows the middle-page setting alone, so it can name the middle page
        // even when the view is a result-page one or null.
        VisualSearchDetailSharedVM detailSharedVM2 = getDetailSharedVM();
        enterModel = null;
        if (detailSharedVM2 != null) {
            enterModel = detailSharedVM2.enterModel;
        }

        boolean middlePageEnabled = false;
        if (enterModel != null) {
            resultPageSettings = enterModel.resultPageSettings;
            if (resultPageSettings != null && resultPageSettings.enableCircleMiddlePage) {
                middlePageEnabled = true;
            }
        }

        if (middlePageEnabled) {
            this.circleGuideScene = PageType6.VISUAL_MIDDLE_PAGE;
        } else {
            this.circleGuideScene = PageType6.VISUAL_RESULT_PAGE;
        }

        // Only the middle guide is shown straight away, and showCircleGuide checks the setting and
        // manager again before attaching it.
        if (middleGuideShouldShow) {
            int hostId = ViewTreeHelper.resolveId(FragmentFinder.findHostActivity(this));

            showCircleGuide(hostId, PageType6.VISUAL_MIDDLE_PAGE);
        }
        VisualSearchDetailSharedVM detailSharedVM3 = getDetailSharedVM();

        if (detailSharedVM3 != null) {
            // Dismiss events from the detail view model go to DetailModelObserver; no binding is
            // made when that view model cannot be found.
            AssemEventBinder.bind(this, detailSharedVM3, GuideDismissGuideEventGetter.INSTANCE, null, new DetailModelObserver(this), 6);
        }
        AssemViewModel middleCloseGetter;

        // Middle-close events come from the lazily built root view model when mode is negative;
        // otherwise they come from the background view model, which is looked up once and cached.
        if (mode < 0) {
            middleCloseGetter = (AssemViewModel) rootVMLazy.getValue();
        } else {
            middleCloseGetter = backgroundVM;
            if (middleCloseGetter == null) {
                Fragment fragment = FragmentFinder.findFragment(this);

                VisualSearchBackgroundVM foundBackgroundVM = null;
                if (fragment != null) {
                    IVisualSearchRootFragmentAbility visualSearchRootFragmentAbility = (IVisualSearchRootFragmentAbility) AbilityLocator.locate(FragmentUtils.getAbilityHost(fragment, null), IVisualSearchRootFragmentAbility.class, null);

                    if (visualSearchRootFragmentAbility != null) {
                        foundBackgroundVM = visualSearchRootFragmentAbility.getBackgroundVM();
                    }
                }
                backgroundVM = foundBackgroundVM;
                middleCloseGetter = foundBackgroundVM;
            }
        }

        // If no source view model exists, the middle-close binding is skipped.
        if (middleCloseGetter != null) {
            AssemEventBinder.bind(this, middleCloseGetter, CircleMiddleCloseGetter.INSTANCE, null, new BackgroundModelObserver(this), 6);
        }
    }

    @Override
    public final Ability2 provideAbility(String moduleName) {
        // Returns itself only for the one module name whose hashCode equals this constant, and
        // null for every other name; a null name throws NullPointerException.
        if (moduleName.hashCode() != -219181084) {
            return null;
        }
        return this;
    }

    public final VisualSearchDetailSharedVM getDetailSharedVM() {
        // A negative mode goes to the lazy, which is non-null only in that mode.
        if (mode < 0) {
            return (VisualSearchDetailSharedVM) detailSharedVMLazy.getValue();
        }

        VisualSearchDetailSharedVM detailSharedVM2 = detailSharedVM;

        // The lookup runs on each call until it succeeds; a null result is stored and tried again
        // next time, while a found view model is reused.
        if (detailSharedVM2 == null) {
            Fragment fragment = FragmentFinder.findFragment(this);

            detailSharedVM2 = null;

            if (fragment != null) {
                IVisualSearchRootFragmentAbility visualSearchRootFragmentAbility = (IVisualSearchRootFragmentAbility) AbilityLocator.locate(FragmentUtils.getAbilityHost(fragment, null), IVisualSearchRootFragmentAbility.class, null);

                if (visualSearchRootFragmentAbility != null) {
                    detailSharedVM2 = visualSearchRootFragmentAbility.getDetailSharedVM();
                }
            }

            detailSharedVM = detailSharedVM2;
        }
        return detailSharedVM2;
    }
}
