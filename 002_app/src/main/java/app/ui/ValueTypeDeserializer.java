/*
 * Gson deserializer that reads each element with getAsString and passes the text to the static
 * ValueTypeParser.parse, returning that result unchanged.
 */
package app.ui;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class ValueTypeDeserializer implements JsonDeserializer {
    @Override // com.google.gson.JsonDeserializer
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ValueTypeParser valueTypeParser = ValueType3.Companion;
        String asString = json.getAsString();
        valueTypeParser.getClass();
        return ValueTypeParser.parse(asString);
    }
}
