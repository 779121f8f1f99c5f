/*
 * Encodes CohostTypeSpotExtra as three varint fields numbered 1 to 3, the same tags its decoder
 * reads. encode casts its argument and forwards it to the static write, and computeSize adds up
 * the sizes of those same three fields.
 */
package alrelin.linkmic.common;

import app.ui.ProtoEncoderAdapter;
import app.ui.ProtoSizes;
import app.ui.ProtoWriter2;

public final class _CohostTypeSpotExtra_ProtoEncoder implements ProtoEncoderAdapter {
    public static void write(ProtoWriter2 protoWriter, CohostTypeSpotExtra cohostTypeSpotExtra) {
        boolean isEnlarged = cohostTypeSpotExtra.isEnlarged;
        // Every field is written, even at its default, with wire type 0 (varint); false is written
        // as 0 and true as 1.
        protoWriter.writeTag(1, 0);
        protoWriter.writeVarint(isEnlarged ? 1 : 0);
        int contentType = cohostTypeSpotExtra.contentType;
        protoWriter.writeTag(2, 0);
        protoWriter.writeInt32(contentType);
        int preEnlargeSpotId = cohostTypeSpotExtra.preEnlargeSpotId;
        protoWriter.writeTag(3, 0);
        protoWriter.writeInt32(preEnlargeSpotId);
    }

    @Override
    public final void encode(ProtoWriter2 protoWriter, Object obj) {
        write(protoWriter, (CohostTypeSpotExtra) obj);
    }

    public static int computeSize(CohostTypeSpotExtra cohostTypeSpotExtra) {
        // The bool term depends only on the field number, because a protobuf bool always takes one
        // byte after its tag.
        return 0 + 0 + ProtoSizes.boolSize(1) + ProtoSizes.int32Size(2, cohostTypeSpotExtra.contentType) + ProtoSizes.int32Size(3, cohostTypeSpotExtra.preEnlargeSpotId);
    }
}
