/*
 * Builds an InputViewHolder from the ViewGroup with id eja inside the input assem's host view,
 * together with the assem's landscape flag.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.BaseInputAssem;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class InputViewHolderSupplier extends LambdaBase implements Function0<InputViewHolder> {
    public final BaseInputAssem assem;

    public InputViewHolderSupplier(BaseInputAssem baseInputAssem) {
        super(0);
        this.assem = baseInputAssem;
    }

    @Override
    public final InputViewHolder invoke() {
        // The view is looked up when invoke runs, so the host view must already exist and contain
        // that id by then.
        return new InputViewHolder((ViewGroup) this.assem.getHostView().findViewById(R.id.eja), this.assem.isLandscape());
    }
}
