/*
 * Supplies a log line that records the source, the co-host map size and the linked user count for
 * an anchor update when an audience member enters.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

public final class UpdateAnchorEnterRoomLog<T> implements LazyProvider {
    public final String source;
    public final CoHostUserState coHostState;
    public final List<LinkUser> linkedUsers;

    public UpdateAnchorEnterRoomLog(String source, CoHostUserState coHostState, List<LinkUser> list) {
        this.source = source;
        this.coHostState = coHostState;
        this.linkedUsers = list;
    }

    @Override
    public final Object get() {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("updateAnchorForAudienceEnterRoom");
        sb.append(", source=");
        sb.append(this.source);
        sb.append(",  before coHostUserMap size = ");
        // Sizes are read when get runs, so they reflect the state at that moment, not at
        // construction; a null state or list throws here.
        sb.append(this.coHostState.coHostUserMap.size());
        sb.append(", linkedUsers size  = ");
        sb.append(this.linkedUsers.size());
        return StringBuilderUtils.release(sb);
    }
}
