/*
 * Abstract base for the QR-code login view models. Subclasses implement starting login, refreshing
 * the code and lifecycle observation, and publish each QRCodeLoginState through resultLiveData for
 * the UI to observe.
 */
package com.ss.android.ugc.aweme.tablet.impl.business.login;

import app.ui.ErrorInfo2;
import app.ui.ListUtils3;
import app.ui.QRCodeLoginState;
import app.ui.QRLoginSettings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

abstract public class BaseQRCodeLoginViewModel extends AndroidViewModel {

    /**
     * loginSource and loginMethods are read from QRLoginSettings once, when the class is
     * initialized, and shared by every instance; as static finals they keep those first values.
     */
    public static final String loginSource = QRLoginSettings.getLoginSource();

    public static final List<String> loginMethods = ListUtils3.toList(QRLoginSettings.getLoginMethods().values());
    public final MutableLiveData<QRCodeLoginState> resultLiveData = new MutableLiveData<>();

    public BaseQRCodeLoginViewModel(Application application) {
        super(application);
    }

    public abstract void startLogin();

    public abstract void refreshQrCode();

    public abstract void observeLifecycle(LifecycleOwner lifecycleOwner);

    public ErrorInfo2 loginHelper;

    public String loginTag = "";
}
