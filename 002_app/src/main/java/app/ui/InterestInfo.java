/*
 * Holds one decoded interest record as a Wire message: buy and share actions, three strings, a
 * status and a string map, all set by InterestInfoAdapter, which is also handed to the superclass.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

public final class InterestInfo extends Message<InterestInfo, InterestInfoBuilder> {
    public static final ProtoAdapter<InterestInfo> ADAPTER = new InterestInfoAdapter();
    public BuyAction action_buy;
    public ShareAction2 action_share;
    public String btm;
    public String da_info;
    public String interest_id;
    public Integer status;
    /**
     * Begins as an empty LinkedHashMap so decoding can putAll into it directly.
     */
    public Map<String, String> template_dynamic_data = new LinkedHashMap<>();

    public InterestInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public InterestInfoBuilder createBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        return createBuilder();
    }
}
