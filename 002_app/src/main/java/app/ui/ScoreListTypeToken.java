/*
 * Captures the generic type of a list of Double lists so the JSON parser can build nested lists.
 */
package app.ui;

import java.util.List;

public final class ScoreListTypeToken extends TypeToken3<List<? extends List<? extends Double>>> {
}
