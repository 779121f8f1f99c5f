/*
 * Builds a loading dialog for the top bar component's activity that shows the localized loading
 * text. The user cannot dismiss it by touching outside or by pressing back, and each invoke
 * returns a new dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 加载对话框提供者
 * 创建并配置加载指示对话框
 */
public final class LoadingDialogProvider
        extends Lambda implements Function0<LoadingDialog3> {

    // 持有 Photo2StickerTopBarComponent 的引用
    public final Photo2StickerTopBarComponent component;

    @Override
    public final Object invoke() {
        // 创建加载对话框实例
        final LoadingDialog3 dialog = new LoadingDialog3(component.getActivity());

        // 配置对话框提示消息（本地化）
        dialog.setMessage(((Context) component.getActivity()).getString(
                R.string.txt_loading));

        // 禁用触摸外部取消
        dialog.setCanceledOnTouchOutside(false);

        // 禁用返回键取消
        ((Dialog) dialog).setCancelable(false);

        // show() is not called here, and the dialog cannot be cancelled by the user, so the caller
        // has to show it and dismiss it.
        return dialog;
    }

    /**
     * 构造器
     */
    public LoadingDialogProvider(Photo2StickerTopBarComponent component) {
        super(0);
        this.component = component;
    }
}
