/*
 * Shows a phone-number field with a country-code part and a number part, held in a CallbackHost
 * that each cell creates. onCreateItemView adds listeners for number and country-code updates and,
 * with the UX option on, for the number's IME action. Each bind links the country-code view to the
 * host activity's fragment manager under the field id, sets placeholder and IME options, fills the
 * first value and then binds edit state. A number stored in the form view model's fieldValues is
 * set as the full number; only when none is stored does the default from diContainer decide what
 * is set.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell.fields;

import app.click.TrackedClickListener;
import app.ui.AppContextHolder6;
import app.ui.BoardEditState2;
import app.ui.CallbackHost;
import app.ui.ContextUtils;
import app.ui.CountryCodeUpdateListener;
import app.ui.FeatureFlags8;
import app.ui.FieldBinder;
import app.ui.FieldModel;
import app.ui.HostActivity;
import app.ui.ImeActionListener;
import app.ui.PhoneBundleListener;
import app.ui.PhoneField;
import app.ui.PhoneNumberUpdateListener;
import app.ui.ViewInjector;

import Y.ACListenerS155S0100000_28_I1;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.form.LivePcsFormUxOptSetting;

import dnh.ClickGuardWrapper;

import java.util.Map;

import kotlin.text.b0;
import kotlin.text.v;

/**
 * Phone Input Cell of PCS Form
 */
public final class PcsPhoneInputCell extends BasePcsInputCell<PhoneField> {

    /**
     * Created in onCreateItemView and null before it; showInvalid and showValid set its number
     * input to status 3 and 0.
     */
    public CallbackHost phoneView;

    @Override
    public final void showInvalid() {
        CallbackHost callbackHost = this.phoneView;
        if (callbackHost != null) {
            callbackHost.numberInput.setValidationStatus(3);
        }
    }

