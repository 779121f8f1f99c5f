/*
 * Builds the general mask's model directly, without TUC data; GeneralMaskProvider returns it when
 * TUC is disabled. Title and content come from the video's general mask info, and missing values
 * become empty strings. A link button is added only when the info has a pop-window module. Skip
 * and watch buttons are always present.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.MaskExtraModule;
import com.ss.android.ugc.aweme.feed.model.VideoMaskInfo;

import java.util.List;

import online.lihon.tiktok.R;

public final class GeneralMaskFallbackState implements ModelSupplier {
    public final GeneralMaskProvider provider;

    public GeneralMaskFallbackState(GeneralMaskProvider generalMaskProvider) {
        this.provider = generalMaskProvider;
    }

    @Override
    public final TucUiModel createModel() {
        ActionButton actionButton = null;
        ContainerStyle containerStyle = new ContainerStyle(null, 0, R.drawable.fl_, 13);
        // The provider's video is dereferenced with no null check, so it must be non-null. The
        // info is fetched again for each field, and each fetch is null-checked on its own.
        VideoMaskInfo titleInfo = this.provider.aweme.getGeneralMaskInfo();
        String btnText = "";
        String title;
        if (titleInfo == null || (title = titleInfo.title) == null) {
            title = "";
        }
        TextContent textContent = new TextContent(title, 2);
        VideoMaskInfo contentInfo = this.provider.aweme.getGeneralMaskInfo();
        String content;
        if (contentInfo == null || (content = contentInfo.content) == null) {
            content = "";
        }
        TextContent textContent2 = new TextContent(content, 2);
        VideoMaskInfo popInfo = this.provider.aweme.getGeneralMaskInfo();
        // The link button exists only when a pop-window module is present. Its text stays "" if
        // the module's btnText is null.
        if (popInfo != null && popInfo.popWindow != null) {
            VideoMaskInfo buttonInfo = this.provider.aweme.getGeneralMaskInfo();
            if (buttonInfo != null) {
                MaskExtraModule popWindow = buttonInfo.popWindow;
                if (popWindow != null && popWindow.btnText != null) {
                    btnText = popWindow.btnText;
                }
            }
            actionButton = new ActionButton(btnText, "general_mask_link", TucButtonStyle.PRIMARY, new GeneralMaskLinkCallback(this.provider), null, null, null, true);
        }
        // Order matters: skip comes first with the primary style, and watch second with the
        // secondary style.
        ActionButton[] buttons = new ActionButton[2];
        buttons[0] = new ActionButton(this.provider.context.getString(2131838081), "skip_video", TucButtonStyle.PRIMARY, new GeneralSkipCallback(this.provider), null, null, null, false);
        buttons[1] = new ActionButton(this.provider.context.getString(2131838082), "watch_video", TucButtonStyle.CONST_SECONDARY, new GeneralWatchCallback(this.provider), null, null, null, false);
        List buttonList = CollectionUtils.listOf(buttons);
        return new MaskModel(containerStyle, textContent, textContent2, actionButton, buttonList, 80);
    }
}
