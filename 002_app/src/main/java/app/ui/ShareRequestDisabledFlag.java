/*
 * Function0 that reads the boolean optimize_disablesharerequest from the Keva repo
 * ab_repo_cold_boot each time it is invoked, defaulting to true when the value is unset.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class ShareRequestDisabledFlag extends LambdaBase implements Function0 {

    public ShareRequestDisabledFlag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(Keva.getRepo("ab_repo_cold_boot").getBoolean("optimize_disablesharerequest", true));
    }
}
