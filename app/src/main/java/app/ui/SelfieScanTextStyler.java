/*
 * Styles a ButtonView with colors resolved from theme attributes of the captured fragment's
 * context; when the fragment has no context, the button is left unchanged.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.scan.VeritasSelfieScanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelfieScanTextStyler extends LambdaBase implements Function1 {
    public final VeritasSelfieScanFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        ButtonView button = (ButtonView) obj;
        Context context = fragment.getContext();
        if (context != null) {
            Integer iResolveColor = AttrResolver.resolveColor(2131100558, context);
            // The text color is set only when the attribute resolves; otherwise the button keeps
            // its current text color.
            if (iResolveColor != null) {
                button.setTextColor(iResolveColor.intValue());
            }
            BackgroundBuilder backgroundBuilderColor = new BackgroundBuilder();
            // Unlike the text color, the background is always rebuilt, even when this color
            // resolves to null.
            backgroundBuilderColor.color = AttrResolver.resolveColor(2131100559, context);
            button.setBackground(backgroundBuilderColor.build(context));
        }
        return Unit.INSTANCE;
    }

    public SelfieScanTextStyler(VeritasSelfieScanFragment veritasSelfieScanFragment) {
        super(1);
        this.fragment = veritasSelfieScanFragment;
    }
}
