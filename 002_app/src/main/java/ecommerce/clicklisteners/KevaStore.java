/*
 * Holds one shared Keva repository, opened once by its store name.
 */
package ecommerce.clicklisteners;

import com.bytedance.keva.Keva;

public final class KevaStore {

    public final static Keva repo = Keva.getRepo("ecom_keva_store");
}
