/*
 * Bundles the values for one skill label request into final public fields set once by the
 * constructor. These cover render config, ratio, style, tracking identifiers, entry tag,
 * timestamp, template info and default prompt.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio;
import com.ss.android.ugc.aweme.tako.router.model.TakoTemplateInfo;

/** Immutable holder of skill label request values. */
public final class SkillLabelRequest {
    public final RenderConfig source;
    public final TakoStandardRatio ratio;
    public final ConvertStyleItem styleItem;
    public final String enterFrom;
    public final String enterMethod;
    public final String processId;
    public final String sessionId;
    public final String chatId;
    public final String entryTag;
    public final long timestamp;
    public final TakoTemplateInfo templateInfo;
    public final String defaultPrompt;

    /**
     * Assigns each argument straight to its field with no null checks. Any reference may be null,
     * and the objects passed stay shared with the caller. Checking values such as the ratio or
     * prompt is left to whoever builds or reads the request.
     */
    public SkillLabelRequest(
            RenderConfig source,
            TakoStandardRatio ratio,
            ConvertStyleItem styleItem,
            String enterFrom,
            String enterMethod,
            String processId,
            String sessionId,
            String chatId,
            String entryTag,
            long timestamp,
            TakoTemplateInfo templateInfo,
            String defaultPrompt) {
        this.source = source;
        this.ratio = ratio;
        this.styleItem = styleItem;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.processId = processId;
        this.sessionId = sessionId;
        this.chatId = chatId;
        this.entryTag = entryTag;
        this.timestamp = timestamp;
        this.templateInfo = templateInfo;
        this.defaultPrompt = defaultPrompt;
    }
}
