package com.ss.android.ugc.aweme.main;

import android.app.Activity;

/** The launcher, mapped to "//main". */
public class MainActivity extends Activity {
}
