/*
 * Empty final class; the static initializer of Holder1V1u creates one instance.
 */
package app.ui;

public final class Marker1V1t {
}
