/*
 * Function0 that reads a weakly held view on each invoke and wraps whether that view has window
 * focus. Once the view has been collected, it reports false.
 */
package app.ui;

import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

/**
 * 组件内容提供器 - 根据视图是否拥有窗口焦点生成 ComponentContent
 */
public final class ComponentContentProvider extends LambdaBase implements Function0 {
    
    public final WeakReference<View> viewRef;
    
    public ComponentContentProvider(WeakReference<View> view) {
        super(0);
        this.viewRef = view;
    }
    
    @Override
    public final Object invoke() {
        var view = viewRef.get();
        return new ComponentContent(view != null ? view.hasWindowFocus() : false);
    }
}
