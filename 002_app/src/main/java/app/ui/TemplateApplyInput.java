/*
 * Holder with final fields for the inputs of a template-apply run: the core parameter, the list of
 * pipeline items, the creative model and info, a tag string and an Intent. The constructor stores
 * each reference as given, so the list and model stay shared with the caller.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.api.pipeline.TemplateConsumeCoreParam;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;

import java.util.List;

public final class TemplateApplyInput {
    public final CreativeInfo creativeInfo;
    public final CreativeModel creativeModel;
    public final Intent intent;
    public final List<PipelineNode> items;
    public final TemplateConsumeCoreParam param;
    public final String tag;

    public TemplateApplyInput(TemplateConsumeCoreParam param, List<PipelineNode> items, CreativeModel creativeModel, CreativeInfo creativeInfo, String tag, Intent intent) {
        this.param = param;
        this.items = items;
        this.creativeModel = creativeModel;
        this.creativeInfo = creativeInfo;
        this.tag = tag;
        this.intent = intent;
    }
}
