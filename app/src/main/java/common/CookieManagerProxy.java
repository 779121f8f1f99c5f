package common;

import android.webkit.CookieManager;

/** A CookieManager that stands in front of the system one. */
public abstract class CookieManagerProxy extends CookieManager {
}
