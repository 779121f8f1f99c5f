package fake.d;

import fake.runtime.Intrinsics2;

/** Short names of the null checks and equality in Intrinsics2. */
public final class c {
    private c() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics2.areEqual(first, second);
    }

    public static void a(Object value, String expression) {
        Intrinsics2.checkNotNullExpressionValue(value, expression);
    }

    public static void b(Object value, String paramName) {
        Intrinsics2.checkNotNullParameter(value, paramName);
    }
}
