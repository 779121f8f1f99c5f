/*
 * Stores one long under the fixed key send_message_label_14d, written to Keva as its decimal
 * string. Reads first consult ConfigOverrides, and a numeric override for the key is returned
 * without touching storage. Otherwise, and on every write, the KevaKeyStorage is created on first
 * need with double-checked locking on the volatile storage field, so concurrent first callers
 * share one instance. set and storeLong perform the same write, but set first unboxes any Number.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class LongKevaStore implements ValueStore {
    /**
     * A property reference table for the storage field, built once in the static block.
     */
    public static final ReflectedProperty<Object>[] PROPERTIES;
    /**
     * Volatile so that the unsynchronized first read in each double-checked lock sees a fully
     * built instance, or null.
     */
    public volatile KevaKeyStorage storage;
    public final String key;

    static {
        ReflectedProperty[] properties = new ReflectedProperty[1];
        ReflectedPropertyRef propertyRef = new ReflectedPropertyRef(LongKevaStore.class, "storage", "getStorage()Lcom/ss/android/ugc/aweme/im/userportrait/impl/storage/standard/StandardKevaLongStorage;", 0);
        ReflectionHelper.INSTANCE.getClass();
        properties[0] = propertyRef;
        PROPERTIES = properties;
    }

    public LongKevaStore() {
        this.key = "send_message_label_14d";
    }

    @Override
    public final Object get() {
        // An override value, when present and numeric, wins over the stored one.
        String override = ConfigOverrides.getInstance().getValue(this.key);
        // An override that is not numeric, such as "abc", parses to null here and falls through to
        // the stored value.
        Long value;
        if (override != null) {
            value = NumberParsing.toLongOrNull(override);
            if (value != null) {
                return value;
            }
        }
        KevaKeyStorage kevaKeyStorage = this.storage;
        if (kevaKeyStorage == null) {
            synchronized (this) {
                kevaKeyStorage = this.storage;
                if (kevaKeyStorage == null) {
                    kevaKeyStorage = new KevaKeyStorage(this.key);
                    this.storage = kevaKeyStorage;
                }
            }
        }
        value = kevaKeyStorage.getLong();
        return value;
    }

    @Override
    public final void set(Object o) {
        // A non-Number argument throws ClassCastException, and a Double such as 3.9 is truncated
        // to 3 before storing.
        long longValue = ((Number) o).longValue();
        KevaKeyStorage kevaKeyStorage = this.storage;
        if (kevaKeyStorage == null) {
            synchronized (this) {
                kevaKeyStorage = this.storage;
                if (kevaKeyStorage == null) {
                    kevaKeyStorage = new KevaKeyStorage(this.key);
                    this.storage = kevaKeyStorage;
                }
            }
        }
        KevaRepoHolder kevaRepoHolder = kevaKeyStorage.getHolder();
        String str = kevaKeyStorage.key;
        String stringValue = String.valueOf(longValue);
        if (stringValue != null) {
            Keva keva = kevaRepoHolder.keva;
            stringValue.toString();
            keva.storeString(str, stringValue);
            return;
        }
        kevaRepoHolder.keva.erase(str);
    }

    /**
     * The same write as set, taking a primitive long directly, so no cast is needed.
     */
    public final void storeLong(long j) {
        KevaKeyStorage kevaKeyStorage = this.storage;
        if (kevaKeyStorage == null) {
            synchronized (this) {
                kevaKeyStorage = this.storage;
                if (kevaKeyStorage == null) {
                    kevaKeyStorage = new KevaKeyStorage(this.key);
                    this.storage = kevaKeyStorage;
                }
            }
        }
        KevaRepoHolder kevaRepoHolder = kevaKeyStorage.getHolder();
        String str = kevaKeyStorage.key;
        String stringValue = String.valueOf(j);
        if (stringValue != null) {
            Keva keva = kevaRepoHolder.keva;
            stringValue.toString();
            keva.storeString(str, stringValue);
            return;
        }
        kevaRepoHolder.keva.erase(str);
    }
}
