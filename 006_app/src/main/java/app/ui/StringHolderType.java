package app.ui;

/**
 * Type token for {@code String}.
 */
public final class StringHolderType extends GenericTypeToken<String> {

}
