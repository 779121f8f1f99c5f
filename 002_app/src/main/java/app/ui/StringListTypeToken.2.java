/*
 * Subclass of GenericTypeToken whose only content is the type argument List<? extends String>.
 */
package app.ui;

import java.util.List;

public final class StringListTypeToken extends GenericTypeToken<List<? extends String>> {
}
