/*
 * Shows or hides a mention tooltip when a new list of input blocks arrives. It finds the first
 * block whose userItem is non-null and not a self mention under the preview config's
 * forceMySelfAvailable and selfUid. It turns that item into text with the UiTextConfig's
 * tooltipTextProvider and shows the text against the overlay view. The BooleanHolder passed in
 * records whether a tooltip has already been shown.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.creative.model.common.InputBlock;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MentionEditObserver<T> implements Consumer2 {
    /**
     * Set to true once tooltip text is produced; nothing here resets it.
     */
    public final BooleanHolder state;
    public final PortraitViewModel portraitViewModel;

    public MentionEditObserver(BooleanHolder booleanHolder, PortraitViewModel portraitViewModel) {
        this.state = booleanHolder;
        this.portraitViewModel = portraitViewModel;
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("MentionEditGroupScene@d123.initObservers$11");
        List it = (List) t;
        PortraitViewModel presenter = this.portraitViewModel;
        BooleanHolder state = this.state;
        Iterator iterator2 = it.iterator();
        Object found;
        // Linear search; found stays null when the list is empty or when every block lacks a
        // userItem or is a self mention.
        while (true) {
            if (!iterator2.hasNext()) {
                found = null;
                break;
            }
            Object item = iterator2.next();
            InputBlock block = (InputBlock) item;
            MentionDataItem mentionDataItem = block.userItem;
            if (mentionDataItem != null && !MentionUtils.isSelfMention(mentionDataItem,
                    presenter.previewConfig.getForceMySelfAvailable$tools_ai_uikit_df_release(),
                    presenter.previewConfig.getSelfUid$tools_ai_uikit_df_release())) {
                found = item;
                break;
            }
        }
        InputBlock block2 = (InputBlock) found;
        // The tooltip is shown at most once per observer.
        if (block2 != null && !state.element) {
            UiTextConfig uiTextConfig = presenter.previewConfig.getUiTextConfig$tools_ai_uikit_df_release();
            Function1<MentionDataItem, String> function1 = uiTextConfig != null ? uiTextConfig.tooltipTextProvider : null;
            if (function1 != null) {
                MentionDataItem mentionDataItem2 = block2.userItem;
                String text = mentionDataItem2 != null ? (String) function1.invoke(mentionDataItem2) : null;
                // The flag is set only for non-null text, so a provider that returns null leaves a
                // later list free to try again.
                if (text != null) {
                    state.element = true;
                    TooltipOperator operator = presenter.previewConfig.getTooltipOperator$tools_ai_uikit_df_release();
                    if (operator != null) {
                        operator.show(1000, (View) presenter.overlayLiveData.getValue(), text);
                    }
                }
            }
        } else {
            // Reached when no block matched or the flag is already true, so once a tooltip has
            // been shown every later list calls hide(1000), the same value that was passed to
            // show.
            TooltipOperator operator2 = presenter.previewConfig.getTooltipOperator$tools_ai_uikit_df_release();
            if (operator2 != null) {
                operator2.hide(1000);
            }
        }
        TraceLogger.end("MentionEditGroupScene@d123.initObservers$11");
    }
}
