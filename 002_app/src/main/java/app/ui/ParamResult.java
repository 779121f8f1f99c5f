/*
 * Collects parameters in one of two modes fixed at construction: flat mode keeps string values in
 * insertion order, JSON mode builds a JsonObject that can nest values under a path. Every put also
 * records a typed copy in valueMap, which get falls back to. putValue and putString follow the
 * same order: record the typed value, stop if only the value is wanted, then either nest (JSON
 * mode) or write at the top level.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ParamResult implements ParamSource {
   /**
    * Exactly one of flatMap and json is non-null, chosen by jsonMode in the constructor.
    */
   public final LinkedHashMap<String, String> flatMap;
   public final JsonObject json;
   /**
    * Holds numbers as Double, booleans as Boolean and strings as String, so in JSON mode get
    * returns 3.0 for a stored 3, while flat mode returns 3 from flatMap.
    */
   public final HashMap<String, Object> valueMap;

   public ParamResult(boolean jsonMode) {
      super();
      this.flatMap = jsonMode ? null : new LinkedHashMap<String, String>();
      this.json = jsonMode ? new JsonObject() : null;
      this.valueMap = new HashMap<String, Object>();
   }

   public static void warnNestIgnored(String key) {
      Logger22.logger.warn("ParamResult", null, "appendParams",
            StringBuilderHelper.release(StringBuilderHelper.obtain().append("nest_in is ignored for key=").append(key)
            .append(" in flat (non-JSON) mode")));
   }

   /**
    * Walks nestPath, creating missing objects, then adds the value at the end; e.g. key a with
    * path [x, y] on an empty object gives {x:{y:{a:v}}}. A non-string segment or an existing
    * non-object segment returns false, and objects already created on the way stay. An empty path
    * adds the key at the top.
    */
   public static boolean appendToNest(String key, JsonElement value, Iterable<? extends JsonElement> nestPath, JsonObject json) {
      JsonObject json2 = json;

      for (final JsonElement next : nestPath){
         JsonElement element = next;
         if(!(element instanceof JsonPrimitive))
            element = null;
         String name = null;
         if(element != null){
            final JsonPrimitive leaf = element.getAsJsonPrimitive();
            if(leaf.isString())
               name = leaf.getAsString();
         }
         if (name == null) {
            Logger22.logger.warn("ParamResult", null, "tryAppendToNestInParam", "nest_in of key=" + key + " contains a non-string segment, abort nesting");
            return false;
         }
         JsonElement nextJson = json2.get(name);
         if (nextJson == null) {
            nextJson = new JsonObject();
            json2.add(name, nextJson);
         } else if (!(nextJson instanceof JsonObject)) {
            Logger22.logger.warn("ParamResult", null, "tryAppendToNestInParam", "nest_in of key=" + key + " conflicts: segment '" + name + "' already exists and is not a json object");
            return false;
         }
         json2 = nextJson.getAsJsonObject();
      }
      json2.add(key, value);
      return true;
   }

   public final boolean putValue(String key, JsonElement value, Iterable<? extends JsonElement> nestPath, boolean valueOnly) {
      if(value instanceof JsonPrimitive){
         JsonPrimitive valuePrimitive = value.getAsJsonPrimitive();
         if(valuePrimitive.isNumber()){
            valueMap.put(key, valuePrimitive.getAsNumber().doubleValue());
         }else if(valuePrimitive.isBoolean()){
            valueMap.put(key, valuePrimitive.getAsBoolean());
         }else{
            valueMap.put(key, valuePrimitive.getAsString());
         }
         if(valueOnly)
            return true;
         if(nestPath != null){
            final JsonObject json = this.json;
            if(json != null)
               return appendToNest(key, value, nestPath, json);
            // In flat mode the path is dropped and the value is still written at the top level
            // below.
            warnNestIgnored(key);
         }
         final LinkedHashMap<String, String> flatMap = this.flatMap;
         if(flatMap != null)
            flatMap.put(key, value.getAsString());
         final JsonObject json = this.json;
         if(json != null){
            json.add(key, value);
            return true;
         }
      }else{
         // In flat mode the element is kept as its JSON text
         String text;
         if (this.flatMap != null) {
            text = value.toString();
         } else {
            text = null;
         }
         // In JSON mode the element itself is stored, so get returns its JSON text through
         // toString.
         valueMap.put(key, text == null ? value : text);
         if(valueOnly)
            return true;
         if(nestPath != null){
            final JsonObject json = this.json;
            if(json != null)
               return appendToNest(key, value, nestPath, json);
            warnNestIgnored(key);
         }
         final LinkedHashMap<String, String> flatMap = this.flatMap;
         if(flatMap != null)
            flatMap.put(key, text == null ? value.toString() : text);
         final JsonObject json = this.json;
         if(json != null)
            json.add(key, value);
      }
      return true;
   }

   /**
    * The string is wrapped as a JsonPrimitive for JSON mode; returns false only when nesting
    * fails.
    */
   public final boolean putString(String key, String value, Iterable<? extends JsonElement> nestPath, boolean ignoreFlatten) {
      this.valueMap.put(key, value);
      if (ignoreFlatten) {
         return true;
      } else {
         if (nestPath != null) {
            JsonObject json = this.json;
            if (json != null) {
               return appendToNest(key, new JsonPrimitive(value), nestPath, json);
            }

            warnNestIgnored(key);
         }

         LinkedHashMap<String, String> flatMap = this.flatMap;
         if (flatMap != null) {
            flatMap.put(key, value);
         }

         JsonObject json = this.json;
         if (json != null) {
            json.add(key, new JsonPrimitive(value));
         }

         return true;
      }
   }

   /**
    * Only top-level keys count; values stored with valueOnly or under a nest path are not found
    * here even though get may return them from valueMap.
    */
   public final boolean containsKey(String key) {
      LinkedHashMap<String, String> flatMap = this.flatMap;
      if (flatMap != null && flatMap.containsKey(key)) {
         return true;
      }

      JsonObject json = this.json;
      return json != null && json.has(key);
   }

   /**
    * Flat mode returns the live map itself, so changes to it show through; JSON mode builds a new
    * map on each call from each value's JSON text, so a string abc comes back with its quotes.
    */
   public final LinkedHashMap<String, String> toFlatMap() {
      LinkedHashMap<String, String> flatMap = this.flatMap;
      if (flatMap == null) {
         flatMap = new LinkedHashMap<String, String>();
         JsonObject json = this.json;
         if (json != null) {
            for (String key : json.keySet()) {
               flatMap.put(key, json.get(key).toString());
            }
         }
      }

      return flatMap;
   }

   @Override
   public final String get(String key) {
      LinkedHashMap<String, String> flatMap = this.flatMap;
      if (flatMap != null) {
         String value = flatMap.get(key);
         if (value != null) {
            return value;
         }
      }

      Object v = this.valueMap.get(key);
      return v != null ? v.toString() : null;
   }
}
