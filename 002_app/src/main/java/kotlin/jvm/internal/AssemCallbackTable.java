/*
 * Gathers eleven three-argument callbacks behind one TriFunction type. getInstance(i) hands out
 * one shared instance per index, and that instance's type field picks which static invokeN runs
 * when invoke is called. Most cases only unbox their arguments and return Unit or Boolean.TRUE.
 * The others rewrite the "__PATH__" entry of a map by placing a segment before or after it, fetch
 * a resource through a lazily held Forest, or pass a view under a UIAssem's container to
 * ViewRecycler.applyActive or applyInactive. The only shared state is the static instances array.
 */
package kotlin.jvm.internal;

import app.ui.ForestHolder3;
import app.ui.LambdaBase;
import app.ui.TriFunction;
import app.ui.ViewRecycler;

import android.view.View;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.forest.Forest;
import com.bytedance.forest.model.RequestParams;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;
import kotlin.text.v;

import online.lihon.tiktok.R;

// Three-argument lambdas merged into one class and dispatched by type.
public class AssemCallbackTable extends LambdaBase implements TriFunction {
    /**
     * Holds one lazily created instance per type; its length of 11 matches types 0 to 10 in
     * invoke, and any other index makes get throw IndexOutOfBoundsException inside getInstance.
     */
    public static final AtomicReferenceArray<AssemCallbackTable> instances = new AtomicReferenceArray<>(11);
    /**
     * Fixed at construction and read by invoke to pick the callback; a value outside 0 to 10 makes
     * invoke return null.
     */
    public final int type;

    /**
     * Unboxes arg0 only for its effect: a non-Number throws ClassCastException and null throws
     * NullPointerException; otherwise it returns Unit and ignores the other arguments.
     */
    public static final Object invoke0(AssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        ((Number) arg0).intValue();
        return Unit.INSTANCE;
    }

    /**
     * Same arg0 check as invoke0, then Unit.
     */
    public static final Object invoke1(AssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        ((Number) arg0).intValue();
        return Unit.INSTANCE;
    }

    /**
     * Forwards the string, RequestParams and Function1 callback to fetchResourceAsync of the
     * Forest from ForestHolder3.forestLazy and returns that result, or returns null without
     * fetching when the lazy value is null.
     */
    public static final Object invoke10(AssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        Object object = arg0;
        String string = (String) object;
        RequestParams requestParams = (RequestParams) arg1;
        Function1 function1 = (Function1) arg2;
        Forest forest = (Forest) ForestHolder3.forestLazy.getValue();
        return forest != null ? forest.fetchResourceAsync(string, requestParams, function1) : null;
    }

    /**
     * Same arg0 check as invoke0, then Unit.
     */
    public static final Object invoke2(AssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        ((Number) arg0).intValue();
        return Unit.INSTANCE;
    }

    /**
     * Unboxes arg1 as a Number and arg2 as a Boolean, so null or wrong types throw there, then
     * returns Boolean.TRUE; arg0 is not read.
     */
    public static final Object invoke3(AssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        ((Number) arg1).intValue();
        ((Boolean) arg2).booleanValue();
        return Boolean.TRUE;
    }

    /**
     * Ignores all three arguments.
     */
    public static final Object invoke4(AssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        return Unit.INSTANCE;
    }

    // Puts the trimmed segment in front of the stored "__PATH__" value.
    public static final Object invoke5(AssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        // The same map is mutated and returned; with a null segment and no String under
        // "__PATH__", the key ends up holding the empty string, and a non-String value stored
        // there is replaced.
        Map map = (Map) arg0;
        String str = (String) arg2;
        StringBuilder sb = new StringBuilder();
        // The segment is written only when it is non-null and the b0.LJJJJIZL check on it is
        // false, and it always gets a leading File.separator.
        if (!b0.LJJJJIZL(str) && str != null) {
            sb.append(File.separator);
            sb.append(b0.LJLJI(str).toString());
        }
        Object obj = map.get("__PATH__");
        if (obj != null && (obj instanceof String)) {
            String str2 = (String) obj;
            if (str2 != null) {
                String str3 = File.separator;
                // A separator goes before the stored value only when the v.LJJIIZI check of that
                // value against File.separator is false.
                if (!v.LJJIIZI(str2, str3, false)) {
                    sb.append(str3);
                }
                sb.append(str2);
            }
        }
        map.put("__PATH__", String.valueOf(sb));
        return map;
    }

