/*
 * Empty final class; it declares no fields, constants or methods.
 */
package app.ui;

public final class AigcTaskConstants {
}
