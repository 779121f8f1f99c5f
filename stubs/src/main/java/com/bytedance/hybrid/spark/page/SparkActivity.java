// Stand-in for the maker's hybrid web container: the activity that hosts a web page and its bridge calls.
package com.bytedance.hybrid.spark.page;

import androidx.fragment.app.FragmentActivity;

public class SparkActivity extends FragmentActivity {
}
