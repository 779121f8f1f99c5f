/*
 * Empty final class; Holder1V2N's static initializer creates one instance.
 */
package app.ui;

public final class Marker1V2M {
}
