/*
 * Fixed set of six integer error codes, filled once by the static block when the class loads;
 * lookups work through boxed Integer equality.
 */
package app.ui;

import java.util.HashSet;
import java.util.Set;

public final class RetryErrorCodes2 {
    public static final Set<Integer> CODES = new HashSet();

    static
    {
        ((HashSet) CODES).add(114);
        ((HashSet) CODES).add(115);
        ((HashSet) CODES).add(116);
        ((HashSet) CODES).add(121);
        ((HashSet) CODES).add(122);
        ((HashSet) CODES).add(123);
    }
}
