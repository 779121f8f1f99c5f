/*
 * Holds the one propagated header name as an immutable single-element set.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class PropagateHeaders {
    public static final Set<String> values =
      Collections.singleton("x-pumbaa-propagate-id");
}
