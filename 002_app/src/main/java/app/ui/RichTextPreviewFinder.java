/*
 * Zero-argument lookup that searches the preview view's contentView for the child with resource id
 * gnd on every call; findViewById returns null when no such view exists, and that null is passed
 * straight back.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.components.richtext.RichTextPreviewView;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class RichTextPreviewFinder extends _02pH implements Function0 {
    public final RichTextPreviewView previewView;

    public RichTextPreviewFinder(RichTextPreviewView richTextPreviewView) {
        super(0);
        this.previewView = richTextPreviewView;
    }

    @Override
    public final Object invoke() {
        return this.previewView.contentView.findViewById(online.lihon.tiktok.R.id.gnd);
    }
}
