/*
 * Fills a cut-same template with the given media items and builds the editor manager's dynamic
 * slot. This happens in onPreSuccess, or in onSuccess when PrepareOnSuccessFlag is enabled.
 * onSuccess then tags tracks, saves a draft, sets it on the editor and counts down the latch.
 * onError only counts down, so a waiter is released on either outcome.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.cutsame.cut_android.NLEPrepareListener;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETemplateModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.cut_ui.MediaItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

public final class TemplatePrepareListener implements NLEPrepareListener {
    public final CutSameEditorManager manager;
    public final ArrayList<MediaItem> mediaItems;
    public final Context context;
    public final CutsameDataItem dataItem;
    public final CountDownLatch latch;

    public TemplatePrepareListener(CutSameEditorManager manager, ArrayList<MediaItem> list, Context appContext, CutsameDataItem cutsameDataItem, CountDownLatch countDownLatch) {
        this.manager = manager;
        this.mediaItems = list;
        this.context = appContext;
        this.dataItem = cutsameDataItem;
        this.latch = countDownLatch;
    }

    @Override
    public final void onPreSuccess(NLETemplateModel model) {
        // When preparation is deferred, the template is filled in onSuccess instead
        if (PrepareOnSuccessFlag.isEnabled()) {
            return;
        }
        if (model == null) {
            return;
        }

        ArrayList<MediaItem> items;

        if (MediaAlignFlag.isEnabled()) {
            // With MediaAlignFlag on, the list aligned against the template replaces the media
            // list, and that one list is used both to fill and to build time ranges.
            items = CutSameEditorManager.alignMediaItems(model, mediaItems);
        } else {
            items = mediaItems;
        }

        TemplateMediaFiller.fill(model, context, items);

        AutoCutHelper.fixResourceTypes(model);

        CutSameEditorManager editorManager = manager;
        Integer templateType = dataItem.templateType;
        // Each item becomes a materialId with a source-time range ending at start plus duration;
        // for example, start 1000 and duration 3000 give 1000 to 4000.
        ArrayList<MaterialTimeRange> triples = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));

        for (MediaItem mediaItem : items) {
            triples.add(new MaterialTimeRange(mediaItem.materialId, mediaItem.sourceStartTime, mediaItem.sourceStartTime + mediaItem.duration));
        }

        editorManager.dynamicSlot = AutoCutHelper.buildTemplateDynamicSlot(templateType, model, triples, null, false);
    }

    @Override
    public final void onProgress(float progress, String clipName) {
    }

    @Override
    public final void onSuccess(NLETemplateModel model) {
        // Runs the same steps as onPreSuccess. Because the flag is read again here, both callbacks
        // must see the same flag value for the fill to happen exactly once.
        if (PrepareOnSuccessFlag.isEnabled()) {
            if (model != null) {
                CutSameEditorManager editorManager = manager;
                ArrayList<MediaItem> items = mediaItems;
                Context context = this.context;
                CutsameDataItem cutsameDataItem = dataItem;
                if (MediaAlignFlag.isEnabled()) {
                    items = CutSameEditorManager.alignMediaItems(model, items);
                }

                TemplateMediaFiller.fill(model, context, items);
                AutoCutHelper.fixResourceTypes(model);

                Integer templateType = cutsameDataItem.templateType;
                ArrayList<MaterialTimeRange> triples = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));

                for (MediaItem mediaItem : items) {
                    triples.add(new MaterialTimeRange(mediaItem.materialId, mediaItem.sourceStartTime, mediaItem.sourceStartTime + mediaItem.duration));
                }

                editorManager.dynamicSlot = AutoCutHelper.buildTemplateDynamicSlot(templateType, model, triples, null, false);
            }
        }

        if (model != null) {
            // Every track gets business=cutsame before the draft is saved, so the tag is already
            // on the model at save time.
            Iterator<NLETrack> iterator = model.getTracks().iterator();

            while (iterator.hasNext()) {
                ((NLENode) iterator.next()).setExtra("business", "cutsame");
            }

            // Sets the canvas ratio back to its own current value before saving.
            model.setCanvasRatio(model.getCanvasRatio());
        }

        // The draft is stored on the manager first, then read back from it and set as the editor's
        // model.
        manager.draftModel = NLETemplateModel.saveToDraft(model);
        CutSameEditorManager manager = this.manager;
        NLEEditor editor = manager.editor;
        NLEModel model2 = manager.draftModel;
        editor.setModel(model2);
        // Counting down last means a waiter sees draftModel and the editor model already set.
        latch.countDown();
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        // The latch is released on error too, but draftModel and the editor model are left
        // unchanged.
        latch.countDown();
    }
}
