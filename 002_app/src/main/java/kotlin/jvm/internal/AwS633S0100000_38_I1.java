/*
 * Groups eight factory callbacks that turn an Effect into an optional sticker or beat object. The
 * int passed to a constructor selects the body, and the receiver kept in l0 supplies the host,
 * source or video context that the built object is tied to. Each body returns null when the effect
 * or its extra params don't qualify, so a caller can try several factories in turn.
 */
package kotlin.jvm.internal;

import app.ui.BeatEffectHolder;
import app.ui.EffectIconFactory;
import app.ui.GifEventRelay;
import app.ui.GifEventRelayB;
import app.ui.GifStickerItem;
import app.ui.LambdaBase;
import app.ui.LottieDelegate;
import app.ui.LottieEventRelay;
import app.ui.LottieEventRelayB;
import app.ui.LottieHintController;
import app.ui.LottieStickerItem;
import app.ui.StaticStickerItem;
import app.ui.StickerHost;
import app.ui.StickerSource;
import app.ui.TriFunction;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.sticker.panel.guide.ExtraParams;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public class AwS633S0100000_38_I1 extends LambdaBase implements TriFunction {

    // selects which lambda body invoke runs
    public final int $t;

    /**
     * Receiver for the chosen body. Bodies 0 and 7 need a ShortVideoContext, 1 and 2 a
     * StickerHost, and 3 through 6 a StickerSource; any other pairing throws ClassCastException on
     * invoke.
     */
    public Object l0;

    public AwS633S0100000_38_I1(StickerHost stickerHost, int i) {
        super(3);
        this.$t = i;
        this.l0 = stickerHost;
    }

    public AwS633S0100000_38_I1(ShortVideoContext shortVideoContext, int i) {
        super(3);
        this.$t = i;
        this.l0 = shortVideoContext;
    }

    /**
     * Only the ShortVideoContext is stored; the StickerSource argument is not kept.
     */
    public AwS633S0100000_38_I1(StickerSource stickerSource, ShortVideoContext shortVideoContext, int i) {
        super(3);
        this.$t = i;
        this.l0 = shortVideoContext;
    }

    public AwS633S0100000_38_I1(StickerSource stickerSource, int i) {
        super(3);
        this.$t = i;
        this.l0 = stickerSource;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.$t) {
            case 0:
                return invoke$0(this, p1, p2, p3);
            case 1:
                return invoke$1(this, p1, p2, p3);
            case 2:
                return invoke$2(this, p1, p2, p3);
            case 3:
                return invoke$3(this, p1, p2, p3);
            case 4:
                return invoke$4(this, p1, p2, p3);
            case 5:
                return invoke$5(this, p1, p2, p3);
            case 6:
                return invoke$6(this, p1, p2, p3);
            case 7:
                return invoke$7(this, p1, p2, p3);
            // An unknown selector returns null, the same result a factory gives for a non-matching
            // effect.
            default:
                return null;
        }
    }

    /**
     * Builds a beat holder only for an effect whose tags include "strong_beat". Null tags or a
     * missing tag give null.
     */
    public static final Object invoke$0(AwS633S0100000_38_I1 lambda, Object p1, Object p2, Object p3) {
        Effect effect = (Effect) p1;
        if (effect.getTags() != null && effect.getTags().contains("strong_beat")) {
            return new BeatEffectHolder((ShortVideoContext) lambda.l0, effect);
        }
        return null;
    }

    public static final Object invoke$1(AwS633S0100000_38_I1 lambda, Object p1, Object p2, Object p3) {
        Effect effect = (Effect) p1;
        ExtraParams extras = (ExtraParams) p2;
        // Requires non-null extras that report a valid GIF, and wires events to the host. The
        // fallback handler is cleared before returning.
        if (extras != null && extras.isGifValid()) {
            GifStickerItem gifStickerItem = new GifStickerItem(effect, extras, new GifEventRelay((StickerHost) lambda.l0));
            gifStickerItem.fallbackHandler = null;
            return gifStickerItem;
        }
        return null;
    }

    public static final Object invoke$2(AwS633S0100000_38_I1 lambda, Object p1, Object p2, Object p3) {
        Effect effect = (Effect) p1;
        ExtraParams extras = (ExtraParams) p2;
        // Same check for Lottie data; with null or invalid extras nothing is built.
        if (extras != null && extras.isLottieValid()) {
            return new LottieStickerItem(effect, extras, new LottieEventRelay((StickerHost) lambda.l0));
        }
        return null;
    }

    /**
     * GIF variant tied to a sticker source instead of a host.
     */
    public static final Object invoke$3(AwS633S0100000_38_I1 lambda, Object p1, Object p2, Object p3) {
        Effect effect = (Effect) p1;
        ExtraParams extras = (ExtraParams) p2;
        if (extras != null && extras.isGifValid()) {
            GifStickerItem gifStickerItem = new GifStickerItem(effect, extras, new GifEventRelayB((StickerSource) lambda.l0));
            gifStickerItem.fallbackHandler = null;
            return gifStickerItem;
        }
        return null;
    }

    public static final Object invoke$4(AwS633S0100000_38_I1 lambda, Object p1, Object p2, Object p3) {
        Effect effect = (Effect) p1;
        ExtraParams extras = (ExtraParams) p2;
        if (extras != null && extras.isLottieValid()) {
            return new LottieStickerItem(effect, extras, new LottieEventRelayB((StickerSource) lambda.l0));
        }
        return null;
    }

    /**
     * The hint controller receives the source's primary id, secondary id and tag along with a
     * delegate over the same source.
     */
    public static final Object invoke$5(AwS633S0100000_38_I1 lambda, Object p1, Object p2, Object p3) {
        Effect effect = (Effect) p1;
        ExtraParams extras = (ExtraParams) p2;
        if (extras != null && extras.isLottieValid()) {
            StickerSource stickerSource = (StickerSource) lambda.l0;
            return new LottieHintController(effect, extras, new LottieDelegate(stickerSource), stickerSource.primaryId, stickerSource.secondaryId, stickerSource.tag);
        }
        return null;
    }

    /**
     * The only body with no condition: every effect yields a static item built from its icon and
     * the source's primary id.
     */
    public static final Object invoke$6(AwS633S0100000_38_I1 lambda, Object p1, Object p2, Object p3) {
        Effect effect = (Effect) p1;
        StaticStickerItem staticStickerItem = new StaticStickerItem(EffectIconFactory.create(effect), ((StickerSource) lambda.l0).primaryId);
        staticStickerItem.fallbackHandler = null;
        return staticStickerItem;
    }

    /**
     * Same result as body 0; the tags list is read a second time and checked again before use.
     */
    public static final Object invoke$7(AwS633S0100000_38_I1 lambda, Object p1, Object p2, Object p3) {
        Effect effect = (Effect) p1;
        if (effect.getTags() != null) {
            List<String> tags = effect.getTags();
            if (tags != null && tags.contains("strong_beat")) {
                return new BeatEffectHolder((ShortVideoContext) lambda.l0, effect);
            }
        }
        return null;
    }
}
