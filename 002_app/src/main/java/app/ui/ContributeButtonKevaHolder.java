package app.ui;

import com.bytedance.keva.Keva;

/**
 * Holder opened alongside the contribute-button click Keva repo.
 */
public final class ContributeButtonKevaHolder {
    public static final DisposableBag contributeKeva;

    static {
        // The returned repo is not kept; the bag is created only after this call.
        Keva.getRepo("contribute_button_click_keva");
        contributeKeva = new DisposableBag();
    }
}
