/*
 * Turns one map entry of conversation progress into text of the form key=(status=..., percent=...,
 * successTaskCount=...).
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.api.ConversationProgressSnapshot;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ProgressSnapshotFormatter extends LambdaBase implements Function1<Map.Entry<? extends String, ? extends ConversationProgressSnapshot>, CharSequence> {
    public ProgressSnapshotFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        Map.Entry entry = (Map.Entry) p0;
        String key = (String) entry.getKey();
        // A null snapshot value makes the field reads below throw NullPointerException.
        ConversationProgressSnapshot snapshot = (ConversationProgressSnapshot) entry.getValue();
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        // For key c1 and fields that print as 1, 50 and 3, the result is c1=(status=1, percent=50,
        // successTaskCount=3).
        builder.append(key)
                .append("=(status=")
                .append(snapshot.status)
                .append(", percent=")
                .append(snapshot.percent)
                .append(", successTaskCount=")
                .append(snapshot.successTaskCount)
                .append(')');
        return StringBuilderUtils.toStringAndRelease(builder);
    }
}
