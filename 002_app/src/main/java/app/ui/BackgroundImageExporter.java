/*
 * Renders a vertical two-color gradient into a 540×960 ARGB bitmap and saves it as a full-quality
 * PNG. exportGradient draws the gradient, asks buildExportFile for the target, and saves the
 * bitmap there. The target path comes from the path service for the stored CreativeInfo, and the
 * file name is fixed at construction, so every call on one instance aims at the same path.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public final class BackgroundImageExporter {
    public final CreativeInfo creativeInfo;
    public final String fileName;

    public BackgroundImageExporter(CreativeInfo creativeInfo) {
        this.creativeInfo = creativeInfo;
        this.fileName = "background_image.png";
    }
    
    // Renders a vertical two-color gradient to a PNG file; returns null on failure.
    public final LocalFile exportGradient(int startColor, int endColor) {

        try {
            // The size is fixed, and the gradient's end y and the drawRect bounds repeat 960 and
            // 540, so changing the size means changing those literals too.
            int width = (int)540.0f;
            int height = (int)960.0f;
            
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         
            // Both x coordinates are 0, so color changes only from top to bottom; CLAMP holds the
            // end colors past the gradient range.
            LinearGradient linearGradient =
                    new LinearGradient(0.0f,
                            0.0f,
                            0.0f,
                            960.0f,
                            startColor,
                            endColor,
                            Shader.TileMode.CLAMP);
                            
           Canvas canvas = new Canvas(bitmap);
        
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(linearGradient);           
            
            canvas.drawRect(0.0f, 0.0f, 540.0f, 960.0f, paint);
            
            LocalFile localFile = buildExportFile();
            BitmapDecoder.save(bitmap, localFile.getPath(), Bitmap.CompressFormat.PNG, 100);
            return buildExportFile();
            
        } catch (Exception e) {
            
        }
        return null;
    }

    public final LocalFile buildExportFile() {
        // The directory is built for this CreativeInfo under the LINK_SHARE draft type, and
        // fileName is kept as a separate LocalFile component.
        String path = PathBuilder2.build(ServiceLocator.getInstance().getPathServiceProvider().getPathService(), creativeInfo, DraftBizType.LINK_SHARE, null, false, 12);
        return new LocalFile(path, fileName);
    }
}
