/*
 * Formats the current thread's stack as lines of the form "at <frame>" followed by a newline.
 */
package app.ui;

import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

public final class StackTraceDumper {

    public static final String dumpStack(int maxFrames) {
        StackTraceElement[] frames = ThreadMethodProxy.getStackTrace(ViewUtils.currentThread());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < frames.length; i++) {
            StackTraceElement element = frames[i];
            // The check comes before appending, so the result holds the first maxFrames frames, or
            // all of them if there are fewer; a maxFrames of 0 or less gives an empty string.
            if (i >= maxFrames) {
                return sb.toString();
            }
            sb.append(StringBuilderUtils.release(StringBuilderUtils.obtain().append("at ").append(element).append('\n')));
        }
        return sb.toString();
    }
}
