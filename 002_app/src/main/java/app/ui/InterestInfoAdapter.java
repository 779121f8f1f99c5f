/*
 * Reads an InterestInfo from protobuf bytes by dispatching on field tags, and computes the encoded
 * size of one by summing per-field sizes; both use tags 1 to 6 plus 100 and share the string map
 * adapter built in the constructor.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class InterestInfoAdapter extends ProtoAdapter {
    /**
     * Handles one string-to-string map entry per tag-2 record.
     */
    public final ProtoAdapter<Map<String, String>> templateDynamicDataAdapter;

    public InterestInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, InterestInfo.class);
        ProtoAdapter<String> adapter = ProtoAdapter.STRING;
        this.templateDynamicDataAdapter =
                ProtoAdapter.newMapAdapter(adapter, adapter);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        long beginMessage = protoReader.beginMessage();
        InterestInfo interestInfo = new InterestInfo();
        while (true) {
            // A tag of -1 means this message's bytes are used up; a repeated scalar tag overwrites
            // the earlier value.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 100) {
                switch (nextTag) {
                    case 1:
                        interestInfo.interest_id = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        // Each tag-2 record yields a one-entry map, so putAll gathers entries
                        // across records and a repeated key keeps the later value.
                        interestInfo.template_dynamic_data.putAll(
                                this.templateDynamicDataAdapter.decode(protoReader));

                        break;
                    case 3:
                        interestInfo.status = (Integer) ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 4:
                        interestInfo.action_buy = (BuyAction) BuyAction.ADAPTER.decode(protoReader);
                        break;
                    case 5:
                        interestInfo.action_share =
                                (ShareAction2) ShareAction2.ADAPTER.decode(protoReader);
                        break;
                    case 6:
                        interestInfo.btm = (String) ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Unknown tags are read with the adapter for their wire encoding and
                        // dropped, which keeps the reader aligned with the next field.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        peekFieldEncoding.rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                interestInfo.da_info = (String) ProtoAdapter.STRING.decode(protoReader);
            }
        }
        // Passing the token from beginMessage lets the reader close this nested message at its
        // declared length.
        protoReader.endMessage(beginMessage);
        return interestInfo;
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override
    public final int encodedSize(Object obj) {
        InterestInfo interestInfo = (InterestInfo) obj;
        int encodedSizeWithTag =
                this.templateDynamicDataAdapter.encodedSizeWithTag(
                        2, interestInfo.template_dynamic_data)
                        + ProtoAdapter.STRING.encodedSizeWithTag(1, interestInfo.interest_id);
        ProtoAdapter protoAdapter = ProtoAdapter.INT32;
        // Null fields add 0 through encodedSizeWithTag. Tag 100 needs a two-byte key ((100<<3)|2 =
        // 802 as a varint), so da_info "x" counts 2 + 1 + 1 = 4 bytes, while interest_id "ab"
        // under tag 1 counts 1 + 1 + 2 = 4.
        return interestInfo.unknownFields().size()
                + ProtoAdapter.STRING.encodedSizeWithTag(
                100,
                interestInfo.da_info)
                + ProtoAdapter.STRING.encodedSizeWithTag(
                6,
                interestInfo.btm)
                + ShareAction2.ADAPTER.encodedSizeWithTag(
                5,
                interestInfo.action_share)
                + BuyAction.ADAPTER.encodedSizeWithTag(4, interestInfo.action_buy)
                + protoAdapter.encodedSizeWithTag(3, interestInfo.status)
                + encodedSizeWithTag;
    }
}
