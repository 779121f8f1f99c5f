/*
 * Four-argument function bound to a TemplateListViewAction. It unboxes an index, asset, category
 * and play time, then packs them with the action into a ShootPageReporter. That reporter is handed
 * to runOnShortVideoContext, and its one argument is the ShortVideoContext the report is made
 * against.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import kotlin.Unit;

public final class PlayTimeReporter extends FunctionReferenceBase implements FourArgFunction {
    public PlayTimeReporter(TemplateListViewAction templateListVM) {
        super(4, templateListVM, TemplateListViewAction.class, "notifyPlayTime", "notifyPlayTime(ILcom/ss/android/ugc/aweme/tools/mvtemplate/core/MixAsset;Lcom/ss/android/ugc/aweme/tools/mvtemplate/core/TemplateCategoryData;J)V", 0);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        int i = ((Number) arg1).intValue();
        MixAsset item = (MixAsset) arg2;
        TemplateCategoryData category = (TemplateCategoryData) arg3;
        long j = ((Number) arg4).longValue();
        TemplateListViewAction t = (TemplateListViewAction) this.receiver;
        // getClass() only dereferences the receiver, so a null receiver fails with
        // NullPointerException before any reporter is built.
        t.getClass();
        t.runOnShortVideoContext(new ShootPageReporter(i, item, category, j, t));
        return Unit.INSTANCE;
    }
}
