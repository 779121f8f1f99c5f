/*
 * Holds one _03G1 from _03Fd.LIZ(null), reachable as both state and flow.
 */
package app.ui;

import X._03Fd;
import X._03G1;

public final class MutableStateHolder<T> {
    public final _03G1 state = _03Fd.LIZ(null);
    public final _03G1 flow = this.state;
}
