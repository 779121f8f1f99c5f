/*
 * Builds one of two debug log messages behind a type code, and the text is put together only when
 * invoke runs. Type 0 describes a first-screen preload with its biz, url, mode and view count.
 * Type 1 describes a supplement insert that waits for the next pre-draw, followed by the
 * fragment's current state.
 */
package kotlin.jvm.internal;

import app.StringBuilderUtils;
import app.LambdaBase;
import app.ui.PreloadMode3;

import com.bytedance.hybrid.spark.raven.page.RavenFragment;

import kotlin.jvm.functions.Function0;

public class AwS6S2101000_27_I1 extends LambdaBase implements Function0 {
    public final int $t;
    public Object l2;
    public String s1;
    public String s0;
    public int i3;

    public AwS6S2101000_27_I1(String biz, String url, PreloadMode3 mode, int viewCount, int type) {
        super(0);
        this.$t = type;
        this.s0 = biz;
        this.s1 = url;
        this.l2 = mode;
        this.i3 = viewCount;
    }

    /**
     * Fills the same slots as the other constructor but with other meanings: s0 holds the source,
     * s1 the handlers text, i3 the required child count and l2 the fragment.
     */
    public AwS6S2101000_27_I1(int requiredChildCount, RavenFragment ravenFragment, String source, String handlers, int type) {
        super(0);
        this.$t = type;
        this.s0 = source;
        this.i3 = requiredChildCount;
        this.s1 = handlers;
        this.l2 = ravenFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            default:
                return null;
        }
    }

    public static final Object invoke$0(AwS6S2101000_27_I1 preloadFirstScreenLogger) {
        // Yields text like preloadFirstScreen biz=B url=U mode=M viewCount=3, with mode shown in
        // its string form.
        return StringBuilderUtils.log(StringBuilderUtils.create().append("preloadFirstScreen biz=").append(preloadFirstScreenLogger.s0).append(" url=").append(preloadFirstScreenLogger.s1).append(" mode=").append((PreloadMode3) preloadFirstScreenLogger.l2).append(" viewCount=").append(preloadFirstScreenLogger.i3));
    }

    public static final Object invoke$1(AwS6S2101000_27_I1 preloadFirstScreenLogger) {
        // The attempt limit is written as the literal 4, not read from a field; describeState is
        // called with null, and its text follows a single space.
        return StringBuilderUtils.log(StringBuilderUtils.create().append("insert supplement wait next preDraw before restore source=").append(preloadFirstScreenLogger.s0).append(" requiredChildCount=").append(preloadFirstScreenLogger.i3).append(" maxPreDrawAttempts=").append(4).append(" handlers=").append(preloadFirstScreenLogger.s1).append(' ').append(((RavenFragment) preloadFirstScreenLogger.l2).describeState(null)));
    }
}