    @Override
    public final void showValid() {
        CallbackHost callbackHost = this.phoneView;
        if (callbackHost != null) {
            callbackHost.numberInput.setValidationStatus(0);
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        View view = super.onCreateItemView(parent);
        this.phoneView = new CallbackHost(parent.getContext());
        CallbackHost callbackHost = this.phoneView;
        if (callbackHost != null) {
            callbackHost.setOnPhoneNumberUpdate(new PhoneNumberUpdateListener(this));
        }
        
        CallbackHost phoneView = this.phoneView;
        if (phoneView != null) {
            phoneView.setOnCountryCodeUpdate(new CountryCodeUpdateListener(this));
        }
        
        // The IME-action listener is added only if the UX option is on when the cell is created;
        // turning the option on later does not add it to existing cells.
        if (LivePcsFormUxOptSetting.INSTANCE.isUxOptEnabled()) {
            CallbackHost phoneView2 = this.phoneView;
            if (phoneView2 != null) {
                phoneView2.setOnPhoneNumberImeAction(new ImeActionListener(this));
            }
        }

        return view;
    }

    @Override
    public final void onBindItemView(PhoneField item) {
        super.onBindItemView(item);
        
        CallbackHost phoneView = this.phoneView;
        if (phoneView != null) {
            PhoneField f = item;
            // The field id is the request key, so results under that key reach this phone view
            // through the PhoneBundleListener registered below.
            String requestKey = f.fieldConfig.id;

            HostActivity activity = ContextUtils.getHostActivity(itemView.getContext());
            FragmentManager fm = activity != null
                    ? activity.getSupportFragmentManager()
                    : null;

            phoneView.requestKey = requestKey;
            phoneView.fragmentManager = fm;
            phoneView.lifecycleOwner = this;

            View codeView = phoneView.countryCodeView;
            // When guardClicks is set, the inner listener is first wrapped in a ClickGuardWrapper;
            // either way TrackedClickListener is the outer listener given to the code view.
            TrackedClickListener
                    tl =
                    new TrackedClickListener(
                            FeatureFlags8.guardClicks ?
                                    new ClickGuardWrapper(new ACListenerS155S0100000_28_I1(
                                            phoneView, 239))
                                    :
                                    new ACListenerS155S0100000_28_I1(
                                            phoneView, 239));
            // When isOffline is true, the code view is passed to ViewInjector before its click
            // listener is set.
            if (AppContextHolder6.INSTANCE.isOffline()) {
                ViewInjector.INSTANCE.injectViewListener(codeView);
            }
            codeView.setOnClickListener(tl);

            String key = phoneView.requestKey;
            if (key != null) {
                LifecycleOwner owner = phoneView.lifecycleOwner;
                if (owner != null) {
                    FragmentManager fm4 = phoneView.fragmentManager;
                    if (fm4 != null) {
                        // If the key, owner or fragment manager is missing, no result listener is
                        // registered and results for this key do not reach the view.
                        fm4.setFragmentResultListener(key, owner, new PhoneBundleListener(key, phoneView));
                    }
                }
            }
        }
        

        CallbackHost phoneView1 = this.phoneView;
        if (phoneView1 != null) {
            phoneView1.setPhoneNumberPlaceholder(item.fieldConfig.placeholder);
        }
        

        // With the UX option on, the number's IME action comes from the inherited getImeOptions;
        // otherwise it is always Next.
        if (LivePcsFormUxOptSetting.INSTANCE.isUxOptEnabled()) {
            CallbackHost phoneView2 = this.phoneView;
            if (phoneView2 != null) {
                phoneView2.setPhoneNumberImeOptions(getImeOptions());
            }
        } else {
            CallbackHost phoneView2 = this.phoneView;
            if (phoneView2 != null) {
                phoneView2.setPhoneNumberImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
        }
        

        Map<String, String> temporaryValues = getFormVm().fieldValues;
        String fieldId = item.fieldConfig.id;
        // A stored value, even an empty one, is set as the full number, and the default is not
        // used.
        String dc = temporaryValues.get(fieldId);
        CallbackHost ph;
        if (dc == null) {
            // The default comes from diContainer, not from item.fieldConfig; a null diContainer or
            // a null default leaves the phone view as it was.
            FieldModel diContainer = this.diContainer;
            if (diContainer != null) {
                String defaultValue = diContainer.defaultValue;
                if (defaultValue != null) {
                    // A default that passes this test is set as the full number; otherwise one
                    // that passes the test against "+" becomes the country code, any other
                    // non-empty default becomes the country code and is then refreshed, and an
                    // empty one only triggers a refresh.
                    if (b0.LJJIJIIJIL(defaultValue, '/')) {
                        ph = this.phoneView;
                        if (ph != null) {
                            ph.setFullPhoneNumber(defaultValue);
                        }
                    } else {
                        boolean content
                                = v.LJJIIZI(
                                b0.LJLJLLL(defaultValue).toString(),
                                "+",
                                false);
                        if (content) {
                            CallbackHost ph2 = this.phoneView;
                            if (ph2 != null) {
                                ph2.setCountryCode(defaultValue);
                            }
                        } else {
                            // For example, a default of "" has length 0, so only
                            // refreshCountryCode runs.
                            int labelContent = defaultValue.length();
                            boolean badPrefix = labelContent > 0;
                            if (badPrefix) {
                                CallbackHost ph2 = this.phoneView;
                                if (ph2 != null) {
                                    ph2.setCountryCode(defaultValue);
                                }
                                CallbackHost ph3 = this.phoneView;
                                if (ph3 != null) {
                                    ph3.refreshCountryCode();
                                }
                            } else {
                                CallbackHost ph2 = this.phoneView;
                                if (ph2 != null) {
                                    ph2.refreshCountryCode();
                                }
                            }
                        }
                    }
                }
            }
        } else {
            ph = this.phoneView;
            if (ph != null) {
                ph.setFullPhoneNumber(dc);
            }
        }

        // Edit state is bound last, after the number or country code has been filled in.
        BoardEditState2 s = this.editState;
        if (s != null) {
            FieldBinder.bind(s, this.phoneView, item.fieldConfig);
        }
    }


}
