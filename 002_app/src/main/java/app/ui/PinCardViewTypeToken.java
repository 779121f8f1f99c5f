package app.ui;

import com.bytedance.android.livesdk.game.model.PinCardView;

/**
 * Key typed to PinCardView that relies on DefaultValueKey's no-argument constructor.
 */
public final class PinCardViewTypeToken extends DefaultValueKey<PinCardView> {
}
