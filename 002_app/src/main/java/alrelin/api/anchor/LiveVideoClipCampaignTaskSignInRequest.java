/*
 * Sign-in request naming an anchor and a task by long ids, with an int sign-in type.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveVideoClipCampaignTaskSignInRequest {

    @_02u2("anchor_id")
    public long anchorId;

    @_02u2("sign_in_type")
    public int signInType;

    @_02u2("task_id")
    public long taskId;
}
