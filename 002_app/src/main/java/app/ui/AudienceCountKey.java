/*
 * Key named audience_count with integer default 0, shared through INSTANCE.
 */
package app.ui;

public final class AudienceCountKey extends ChannelKey<Integer> {
    public static final AudienceCountKey INSTANCE = new AudienceCountKey();
    public AudienceCountKey() {
        super("audience_count",0);
    }
}
