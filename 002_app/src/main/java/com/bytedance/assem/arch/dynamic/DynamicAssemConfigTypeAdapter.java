/*
 * Converts assem class references to and from names for Gson-based (de)serialization. Writing
 * wraps the class's getName() in a new q, and reading takes the string from LJIJJLI() and looks it
 * up in a fixed name table.
 */
package com.bytedance.assem.arch.dynamic;

import app.ui.AssemClass;
import app.ui.KClassRef;
import app.ui.MapUtils2;
import app.ui.Reflection;

import com.google.gson.i;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.j;
import com.google.gson.k;
import com.google.gson.q;
import com.google.gson.r;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Pair;

public final class DynamicAssemConfigTypeAdapter implements r<AssemClass<? extends DynamicAssem>>, j {
    /**
     * Built once at class load with a single entry keyed by the DynamicAssem name, so any other
     * name deserializes to null.
     */
    public static final Map<String, AssemClass<? extends DynamicAssem>> adapters;

    static {
        Pair[] pairs = new Pair[1];
        KClassRef dynamicAssemClass = Reflection.classOf(DynamicAssem.class);
        pairs[0] = new Pair<>("com.bytedance.assem.arch.dynamic.DynamicAssem", dynamicAssemClass);
        adapters = MapUtils2.linkedMapOf(pairs);
    }

    @Override
    public final k LIZ(AssemClass<? extends DynamicAssem> src,
                       Type typeOfSrc,
                       TreeTypeAdapter.a context) {
        // The written form holds only the name, so a round trip works only when src.getName()
        // matches a key in adapters exactly.
        return new q(src.getName());
    }

    @Override
    public final Object deserialize(k json,
                                    Type typeOfT,
                                    i context) {
        // Map.get returns null for an absent key, so an unknown name yields null rather than an
        // exception.
        return adapters.get(json.LJIJJLI());
    }
}
