/*
 * Holds one about-me entry: its id and User, a content tag, the current template id with its
 * AboutMeTemplate choices, ready AboutMeAICandidate entries, a switch flag, a viewer counter and
 * audit data.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;

import java.util.List;

public final class AboutMe {
    @SerializedName("id") public String id = "";
    @SerializedName("user") public User user;
    @SerializedName("content_tag") public int contentTag;
    @SerializedName("current_template_id") public String currentTemplateId = "";
    /**
     * Unlike most list fields in these files, templateList and readyAiCandidateList have no
     * initializer, so they stay null until assigned.
     */
    @SerializedName("template_list") public List<AboutMeTemplate> templateList;
    @SerializedName("ready_ai_candidate_list") public List<AboutMeAICandidate> readyAiCandidateList;
    @SerializedName("switch_status") public boolean switchStatus;
    @SerializedName("ai_copy_attracted_viewer_count") public long aiCopyAttractedViewerCount;
    @SerializedName("audit_status") public long auditStatus;
    @SerializedName("image") public ImageModel image;
    @SerializedName("audit_info") public AuditInfo auditInfo;

    /**
     * AuditInfo pairs a violation id with a task type, both longs.
     */
    public static final class AuditInfo {
        @SerializedName("violation_id") public long violationId;
        @SerializedName("task_type") public long taskType;
    }
}
