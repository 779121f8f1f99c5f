/*
 * Packs six no-argument callbacks that each use one captured string into one Function0 class.
 * invoke picks the body by kind and returns null for any other value. The string is used as a
 * cache key, a card constructor argument, a plain return value, a subscription report parameter,
 * or the tail of a failure message.
 */
package kotlin.jvm.internal;

import app.ui.ConversationCache5;
import app.ui.LambdaBase;
import app.ui.StringBuilderUtils;
import app.ui.SubscriptionHolder;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionVM;
import com.ss.android.ugc.aweme.tako.botpage.components.nimble.TakoNimbleMixCardAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged no-argument lambdas over a captured string; {@code kind} selects the body.
 */
public class NimbleLottieFunction extends LambdaBase implements Function0 {
    public final int kind;
    public String text;

    public NimbleLottieFunction(String text, int kind) {
        super(0); // arity 0
        this.kind = kind;
        this.text = text;
    }

    public static final Object lookupEntry(NimbleLottieFunction self) {
        return ConversationCache5.get(self.text);
    }

    public static final Object createCard(NimbleLottieFunction self) {
        return new TakoNimbleMixCardAssem(self.text);
    }

    public static final Object provideText(NimbleLottieFunction self) {
        return self.text;
    }

    public static final Object provideTextFallback(NimbleLottieFunction self) {
        return self.text;
    }

    /**
     * Reporting is skipped when the shared view model is unset, and the body still returns Unit.
     */
    public static final Object reportSubscription(NimbleLottieFunction self) {
        SubscriptionVM vm = SubscriptionHolder.viewModel;
        if (vm != null) {
            vm.report(9, self.text, "59", null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the message with a pooled builder and releases it, returning the text. For example,
     * text "a.json" yields "fetch gecko lottie failed: a.json".
     */
    public static final Object describeFailure(NimbleLottieFunction self) {
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("fetch gecko lottie failed: ")
                .append(self.text));
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return lookupEntry(this);
            case 1: return createCard(this);
            case 2: return provideText(this);
            case 3: return provideTextFallback(this);
            case 4: return reportSubscription(this);
            case 5: return describeFailure(this);
            default: return null;
        }
    }
}
