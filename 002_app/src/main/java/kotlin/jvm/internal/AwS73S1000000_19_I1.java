/*
 * Bundles five zero-argument lambda bodies into one Function0 class, each capturing a single
 * string key. Bodies 0 to 3 return a message about that key. Body 4 returns a new EntryDoc keyed
 * by it, with the remaining fields set to empty or zero values.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.StringBuilderUtils;

import com.ss.android.ugc.aweme.tako.ccl.model.ActionEntryDoc;
import com.ss.android.ugc.aweme.tako.ccl.model.EntryDoc;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public class AwS73S1000000_19_I1 extends LambdaBase implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int switchId;
    /**
     * The only captured value; every body reads it, and a null key prints as "null" in the
     * messages.
     */
    public String key;

    public AwS73S1000000_19_I1(String str, int i) {
        super(0);
        this.switchId = i;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            default:
                return null;
        }
    }

    /**
     * For key id this returns: "id" should not be null.
     */
    public static final Object invoke$0(AwS73S1000000_19_I1 this$0) {
        StringBuilder appendLog = StringBuilderUtils.obtain()
                .append('"').append(this$0.key).append("\" should not be null");
        String msg = StringBuilderUtils.release(appendLog);
        return msg;
    }

    /**
     * The messages from bodies 1 to 3 start with two spaces and name the child by the key in
     * brackets.
     */
    public static final Object invoke$1(AwS73S1000000_19_I1 this$0) {
        StringBuilder appendLog = StringBuilderUtils.obtain()
                .append("  coverage child[").append(this$0.key).append("]: isRenderEnd=false, skip");
        String msg = StringBuilderUtils.release(appendLog);
        return msg;
    }

    public static final Object invoke$2(AwS73S1000000_19_I1 this$0) {
        StringBuilder appendLog = StringBuilderUtils.obtain()
                .append("  coverage child[").append(this$0.key).append("]: isRenderEnd=true but rootView=null, skip");
        String msg = StringBuilderUtils.release(appendLog);
        return msg;
    }

    public static final Object invoke$3(AwS73S1000000_19_I1 this$0) {
        StringBuilder appendLog = StringBuilderUtils.obtain()
                .append("  coverage child[").append(this$0.key).append("]: not visible (getGlobalVisibleRect=false)");
        String msg = StringBuilderUtils.release(appendLog);
        return msg;
    }

    /**
     * Builds an EntryDoc with the key first, a fresh ActionEntryDoc, an empty HashMap, zero float
     * and long values, empty strings and null for the trailing fields.
     */
    public static final Object invoke$4(AwS73S1000000_19_I1 this$0) {
        return new EntryDoc(this$0.key, new ActionEntryDoc(null, 1, null), "", new HashMap(), 0.0f, 0L, "", "", "", "", "", "", "", null, null, null, null, null, null, null, null);
    }
}
