package com.ss.android.ugc.aweme.api;

import android.content.Context;

/** Gives code without a context the application's. */
public interface IAppContextManagerService {
    Context getApplicationContext();
}
