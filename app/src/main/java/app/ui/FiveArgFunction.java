package app.ui;

import kotlin.jvm.functions.Function5;

/** A function of five arguments. */
public interface FiveArgFunction<P1, P2, P3, P4, P5, R> extends Function5<P1, P2, P3, P4, P5, R> {
}
