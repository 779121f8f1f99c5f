/*
 * A one-argument function that ignores the cameo draft it is given, null included, and always
 * answers false.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.common.task.CameoDraft;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameoDraftFalsePredicate extends Lambda implements Function1<CameoDraft, Boolean> {
    public CameoDraftFalsePredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(CameoDraft draft) {
        return Boolean.valueOf(false);
    }
}
