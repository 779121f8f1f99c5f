/*
 * Holds a track slot with its prompt model, an enabled flag and three optional texts.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType;

public final class TrackSlotInfo {
    public final NLETrackSlot slot;
    public final PromptModel promptModel;
    public final boolean enabled;
    public final String title;
    public final String description;
    public final String hint;

    /**
     * Flag bits choose defaults: 4 gives an empty NONE prompt, 8 forces enabled false, and 32 sets
     * description to "". Title and hint are always null. For example, i = 44 (4|8|32) gives an
     * empty prompt, disabled, with description "".
     */
    public TrackSlotInfo(NLETrackSlot nLETrackSlot, boolean z, int i) {
        this(nLETrackSlot, (i & 4) != 0 ? new PromptModel("", "", PromptType.NONE, "", "", "", false) : null, (i & 8) != 0 ? false : z, null, (i & 32) != 0 ? "" : null, null);
    }

    public TrackSlotInfo(NLETrackSlot nLETrackSlot, PromptModel promptModel, boolean z, String str, String str2, String str3) {
        this.slot = nLETrackSlot;
        this.promptModel = promptModel;
        this.enabled = z;
        this.title = str;
        this.description = str2;
        this.hint = str3;
    }
}
