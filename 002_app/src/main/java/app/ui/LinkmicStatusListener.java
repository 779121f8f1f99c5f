/*
 * Callback contract for link-mic status. An implementation supplies its invitee and rival lists
 * and a has-more flag, and receives the loaded list, has-more flag, an integer set and the
 * response data.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.MGetUserLinkmicStatusResponse;

import java.util.Set;

public interface LinkmicStatusListener {

    ObjectList getInvitees();

    boolean hasMore();

    ObjectList getRivals();

    void onStatusLoaded(ObjectList objectList,
                        boolean hasMore,
                        Set<Integer> set,
                        MGetUserLinkmicStatusResponse.ResponseData responseData);
}
