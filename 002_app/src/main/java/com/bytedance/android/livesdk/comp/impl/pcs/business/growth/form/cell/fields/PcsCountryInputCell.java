/*
 * Shows a country-selection field of the form. onCreateItemView creates a CountryView and sends
 * its selections to a CountrySelectListener. Each bind links that view to the host activity's
 * fragment manager under a request key equal to the field id, then applies placeholder and edit
 * state, and then selects a country. That country comes from the value stored in the form view
 * model's fieldValues, or the field default when none is stored, looked up in the host's country
 * list. showValid and showInvalid only change how the CountryView looks.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell.fields;

import app.ui.BoardEditState2;
import app.ui.ContextUtils;
import app.ui.CountryBundleListener;
import app.ui.CountryField;
import app.ui.CountryInfo;
import app.ui.CountrySelectListener;
import app.ui.CountryView;
import app.ui.FieldBinder;
import app.ui.HostActivity;
import app.ui.ServiceLocator7;
import app.ui.ViewUtils;

import Y.ACListenerS155S0100000_28_I1;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.form.LivePcsFormUxOptSetting;
import com.bytedance.android.livesdkapi.host.IHostPCS;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.text.v;

/**
 * Country Input Cell of PCS Form
 */
public final class PcsCountryInputCell extends BasePcsInputCell<CountryField> {
    /**
     * Created in onCreateItemView and null before it, so every use checks for null.
     */
    public CountryView countryView;

    @Override
    public final void showInvalid() {
        CountryView cv = this.countryView;
        if (cv != null) {
            cv.setInvalid(itemView.getContext());
        }
    }

    @Override
    public final void showValid() {
        CountryView cv = this.countryView;
        if (cv != null) {
            cv.setValid(itemView.getContext());
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        View base = super.onCreateItemView(parent);
        CountryView cv = new CountryView(parent.getContext());
        this.countryView = cv;

        cv.setOnCountrySelected(new CountrySelectListener(this));

        return base;
    }

    @Override
    public final void onBindItemView(CountryField item) {
        super.onBindItemView(item);

        CountryView cv = this.countryView;
        if (cv != null) {
            CountryField f = item;
            // The field id is the fragment-result request key, so results go to the field with
            // this id; two fields with the same id would share one key.
            String requestKey = f.fieldConfig.id;

            // With no host activity the manager stays null and no result listener is registered
            // below, so results under this key do not reach the view.
            HostActivity activity = ContextUtils.getHostActivity(itemView.getContext());
            FragmentManager manager = activity != null
                    ? activity.getSupportFragmentManager()
                    : null;

            cv.requestKey = requestKey;
            cv.fragmentManager = manager;
            cv.lifecycleOwner = this;

            ViewUtils.setClickListener(cv.selectorView, new ACListenerS155S0100000_28_I1(cv, 238));

            String key = cv.requestKey;
            if (key != null) {
                LifecycleOwner owner = cv.lifecycleOwner;
                if (owner != null) {
                    FragmentManager fm = cv.fragmentManager;
                    if (fm != null) {
                        // This cell is the lifecycle owner; registering again under the same key
                        // on a later bind replaces the earlier listener for that key.
                        fm.setFragmentResultListener(key, owner, new CountryBundleListener(key, cv));
                    }
                }
            }
        }

        CountryView cv2 = this.countryView;
        if (cv2 != null) {
            cv2.setPlaceholder(item.fieldConfig.placeholder);
        }

        BoardEditState2 state = this.editState;
        if (state != null) {
            // Edit state is bound only when the base cell has one.
            FieldBinder.bind(state, this.countryView, item.fieldConfig);
        }

        Map<String, String> temporaryValues = getFormVm().fieldValues;
        String fieldId = item.fieldConfig.id;
        // A stored value wins over the default even when it is empty: a stored "" gives hasValue
        // false, and the selection is cleared although the field has a default.
        String dc = temporaryValues.get(fieldId);
        if (dc == null) {
            dc = item.fieldConfig.defaultValue;
        }

        // An empty value skips the host lookup, and country stays "".
        boolean hasValue = dc.length() > 0;

        String country = "";
        if (hasValue) {
            // When the host returns a null list, country stays "".
            IHostPCS hpcs = ServiceLocator7.getService(IHostPCS.class);
            List<CountryInfo> countries = hpcs.getCountryList(itemView.getContext());
            if (countries != null) {
                // first country matching the value, ignoring case
                Iterator<CountryInfo> iterator = countries.iterator();
                CountryInfo match = null;
                while (iterator.hasNext()) {
                    CountryInfo info = iterator.next();
                    // The code is tested before the name, and the first entry that passes either
                    // test ends the scan.
                    if (v.LJIJJLI(info.code, dc, true) || v.LJIJJLI(info.name, dc, true)) {
                        match = info;
                        break;
                    }
                }

                // With no match, or a match whose code is null, the view is still set to ""
                // instead of keeping an earlier choice, so a reused cell does not keep the
                // previous item's country.
                if (match != null) {
                    String myCountry = match.code;
                    if (myCountry != null) {
                        country = myCountry;
                    }
                }
            }
        }

        CountryView cv3 = this.countryView;
        if (cv3 != null) {
            cv3.setCountry(country);
        }

        // Hints are applied only when the autofill setting is on and only on API 26 (O) and above,
        // where View has these methods; a null hint array becomes empty.
        if (LivePcsFormUxOptSetting.INSTANCE.isAutofillEnabled()) {
            String[] hints = item.fieldConfig.autofillHints;
            if (hints == null) {
                hints = new String[0];
            }
            View hintView = this.countryView;
            if (hintView != null) {
                String[] hintsCopy = Arrays.copyOf(hints, hints.length);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    hintView.setAutofillHints(Arrays.copyOf(hintsCopy, hintsCopy.length));
                    hintView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
                }
            }
        }
    }
}
