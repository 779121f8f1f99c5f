package app.ui;

/**
 * Key typed to ModeratorListState with no default set by its own constructor.
 */
public final class ModeratorListStateTypeToken extends DefaultValueKey<ModeratorListState> {
}
