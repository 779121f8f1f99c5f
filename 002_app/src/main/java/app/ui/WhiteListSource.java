/*
 * Single-method source of a white list as a set of strings.
 */
package app.ui;

import java.util.Set;

public interface WhiteListSource {
    Set<String> getWhiteList();
}
