/*
 * Callback contract for progress, drag offset, settling and page changes of a stage carousel.
 */
package app.ui;

public interface StageCarouselListener {
   void onProgress(float progress);

   void onDrag(float offset);

   void onSettled();

   void onPageChanged(float offset, int page);
}
