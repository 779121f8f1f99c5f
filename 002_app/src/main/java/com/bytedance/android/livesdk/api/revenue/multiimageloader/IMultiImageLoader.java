/*
 * Declares one service operation that loads a given Bitmap into a given ImageView.
 */
package com.bytedance.android.livesdk.api.revenue.multiimageloader;

import app.ui.IBaseService;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface IMultiImageLoader extends IBaseService {
   void loadImage(Bitmap bitmap, ImageView imageView);
}
