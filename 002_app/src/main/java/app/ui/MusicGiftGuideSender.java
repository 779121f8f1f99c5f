/*
 * Deferred action that, when invoked, sends one music-guide gift message. A MusicGiftSource built
 * from the captured ids and label goes, with the captured data channel, to handleGiftMessage.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.musicgift.IMusicGiftService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicGiftGuideSender extends LambdaBase implements Function0 {
    public final IMusicGiftService giftService;
    public final DataChannel dataChannel;
    public final long primaryId;
    public final long secondaryId;
    public final String label;

    public MusicGiftGuideSender(IMusicGiftService giftService, DataChannel dataChannel, long j, long j2, String str) {
        this.giftService = giftService;
        this.dataChannel = dataChannel;
        this.primaryId = j;
        this.secondaryId = j2;
        this.label = str;
        super(0);
    }

    @Override
    public final Object invoke() {
        IMusicGiftService giftService = this.giftService;
        DataChannel dataChannel = this.dataChannel;
        long j = this.primaryId;
        long j2 = this.secondaryId;
        String str = this.label;
        // primaryId fills the first slot and secondaryId the third, with kind MUSIC_GUIDE and the
        // label; the other slots get zero or null.
        giftService.handleGiftMessage(new MusicGiftSource(j, 0L, j2, 0L, GiftBannerKind.MUSIC_GUIDE, str, null, 0L, 0, null, 970), dataChannel);
        return Unit.INSTANCE;
    }
}
