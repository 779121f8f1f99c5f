/*
 * Checks an input's text after every edit and holds it to 25 characters. It also updates a length
 * hint view, a card field's stroke and footer, a nav bar and the holder's lastText. Above 25 it
 * deletes the last character, writes the trimmed text into the header view, shows the hint and
 * moves the cursor to the end. At 2 characters or fewer it shows a toast and rebuilds the nav bar
 * with one disabled tick action; from 3 to 25 it clears that state. Nothing happens when the
 * editable or the holder's hint view is null.
 */
package app.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.navigation.TuxNavBar;

import online.lihon.tiktok.R;

public final class LengthLimitWatcher implements TextWatcher {
    public final InputFieldHolder holder;
    public final AssemHeaderView headerView;

    public LengthLimitWatcher(InputFieldHolder inputFieldHolder, AssemHeaderView assemHeaderView) {
        this.holder = inputFieldHolder;
        this.headerView = assemHeaderView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable != null) {
            InputFieldHolder inputFieldHolder = this.holder;
            AssemHeaderView assemHeaderView = this.headerView;
            TuxTextView inputLengthLimitTextView = inputFieldHolder.inputView;
            if (inputLengthLimitTextView != null) {
                // Only the final character is removed per call; for example, typing a 26th
                // character leaves the first 25.
                if (editable.length() > 25) {
                    // Drop the character that went past the limit
                    editable.delete(editable.length() - 1, editable.length());
                    // Pushes the trimmed text into the header view so it matches the editable.
                    assemHeaderView.setInputText(editable.toString());
                    CardFieldView cardFieldView = inputFieldHolder.cardField;
                    if (cardFieldView != null) {
                        // The stroke is switched on here and switched off in the 3-to-25 branch.
                        cardFieldView.applyStroke(true);
                    }
                    // The hint text is set and the hint is placed as the card field's footer
                    // before it is coloured and shown.
                    inputLengthLimitTextView.setText(StringResolver2.getString(2131821230));
                    CardFieldView cardFieldView2 = inputFieldHolder.cardField;
                    if (cardFieldView2 != null) {
                        cardFieldView2.setFooterFieldView(inputLengthLimitTextView);
                    }
                    // R.attr.a0f is the same attribute ChecklistItemView uses for its errorColor.
                    inputLengthLimitTextView.setTextColorRes(R.attr.a0f);
                    ViewUtils.setVisibility(inputLengthLimitTextView, 0);
                    // Puts the cursor after the last kept character, at index 25 in the
                    // one-extra-character case.
                    assemHeaderView.getEditText().setSelection(editable.length());
                } else {
                    // This branch covers 0, 1 and 2 characters, the empty text included; it leaves
                    // the stroke and hint visibility as an earlier edit set them.
                    if (editable.length() <= 2) {
                        // The toast is shown only when the header view's context leads to an
                        // activity.
                        Activity activity = ContextUtils2.findActivity(assemHeaderView.getContext());
                        if (activity != null) {
                            ToastBuilder sb = new ToastBuilder(activity);
                            sb.setText(2131826856);
                            sb.show();
                        }
                        // The nav bar is looked up by id on every short edit and rebuilt each
                        // time.
                        final TuxNavBar inputLengthLimitTextView2 = (TuxNavBar) inputFieldHolder.findViewById(R.id.h34);
                        if (inputLengthLimitTextView2 != null) {
                            final NavActionsBuilder navActionsBuilder = new NavActionsBuilder();
                            NavTitle navTitle = new NavTitle();
                            navTitle.text = StringResolver2.getString(2131833995);
                            navActionsBuilder.title = navTitle;
                            NavAction[] actions = new NavAction[1];
                            // A single action whose icon is the tick tinted with R.attr.a2d;
                            // prepare() runs before the icon is set, and the action is disabled.
                            StaggerSelectedProductsViewNecro2 action = new StaggerSelectedProductsViewNecro2();
                            TuxIconParams iconParams = new TuxIconParams();
                            iconParams.iconRes = R.raw.icon_tick_fill_small;
                            iconParams.tintAttr = R.attr.a2d;
                            action.prepare();
                            action.icon = iconParams;
                            action.enabled = false;
                            actions[0] = action;
                            navActionsBuilder.setActions(actions);
                            // The builder itself is enabled even though its only action is not.
                            navActionsBuilder.enabled = true;
                            inputLengthLimitTextView2.setNavActions(navActionsBuilder);
                        }
                    } else {
                        // From 3 to 25 characters, the holder resets, the stroke turns off and the
                        // hint is hidden.
                        inputFieldHolder.resetState();
                        CardFieldView cardFieldView4 = inputFieldHolder.cardField;
                        if (cardFieldView4 != null) {
                            cardFieldView4.applyStroke(false);
                        }
                        ViewUtils.setVisibility(inputLengthLimitTextView, 8);
                    }
                }
                // Stored after any trimming, in every branch, whenever the hint view exists.
                inputFieldHolder.lastText = editable.toString();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
