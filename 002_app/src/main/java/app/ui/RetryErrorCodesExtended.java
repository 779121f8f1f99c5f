/*
 * Fixed set of seven integer error codes: the six in RetryErrorCodes2 plus 113. It is filled once
 * by the static block when the class loads.
 */
package app.ui;

import java.util.HashSet;
import java.util.Set;

public final class RetryErrorCodesExtended {
    public static final Set<Integer> CODES = new HashSet();

    static
    {
        ((HashSet) CODES).add(113);
        ((HashSet) CODES).add(114);
        ((HashSet) CODES).add(115);
        ((HashSet) CODES).add(116);
        ((HashSet) CODES).add(121);
        ((HashSet) CODES).add(122);
        ((HashSet) CODES).add(123);
    }
}
