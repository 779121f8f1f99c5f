/*
 * Reads one JSON object from an Android JsonReader into a BorderInfo, mapping each known key to a
 * field and handing nested image and log-extra objects to ImageParser and LogExtraParser. The
 * static parse does all the work, and read only forwards to it so the class can be registered as a
 * JsonAdapter. Unknown keys are skipped, and a JSON null for a known key leaves that field at its
 * default.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.livesdk.model.BorderInfo;

import java.io.IOException;

public final class BorderInfoTypeAdapter implements JsonAdapter {

    /**
     * Expects the reader to sit on an object or a null; any other token makes beginObject throw
     * IllegalStateException.
     */
    public static BorderInfo parse(JsonReader in) throws IOException {
        // A null here yields a null BorderInfo without creating one, so callers of parse and read
        // must handle a null result.
        if (in.peek()==JsonToken.NULL) {
            return null;
        }

        BorderInfo borderInfo = new BorderInfo();
        in.beginObject();

        // Each known case consumes its value and uses continue, so only unmatched names fall
        // through to skipValue below. A key that appears twice is assigned twice and the later
        // value wins.
        while(in.hasNext()) {
            String name = in.nextName();
            // A null name matches no case and falls straight to skipValue.
            if(name!=null)
            switch(name) {
                case "is_taller_avatar_background": {
                    // Every case consumes a null with nextNull, because leaving the null token
                    // unread would make the following nextName call throw IllegalStateException.
                    if (in.peek() != JsonToken.NULL) {
                        borderInfo.isTallerAvatarBackground = in.nextBoolean();
                    } else {
                        in.nextNull();
                    }
                    continue;
                }
                case "icon": {
                    if (in.peek() != JsonToken.NULL) {
                        borderInfo.icon = ImageParser.parse(in);
                    } else {
                        in.nextNull();
                    }
                    continue;
                }
                case "level": {
                    if (in.peek() != JsonToken.NULL) {
                        // Android's nextLong also accepts a quoted number such as "3" and throws
                        // NumberFormatException for text that is not one.
                        borderInfo.level = in.nextLong();
                    } else {
                        in.nextNull();
                    }
                    continue;
                }
                case "border_privilege_log_extra": {
                    if (in.peek() != JsonToken.NULL) {
                        // The JSON key and the field differ: border_privilege_log_extra fills
                        // borderLogExtra, while profile_privilege_log_extra further down fills
                        // ribbonLogExtra.
                        borderInfo.borderLogExtra = LogExtraParser.parse(in);
                    } else {
                        in.nextNull();
                    }
                    continue;
                }
                case "avatar_background_color": {
                    if (in.peek() != JsonToken.NULL) {
                        borderInfo.avatarBackgroundColor = in.nextString();
                    } else {
                        in.nextNull();
                    }
                    continue;
                }
                case "description": {
                    if (in.peek() != JsonToken.NULL) {
                        borderInfo.description = in.nextString();
                    } else {
                        in.nextNull();
                    }
                    continue;
                }
                case "profile_decoration_ribbon": {
                    if (in.peek() != JsonToken.NULL) {
                        // Parsed by ImageParser in the same way as icon.
                        borderInfo.profileDecorationRibbon = ImageParser.parse(in);
                    } else {
                        in.nextNull();
                    }
                    continue;
                }
                case "profile_privilege_log_extra": {
                    if (in.peek() != JsonToken.NULL) {
                        borderInfo.ribbonLogExtra = LogExtraParser.parse(in);
                    } else {
                        in.nextNull();
                    }
                    continue;
                }
                case "source": {
                    if (in.peek() != JsonToken.NULL) {
                        borderInfo.source = in.nextString();
                    } else {
                        in.nextNull();
                    }
                    continue;
                }
                case "name_starling_key": {
                    if (in.peek() != JsonToken.NULL) {
                        borderInfo.nameStarlingKey = in.nextString();
                    } else {
                        in.nextNull();
                    }
                    continue;
                }
                case "desc_starling_key": {
                    if (in.peek() != JsonToken.NULL) {
                        borderInfo.descStarlingKey = in.nextString();
                    } else {
                        in.nextNull();
                    }
                    continue;
                }
                case "avatar_background_border_color": {
                    if (in.peek() != JsonToken.NULL) {
                        borderInfo.avatarBackgroundBorderColor = in.nextString();
                    } else {
                        in.nextNull();
                    }
                    continue;
                }
                case "name": {
                    if (in.peek() != JsonToken.NULL) {
                        // Unlike the other cases, continue sits inside both branches here, which
                        // has the same effect.
                        borderInfo.name = in.nextString();
                        continue;
                    } else {
                        in.nextNull();
                        continue;
                    }
                }
            }
            // skipValue passes over a whole nested object or array, so extra fields the server
            // adds don't break parsing.
            in.skipValue();
        }
        // endObject only succeeds because the loop has consumed every member.
        in.endObject();

        return borderInfo;
    }

    /**
     * Adapter entry point: returns the parse result as Object, so callers cast it to BorderInfo
     * and may receive null.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        return parse(in);
    }
}
