/*
 * Decodes an EffectBeautySuggestionResponse from a ProtoReader2 stream by reading tags until the
 * end marker, passing field 1 to the ResponseData decoder and skipping every other field.
 * beginMessage returns a token that endMessage receives once the loop ends, which brackets the
 * nested read.
 */
package webcast.api.anchor_tool;

import app.ui.ProtoAdapter2;
import app.ProtoReader2;
import app.ProtoSkipper;

import java.util.List;

public final class _EffectBeautySuggestionResponse_ProtoDecoder implements ProtoAdapter2 {
    @Override
    public final Object decode(ProtoReader2 reader) {
        EffectBeautySuggestionResponse message = new EffectBeautySuggestionResponse();
        long token = reader.beginMessage();
        while (true) {
            // -1 marks the end of the message
            int fieldNumber = reader.nextTag();
            if (fieldNumber == -1) {
                break;
            }
            if (fieldNumber != 1) {
                ProtoSkipper.skip(reader);
            } else {
                // A repeated field 1 replaces the earlier data, so the last copy wins; without
                // field 1, data stays null.
                message.data = _EffectBeautySuggestionResponse_ResponseData_ProtoDecoder.decodeData(reader);
            }
        }
        reader.endMessage(token);
        return message;
    }

    @Override
    public final void decodeInto(ProtoReader2 reader, Object obj, List list) {
    }

    @Override
    public final void validate(Object obj) {
        EffectBeautySuggestionResponse message = (EffectBeautySuggestionResponse) obj;
    }
}
