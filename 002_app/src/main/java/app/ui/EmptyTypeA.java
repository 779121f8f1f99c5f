/*
 * AddYoursDetailParams implementation with no fields or methods, usable as a plain marker value.
 */
package app.ui;

public final class EmptyTypeA implements AddYoursDetailParams {
}
