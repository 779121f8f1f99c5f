/*
 * Immutable outcome of a prompt-suggestion call, fixed in the constructor. statusCode is a boxed
 * Integer, so it may be absent. toString prints every field in a fixed order, for example
 * SuggestPrompts(prompts=[...], defaultPrompt=null, isSuccess=false, statusCode=null,
 * statusMsg=null, uploadDuration=0).
 */
package app.ui;

import java.util.List;

public final class SuggestPrompts {
    public final TaskOutputItem defaultPrompt;
    public final boolean isSuccess;
    public final List<TaskOutputItem> prompts;
    public final Integer statusCode;
    public final String statusMsg;
    public final long uploadDuration;

    /**
     * Stores the given list reference as is; the list is not copied, so later changes to it show
     * through in prompts.
     */
    public SuggestPrompts(List<TaskOutputItem> list, TaskOutputItem taskOutputItem, boolean z, Integer num, String str, long j) {
        this.prompts = list;
        this.defaultPrompt = taskOutputItem;
        this.isSuccess = z;
        this.statusCode = num;
        this.statusMsg = str;
        this.uploadDuration = j;
    }

    @Override
    public final String toString() {
        StringBuilder sbAppend = StringBuilderUtils.create().append("SuggestPrompts(prompts=").append(this.prompts).append(", defaultPrompt=");
        sbAppend.append(this.defaultPrompt);
        sbAppend.append(", isSuccess=");
        sbAppend.append(this.isSuccess);
        sbAppend.append(", statusCode=");
        sbAppend.append(this.statusCode);
        sbAppend.append(", statusMsg=");
        sbAppend.append(this.statusMsg);
        sbAppend.append(", uploadDuration=");
        sbAppend.append(this.uploadDuration);
        sbAppend.append(')');
        return StringBuilderUtils.build(sbAppend);
    }
}
