/*
 * Ignores both arguments and asks the description assem to update its text layout, so any observed
 * change leads to a relayout; returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.content.CustomizedBoardTextEditContentDescriptionAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextEditContentRefresher extends LambdaBase implements Function2 {

    public final CustomizedBoardTextEditContentDescriptionAssem assem;

    public TextEditContentRefresher(CustomizedBoardTextEditContentDescriptionAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        // The getTextView result is discarded; only the call itself happens before the layout
        // update.
        assem.getTextView();
        assem.updateTextLayout();
        return Unit.INSTANCE;
    }
}
