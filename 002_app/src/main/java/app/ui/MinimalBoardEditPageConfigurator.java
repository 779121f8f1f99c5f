/*
 * Callback run against an Assembler to attach children to a MinimalBoardEditPageAssem. The text
 * edit content is always bound, and the text size slider is bound only when hideSizeSlider is
 * false. Unlike the artistic page, nothing is bound to the content slot here.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.MinimalBoardEditPageAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;

public final class MinimalBoardEditPageConfigurator extends _02pH implements Function1 {
    public final MinimalBoardEditPageAssem assem;

    /**
     * Set once in the constructor, so every invoke of one instance makes the same choice.
     */
    public final boolean hideSizeSlider;

    public MinimalBoardEditPageConfigurator(MinimalBoardEditPageAssem assem, boolean hideSizeSlider) {
        super(1);
        this.assem = assem;
        this.hideSizeSlider = hideSizeSlider;
    }

    public final Object invoke(Object p1) {
        Assembler receiver = (Assembler) p1;
        receiver.bindChild(assem, new CustomizedBoardTextEditContentBinder2());
        if (!hideSizeSlider) {
            // With hideSizeSlider true, the assem gets a single child.
            receiver.bindChild(assem, new TextSizeSliderBinder2());
        }
        return Unit.INSTANCE;
    }
}
