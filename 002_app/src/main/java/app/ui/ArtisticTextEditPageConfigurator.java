/*
 * Callback run against an Assembler to attach parts to an ArtisticTextEditPageAssem. The text edit
 * content is always a child, the text size slider is a child unless hideSizeSlider is set, and the
 * color style assem fills the content slot.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.arttext.ArtisticTextEditPageAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;

public final class ArtisticTextEditPageConfigurator extends _02pH implements Function1 {
    public final ArtisticTextEditPageAssem assem;

    /**
     * Fixed at construction, so each instance always makes the same slider choice.
     */
    public final boolean hideSizeSlider;

    public ArtisticTextEditPageConfigurator(ArtisticTextEditPageAssem assem, boolean hideSizeSlider) {
        super(1);
        this.assem = assem;
        this.hideSizeSlider = hideSizeSlider;
    }

    public final Object invoke(Object p1) {
        Assembler receiver = (Assembler) p1;
        receiver.bindChild(assem, new CustomizedBoardTextEditContentBinder());
        if (!hideSizeSlider) {
            receiver.bindChild(assem, new TextSizeSliderBinder());
        }
        // Unlike the two child bindings above, this goes through bindContent.
        receiver.bindContent(assem, new ArtisticColorStyleBinder());
        return Unit.INSTANCE;
    }
}
