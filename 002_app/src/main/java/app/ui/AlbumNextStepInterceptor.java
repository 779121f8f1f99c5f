/*
 * Runs as one step of the album next-step interceptor chain. Before passing the request on, it
 * records the entry source in the shared ShortVideoContext. It writes to the creative flow's
 * editor-pro model, creating a default one if none exists, and to the quick-grid, event and
 * edit-photo models, each only when that model is present. It then starts analytics timers for the
 * editor about to open. The same request goes on down the chain, so later interceptors see the
 * updated context.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeFlowData;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditPhotoModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel;
import com.ss.android.ugc.aweme.creative.model.event.EventData;
import com.ss.android.ugc.aweme.creative.model.grid.QuickGridModel;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class AlbumNextStepInterceptor implements app.ui.ChainInterceptor {
    @Override
    public Object intercept(app.ui.NextStepRequest request, app.ui.Chain chain, Continuation<? super AlbumSelectionState> continuation) {
        // True only for the editor-pro entrance; it drives the model flag, the album type write
        // and the "edit"/"next" event label below.
        boolean isFromEditorProEntranceInAlbum = request.entrySource == AlbumEntrySource.EDITOR_PRO;
        // The boolean album type flag becomes 1 or 0 for the editor-pro model, which stores it
        // only on the editor-pro entrance.
        int fromAlbumType = request.albumTypeFlag ? 1 : 0;
        ShortVideoContext shortVideoContext = request.shortVideoContext;
        if (shortVideoContext != null) {
            CreativeFlowData creativeFlowData = shortVideoContext.creativeFlowData;
            if (creativeFlowData != null) {
                // A missing editor-pro model is replaced by a default one that carries the
                // entrance flag, so the getEditorProModel call below finds a model.
                if (creativeFlowData.getEditorProModel() == null) {
                    // Each argument is a neutral default (false, null, empty string, zero, -1 or a
                    // fresh empty collection), except the entrance flag passed in.
                    EditorProModel editorProModel = new EditorProModel(
                            false,
                            null,
                            false,
                            false,
                            "",
                            false,
                            0L,
                            null,
                            null,
                            false,
                            new ArrayList(),
                            new ArrayList(),
                            new ArrayList(),
                            new ArrayList(),
                            false,
                            false,
                            false,
                            0,
                            false,
                            false,
                            false,
                            false,
                            0,
                            false,
                            false,
                            null,
                            false,
                            new ArrayList(),
                            new ArrayList(),
                            new ArrayList(),
                            new ArrayList(),
                            new ArrayList(),
                            new ArrayList(),
                            isFromEditorProEntranceInAlbum,
                            -1,
                            -1,
                            "",
                            false,
                            false,
                            null,
                            null,
                            new ArrayList(),
                            null,
                            new ArrayList(),
                            new ArrayList(),
                            new ArrayList(),
                            new LinkedHashMap(),
                            new ArrayList(),
                            new ArrayList(),
                            new ArrayList(),
                            null,
                            null,
                            new ArrayList(),
                            new ArrayList(),
                            new ArrayList(),
                            new ArrayList(),
                            null,
                            new ArrayList(),
                            new ConcurrentHashMap<String, Effect>(),
                            new ArrayList(),
                            false,
                            false,
                            "",
                            false,
                            -1L,
                            false,
                            null);
                    creativeFlowData.setEditorProModel(editorProModel);
                } else {
                    // An existing model keeps its data and only its entrance flag is overwritten,
                    // so a true flag left from an earlier pass is reset when this entrance
                    // differs.
                    EditorProModel editorProModel = creativeFlowData.getEditorProModel();
                    if (editorProModel != null) {
                        editorProModel.setFromEditorProEntranceInAlbum(isFromEditorProEntranceInAlbum);
                    }
                }
                // Album type is written only for the editor-pro entrance; on any other entrance
                // the model keeps whatever value it already had.
                if (isFromEditorProEntranceInAlbum) {
                    EditorProModel editorProModel = creativeFlowData.getEditorProModel();
                    if (editorProModel != null) {
                        editorProModel.setFromAlbumType(fromAlbumType);
                    }
                }
            }
            CreativeModel creativeModel = shortVideoContext.creativeModel;
            if (creativeModel != null) {
                QuickGridModel quickGridModel = creativeModel.quickGridModel;
                if (quickGridModel != null) {
                    // This flag and the edit-photo flag below are reassigned on every call, so a
                    // value left from a previous entry source becomes false when the source
                    // differs.
                    quickGridModel.isFromQuickGrid = request.entrySource == AlbumEntrySource.ALBUM_GRID;
                }
            }
            CreativeModel creativeModel2 = shortVideoContext.creativeModel;
            if (creativeModel2 != null) {
                EventData eventData = creativeModel2.eventData;
                if (eventData != null) {
                    // For example, an EDITOR_PRO entrance yields "edit", and ALBUM_GRID or any
                    // other source yields "next".
                    eventData.fromAlbumBottomBtn = isFromEditorProEntranceInAlbum ? "edit" : "next";
                }
            }
            CreativeModel creativeModel3 = shortVideoContext.creativeModel;
            if (creativeModel3 != null) {
                EditPhotoModel editPhotoModel = creativeModel3.editPhotoModel;
                if (editPhotoModel != null) {
                    editPhotoModel.isFromEditPhoto = request.entrySource == AlbumEntrySource.EDIT_PHOTO;
                }
            }
        }
        // The video-edit timer always starts, even when the context is null or the media list is
        // empty.
        AnalyticsLogger.INSTANCE.start("av_video_edit", "click onNext btn");
        // The image-edit timer starts only when the list is non-empty and contains no video: three
        // photos start it, while one video among photos, or an empty list, skips it.
        if (!request.mediaList.isEmpty()) {
            boolean hasClassMedia = false;
            for (TikTokMediaModel model : request.mediaList) {
                // Each entry is cast to MediaModel to call isVideo, and the scan stops at the
                // first video found.
                if (((MediaModel) model).isVideo()) {
                    hasClassMedia = true;
                    break;
                }
            }
            if (!hasClassMedia) {
                AnalyticsLogger.INSTANCE.start("av_image_edit", "click onNext btn");
            }
        }
        // The editor-init timer depends only on the global flag, not on the selected media.
        if (ShortVideoFlag.isEnabled()) {
            AnalyticsLogger.INSTANCE.start("av_video_editor_init", "click onNext btn");
        }
        // Passes the mutated request on; chain must be a RealChain at runtime, or the cast throws
        // ClassCastException.
        return ((app.ui.RealChain) chain).proceed(request, continuation);
    }

    /**
     * Fixed weight that places this interceptor among the others in the chain;
     * ChooseMediaIntentInterceptor uses 50.
     */
    @Override
    public int getPriority() {
        return 400;
    }
}
