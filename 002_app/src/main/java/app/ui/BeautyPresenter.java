/*
 * Decides which beauty and filter composer nodes reach the camera composer on the record page.
 * updateBeautyAndFilter resets the composer and reads composerInfos. It either applies all
 * non-filter nodes in one step, or, when a filter node is present and no known filter is selected,
 * applies the nodes before it at once and posts the rest 250 ms later through
 * BeautyPresenterRunnable. The data provider decides whether nodes are applied or cleared, and the
 * host decides whether preloading is still needed. On the one-step path, applyBeauty then zeroes
 * beautify intensities.
 */
package app.ui;

import app.runnables.BeautyPresenterRunnable;

import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.als.LiveValue;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.creativex.recorder.beauty.BeautyComponent;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.beauty.ComposerBeauty;
import com.ss.android.ugc.aweme.beauty.ComposerBeautyExtraBeautify;
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo;
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautyMetadata;
import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import beautypanel.BeautyPanelHost;

public abstract class BeautyPresenter {

    public final FilterApi filterState;
    public final boolean useComposerFilter;
    public final BeautyDataProvider dataProvider;
    public final BeautyPanelHost panelHost;
    public final ComposerController composer;
    public final BeautyLogSink logger;

    public boolean loaded;
    // Holds the host's answer once asked whether its beauty packages are already preloaded
    public boolean filterOpt;
    /**
     * Ordered node list read by updateBeautyAndFilter. A null value is replaced there by an empty
     * list, so the composer then gets an empty node list.
     */
    public List<BeautyComposerInfo> composerInfos;
    public LifecycleOwner lifecycleOwner;
    /**
     * Starts as false.
     */
    public final LiveValue<Boolean> enabledLiveData = new LiveValue<Boolean>(false);

    public BeautyPresenter(RecordComposerController composerController, RecordBeautyDataProvider beautyDataProvider,
            BeautyPanelHost host, FilterApi filterApi, BeautyLogSink logSink, boolean useComposerFilter) {
        this.composer = composerController;
        this.dataProvider = beautyDataProvider;
        this.panelHost = host;
        this.logger = logSink;
        this.filterState = filterApi;
        this.useComposerFilter = useComposerFilter;
    }

    /**
     * Walks the provider's beauty category. A parent with a child list has only its children
     * passed to the single-item overload; an empty child list applies nothing for that parent. A
     * parent without a child list is passed itself. Nothing happens when beauty is disabled or the
     * category or its list is null.
     */
    public final void applyBeauty() {
        if (!dataProvider.isBeautyDisabled()) {
            BeautyCategory category = dataProvider.getBeautyCategory();
            if (category != null) {
                List<ComposerBeauty> beautyList = category.getBeautyList();
                if (beautyList != null) {
                    for (ComposerBeauty beauty : beautyList) {
                        if (beauty.getChildList() != null) {
                            for (ComposerBeauty child : beauty.getChildList()) {
                                applyBeauty(child);
                            }
                            continue;
                        }
                        applyBeauty(beauty);
                    }
                }
            }
        }
    }

    // Sets every beautify item of the effect to zero intensity
    public final void applyBeauty(ComposerBeauty beauty) {
        // A null or empty item list leaves the effect untouched.
        List<ComposerBeautyExtraBeautify.ItemsBean> items = beauty.getBeautifyExtra().getItems();
        if (items != null && !items.isEmpty()) {
            for (int index = 0; index < items.size(); index++) {
                ComposerBeautyExtraBeautify.ItemsBean itemsBean = ListProtector.get(items, index);
                // Values are read again for each item from the unzip path. The first branch needs
                // exactly two values, the first zero and the second not the exclude flag, and
                // group settings that enable this beauty.
                int[] values = composer.getEffectValues(beauty.getEffect().getUnzipPath(), "");
                if (values.length == 2 && values[0] == 0 && values[1] != BeautyExcludeFlag.EXCLUDE.getFlag()
                        && dataProvider.getBeautyGroupController().getSettings().isEnabledFor(beauty, false)) {
                    composer.setEffectIntensity(beauty.getEffect().getUnzipPath(), itemsBean.tag, 0.0F);
                } else if (!dataProvider.isBeautyDisabled()) {
                    composer.setEffectIntensity(beauty.getEffect().getUnzipPath(), itemsBean.tag, 0.0F);
                }
            }
        }
    }

