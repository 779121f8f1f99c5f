/*
 * Contract for supplying an assem as a class reference, not as an instance.
 */
package com.ss.android.ugc.aweme.commercialize.feed.assem;

import app.ui.KClassRef;

public interface IAdAssemUtils {
    KClassRef getAssem();
}
