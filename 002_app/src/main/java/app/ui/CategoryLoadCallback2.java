package app.ui;

import Y.ACListenerS150S0100000_23_I1;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

/**
 * Responds to a category fetch for an effect tab host. It switches the host's loading, error and
 * pager views and fills its category list. The host's fetching flag is cleared on both error and
 * success, and the init-finish listener gets the initialLoad flag passed in here.
 */
public final class CategoryLoadCallback2 implements CategoryCallback {
    public final EffectTabHost view;
    public final TransitionTabConfig config;
    public final boolean initialLoad;

    public CategoryLoadCallback2(EffectTabHost view, TransitionTabConfig config, boolean initialLoad) {
        this.view = view;
        this.config = config;
        this.initialLoad = initialLoad;
    }

    @Override
    public void onStart() {
        TransitionTabConfig cfg = view.multiPageConfig;
        // The state views change only when the host has a config that does not hide them. The
        // start listener below runs in every case.
        if (cfg != null && !cfg.hideStateViews) {
            ViewUtils.setVisibility(View.VISIBLE, view.getLoadingLayoutFromXml());
            ViewUtils.setVisibility(View.GONE, view.getErrorOrEmptyLayoutFromXml());
            ViewUtils.setVisibility(View.GONE, view.getViewPagerLayoutFromXml());

            MultiTabView multiTabView = view.multiTabView;
            if (multiTabView != null) {
                ViewUtils.setVisibilityOf(multiTabView, View.GONE);
            }

            ViewUtils.setAnimationVisibility(View.VISIBLE, view.getLottieLoadingViewFromXml());

            String animation = CategoryResources.loadingAnimation;
            // The loading animation is loaded asynchronously. LottieResultCallback2 sets it on the
            // host's Lottie view and starts it when it is ready.
            LottieLoader.load(view.getContext(), animation).addListener(new LottieResultCallback2<>(view));
        }

        Function0<Unit> startFetchListener = view.getOnStartFetchCategory();
        if (startFetchListener != null) {
            startFetchListener.invoke();
        }
    }

    @Override
    public void onError(ResourceLoadError error) {
        view.fetching = false;
        // fetching is cleared before any views change. A retry started from the error layout
        // therefore does not find a fetch still marked as running.
        view.onFetchFinished();

        TransitionTabConfig cfg = view.multiPageConfig;
        if (cfg != null && !cfg.hideStateViews) {
            ViewUtils.setVisibility(View.GONE, view.getLoadingLayoutFromXml());
            ViewUtils.setVisibility(View.VISIBLE, view.getErrorOrEmptyLayoutFromXml());

            // The click listener is attached each time an error is shown. It targets the host,
            // with the argument 108.
            ViewUtils.setClickListener(view.getErrorOrEmptyLayoutFromXml(),
                            new ACListenerS150S0100000_23_I1(view, 108)
            );

            ViewUtils.setVisibility(View.GONE, view.getViewPagerLayoutFromXml());

            MultiTabView multiTabView = view.multiTabView;
            if (multiTabView != null) {
                ViewUtils.setVisibilityOf(multiTabView, View.GONE);
            }
        }

        Function2<Boolean, Boolean, Unit> finishListener = view.getOnInitFinishListener();
        if (finishListener != null) {
            // FALSE reports a failed load, and initialLoad tells the listener whether this was the
            // first load.
            finishListener.invoke(Boolean.FALSE, initialLoad);
        }
    }

    @Override
    public void onSuccess(List<CategoryItem2> result, boolean fromCache) {
        List<CategoryItem2> categories = result;
        view.onFetchFinished();
        // The category list is cleared before either branch fills it, so repeated successes
        // replace the tabs instead of adding to them.
        view.getCategoryList().clear();

        // Single-category mode ignores the fetched result and shows one placeholder category. Its
        // listener fires before setupPages, whereas the normal branch notifies the listener after
        // the pages exist.
        if (config.useSingleCategory) {
            CategoryItem2 item = new CategoryItem2(null, null, null, null, null, null, null, 127);
            ArrayList<CategoryItem2> list = ListUtils.arrayListOf(new CategoryItem2[]{item});
            view.getCategoryList().addAll(list);

            Function2<Boolean, Boolean, Unit> listener = view.getOnInitFinishListener();
            if (listener != null) {
                listener.invoke(Boolean.TRUE, initialLoad);
            }
            view.setupPages(list);
        } else {
            Function1<List<CategoryItem2>, List<CategoryItem2>> preprocess = view.getOnPreprocessingCategoryData();
            if (preprocess != null) {
                // A preprocessor that returns null leaves the fetched list in place.
                List<CategoryItem2> processed = preprocess.invoke(result);
                if (processed != null) {
                    categories = processed;
                }
            }

            view.getCategoryList().addAll(categories);

            TransitionTabConfig cfg = view.getMultiPageConfig();
            if (cfg != null && cfg.showFavorite) {
                List<CategoryItem2> list = view.getCategoryList();
                CategoryItem2 fav = new CategoryItem2(
                        null,
                        "Favorite",
                        R.raw.icon_bookmark_fill,
                        null,
                        R.raw.icon_bookmark_fill,
                        null,
                        null,
                        101
                );
                // Favorites tab goes first
                ListProtector.add(list, 0, fav);
            }

            // The filter callback runs after the favorites entry is inserted and before the pages
            // are built, so it sees the final list.
            Function0<Unit> filterListener = view.getOnFilterCategoryData();
            if (filterListener != null) {
                filterListener.invoke();
            }
            view.setupPages(view.getCategoryList());

            Function2<Boolean, Boolean, Unit> finishListener = view.getOnInitFinishListener();
            if (finishListener != null) {
                finishListener.invoke(Boolean.TRUE, initialLoad);
            }
        }

        // fetching is cleared only after the pages are built and the listeners are notified.
        view.fetching = false;
    }
}
