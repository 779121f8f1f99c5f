/*
 * Callback that starts the FANS_CLUB_JOINED animation on the panel, stores the captured info and
 * dispatches the listener.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FansClubJoinedNotifier extends LambdaBase implements Function0<Unit> {
    public final FansClubInfo info;
    public final FansClubPanel panel;

    public FansClubJoinedNotifier(FansClubPanel fansClubPanel, FansClubInfo fansClubInfo) {
        super(0);
        this.panel = fansClubPanel;
        this.info = fansClubInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The animation starts first and the listener is notified last, after panel.info holds the
        // new value.
        this.panel.startAnim(FansClubAnimType.FANS_CLUB_JOINED);
        this.panel.info = this.info;
        this.panel.listener.dispatch();
        return Unit.INSTANCE;
    }
}
