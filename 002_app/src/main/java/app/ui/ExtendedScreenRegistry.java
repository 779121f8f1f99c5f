/*
 * Builds the extended-screen delegate table: base delegates first, then a fixed chat delegate, two
 * delegates gated by remote settings, and the common, in-game rank, AI summary and whisper
 * delegates, each keyed by the message class it renders.
 */
package app.ui;

import com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting;
import com.bytedance.android.live.setting.LiveMinusOneScreenTipsInFeedSetting;
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveExtendedScreenGiftOptimizeSetting;

public final class ExtendedScreenRegistry extends ExtendedDelegateRegistryBase {

    @Override
    public final void registerDelegates() {
        registerBase();
        register(ChatMessageModelBase.class, new ChatExtendedDelegate());
        // The gift delegate is registered if either the UI-optimize tray setting for this context
        // or the gift-optimize holder setting is on; with both off, ChatTagTypeC gets no delegate
        // here.
        if (LiveExtendedScreenUiOptimizeSetting.INSTANCE.giftTrayOptimize(getConfig().context) || LiveExtendedScreenGiftOptimizeSetting.INSTANCE.giftMessageViewHolder()) {
            register(ChatTagTypeC.class, new GiftMessageDelegate());
        }
        // Tips are registered only when the tips-in-feed setting is enabled.
        if (LiveMinusOneScreenTipsInFeedSetting.isTipsInFeedEnabled()) {
            register(MessageItem.class, new TipsExtendedDelegate());
        }
        // The common delegate is built with false, so its holders always receive false as their
        // first switch.
        register(MessageHolder.class, new CommonExtendedDelegate(false));
        register(InGameRankMessage.class, new InGameRankDelegate());
        register(AiSummaryMessage.class, new AiSummaryDelegate2());
        register(WhisperMessageItem.class, new EnigmaWhisperDelegate());
    }
}