    /**
     * Gated by a settings flag that defaults to true. Example: nodes with effect ids a and b,
     * where b is in PRELOAD_EXCLUDED_IDS, send only a to the host. An empty result still reaches
     * the host.
     */
    public final void preloadBeautyPackages(List<BeautyComposerInfo> beautyComposerNodes) {
        if (SettingsManager2.getInstance().getBoolean(31744,
                "creative_tools_beauty_first_frame_preload_beauty_package_optimization", true, false)) {
            ArrayList<BeautyComposerInfo> preloadNodes = new ArrayList<>();
            for (BeautyComposerInfo info : beautyComposerNodes) {
                if (!BeautyEffectIds.PRELOAD_EXCLUDED_IDS.contains(info.effectId)) {
                    preloadNodes.add(info);
                }
            }
            panelHost.preloadBeautyPackages(preloadNodes);
        }
    }

    public final void updateBeautyAndFilter(boolean setFilter) {
        try {
            // Returns after a warning unless the host page is exactly record.
            if (!panelHost.getCurrentPage().equals("record")) {
                if (logger != null) {
                    logger.w("[BeautyPresenter#updateBeautyAndFilter] curPage is not record");
                }
                return;
            }
            // The composer is reset, without auto-apply, before any nodes are applied.
            composer.resetComposer(false);
            if (composerInfos == null) {
                composerInfos = new ArrayList<>();
            }

            // nodes mirrors composerInfos by index, so a position found in nodes addresses the
            // same entry in composerInfos.
            ArrayList<String> nodes = new ArrayList<>();
            ArrayList<Object> extraNodes = new ArrayList<>();
            for (BeautyComposerInfo info : composerInfos) {
                nodes.add(info.nodePath);
                extraNodes.add(info.extra);
                if (logger != null) {
                    logger.i(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("[BeautyPresenter#updateBeautyAndFilter] beautyComposerInfo:")
                            .append(info.nodePath).append(" ").append(info.extra)));
                }
            }
            // Finds the first node whose path equals the filter marker, or -1 when there is none.
            // Example: paths A, EFFECT_ID_TYPE_FILTER, B, C give index 1.
            int filterIndex = nodes.indexOf("EFFECT_ID_TYPE_FILTER");
            FilterSelection filterSelection;
            // Without a filter API the selection counts as absent, which short-circuits the
            // containsFilter call below.
            if (filterState == null) {
                filterSelection = null;
            } else {
                filterSelection = (FilterSelection) filterState.getSelection().getValue();
            }
            // Splits only when the filter node exists and the filter API does not know the
            // selected filter. The size check always holds because nodes mirrors composerInfos.
            if (filterIndex >= 0 && filterIndex < composerInfos.size()
                    && (filterSelection == null || !filterState.containsFilter(filterSelection.id))) {
                // Nodes before the filter node are applied now, the ones after it with a delay
                ArrayList<BeautyComposerInfo> beforeFilterNodes = new ArrayList<>();
                // With index 1 in A, FILTER, B, C this collects A; the loop below collects B and
                // C, and the filter node goes into neither list.
                for (int i = 0; i < filterIndex; i++) {
                    beforeFilterNodes.add(composerInfos.get(i));
                }
                ArrayList<BeautyComposerInfo> afterFilterNodes = new ArrayList<>();
                for (int i = filterIndex + 1; i < composerInfos.size(); i++) {
                    afterFilterNodes.add(composerInfos.get(i));
                }
                if (dataProvider.isBeautyEnabled()) {
                    if (logger != null) {
                        logger.i(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("[BeautyPresenter#updateBeautyAndFilter] apply useComposerFilter=")
                                .append(useComposerFilter).append(" headNodes=").append(beforeFilterNodes)
                                .append(" trailNodes=").append(afterFilterNodes)));
                    }
                    if (useComposerFilter) {
                        // The host is asked about preloaded packages only while filterOpt is false
                        // and only if it is a BeautyComponent. Once it answers true, it is not
                        // asked again. When it answers false, the head nodes minus filter items
                        // are preloaded.
                        if (!filterOpt) {
                            if (panelHost instanceof BeautyComponent
                                    && !(filterOpt = panelHost.hasPreloadedBeautyPackages())) {
                                preloadBeautyPackages(BeautyNodeUtils.removeFilterItems(beforeFilterNodes));
                            }
                        }
                        // Head nodes go out immediately at priority 10000, through whichever path
                        // useComposerFilter selects.
                        composer.applyComposerNodes(beforeFilterNodes, 10000);
                    } else {
                        composer.applyFilterNodes(beforeFilterNodes, 10000);
                    }
                } else {
                    if (logger != null) {
                        logger.i(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("[BeautyPresenter#updateBeautyAndFilter] clear useComposerFilter=")
                                .append(useComposerFilter)));
                    }
                    // With beauty off, an empty list at the same priority is applied instead of
                    // the head nodes.
                    if (useComposerFilter) {
                        composer.applyComposerNodes(Collections.emptyList(), 10000);
                    } else {
                        composer.applyFilterNodes(Collections.emptyList(), 10000);
                    }
                }
                // Tail nodes and setFilter are handed to BeautyPresenterRunnable, posted 250 ms
                // later on the main looper. This path returns before the applyBeauty step below.
                ViewUtils.postDelayed(250L, new BPEAHandler(Looper.getMainLooper()),
                        new BeautyPresenterRunnable(this, setFilter, afterFilterNodes, 0));
                return;
            }
            if (dataProvider.isBeautyEnabled()) {
                // No split: filter items are removed and the remaining nodes are applied in one
                // step.
                List<BeautyComposerInfo> beautyComposerNodes = BeautyNodeUtils.removeFilterItems(composerInfos);
                if (logger != null) {
                    logger.i(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("[BeautyPresenter#updateBeautyAndFilter] apply useComposerFilter=")
                            .append(useComposerFilter).append(" setFilter=").append(setFilter)
                            .append(" beautyComposerNodes=").append(beautyComposerNodes)));
                }
                // The composer path is used only when useComposerFilter is on and setFilter is
                // off. Otherwise packages are preloaded first and the filter path is used.
                // Example: useComposerFilter true with setFilter true takes the filter path.
                if (useComposerFilter && !setFilter) {
                    composer.applyComposerNodes(beautyComposerNodes, 10000);
                } else {
                    preloadBeautyPackages(beautyComposerNodes);
                    composer.applyFilterNodes(beautyComposerNodes, 10000);
                }
            } else {
                if (logger != null) {
                    logger.i(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("[BeautyPresenter#updateBeautyAndFilter] clear useComposerFilter=")
                            .append(useComposerFilter).append(" setFilter=").append(setFilter)));
                }
                // Clearing follows the same path choice, sending an empty list.
                if (useComposerFilter && !setFilter) {
                    composer.applyComposerNodes(Collections.emptyList(), 10000);
                } else {
                    composer.applyFilterNodes(Collections.emptyList(), 10000);
                }
            }
            // Zeroing runs unless the off-as-default flag is on and beauty is not disabled.
            if (!BeautyFlags.isOffAsDefaultSetNodesEnabled() || dataProvider.isBeautyDisabled()) {
                applyBeauty();
            }
        } catch (Exception e) {
            // Debuggable builds rethrow the exception wrapped. Other builds log the full stack
            // trace at verbose level and carry on.
            if (ContextUtil.isDebuggable()) {
                throw new RuntimeException("updateBeautyAndFilter error", e);
            }
            if (logger != null) {
                logger.logVerbose(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("[BeautyPresenter#updateBeautyAndFilter] exception:\n")
                        .append(Log.getStackTraceString(e))));
            }
        }
    }

    /**
     * Supplied by subclasses; nothing in this class calls it.
     */
    public abstract BeautyMetadata getMetadata();

    public abstract void release();
}
