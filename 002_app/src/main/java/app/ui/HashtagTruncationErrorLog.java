/*
 * Function0 that builds an error log message naming the description component by its hash code and
 * the aweme by its id only when it is invoked, not when it is created.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function0;

public final class HashtagTruncationErrorLog extends LambdaBase implements Function0<String> {
    public final NewVideoDescDelegate $videoDescComponent;
    public final Aweme $aweme;

    public HashtagTruncationErrorLog(NewVideoDescDelegate newVideoDescDelegate, Aweme aweme) {
        this.$videoDescComponent = newVideoDescDelegate;
        this.$aweme = aweme;
        super(0);
    }

    @Override
    public final String invoke() {
        // Example: hash code 1234 and aid "42" give "1234 preProcessHashtagTruncation [42]
        // onError".
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(this.$videoDescComponent.hashCode()).append(" preProcessHashtagTruncation [").append(this.$aweme.getAid()).append("] onError"));
    }
}
