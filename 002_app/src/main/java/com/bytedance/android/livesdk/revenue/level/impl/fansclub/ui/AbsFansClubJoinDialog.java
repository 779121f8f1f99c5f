/*
 * Base for fans-club join dialogs that holds a view model and the source and report strings that
 * subclasses read.
 */
package com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui;

import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.JoinDialogViewModel;

public abstract class AbsFansClubJoinDialog extends LiveDialogFragment {
    public JoinDialogViewModel viewModel;

    public final String emptySource = "";

    public String source = "";

    public String reportInfo = "no_info";

    /**
     * Source reaches the model only here, so set it before binding; a null model is stored without
     * any call.
     */
    public final void bindViewModel(JoinDialogViewModel model) {
        viewModel = model;
        if (model != null) {
            model.setSource(this.source);
        }
    }
}
