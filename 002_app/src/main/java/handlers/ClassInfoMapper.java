/*
 * Function1 with three behaviours chosen by kind. Kind 0 turns a Map.Entry with a String key into
 * text made of the key as appended by KeyFormatter, a colon and the value. Kinds 1 and 2 look up a
 * ResultType for an AssemClass and fall back to a new InterfaceResultType when the lookup finds
 * nothing and the resolved class is an interface. Kind 2 also passes that result through
 * ResultTypeWrapper.wrap. Any other kind returns null.
 */
package handlers;

import app.ui.AssemClass;
import app.ui.ClassNameResolver;
import app.ui.ResultType;
import core.KeyFormatter;
import core.InterfaceResultType;
import core.ResultTypeLookup;
import core.ResultTypeWrapper;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public class ClassInfoMapper implements Function1 {
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return handle0((ClassInfoMapper) this, obj);
            case 1:
                return handle1((ClassInfoMapper) this, obj);
            case 2:
                return handle2((ClassInfoMapper) this, obj);
            default:
                return null;
        }
    }

    public ClassInfoMapper(int kind) {
        this.kind = kind;
    }

    public static final Object handle0(ClassInfoMapper self, Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        String key = (String) entry.getKey();
        Object value = entry.getValue();
        StringBuilder sb = new StringBuilder();
        KeyFormatter.appendKey(key, sb);
        // The value goes through StringBuilder.append(Object), so a null value produces the text
        // null after the colon.
        return sb.append(':').append(value).toString();
    }

    public static final Object handle1(ClassInfoMapper self, Object obj) {
        AssemClass jClass = (AssemClass) obj;
        ResultType adapter = ResultTypeLookup.find(jClass);
        if (adapter == null) {
            boolean isInterface = ClassNameResolver.resolve(jClass).isInterface();
            // A class with no lookup result that is not an interface yields null rather than an
            // adapter.
            if (!isInterface) return null;
            adapter = new InterfaceResultType(jClass);
        }
        return adapter;
    }

    public static final Object handle2(ClassInfoMapper self, Object obj) {
        AssemClass jClass = (AssemClass) obj;
        ResultType adapter = ResultTypeLookup.find(jClass);
        ResultType wrapped = null;
        if (adapter == null) {
            boolean isInterface = ClassNameResolver.resolve(jClass).isInterface();
            // wrapped is still null at this point, so a non-interface class with no lookup result
            // returns null and is never passed to the wrapper.
            if (!isInterface) return wrapped;
            adapter = new InterfaceResultType(jClass);
        }
        wrapped = ResultTypeWrapper.wrap(adapter);
        return wrapped;
    }
}
