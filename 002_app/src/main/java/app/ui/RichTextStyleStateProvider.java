/*
 * Returns the state held in the rich text style view model's hierarchy data. The field is read
 * again on every call, so callers see its value at that moment and not at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel;

import kotlin.jvm.functions.Function0;

public final class RichTextStyleStateProvider extends Lambda2 implements Function0 {
    public final RichTextStyleEditViewModel model;

    public RichTextStyleStateProvider(RichTextStyleEditViewModel richTextStyleEditViewModel) {
        super(0);
        this.model = richTextStyleEditViewModel;
    }

    @Override
    public final Object invoke() {
        return this.model.getHierarchyData().state;
    }
}
