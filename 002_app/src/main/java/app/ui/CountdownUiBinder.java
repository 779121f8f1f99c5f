/*
 * Adapts a five-argument Kotlin function into the binding step for the match countdown header on
 * the held MatchCountDownAssem. It logs the incoming models, binds the icon from the left model
 * and the arrow from the right one, then sets the container click and the arrow visibility. The
 * first argument is ignored, the fourth is unboxed as arrow visibility and the fifth is an
 * optional click callback.
 */
package app.ui;

import Y.ClickAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountdownUiBinder extends LambdaBase implements Function5 {
    public final MatchCountDownAssem assem;

    /* Java form of the Kotlin lambda that binds the countdown UI */
    @Override
    public Object invoke(Object first, Object second, Object third, Object boolNull, Object clickListener) {
        CountdownUiModel left = (CountdownUiModel) second;
        CountdownUiModel right = (CountdownUiModel) third;
        boolean hasRight = (Boolean) boolNull;
        Function0<Unit> callback = (Function0<Unit>) clickListener;
        StringBuilder builder = StringBuilderUtils.create()
            .append("bind countdown ui left=")
            .append(left.text)
            .append(" right=");
        
        // A null right model and a null right text both log as "default"; this fallback affects
        // only the log line, and bindArrowImageSource still receives the raw right model, which
        // may be null.
        Object rightValue = right != null ? right.text : null;
        if (rightValue == null) {
            rightValue = "default";
        }
        builder.append(rightValue);
        
        builder.append(" arrowVisible=")
            .append(hasRight)
            .append(" click=")
            .append(callback != null ? "enabled" : "disabled");
            
        Logger13.logWarn("MatchCountDownAssem", StringBuilderUtils.toText(builder));
        
        assem.bindImageSource(assem.iconView, left);
        assem.bindArrowImageSource(right);
        
        ConstraintLayout container = assem.containerView;
        if (container != null) {
            ViewUtils.setClickListener(container, callback == null ? null : new ClickAdapter(callback, 159));
        }
        
        LiveIconView arrow = assem.arrowIcon;
        if (arrow != null) {
            ViewUtils4.setVisible(arrow, hasRight);
        }
        
        return Unit.INSTANCE;
    }

    public CountdownUiBinder(MatchCountDownAssem assem) {
        super(5);
        this.assem = assem;
    }
}
