/*
 * Supplies a log line for an anchor update when an audience member enters the room, giving the
 * source and the linked users' string form. The text is built on each get call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

public final class UpdateAnchorEnterRoomListLog<T> implements LazyProvider {
    public final String source;
    public final List<LinkUser> linkedList;

    public UpdateAnchorEnterRoomListLog(String source, List list) {
        this.source = source;
        this.linkedList = list;
    }

    @Override
    public final Object get() {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("updateAnchorForAudienceEnterRoom");
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", linkedList = ");
        sb.append(this.linkedList);
        return StringBuilderUtils.release(sb);
    }
}
