package app.ui;

/**
 * Type token for {@code String}.
 */
public final class StringValueHolder3 extends GenericTypeToken<String> {

}
