/*
 * Zero-argument supplier that keeps one GamePartnershipService and builds a new
 * GamePartnershipController around that same service on every invoke.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.GamePartnershipService;

import kotlin.jvm.functions.Function0;

public final class GamePartnershipFactory extends LambdaBase implements Function0<GamePartnershipController> {
    public final GamePartnershipService service;

    public GamePartnershipFactory(GamePartnershipService gamePartnershipService) {
        super(0);
        this.service = gamePartnershipService;
    }

    @Override
    public final GamePartnershipController invoke() {
        return new GamePartnershipController(this.service);
    }
}
