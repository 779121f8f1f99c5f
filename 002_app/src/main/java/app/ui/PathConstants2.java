/*
 * Holds one constant, PATH_SEPARATOR, computed once at class load from "/" and
 * ApiConstants2.hostName by b0.LJJL.
 */
package app.ui;

import kotlin.text.b0;

public final class PathConstants2 {
    public static final String PATH_SEPARATOR = b0.LJJL("/", ApiConstants2.hostName);
}
