// Stand-in for the maker's service framework: a generated delegate that serves one service's implementation.
package com.ss.android.ugc.aweme.framework.services.annotation;

import java.util.ArrayList;

public interface IAabDelegate<T> {
    T getService();

    ArrayList<T> getServices();
}
