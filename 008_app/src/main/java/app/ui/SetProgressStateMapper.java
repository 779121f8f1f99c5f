/*
 * Maps a PlayerState17 to a copy$default copy whose third argument is scale and whose fourth is a
 * time string, using mask 19. The time is the player's duration scaled and then formatted by the
 * host.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectVideoPlayer;

import kotlin.jvm.functions.Function1;

public final class SetProgressStateMapper extends LambdaBase implements Function1<PlayerState17, PlayerState17> {
    public final AIEffectVideoPreviewComponent host;
    public final AIEffectVideoPlayer player;
    public final float scale;

    public SetProgressStateMapper(AIEffectVideoPreviewComponent host, AIEffectVideoPlayer player, float scale) {
        super(1);
        this.host = host;
        this.player = player;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object receiver) {
        PlayerState17 state = (PlayerState17) receiver;
        // The product is truncated toward zero: a duration of 8000 and a scale of 0.25 give 2000.
        // The player's duration is read at invoke time.
        long timeMs = (long) (player.duration * scale);
        String formattedTime = host.formatDuration(timeMs);
        return PlayerState17.copy$default(state, false, false, scale, formattedTime, null, 19);
    }
}
