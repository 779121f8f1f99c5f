/*
 * A Wire message for a share action with two Boolean flags and three strings, all set by
 * ShareActionAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ShareAction2  extends Message<ShareAction2, ShareActionBuilder> {
   public static final ProtoAdapter<ShareAction2> ADAPTER;
    public Boolean close_pdp_after_share;
    public Boolean close_sku_after_share;
    public String inner_share_link;
    public String outer_share_link;
    public String popup_preview_url;

    static {
        // The adapter is created in the static initializer, before any instance exists, so the
        // constructor can pass ADAPTER to the superclass.
        ProtoAdapter<ShareAction2> protoAdapter = new ShareActionAdapter();
        ADAPTER = protoAdapter;
    }

    public ShareAction2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public ShareActionBuilder createBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        return createBuilder();
    }
}