    // Puts the trimmed segment after the stored "__PATH__" value.
    public static final Object invoke6(AssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        Map map = (Map) arg0;
        String str = (String) arg2;
        StringBuilder sb = new StringBuilder();
        // Unlike invoke5, the stored value is copied first, so with no stored String the result
        // starts with the separator added before the segment.
        Object obj = map.get("__PATH__");
        if (obj != null && (obj instanceof String)) {
            String str2 = (String) obj;
            if (str2 != null) {
                String str3 = File.separator;
                if (!v.LJJIIZI(str2, str3, false)) {
                    sb.append(str3);
                }
                sb.append(str2);
            }
        }
        // Same null and b0.LJJJJIZL conditions as in invoke5 decide whether the segment is
        // appended.
        if (!b0.LJJJJIZL(str) && str != null) {
            sb.append(File.separator);
            sb.append(b0.LJLJI(str).toString());
        }
        map.put("__PATH__", String.valueOf(sb));
        return map;
    }

    public static final Object invoke7(AssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        ((Boolean) arg2).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke8(AssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        ((Boolean) arg2).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke9(AssemCallbackTable lambdaInstance, Object arg0, Object arg1, Object arg2) {
        UIAssem uIAssem = (UIAssem) arg0;
        boolean booleanValue = ((Boolean) arg1).booleanValue();
        boolean booleanValue2 = ((Boolean) arg2).booleanValue();
        // Either flag being true leads to applyActive; only both false leads to applyInactive. In
        // both branches the R.id.a16 view is looked up under the container view, and null is
        // passed when the container view is null.
        if (booleanValue || booleanValue2) {
            View rootView = uIAssem.getContainerView();
            ViewRecycler.applyActive(rootView != null ? rootView.findViewById(R.id.a16) : null);
        } else {
            View rootView2 = uIAssem.getContainerView();
            ViewRecycler.applyInactive(rootView2 != null ? rootView2.findViewById(R.id.a16) : null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // No case reads the lambdaInstance it receives, so the outcome depends only on type and
        // the three arguments.
        switch (this.type) {
            case 0:
                return invoke0(this, obj, obj2, obj3);
            case 1:
                return invoke1(this, obj, obj2, obj3);
            case 2:
                return invoke2(this, obj, obj2, obj3);
            case 3:
                return invoke3(this, obj, obj2, obj3);
            case 4:
                return invoke4(this, obj, obj2, obj3);
            case 5:
                return invoke5(this, obj, obj2, obj3);
            case 6:
                return invoke6(this, obj, obj2, obj3);
            case 7:
                return invoke7(this, obj, obj2, obj3);
            case 8:
                return invoke8(this, obj, obj2, obj3);
            case 9:
                return invoke9(this, obj, obj2, obj3);
            case 10:
                return invoke10(this, obj, obj2, obj3);
            default:
                return null;
        }
    }

    /**
     * Any int is accepted here, but only 0 to 10 reach a callback in invoke and fit the instances
     * array.
     */
    public AssemCallbackTable(int type) {
        super(3);
        this.type = type;
    }

    /**
     * An empty slot gets a new instance through compareAndSet, which succeeds for only one racing
     * caller; rereading the slot makes every caller return that winner, even one whose own new
     * object was discarded.
     */
    public static AssemCallbackTable getInstance(int i) {
        AssemCallbackTable assemCallbackTable = (AssemCallbackTable) instances.get(i);
        if (assemCallbackTable == null) {
            instances.compareAndSet(i, null, new AssemCallbackTable(i));
            assemCallbackTable = (AssemCallbackTable) instances.get(i);
        }
        return assemCallbackTable;
    }
}
