/*
 * Dependency provider that returns the token given at construction on every call, ignoring the
 * container.
 */
package app.ui;

public final class TokenProvider extends ProviderBase<TokenModel> {
    public final TokenModel value;

    public TokenProvider(TokenModel token) {
        value = token;
    }

    @Override
    public final TokenModel provide(DiContainer container) {
        return value;
    }
}
