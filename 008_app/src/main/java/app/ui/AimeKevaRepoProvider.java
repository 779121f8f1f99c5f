/*
 * Opens a Keva repository for each user. Every invoke joins "ai_self_keva_repo_" and
 * AIMEModuleImpl.getUserId() into one name and returns Keva.getRepo for that name, so user id 42
 * gives "ai_self_keva_repo_42".
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.aime.services.AIMEModuleImpl;

import kotlin.jvm.functions.Function0;

public final class AimeKevaRepoProvider extends LambdaBase implements Function0 {
    public final AIMEModuleImpl module;

    public AimeKevaRepoProvider(AIMEModuleImpl module) {
        super(0);
        this.module = module;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.obtain()
                .append("ai_self_keva_repo_");
        // getUserId is static, so this call only makes a null module throw NullPointerException
        // here.
        module.getClass();
        // recycleToString produces the name from the pooled builder, and the builder is not used
        // after that.
        Keva repo = Keva.getRepo(StringBuilderUtils.recycleToString(
                builder.append(AIMEModuleImpl.getUserId())));
        return repo;
    }
}
