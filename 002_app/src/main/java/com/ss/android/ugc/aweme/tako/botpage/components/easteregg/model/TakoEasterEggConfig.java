/*
 * Holds an easter-egg configuration: three fixed strings plus a map of extra string entries. A
 * nested Gson deserializer builds it from a JSON object, and a serializer writes it back under the
 * same three key names.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.easteregg.model;

import com.google.gson.i;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.j;
import com.google.gson.k;
import com.google.gson.n_2;
import com.google.gson.r;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TakoEasterEggConfig {

    public String scene;
    public String sceneValue;
    public String defaultEmoji;

    /**
     * This is a LinkedHashMap, so the serializer writes extras in the order they were put.
     */
    public final Map<String, String> extras;

    public TakoEasterEggConfig() {
        this.scene = "";
        this.sceneValue = "";
        this.defaultEmoji = "";
        this.extras = new LinkedHashMap();
    }

    public static final class TakoEasterEggConfigDeserializer implements j {
        @Override
        public Object deserialize(k json, Type typeOfT, i context) {
            TakoEasterEggConfig config = new TakoEasterEggConfig();
            n_2 obj = json.LJIILIIL();
            // Each fixed key is read through LJJIIJZLJL and converted with LJIJJLI before the
            // LJJIJIL calls run, so these values are captured first.
            config.scene = obj.LJJIIJZLJL("scene").LJIJJLI();
            config.sceneValue = obj.LJJIIJZLJL("scene_value").LJIJJLI();
            config.defaultEmoji = obj.LJJIIJZLJL("default_emoji").LJIJJLI();
            // Every remaining key is kept as an extra entry.
            obj.LJJIJIL("scene");
            obj.LJJIJIL("scene_value");
            obj.LJJIJIL("default_emoji");
            Map it = config.extras;
            // Each entry still in obj is copied into extras as a string via LJIJJLI, replacing any
            // earlier value under the same key.
            for (Map.Entry e : obj.entrySet()) {
                String str = (String) e.getKey();
                k kVal = (k) e.getValue();
                if (it != null) {
                    it.put(str, kVal.LJIJJLI());
                }
            }
            return config;
        }
    }

    public static final class TakoEasterEggConfigSerializer implements r {
        @Override
        public k LIZ(Object obj0, Type type, TreeTypeAdapter.a context) {
            TakoEasterEggConfig config = (TakoEasterEggConfig) obj0;
            n_2 obj = new n_2();
            obj.LJJIII("scene", config.scene);
            obj.LJJIII("scene_value", config.sceneValue);
            obj.LJJIII("default_emoji", config.defaultEmoji);
            // Extras are written after the three fixed keys. For example, a config with scene "a"
            // and extras {mood=x} yields scene, scene_value, default_emoji and then mood, with
            // each extra value going through context.LIZIZ.
            Iterator iterator = ((Map) config.extras).entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                k value = context.LIZIZ(entry.getValue());
                obj.LJJI((String) entry.getKey(), value);
            }

            return obj;
        }
    }
}
