/*
 * Empty final class; Holder1V1W's static initializer creates one instance.
 */
package app.ui;

public final class Marker1V1X {
}
