package app.ui;

import kotlin.Lazy;

/** A value made on first use. */
public interface LazyValue<T> extends Lazy<T> {
}
