/*
 * Opens one shared Keva repo when the class is first loaded and exposes it through a static field
 * for the whole process.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

/**
 * Keva preferences store for EC local settings.
 */
public final class LocalKevaStore {

    public static final Keva store;

    static {
        store = KevaImpl.getRepo("ec_local_sp_keva_name", 0);
    }
}
