package fake.collections;

import java.util.Collections;
import java.util.Map;

/** The one shared empty map that MapHolder hands out. */
public final class c {
    public static final Map a = Collections.emptyMap();

    private c() {
    }
}
