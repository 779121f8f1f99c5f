/*
 * String map seeded with a single "enter_from" entry taken from the given source.
 */
package app.ui;

import java.util.HashMap;

public final class EnterFromParams extends HashMap<String, String> {
    public EnterFromParams(EnterFromSource enterFromSource) {
        this.put("enter_from", enterFromSource.enterFrom);
    }
}
