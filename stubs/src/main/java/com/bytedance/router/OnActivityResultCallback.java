// Stand-in for the maker's router library: told the result of a route opened for a result.
package com.bytedance.router;

import android.content.Intent;

public interface OnActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
