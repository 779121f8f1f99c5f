/*
 * Declares draft operations for the AI playground: adding media items to an EditorPro AIGC media
 * model, binding an NLE track slot to an edit model, and creating a draft for a task.
 */
package com.ss.android.ugc.aweme.aigc.aiplayground;

import X._03X3;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

import kotlin.Unit;

public interface IAIPlaygroundDraftService {
    void addMediaItems(EditorProAIGCMediaItemModel mediaItemModel, List items);

    void bindTrackSlot(VideoPublishEditModel editModel, NLETrackSlot trackSlot);

    /**
     * The continuation in last position expects a Unit result.
     */
    Object createDraft(String taskId, String draftId, String path, CreativeModel creativeModel, String source, _03X3<? super Unit> continuation);
}
