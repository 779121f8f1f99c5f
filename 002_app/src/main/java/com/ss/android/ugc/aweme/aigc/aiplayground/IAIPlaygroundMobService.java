/*
 * Declares the event-reporting calls for the AI playground, plus helpers that derive a source
 * string, a generation type and event parameters from their inputs. Most report methods take the
 * CreativeModel they describe.
 */
package com.ss.android.ugc.aweme.aigc.aiplayground;

import app.ui.EventParams3;
import app.ui.TaskState2;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface IAIPlaygroundMobService {
    String resolveSource(boolean enabled);

    void reportClick(String event, CreativeModel creativeModel);

    /**
     * reportDuration and reportStatus differ from the other report methods: they take a numeric
     * code, task id, type and message instead of a CreativeModel.
     */
    void reportDuration(int code, String taskId, String type, String message);

    void reportEdit(String event, CreativeModel creativeModel);

    void reportEnterPage(CreativeModel creativeModel, String enterFrom, String enterMethod);

    void reportError(String event, CreativeModel creativeModel);

    void reportGenerate(CreativeModel creativeModel, String taskId, String type, String prompt, String style, String source);

    void reportResult(CreativeModel creativeModel, TaskState2 taskState);

    void reportShow(CreativeModel creativeModel);

    void reportStatus(int code, String taskId, String type, String message);

    AIGenerationType resolveGenerationType(VideoPublishEditModel editModel);

    /**
     * Takes an existing EventParams3 together with the edit model and returns an EventParams3.
     */
    EventParams3 resolveParams(VideoPublishEditModel editModel, EventParams3 params);
}
