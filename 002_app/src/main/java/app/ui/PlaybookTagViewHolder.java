/*
 * A playbook row holder that adds an operation-tag label to the base row. It passes false as the
 * base class's final flag and gets its model by unwrapping a PlaybookTagWrapper. bindViews looks
 * up the tag view after the base binding, and onBind then either shows the first tag's translated
 * name or hides the label.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.text.b0;

import online.lihon.tiktok.R;

import webcast.data.multi_guest_play.PlaybookContent;
import webcast.data.multi_guest_play.PlaybookContentExtra;
import webcast.data.multi_guest_play.PlaybookOperationTag;

/**
 * 玩法标签 ViewHolder，显示运营标签的翻译名称
 */
public final class PlaybookTagViewHolder extends AbstractPlaybookViewHolder {

    /**
     * Null until bindViews has run, so the text update below is guarded.
     */
    public TextView tagView;

    public PlaybookTagViewHolder(View view, boolean isHost, PlaybookInteractionListener listener, DataChannel channel, String source) {
        super(view, isHost, listener, channel, source, false);
    }

    @Override
    public final void onBind(PlaybookItemModel data) {
        PlaybookContentExtra contentExtra = null;
        PlaybookContent content = data.content;

        if (content != null) {
            contentExtra = content.contentExtra;
        }

        // The label is shown only when the content extra has headerStyle 1, there is an operation
        // tag list, its first entry exists, and that entry's translated name is non-null and fails
        // the b0.LJJJJIZL check. Every other case falls through to hiding the label.
        if (contentExtra != null && contentExtra.headerStyle == 1) {
            List<PlaybookOperationTag> tags = contentExtra.operationTag;
            if (tags != null) {
                PlaybookOperationTag firstTag = CollectionUtils.firstOrNull(tags);
                if (firstTag != null) {
                    String translatedName = firstTag.tagTranslatedName;
                    if (translatedName != null && !b0.LJJJJIZL(translatedName)) {
                        TextView view = tagView;
                        if (view != null) {
                            view.setText(translatedName);
                        }
                        ViewExtensions.setVisible(tagView, true);
                        // Returns early so that the hide at the end does not undo the visible
                        // state.
                        return;
                    }
                }
            }
        }
        ViewExtensions.setVisible(tagView, false);
    }

    @Override
    public final void bindViews(PlaybookItemModel data) {
        // The base binding runs first, and then tagView is looked up for onBind to use.
        super.bindViews(data);
        tagView = (TextView) itemView.findViewById(R.id.rjs);
    }

    @Override
    public final PlaybookItemModel extractItem(Object item) {
        // The item must be a PlaybookTagWrapper; any other type throws ClassCastException.
        return ((PlaybookTagWrapper) item).item;
    }
}
