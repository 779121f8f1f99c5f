/*
 * A horizontal LinearLayout that shows an error message with an optional retry button. The
 * constructor inflates the layout and requires both child views, throwing if either is absent.
 * bindErrorMessage can then be called repeatedly to refill the text and to show or hide the
 * button.
 */
package app.ui;

import Y.ACListenerS142S0100000_15_I1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import online.lihon.tiktok.R;

// 错误提示 + 重试按钮。
public final class AddressErrorView extends LinearLayout {
    public final AddressErrorBinding binding;

    public AddressErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflated = ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.ifj, this, false);
        addView(inflated);
        // missingId always holds the last ID looked up. If the message is found but the retry
        // button is not, the exception names ucp_error_retry rather than ucp_error_message.
        int missingId = R.id.ucp_error_message;
        TuxTextView messageText = (TuxTextView) ViewLookup.findChildById(R.id.ucp_error_message, inflated);
        if (messageText != null) {
            missingId = R.id.ucp_error_retry;
            ButtonView retryButton = (ButtonView) ViewLookup.findChildById(R.id.ucp_error_retry, inflated);
            if (retryButton != null) {
                // The inflated root is cast to LinearLayout, so a layout with any other root type
                // throws ClassCastException here. binding is assigned only on this path, and every
                // other path throws.
                this.binding = new AddressErrorBinding((LinearLayout) inflated, messageText, retryButton);
                setOrientation(HORIZONTAL);
                return;
            }
        }
        String resourceName = inflated.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void bindErrorMessage(String text, String buttonText, Function0<Unit> onRetry) {
        binding.messageText.setText(text);
        // Null becomes an empty string and surrounding whitespace is trimmed. For example, "
        // Retry " is shown as "Retry", while "   " hides the button.
        String buttonLabel = buttonText != null ? StringsKt.trim(buttonText).toString() : "";
        if (StringsKt.isBlank(buttonLabel)) {
            // 8 and 0 are Android's View.GONE and View.VISIBLE. A blank label hides the button and
            // also clears its listener, so the hidden button keeps no earlier retry action.
            ViewUtils.setVisibility(binding.retryButton, 8);
            ViewUtils.setOnClickListener(binding.retryButton, null);
            return;
        }
        ViewUtils.setVisibility(binding.retryButton, 0);
        binding.retryButton.setText(buttonLabel);
        ViewUtils.setOnClickListener(binding.retryButton, new ACListenerS142S0100000_15_I1(onRetry, 29));
    }
}
