/*
 * Picks LIZ once, when the class loads. If the system property kotlinx.coroutines.main.delay
 * parses as true, _05IB.LIZ is used when it is a _03V5 and _0iP0.LL is used otherwise. A property
 * that can't be read counts as unset.
 */
package app.ui;

public final class _03VH {
    public static final _03V5 LIZ;

    static {
        _03V5 result;
        String property;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
            property = null;
        }
        if (property != null && Boolean.parseBoolean(property)) {
            _03Sw holder = _03Sq.LIZ;
            _04BJ candidate = _05IB.LIZ;
            candidate.LLIIII();
            result = !(candidate instanceof _03V5) ? _0iP0.LL : (_03V5) candidate;
        } else {
            result = _0iP0.LL;
        }
        LIZ = result;
    }
}
