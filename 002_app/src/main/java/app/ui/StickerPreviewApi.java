package app.ui;

/**
 * Sticker preview controls for position, alpha and scale, touchability and visibility;
 * getDisplayPos returns the current position as ints.
 */
public interface StickerPreviewApi
extends ApiComponent {
    public int[] getDisplayPos();

    public void setAlphaScale(Integer alpha, Float startScale, Float endScale);

    public void setDisplayPos(int x, int y, int width, int height);

    public void setTouchable(boolean touchable);

    public void setVisibility(int visibility);
}
