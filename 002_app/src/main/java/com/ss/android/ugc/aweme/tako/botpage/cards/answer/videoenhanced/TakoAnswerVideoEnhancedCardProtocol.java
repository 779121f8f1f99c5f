/*
 * Turns a server chat message whose mix feed has card type 18 into a list cell. matchesCard tests
 * the card type, and acceptsData hands this protocol and the message to CardMatcher.
 * createCellData wraps the message in a VideoEnhancedModel, and getCellClass names the cell that
 * builds the view. getConfig always returns the single config held in a field.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.videoenhanced;

import app.ui.AssemClass;
import app.ui.ActualReceiver;
import app.ui.ListItem;
import app.ui.ChatItem;
import app.ui.TakoServerMessage;
import app.ui.CardDataTypeHolder;
import app.ui.CardMatcher;
import app.ui.VideoEnhancedModel;
import app.ui.VideoEnhancedConfig;
import app.ui.ConfigHolder;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoAnswerCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class TakoAnswerVideoEnhancedCardProtocol implements ITakoAnswerCardProtocol {
    /**
     * Created once per protocol instance, so every getConfig call returns this same object, and
     * any state set on it is shared across calls.
     */
    public final VideoEnhancedConfig config = new VideoEnhancedConfig();

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final ConfigHolder<TakoServerMessage> getConfig() {
        return this.config;
    }

    @Override
    public final AssemClass<TakoServerMessage> getDataType() {
        // The double cast only changes the generic type of the shared data-type holder; no
        // conversion happens at run time.
        return (AssemClass<TakoServerMessage>) (AssemClass) CardDataTypeHolder.get();
    }

    @Override
    public final boolean matchesCard(TakoServerMessage card) {
        // Assumes card.message is non-null; a missing mix feed gives no match rather than an
        // error.
        TakoMixFeed mixFeed = card.message.getMixFeed();
        if (mixFeed == null) {
            return false;
        }
        if (mixFeed.cardType == 18) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean acceptsData(ChatItem chatItem) {
        // The cast throws ClassCastException if the list passes a ChatItem that is not a
        // TakoServerMessage.
        return CardMatcher.matches(this, (TakoServerMessage) chatItem);
    }

    @Override
    public final ListItem createCellData(ChatItem chatItem) {
        return new VideoEnhancedModel((TakoServerMessage) chatItem);
    }

    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem>> getCellClass() {
        return TakoAnswerVideoEnhancedCell.class;
    }
}
