/*
 * Builds a timing breakdown as JSON from four timestamps and one extra duration. Only the target
 * object is kept as a field.
 */
package app.ui;

import java.util.Arrays;

import org.json.JSONObject;

public final class TimingReport {
    public final Object target;

    /**
     * The costs are gaps between consecutive stamps: find is j2 minus j, parse is j3 minus j2, and
     * evaluate is j4 minus j3. j5 is used as given.
     */
    public TimingReport(Object obj, long j, long j2, long j3, long j4, long j5) {
        try {
            JSONObject jSONObject = new JSONObject();
            this.target = obj;
            jSONObject.put("Expression Launch", j);
            jSONObject.put("Find Cache", j2);
            jSONObject.put("Parse Finish", j3);
            jSONObject.put("Evaluate Finish", j4);
            long j6 = j2 - j;
            // The labels treat the inputs as nanoseconds and divide by 1000.0 to get microseconds.
            // A gap of 2500 builds the pattern "2500ns | %.3fμs" with the argument 2.5.
            jSONObject.put("Find Cost", ViewUtils.format(StringBuilderPool.release(StringBuilderPool.acquire().append(j6).append("ns | %.3fμs")), Arrays.copyOf(new Object[]{Double.valueOf(j6 / 1000.0d)}, 1)));
            long j7 = j3 - j2;
            jSONObject.put("Parse Cost", ViewUtils.format(StringBuilderPool.release(StringBuilderPool.acquire().append(j7).append("ns | %.3fμs")), Arrays.copyOf(new Object[]{Double.valueOf(j7 / 1000.0d)}, 1)));
            long j8 = j4 - j3;
            jSONObject.put("Evaluate Cost", ViewUtils.format(StringBuilderPool.release(StringBuilderPool.acquire().append(j8).append("ns | %.3fμs")), Arrays.copyOf(new Object[]{Double.valueOf(j8 / 1000.0d)}, 1)));
            jSONObject.put("Test Parse Cost", ViewUtils.format(StringBuilderPool.release(StringBuilderPool.acquire().append(j5).append("ns | %.3fμs")), Arrays.copyOf(new Object[]{Double.valueOf(j5 / 1000.0d)}, 1)));
        } catch (Throwable th) {
            // rethrow never returns, so the throw in front lets the compiler see that the block
            // ends. T is inferred as an unchecked type, so the constructor needs no throws clause.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
