/*
 * Names the string workflow artifact "fake_dm_message_id" and gives its parameter type;
 * FakeDmPairMapper writes the message id under the same literal.
 */
package app.ui;

public final class FakeDmMessageIdKey implements NodeArtifact {
    public static final FakeDmMessageIdKey INSTANCE = new FakeDmMessageIdKey();

    public static final StringValueType type = StringValueType.INSTANCE;

    public final ParamType<?> getParamType() {
        return (ParamType) type;
    }

    @Override
    public final String getKey() {
        return "fake_dm_message_id";
    }
}
