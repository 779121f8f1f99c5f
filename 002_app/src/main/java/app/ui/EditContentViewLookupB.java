/*
 * Finds the R.id.d52 view inside the content view of the given edit assem. The search runs again
 * on every invoke, because nothing is cached.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.content.CustomizedBoardTextEditContentDescriptionAssem;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class EditContentViewLookupB extends Lambda2 implements Function0 {
    public final CustomizedBoardTextEditContentDescriptionAssem assem;

    public EditContentViewLookupB(CustomizedBoardTextEditContentDescriptionAssem customizedBoardTextEditContentDescriptionAssem) {
        super(0);
        this.assem = customizedBoardTextEditContentDescriptionAssem;
    }

    @Override
    public final Object invoke() {
        // Returns null when the content view holds no view with this id. getContentView must
        // already return a view, or the call fails.
        return this.assem.getContentView().findViewById(R.id.d52);
    }
}
