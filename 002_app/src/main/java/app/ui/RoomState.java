package app.ui;

/**
 * Base type for the room state singletons; it holds no data and does not override equals, so
 * states are told apart by identity.
 */
public abstract class RoomState {}
