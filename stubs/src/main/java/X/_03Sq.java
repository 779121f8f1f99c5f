// Stand-in for the maker's obfuscated coroutine helper: the dispatchers that its callers run work on,
// handed on to kotlinx.coroutines.
package X;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class _03Sq {
    /** The dispatcher for blocking input and output. */
    public static final CoroutineContext LIZJ = Dispatchers.getIO();

    private _03Sq() {
    }
}
