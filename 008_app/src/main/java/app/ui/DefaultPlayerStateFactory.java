/*
 * Supplies a new PlayerState17, built from constructor argument 0, on every invoke.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class DefaultPlayerStateFactory extends _02pH implements Function0<PlayerState17> {
    public DefaultPlayerStateFactory() {
        super(0);
    }

    @Override
    public final PlayerState17 invoke() {
        return new PlayerState17(0);
    }
}
