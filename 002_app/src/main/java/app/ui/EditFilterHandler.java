/*
 * Collects the filter slots of an editing task and turns them into the editor's filter selection.
 * collectFilters binds the task's model into the preview editors and gathers the unique filter
 * nodes from the scope. It then stores their count in filterMode, the first one's composer segment
 * in composerFilter and the model's selection in selectedFilter, and sets filterDirty.
 * applyFilterEdit later reads that shared state: with exactly one filter it applies it, and
 * otherwise it disables the filter panel. collectFilters must run before applyFilterEdit, or the
 * latter sees stale or default state.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEFilter;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter;
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class EditFilterHandler implements TaskDelegate, DiContainerOwner {

    public final DiContainer diContainer;
    public final TaskType4 taskType;
    public final ViewModelDelegate editPreviewApi;
    public final ViewModelDelegate editFilterApi;

    /**
     * Gates applyFilterEdit: it is set by onEnter when the audio gate is on and at the end of
     * every collectFilters, and cleared only when a non-empty edit is applied.
     */
    public boolean filterDirty;
    /**
     * Number of unique filter slots found by the last collectFilters; 0 and anything above 1 both
     * disable the panel, and only 1 applies a filter.
     */
    public int filterMode;
    /**
     * Composer segment of the first unique slot; it is rewritten only when filterMode is at least
     * 1, so after a run that finds none it keeps the earlier value.
     */
    public NLESegmentComposerFilter composerFilter;
    public SelectedFilter selectedFilter;

    /**
     * Index 0 backs editPreviewApi and index 1 backs editFilterApi; the two getters below must use
     * these same indexes.
     */
    public static final KProperty<Object>[] $$delegatedProperties$0 = new KProperty[]{
            new PropertyReference(EditFilterHandler.class, "editPreviewApi",
                    "getEditPreviewApi()Lcom/ss/android/ugc/gamora/editor/preview/TiktokEditPreviewApi;", 0),
            new PropertyReference(EditFilterHandler.class, "editFilterApi",
                    "getEditFilterApi()Lcom/ss/android/ugc/gamora/editor/filter/core/EditFilterApi;", 0)
    };

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public final TaskType4 getTaskType() {
        return taskType;
    }

    private EditFilterApi getEditFilterApi() {
        return (EditFilterApi) editFilterApi.getValue(this, $$delegatedProperties$0[1]);
    }

    private EditPreviewApi getEditPreviewApi() {
        return (EditPreviewApi) editPreviewApi.getValue(this, $$delegatedProperties$0[0]);
    }

    public EditFilterHandler(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.taskType = TaskType4.FILTER_INFO;
        this.editPreviewApi = DiProvider.provide(diContainer, TiktokEditPreviewApi.class, null);
        this.editFilterApi = DiProvider.provide(diContainer, EditFilterApi.class, null);
    }

    @Override
    public final void onEnter(TaskContext ctx) {
        // Without the gate the flag is left as it was, so applyFilterEdit stays off until
        // collectFilters runs.
        if (!AudioFeatureGate.isEnabled())
            return;
        filterDirty = true;
    }

    @Override
    public final boolean shouldApply() {
        return true;
    }

    @Override
    public final boolean isSupportedTrack(NLETrack track) {
        return SlotUtils.isFilterTrack(track);
    }

    @Override
    public final Object collectFilters(TaskScope scope,
                                       TaskContext ctx,
                                       TaskCollectContinuation continuation) {
        // The task's model is bound into the editors only when the preview state and its holder
        // exist; each API is bound on its own, so a missing one is skipped.
        EditorState4 state = getEditPreviewApi().getState().getValue();
        if (state != null) {
            EditorHolder holder = NleModelExtractor.findEditorHolder(state);
            if (holder != null) {
                EditorBaseApi primaryApi = holder.getPrimaryApi();
                if (primaryApi != null) {
                    primaryApi.bindNleModel(ctx.nleModel);
                }
                EditorBaseApi secondaryApi = holder.getSecondaryApi();
                if (secondaryApi != null) {
                    secondaryApi.bindNleModel(ctx.nleModel);
                }
            }
        }

        List<String> resourcePaths = new ArrayList<>();
        // A null source or null lists fall back to empty lists, so the loops below run zero times
        // instead of failing.
        FilterSourceList filterSource = scope.filterSource;
        List<NLENode> baseNodes = EmptyList.INSTANCE;
        List<NLETrack> tracks = EmptyList.INSTANCE;
        if (filterSource != null) {
            baseNodes = filterSource.baseNodes;
            tracks = filterSource.tracks;
            if (tracks == null) {
                tracks = EmptyList.INSTANCE;
            }
            if (baseNodes == null) {
                baseNodes = EmptyList.INSTANCE;
            }
        }

        List<NLETrackSlot> slotNodes = new ArrayList<>();
        for (NLETrack track : tracks) {
            List<NLETrackSlot> slots = track.getSlots();
            ListUtils2.addAll(slotNodes, slots);
        }
        List<NLENode> candidates = ListUtils3.mergeLists(baseNodes, slotNodes);

        // Keep only the first node for each UUID
        Set<Object> seen = new HashSet<>();
        List<NLENode> filtered = new ArrayList<>();
        for (Object element : candidates) {
            NLENode node = (NLENode) element;
            // Set.add returns false for a UUID already seen; for candidates with UUIDs u1, u2, u1
            // two nodes are kept, so filterMode becomes 2 and the panel is later disabled.
            if (seen.add(node.getUUID())) {
                filtered.add(node);
            }
        }

        filterMode = filtered.size();

        if (filterMode >= 1) {
            // When the flag is on, finding any filter at all marks the draft as an advanced edit.
            if (AdvancedEditFlag.isEnabled()) {
                VideoPublishEditModel editModel = ctx.editModel;
                editModel.getEditorProModel().setAdvancedEditDraft(true);
            }

            NLESegmentComposerFilter firstFilter = null;
            // Every kept node is treated as a track slot, both here and in the loop below.
            NLETrackSlot arbitrarySlot = (NLETrackSlot) ListUtils3.firstOrNull(filtered);
            if (arbitrarySlot != null) {
                // A slot carrying a nested filter takes that filter's segment, and any other slot
                // takes its main segment. dynamicCast yields null when the segment is not a
                // composer filter, which leaves composerFilter null.
                if (SlotUtils.getSlotFilter(arbitrarySlot) != null) {
                    NLEFilter firstSlotFilter = SlotUtils.getSlotFilter(arbitrarySlot);
                    firstFilter = firstSlotFilter != null
                            ? NLESegmentComposerFilter.dynamicCast(firstSlotFilter.getSegment())
                            : null;
                } else {
                    firstFilter = NLESegmentComposerFilter.dynamicCast(arbitrarySlot.getMainSegment());
                }
            }
            composerFilter = firstFilter;
        }

        // The same segment choice as above is applied to every slot; a slot whose segment is
        // missing or not a composer filter is skipped instead of ending the loop.
        for (NLETrackSlot slot : (List<NLETrackSlot>) (List<?>) filtered) {
            NLESegmentFilter segment;
            if (SlotUtils.hasNestedFilter(slot)) {
                NLEFilter filter = SlotUtils.getSlotFilter(slot);
                if (filter == null) continue;
                segment = NLESegmentComposerFilter.dynamicCast(filter.getSegment());
                if (segment == null) continue;
            } else {
                segment = NLESegmentComposerFilter.dynamicCast(slot.getMainSegment());
                if (segment == null) continue;
            }
            NLEResourceNode resource = segment.getEffectSDKFilter();
            String path = resource != null ? resource.getResourceFile() : null;
            // A missing resource or file becomes an empty string, and empty paths are dropped, so
            // only non-empty resource paths are stored.
            if (path == null) {
                path = "";
            }
            if (path.length() > 0) {
                resourcePaths.add(path);
            }
        }

        VideoPublishEditModel editModel = ctx.editModel;
        editModel.getEditorProModel().setFilterResourcePaths(resourcePaths);
        NLEModel model = ctx.nleModel;
        // applyFilterEdit copies the id, label and category of this selection into the edit model.
        selectedFilter = FilterListRepository.fromModel(model);

        // Marking the state dirty after every collect lets the next applyFilterEdit run even when
        // onEnter left the flag off.
        filterDirty = true;
        return Unit.INSTANCE;
    }

    @Override
    public final Object prepareRefresh(TaskScope scope,
                                       TaskContext ctx,
                                       Continuation<? super Unit> $completion) {
        // Nothing is prepared here; the refresh work happens in collectFilters and
        // applyFilterEdit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object execute(TaskScope scope,
                                TaskContext ctx,
                                boolean force,
                                TaskRunContinuation continuation) {
        return TaskDelegateDefaults.execute(this, scope, ctx, force, continuation);
    }

    @Override
    public final boolean isSlotFilter(NLETrack track, NLETrackSlot slot) {
        // The track argument is ignored; a slot counts if it is itself a filter slot or wraps a
        // nested filter.
        return SlotUtils.isFilterSlot(slot) || SlotUtils.hasNestedFilter(slot);
    }

    @Override
    public final boolean applyFilterEdit(TaskContext ctx, TaskOptions options) {
        // Every path returns false; the method acts only through the edit model and the filter
        // API.
        if (!filterDirty) {
            return false;
        }
        boolean isEmpty = options.isEmpty;
        VideoPublishEditModel editModel = ctx.editModel;
        // An empty run only syncs the selection fields and keeps filterDirty set, so a later
        // non-empty call still applies the filter. With filterMode 1 but no selectedFilter,
        // nothing is written or cleared.
        if (isEmpty) {
            if (filterMode == 1) {
                if (selectedFilter != null) {
                    editModel.setSelectedFilterId(selectedFilter.filterId);
                    editModel.setSelectedFilterLabel(selectedFilter.label);
                    editModel.setSelectedFilterCategoryKey(selectedFilter.categoryKey);
                    NLESegmentComposerFilter slot = composerFilter;
                    applyFilterBean(editModel, slot != null ? FilterBeanFactory.create(slot) : null);
                }
            } else {
                editModel.setSelectedFilterId(null);
                editModel.setSelectedFilterLabel(null);
                editModel.setSelectedFilterCategoryKey(null);
            }
            return false;
        }

        // The flag is cleared before the mode checks, so the early returns below for a missing
        // segment or bean leave it off and also skip the selection copy at the end.
        filterDirty = false;
        if (filterMode == 0) {
            getEditFilterApi().setPanelEnabled(false);
        } else if (filterMode == 1) {
            NLESegmentComposerFilter slot = composerFilter;
            if (slot == null) return false;
            FilterBean filterBean = FilterBeanFactory.create(slot);
            if (filterBean == null) return false;
            // The bean is registered with the download manager as already downloaded, pointing at
            // its own file path and folder, before it is applied to the preview.
            List<FilterUnitDescriptor> descriptor = Collections.singletonList(new FilterUnitDescriptor(
                    filterBean.getId(), FilterDownloadState.FILTER_STATE_DOWNLOAD_SUCCESS,
                    filterBean.getFilterFilePath(), filterBean.getFilterFolder()));
            ServiceLocator.get().getFilterService().getDownloadManager().enqueue(descriptor);
            applyFilterBean(editModel, filterBean);
            FilterControllerDefaults.applyDefaults(getEditFilterApi(),
                    new FilterSelection2(true, filterBean, true, null, true, 8),
                    null,
                    14);
        } else {
            getEditFilterApi().setPanelEnabled(false);
        }

        // This runs for mode 0, mode 1 and higher modes alike, so the model's selection is copied
        // even when the panel was just disabled.
        if (selectedFilter != null) {
            editModel.setSelectedFilterId(selectedFilter.filterId);
            editModel.setSelectedFilterLabel(selectedFilter.label);
            editModel.setSelectedFilterCategoryKey(selectedFilter.categoryKey);
        }
        return false;
    }

    public final void applyFilterBean(VideoPublishEditModel editModel, FilterBean filterBean) {
        // The bean, composerFilter, the progress provider and the level state must all be present;
        // if any is null, the method returns without touching the preview or the stored intensity.
        if (filterBean == null) return;
        NLESegmentComposerFilter slot = composerFilter;
        if (slot == null) return;
        // Intensity comes from the stored composerFilter, not from the bean, so it reflects the
        // slot found by the last collectFilters.
        float intensity = SlotUtils.getFilterIntensity(slot);
        EditPreviewApi editPreviewApi = getEditPreviewApi();
        FilterProgressProvider filterProgressProvider = editPreviewApi.getProgressFlow().getValue();
        if (filterProgressProvider == null) return;
        EditPreviewApi editPreviewApi2 = getEditPreviewApi();
        FilterLevelState filterLevelState = editPreviewApi2.getStateFlow().getValue();
        if (filterLevelState == null) return;
        filterProgressProvider.apply(filterBean,
                FilterLevelUtils.computeLevel(filterBean, intensity, filterLevelState));
        // Intensity is stored only after the level was applied, so the edit model's intensity
        // matches what the preview received.
        editModel.setSelectedFilterIntensity(intensity);
    }
}
