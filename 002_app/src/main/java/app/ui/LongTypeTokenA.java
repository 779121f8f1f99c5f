package app.ui;

/**
 * Long-typed key declared without a default of its own.
 */
public final class LongTypeTokenA extends DefaultValueKey<Long> {
}
