/*
 * Button protocol that is also given the position and aweme id when an index is set.
 */
package com.ss.android.ugc.aweme.fcpanchor.access;

import app.ui.ButtonProtocol;

public interface ECommercePhotoOnIndexSetProtocol extends ButtonProtocol {
   void onIndexSet(int position, String currentAid);
}
