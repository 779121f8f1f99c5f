/*
 * Actions a caller drives on the AIGC panel: clear, hide and refresh it, query loading, report a
 * click, set the task-id list and update a single media item.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

import java.util.List;

public interface AigcPanelActions extends ApiComponent {
    void clearData();

    void hidePanel();

    boolean isLoading();

    void refresh();

    void reportClick(String str);

    void setTaskIds(List<String> list);

    void updateItem(EditorProAIGCMediaItemModel editorProAIGCMediaItemModel);
}
