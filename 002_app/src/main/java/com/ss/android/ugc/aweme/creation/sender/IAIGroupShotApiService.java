/*
 * Declares group-shot calls. Creating and joining each take their data object plus a
 * GroupShotSendJob and return Object, while leaving takes only a group id and returns nothing.
 */
package com.ss.android.ugc.aweme.creation.sender;

import app.ui.GroupShotSendJob;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.camera.publisher.auth.AIGroupShotCreateData;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.camera.publisher.auth.AIGroupShotJoinData;

public interface IAIGroupShotApiService {

    Object createGroupShot(AIGroupShotCreateData creatData,
                                   GroupShotSendJob sendJob);

    Object joinGroupShot(AIGroupShotJoinData joinData,
                                 GroupShotSendJob sendJob);

    void leaveGroupShot(String groupId);
}
