/*
 * Host contract for an edit page. It hands out the page's collaborators (loaders, managers,
 * panels, timeline, views, session id and VideoPublishEditModel) and takes lifecycle calls: enter,
 * exit, save, busy state and a change check. Getter names do not always match their return types,
 * so rely on the declared types.
 */
package app.ui;

import android.view.View;

import com.bytedance.als.BackHandler2;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.LinkedList;

public interface EditorHost4 {
    EpLoaderApi getEpLoader();

    EpStateApi getStickerManager();

    EditConfig2 getEditConfig();

    SheetController4 getSheetController();

    TransitionApi getResourceManager();

    ActivityHost getAppCompatActivity();

    BottomBarApi getTrackManager();

    BaseMediaScene getFilterPanel();

    /**
     * The Boolean type parameter is the only shown detail of this flag holder.
     */
    BackHandler2<Boolean> getExportingFlag();

    /**
     * Exposes the live LinkedList of back-press listeners rather than a copy, so callers can
     * change the order or contents.
     */
    LinkedList<BackPressListener2> getHistory();

    TimelineView2 getTimeline();

    EditorSessionApi getPlayerHost();

    ConfirmApi getBottomMenu();

    CopyrightComponentApi getPanelHost();

    EditorHost3 getEditor();

    CanvasPanel getFilterHost();

    Boolean getFlag();

    EditPageHost getEffectManager();

    View getContentView();

    String getSessionId();

    View getTopBarView();

    View getRootContainer();

    boolean hasChanges();

    void onEnter();

    void onExit();

    void onSave();

    void setBusy(boolean z);

    /**
     * Pairs with getEditModel below to replace the model the host works on.
     */
    void setEditModel(VideoPublishEditModel videoPublishEditModel);
    DiContainer getCaptionHost();
    CaptionEditApi getAudioHost();
    VideoPublishEditModel getEditModel();
}
