/*
 * Encodes CohostTypeSpotNonSeiExtra as an empty message: encode writes no bytes for any input.
 */
package alrelin.linkmic.common;

import app.ui.ProtoEncoderAdapter;
import app.ui.ProtoWriter2;

public final class _CohostTypeSpotNonSeiExtra_ProtoEncoder implements ProtoEncoderAdapter {
    @Override
    public final void encode(ProtoWriter2 protoWriter, Object obj) {
    }
}
