/*
 * No-argument function that fetches the Keva repository named at construction on every call and
 * returns it.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class KevaRepoSupplierL extends FunctionBase implements Function0<Object> {
    public final String repoName;

    public KevaRepoSupplierL(String str) {
        super(0);
        this.repoName = str;
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo(this.repoName);
    }
}
