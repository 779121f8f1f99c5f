/*
 * Factory callback that builds a new template applier on each call, modern or legacy, then wires
 * it to the controller's host activity and preview controller before returning it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TemplateApplierFactory extends LambdaBase implements Function0 {

    public final TTCreatorController controller;

    public TemplateApplierFactory(TTCreatorController tTCreatorController) {
        super(0);
        this.controller = tTCreatorController;
    }

    @Override
    public final Object invoke() {
        // the "ame_opt_tpl_apply" setting picks the applier implementation
        SettingsManager settings = SettingsManagerProvider.getInstance();
        boolean useModernApplier = settings.getBoolean(31744, "ame_opt_tpl_apply", true, false);

        // true builds ModernTemplateApplier, false builds LegacyTemplateApplier; both are assigned
        // through the shared TemplateApplier type.
        TemplateApplier applier = useModernApplier
                ? new ModernTemplateApplier()
                : new LegacyTemplateApplier();

        TTCreatorController ctrl = this.controller;
        ActivityHost host = ctrl.hostActivity;
        ModelState store = ctrl.previewController;
        // host and hintStore are copied as they are, so either is null if the controller's
        // corresponding field is null.
        applier.host = host;
        applier.hintStore = store;
        return applier;
    }
}
