/*
 * Decodes a ShareAction2 from protobuf bytes by field tag and computes its encoded size; tags 1
 * and 2 are Booleans, tags 3 to 5 are strings, and decode and encodedSize use the same numbering.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ShareActionAdapter extends ProtoAdapter {
    public ShareActionAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ShareAction2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        long beginMessage = protoReader.beginMessage();
        ShareAction2 shareAction2 = new ShareAction2();
        while (true) {
            // A tag of -1 marks the end of this message's bytes; a repeated tag overwrites the
            // earlier value.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                shareAction2.close_pdp_after_share =
                        (Boolean) ProtoAdapter.BOOL.decode(protoReader);
            } else if (nextTag == 2) {
                shareAction2.close_sku_after_share =
                        (Boolean) ProtoAdapter.BOOL.decode(protoReader);
            } else if (nextTag == 3) {
                shareAction2.inner_share_link = (String) ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 4) {
                shareAction2.outer_share_link = (String) ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 5) {
                // Any tag other than 1 to 5 is read with the adapter for its wire encoding and
                // dropped, keeping the reader positioned at the next field.
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                peekFieldEncoding.rawProtoAdapter().decode(protoReader);
            } else {
                shareAction2.popup_preview_url = (String) ProtoAdapter.STRING.decode(protoReader);
            }
        }
        // Passing the token from beginMessage lets the reader finish this nested message at its
        // declared length.
        protoReader.endMessage(beginMessage);
        return shareAction2;
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override
    public final int encodedSize(Object obj) {
        ShareAction2 shareAction2 = (ShareAction2) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.BOOL;
        int encodedSizeWithTag =
                protoAdapter.encodedSizeWithTag(2, shareAction2.close_sku_after_share)
                        + protoAdapter.encodedSizeWithTag(1, shareAction2.close_pdp_after_share);
        ProtoAdapter protoAdapter2 = ProtoAdapter.STRING;
        // Null fields add 0 through encodedSizeWithTag; a true flag under tag 1 adds 2 bytes (one
        // key, one value), and inner_share_link "abc" under tag 3 adds 1 + 1 + 3 = 5.
        return shareAction2.unknownFields().size()
                + protoAdapter2.encodedSizeWithTag(5, shareAction2.popup_preview_url)
                + protoAdapter2.encodedSizeWithTag(4, shareAction2.outer_share_link)
                + protoAdapter2.encodedSizeWithTag(3, shareAction2.inner_share_link)
                + encodedSizeWithTag;
    }
}
