/*
 * Wire protobuf message holding a list of StatsTag entries in stats_tag_for_client_func,
 * serialized through the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class StatsTagMessage extends Message<StatsTagMessage, StatsTagBuilder> {
    public static final ProtoAdapter<StatsTagMessage> ADAPTER = new StatsTagAdapter();

    /**
     * Initialized to an empty list instead of null.
     */
    public List<StatsTag> stats_tag_for_client_func = EmptyListUtil.emptyList();

    @Override // com.squareup.wire.Message
    public StatsTagBuilder newBuilder() {
        return null;
    }

    public StatsTagMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
