/*
 * Supplies the pieces of the KYC rich-text dialog: a shield icon from a wallet resource package,
 * spannable text built by RichTextBase, and a content block with two items.
 */
package app.ui;

import Y.DialogClickHandler;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.Map;

public final class KycRichTextProvider extends RichTextBase implements RichTextProvider2 {
    @Override
    public final KycIconHolder getIcon() {
        return new KycIconHolder(new ResourceRef2("tiktok_live_wallet_resource", "ttlive_ic_kyc_shield_v2.webp"));
    }

    @Override
    public final SpannableStringBuilder buildRichText(Context context, String str, Map map, DialogActionState dialogActionState) {
        return RichTextBase.buildSpannable(context, str, map, dialogActionState);
    }

    /**
     * Builds the block in order: first a link item for the first message and handler using the
     * primary theme, then an icon item for the second using the secondary theme. Each builder's
     * action replaces its default dismiss with the handler passed in.
     */
    @Override
    public final ContentBlock2 buildContent(String str, DialogClickHandler dialogClickHandler, String str2, DialogClickHandler dialogClickHandler2) {
        ContentBuilder contentBuilder = new ContentBuilder();
        KycPrimaryDialogBuilder kycPrimaryDialogBuilder = new KycPrimaryDialogBuilder();
        kycPrimaryDialogBuilder.message = str;
        kycPrimaryDialogBuilder.action = dialogClickHandler;
        contentBuilder.add(new ContentLinkItem(kycPrimaryDialogBuilder));
        KycSecondaryDialogBuilder kycSecondaryDialogBuilder = new KycSecondaryDialogBuilder();
        kycSecondaryDialogBuilder.message = str2;
        kycSecondaryDialogBuilder.action = dialogClickHandler2;
        contentBuilder.add(new ContentIconItem(kycSecondaryDialogBuilder));
        return new ContentBlock2(contentBuilder);
    }
}
