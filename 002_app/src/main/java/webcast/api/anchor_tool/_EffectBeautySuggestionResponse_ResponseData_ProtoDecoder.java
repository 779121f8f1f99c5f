/*
 * Decodes the ResponseData block of a beauty suggestion response. decodeData is static so the
 * outer decoder can call it directly, and decode simply delegates to it. Each tag selects one
 * field and unknown tags are skipped. The end marker closes the message with the token from
 * beginMessage before the result is returned.
 */
package webcast.api.anchor_tool;

import app.ui.ProtoAdapter2;
import app.ProtoReader2;
import app.ProtoSkipper;

import java.util.List;

public final class _EffectBeautySuggestionResponse_ResponseData_ProtoDecoder implements ProtoAdapter2 {
    @Override
    public final Object decode(ProtoReader2 reader) {
        return decodeData(reader);
    }

    @Override
    public final void decodeInto(ProtoReader2 reader, Object obj, List list) {
    }

    public static EffectBeautySuggestionResponse.ResponseData decodeData(ProtoReader2 reader) {
        // Fields absent from the stream keep their defaults: false, zero or an empty string.
        EffectBeautySuggestionResponse.ResponseData message = new EffectBeautySuggestionResponse.ResponseData();
        long token = reader.beginMessage();
        while (true) {
            // -1 marks the end of the message; unknown fields are skipped
            int fieldNumber = reader.nextTag();
            // Field map: 1 continueSuggest (bool), 2 suggestResultType (int32), 3
            // suggestedBeautySetting (string), 4 uniqueKey (string), 5 statusCode (int32). For
            // example, tags 3 then 9 set the setting and skip the unknown field.
            if (fieldNumber != -1) {
                if (fieldNumber != 1) {
                    if (fieldNumber != 2) {
                        if (fieldNumber != 3) {
                            if (fieldNumber != 4) {
                                if (fieldNumber != 5) {
                                    ProtoSkipper.skip(reader);
                                } else {
                                    message.statusCode = reader.readInt32();
                                }
                            } else {
                                message.uniqueKey = ProtoSkipper.readString(reader);
                            }
                        } else {
                            message.suggestedBeautySetting = ProtoSkipper.readString(reader);
                        }
                    } else {
                        message.suggestResultType = reader.readInt32();
                    }
                } else {
                    message.continueSuggest = ProtoSkipper.readBool(reader);
                }
            } else {
                reader.endMessage(token);
                return message;
            }
        }
    }

    @Override
    public final void validate(Object obj) {
    }
}
