package app.ui;

/**
 * An empty final class with no declared fields or methods.
 */
public final class UserBanPlaceholder {}
