package app.ui

/** A value computed by its initializer on the first read, then kept. */
class LazyValue<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
