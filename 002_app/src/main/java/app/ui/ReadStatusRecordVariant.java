/*
 * Subclass of ReadStatusRecord that adds no fields or behavior and keeps the Undefine resolution
 * default.
 */
package app.ui;

public final class ReadStatusRecordVariant extends ReadStatusRecord {
}
