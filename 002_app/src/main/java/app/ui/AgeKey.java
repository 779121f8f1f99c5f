/*
 * Key named age with integer default 0, shared through INSTANCE.
 */
package app.ui;

public final class AgeKey
    extends ChannelKey<Integer> {
    public static final AgeKey INSTANCE = new AgeKey();
    public AgeKey() {
        super("age", 0);
    }
}
