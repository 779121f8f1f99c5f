/*
 * Saves a login-method storage entry by passing the editor argument and the captured offset,
 * enabled flag and holder to LoginMethodStore.saveEntry. Case 0 stores it as StorageType.PROVIDER
 * and case 1 as StorageType.BLOB, both returning Unit. Any other index returns null without
 * writing anything.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.ui.LoginMethodStore;
import app.StorageEditor;
import app.StorageHolder;
import app.StorageType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StorageTypeFunction extends LambdaBase implements Function1 {

    /**
     * Stored as Object and cast back to StorageHolder in each case.
     */
    public Object holder;
    public boolean enabled;
    public long offset;
    public final int caseIndex;

    public StorageTypeFunction(long offset, StorageHolder holder, boolean enabled, int idx) {
        super(1);
        this.caseIndex = idx;
        this.offset = offset;
        this.enabled = enabled;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.caseIndex) {
            case 0: {
                StorageEditor editor = (StorageEditor) arg;
                // getClass throws NullPointerException if the store singleton is null; saveEntry
                // itself is called statically.
                LoginMethodStore.INSTANCE.getClass();
                long l2 = this.offset;
                boolean v3 = this.enabled;
                StorageHolder holder = (StorageHolder) this.holder;
                LoginMethodStore.saveEntry(
                    editor, StorageType.PROVIDER, l2, v3, holder);
                Object result = Unit.INSTANCE;
                return result;
            }
            case 1: {
                StorageEditor editor = (StorageEditor) arg;
                LoginMethodStore.INSTANCE.getClass();
                long l2 = this.offset;
                boolean v3 = this.enabled;
                StorageHolder holder = (StorageHolder) this.holder;
                // This branch is the same as case 0 except for the storage type.
                LoginMethodStore.saveEntry(
                    editor, StorageType.BLOB, l2, v3, holder);
                Object result = Unit.INSTANCE;
                return result;
            }
            default:
                return null;
        }
    }
}
