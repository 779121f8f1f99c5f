/*
 * Formats throwables for reporting, decides whether a sample rate lets an event through, and
 * forwards exceptions with an optional tag and extras to an ImEventSink. The sampling switch comes
 * from a function object that is invoked on every shouldSample call, so it follows the provider's
 * current answer.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.functions.Function0;

public final class ImExceptionReporter {
    public static final int ZERO_VALUE = 0;
    public final ImEventSink reporter;
    public final Function0<Float> sampleRateProvider;
    public final Function0<Boolean> samplingEnabledProvider;

    public ImExceptionReporter(ImEventSink imEventSink, Function0<Float> function0, Function0<Boolean> function02) {
        this.reporter = imEventSink;
        this.sampleRateProvider = function0;
        this.samplingEnabledProvider = function02;
    }

    /**
     * Returns "null exception" for null. Otherwise it returns Class.toString, such as "class
     * java.lang.IllegalStateException", and falls back to the bare class name when that string is
     * empty.
     */
    public static String describeThrowable(Throwable th) {
        if (th == null) {
            return "null exception";
        }
        String string = th.getClass().toString();
        return string.length() == 0 ? th.getClass().getName() : string;
    }

    /**
     * Joins frames as class:method:line separated by newlines and keeps only the first 1000
     * characters. Returns an empty string for null or if any exception is thrown while formatting.
     */
    public static String describeStackTrace(Throwable th) {
        if (th == null) {
            return "";
        }
        try {
            StackTraceElement[] stackTrace = th.getStackTrace();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < stackTrace.length; i++) {
                if (i > 0) {
                    sb.append("\n");
                }
                sb.append(stackTrace[i].getClassName());
                sb.append(":");
                sb.append(stackTrace[i].getMethodName());
                sb.append(":");
                sb.append(stackTrace[i].getLineNumber());
            }
            if (sb.length() > 1000) {
                return sb.substring(0, 1000);
            }
            return sb.toString();
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * With sampling switched off, every event passes. Otherwise a rate of 0 or below never passes,
     * and a rate of 0.25 passes about a quarter of calls.
     */
    public final boolean shouldSample(float f) {
        if (!this.samplingEnabledProvider.invoke().booleanValue()) {
            return true;
        }
        return f > 0.0f && ThreadLocalRandom.current().nextFloat() < f;
    }

    public final void reportException(Throwable th) {
        this.reporter.onException(null, th);
    }

    public final void reportWithTag(String str, Throwable th) {
        this.reporter.onException(str, th);
    }

    public final void reportWithExtras(String str, Throwable th, Map<String, String> map) {
        this.reporter.onExceptionWithExtras(str, th, map);
    }
}
