/*
 * InspirationState subclass with no fields, used through its one shared INSTANCE.
 */
package app.ui;

public final class EmptyInspirationState extends InspirationState {
    public static final EmptyInspirationState INSTANCE = new EmptyInspirationState();
}
