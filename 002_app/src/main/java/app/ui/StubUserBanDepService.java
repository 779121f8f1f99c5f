/*
 * Implements the ban dependency service with fixed results: disabled and unavailable, mode 1, app
 * id -1, empty user id, null flag and account info, and setFlag, showPopup and logout that do
 * nothing.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ss.android.ugc.tiktok.ban.IUserBanDepService;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StubUserBanDepService implements IUserBanDepService {

    @Override
    public Gson getGson() {
        // Builds a new default Gson on every call rather than reusing one.
        return new GsonBuilder().create();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void setFlag(AtomicBoolean atomicBoolean) {
    }

    @Override
    public AtomicBoolean getFlag() {
        // Returns null, so callers must check before using the flag.
        return null;
    }

    @Override
    public AppealAccountInfo getAccountInfo() {
        return null;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public int getMode() {
        return 1;
    }

    @Override
    public void showPopup(AppealPopupBuilder appealPopupBuilder, AppealPopupFailureHandler appealPopupFailureHandler) {
    }

    @Override
    public int getAppId() {
        // The popup builder's accessory URL turns this value into the string -1 when this service
        // is in use.
        return -1;
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public void logout() {
    }
}
