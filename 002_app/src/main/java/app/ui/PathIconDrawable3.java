/*
 * Builds a fixed picture from nine filled outlines laid out in a 278 by 119 coordinate space and
 * paints it onto a canvas. The constructor traces each outline once, sets its fill rule, gives it
 * its own paint coloured from one of the four int arguments, and adds that paint to the inherited
 * clipOps collection. drawIcon reuses these prebuilt paths on every call: it passes the same 278
 * by 119 size to scaleToViewport, then draws the nine outlines in construction order, so later
 * shapes cover earlier ones where they overlap.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class PathIconDrawable3 extends VectorIconBase {
    /**
     * Each PathBuilder field pairs with the Paint declared right after it. The constructor assigns
     * every pair exactly once, and drawIcon draws each builder's path field with its matching
     * paint.
     */
    public final PathBuilder mainPath;
    public final Paint mainPaint;
    public final PathBuilder secondPath;
    public final Paint secondPaint;
    public final PathBuilder thirdPath;
    public final Paint thirdPaint;
    public final PathBuilder fourthPath;
    public final Paint fourthPaint;
    public final PathBuilder fifthPath;
    public final Paint fifthPaint;
    public final PathBuilder sixthPath;
    public final Paint sixthPaint;
    public final PathBuilder seventhPath;
    public final Paint seventhPaint;
    public final PathBuilder eighthPath;
    public final Paint eighthPaint;
    public final PathBuilder ninthPath;
    public final Paint ninthPaint;
    
    @Override
    public int getIntrinsicWidth() {
        // The 278 here matches the viewport width that drawIcon passes to scaleToViewport. The
        // value goes through DpConverter.toDp and then DimenUtils.toPixels, and keeping it in step
        // with the viewport keeps the 278:119 aspect ratio, about 2.34 to 1.
        return DimenUtils.toPixels(DpConverter.toDp(278));
    }

    @Override
    public int getIntrinsicHeight() {
        // 119 is also the viewport height used in drawIcon, so a change to the artwork's height
        // has to be made in both places.
        return DimenUtils.toPixels(DpConverter.toDp(119));
    }

    /**
     * The four colour ints are applied with Paint.setColor: p1_down fills the first four outlines,
     * p1_border the fifth to seventh, p1_main only the eighth and p1_highlight only the ninth.
     * Each outline follows the same steps: create the paint, trace and close the path, choose the
     * fill rule, set FILL style and colour, then add the paint to clipOps.
     */
    public PathIconDrawable3(int p1_main, int p1_down, int p1_highlight, int p1_border) {
        mainPaint = new Paint();
        mainPath = new PathBuilder();
        // Every coordinate here and below stays inside the 278 by 119 space: x runs from 70.66 to
        // 203.54 and y from 1.27 to 110.44, counting control points.
        mainPath.moveTo(73.0802f, 15.0934f);
        mainPath.cubicTo(78.6288f, 8.81565f, 94.1987f, 5.05286f, 99.4431f, 13.793f);
        mainPath.cubicTo(95.3864f, 13.8142f, 91.9485f, 15.2018f, 89.5473f, 17.2376f);
        mainPath.cubicTo(86.25f, 20.033f, 84.3453f, 25.1615f, 87.8398f, 28.6222f);
        mainPath.cubicTo(93.2868f, 34.0229f, 101.734f, 27.7125f, 103.527f, 21.9681f);
        mainPath.cubicTo(103.893f, 20.8024f, 104.075f, 19.2698f, 103.93f, 17.608f);
        mainPath.cubicTo(109.545f, 19.151f, 114.422f, 23.0885f, 117.142f, 28.2337f);
        mainPath.lineTo(119.971f, 26.7383f);
        mainPath.cubicTo(116.588f, 20.3384f, 110.284f, 15.5089f, 103.149f, 14.1427f);
        mainPath.cubicTo(98.3123f, 1.26754f, 77.9247f, 4.61118f, 70.6602f, 12.9998f);
        mainPath.lineTo(73.0802f, 15.0934f);
        mainPath.close();
        // moveTo starts a second closed loop in the same path without joining it to the first, so
        // one drawPath call fills both loops.
        mainPath.moveTo(91.6166f, 19.6784f);
        mainPath.cubicTo(93.6156f, 17.9837f, 96.7488f, 16.7526f, 100.631f, 17.0316f);
        mainPath.cubicTo(100.857f, 18.3307f, 100.87f, 19.7441f, 100.473f, 21.0134f);
        mainPath.cubicTo(99.4135f, 24.408f, 93.7293f, 29.9553f, 90.0928f, 26.3498f);
        mainPath.cubicTo(88.0058f, 24.2816f, 89.8013f, 21.2175f, 91.6166f, 19.6784f);
        mainPath.close();
        // The other eight outlines use WINDING, but this one uses EVEN_ODD. Under that rule, a
        // point enclosed by both loops is crossed an even number of times and stays unfilled
        // instead of painted.
        mainPath.setFillType(Path.FillType.EVEN_ODD);
        mainPaint.setStyle(Paint.Style.FILL);
        mainPaint.setColor(p1_down);
        clipOps.add(mainPaint);
        secondPaint = new Paint();
        secondPath = new PathBuilder();
        // This outline is a thin band about 3 units wide running from (105.75, 73.92) toward
        // (127.35, 83.08). The next outline is a second band in the same colour that runs close to
        // it.
        secondPath.moveTo(105.746f, 73.9193f);
        secondPath.cubicTo(112.35f, 78.0264f, 119.007f, 81.9906f, 125.753f, 85.8575f);
        secondPath.lineTo(127.346f, 83.0819f);
        secondPath.cubicTo(120.634f, 79.2347f, 114.007f, 75.2882f, 107.436f, 71.2019f);
        secondPath.lineTo(105.746f, 73.9193f);
        secondPath.close();
        secondPath.setFillType(Path.FillType.WINDING);
        secondPaint.setStyle(Paint.Style.FILL);
        secondPaint.setColor(p1_down);
        clipOps.add(secondPaint);
        thirdPaint = new Paint();
        thirdPath = new PathBuilder();
        thirdPath.moveTo(89.0446f, 72.4092f);
        thirdPath.lineTo(90.7972f, 69.7318f);
        thirdPath.cubicTo(98.2413f, 74.5939f, 105.761f, 79.3207f, 113.314f, 84.0107f);
        thirdPath.lineTo(111.626f, 86.7292f);
        thirdPath.cubicTo(104.051f, 82.0258f, 96.51f, 77.2853f, 89.0446f, 72.4092f);
        thirdPath.close();
        thirdPath.setFillType(Path.FillType.WINDING);
        thirdPaint.setStyle(Paint.Style.FILL);
        thirdPaint.setColor(p1_down);
        clipOps.add(thirdPaint);
        fourthPaint = new Paint();
        fourthPath = new PathBuilder();
        // The fourth outline ends with a lineTo back to its start point (163.973, 92.0119), so the
        // close call adds no extra edge.
        fourthPath.moveTo(163.973f, 92.0119f);
        fourthPath.lineTo(159.727f, 99.1234f);
        fourthPath.lineTo(161.727f, 108.623f);
        fourthPath.lineTo(152.727f, 98.1234f);
        fourthPath.lineTo(154.473f, 95.0119f);
        fourthPath.cubicTo(136.163f, 77.1319f, 116.203f, 58.6118f, 100.473f, 46.0119f);
        fourthPath.cubicTo(100.473f, 46.0119f, 118.973f, 44.0119f, 129.973f, 40.5119f);
        fourthPath.cubicTo(129.973f, 40.5119f, 131.353f, 42.9119f, 134.973f, 49.0119f);
        fourthPath.lineTo(136.473f, 40.5119f);
        fourthPath.lineTo(162.973f, 26.8618f);
        fourthPath.cubicTo(161.755f, 41.1941f, 159.886f, 63.7041f, 158.413f, 78.0119f);
        fourthPath.lineTo(163.973f, 92.0119f);
        fourthPath.close();
        fourthPath.setFillType(Path.FillType.WINDING);
        fourthPaint.setStyle(Paint.Style.FILL);
        fourthPaint.setColor(p1_down);
        clipOps.add(fourthPaint);
        fifthPaint = new Paint();
        fifthPath = new PathBuilder();
        fifthPath.moveTo(184.64f, 44.1301f);
        fifthPath.cubicTo(182.53f, 47.1301f, 187.87f, 50.9701f, 192.75f, 52.7501f);
        fifthPath.cubicTo(197.63f, 54.5301f, 202.2f, 54.1201f, 202.87f, 51.7501f);
        fifthPath.cubicTo(203.54f, 49.3801f, 199.33f, 46.4401f, 194.39f, 44.5701f);
        fifthPath.cubicTo(189.29f, 42.6801f, 185.5f, 42.8901f, 184.64f, 44.1301f);
        fifthPath.close();
        fifthPath.setFillType(Path.FillType.WINDING);
        fifthPaint.setStyle(Paint.Style.FILL);
        fifthPaint.setColor(p1_border);
        clipOps.add(fifthPaint);
        sixthPaint = new Paint();
        sixthPath = new PathBuilder();
        sixthPath.moveTo(184.749f, 49.1683f);
        sixthPath.cubicTo(186.36f, 54.0986f, 195.726f, 56.8173f, 200.152f, 55.137f);
        // The control points of these two short curves lie almost on the line between their end
        // points, so together they draw a near-straight edge from (200.152, 55.137) to (201.828,
        // 57.8634).
        sixthPath.cubicTo(200.15f, 55.1382f, 200.565f, 55.8112f, 200.983f, 56.4881f);
        sixthPath.cubicTo(201.405f, 57.173f, 201.83f, 57.8621f, 201.828f, 57.8634f);
        sixthPath.cubicTo(196.733f, 60.9895f, 181.752f, 56.3746f, 181.551f, 49.2523f);
        sixthPath.cubicTo(181.551f, 49.2523f, 184.75f, 49.1834f, 184.749f, 49.1683f);
        sixthPath.close();
        sixthPath.setFillType(Path.FillType.WINDING);
        sixthPaint.setStyle(Paint.Style.FILL);
        sixthPaint.setColor(p1_border);
        clipOps.add(sixthPaint);
        seventhPaint = new Paint();
        seventhPath = new PathBuilder();
        seventhPath.moveTo(198.703f, 59.8573f);
        seventhPath.cubicTo(193.406f, 61.645f, 184.881f, 58.4651f, 182.602f, 53.5994f);
        seventhPath.lineTo(179.479f, 54.6338f);
        seventhPath.cubicTo(182.851f, 61.9324f, 194.383f, 65.4763f, 200.379f, 62.5837f);
        // These two curves mirror the nearly straight edge of the sixth outline, this time running
        // from (200.379, 62.5837) back down to (198.703, 59.8573).
        seventhPath.cubicTo(200.381f, 62.5824f, 199.956f, 61.8934f, 199.534f, 61.2084f);
        seventhPath.cubicTo(199.116f, 60.5315f, 198.701f, 59.8585f, 198.703f, 59.8573f);
        seventhPath.close();
        seventhPath.setFillType(Path.FillType.WINDING);
        seventhPaint.setStyle(Paint.Style.FILL);
        seventhPaint.setColor(p1_border);
        clipOps.add(seventhPaint);
        eighthPaint = new Paint();
        eighthPath = new PathBuilder();
        // The eighth outline is the longest, traced once around the whole shape. It is painted
        // after the first seven, so it covers them wherever they overlap.
        eighthPath.moveTo(160.268f, 30.563f);
        eighthPath.cubicTo(158.838f, 48.397f, 155.004f, 66.022f, 155.004f, 83.9656f);
        eighthPath.cubicTo(155.146f, 84.4816f, 155.428f, 84.9678f, 155.686f, 85.4316f);
        eighthPath.cubicTo(157.277f, 88.2938f, 159.282f, 90.9365f, 161.245f, 93.547f);
        eighthPath.lineTo(155.384f, 98.7526f);
        eighthPath.lineTo(160.525f, 110.438f);
        eighthPath.lineTo(145.993f, 100.038f);
        eighthPath.lineTo(147.21f, 95.1831f);
        eighthPath.cubicTo(126.552f, 77.1851f, 106.164f, 58.8754f, 85.6418f, 40.7231f);
        eighthPath.cubicTo(98.8032f, 40.6511f, 111.944f, 40.4098f, 125.054f, 39.1606f);
        eighthPath.cubicTo(128.54f, 45.1014f, 132.032f, 51.0419f, 135.634f, 56.9135f);
        eighthPath.cubicTo(141.311f, 66.1667f, 146.176f, 75.8862f, 151.254f, 85.4719f);
        // The control points of this curve coincide with its end points, so it draws a straight
        // step from (151.254, 85.4719) to (148.425, 86.9671).
        eighthPath.cubicTo(151.254f, 85.4719f, 148.427f, 86.9698f, 148.425f, 86.9671f);
        eighthPath.cubicTo(143.388f, 77.4604f, 138.533f, 67.759f, 132.906f, 58.5868f);
        eighthPath.cubicTo(129.803f, 53.528f, 124.91f, 45.2301f, 123.325f, 42.5354f);
        eighthPath.cubicTo(113.569f, 43.3984f, 103.803f, 43.7181f, 94.014f, 43.8561f);
        eighthPath.cubicTo(112.935f, 60.5936f, 131.722f, 77.4876f, 150.791f, 94.0564f);
        eighthPath.lineTo(149.627f, 98.7028f);
        eighthPath.lineTo(152.895f, 101.042f);
        eighthPath.lineTo(151.516f, 97.9077f);
        eighthPath.lineTo(156.927f, 93.1026f);
        eighthPath.lineTo(156.897f, 93.0608f);
        eighthPath.cubicTo(155.477f, 91.0998f, 154.066f, 89.1045f, 152.889f, 86.9861f);
        eighthPath.cubicTo(152.392f, 86.092f, 151.8f, 85.0532f, 151.8f, 84.0001f);
        eighthPath.cubicTo(151.8f, 69.6679f, 154.927f, 55.1003f, 156.195f, 40.8434f);
        eighthPath.cubicTo(156.394f, 38.604f, 156.565f, 36.5948f, 156.687f, 35.1348f);
        eighthPath.cubicTo(149.924f, 37.3822f, 143.154f, 39.849f, 136.171f, 41.3363f);
        eighthPath.lineTo(135.159f, 49.7316f);
        eighthPath.lineTo(131.982f, 49.3487f);
        eighthPath.lineTo(133.271f, 38.6544f);
        eighthPath.cubicTo(142.284f, 36.6449f, 149.555f, 34.4169f, 160.268f, 30.563f);
        eighthPath.close();
        eighthPath.setFillType(Path.FillType.WINDING);
        eighthPaint.setStyle(Paint.Style.FILL);
        eighthPaint.setColor(p1_main);
        clipOps.add(eighthPaint);
        ninthPaint = new Paint();
        ninthPath = new PathBuilder();
        // This p1_highlight outline is drawn last in drawIcon, so it sits on top of every other
        // shape wherever they overlap.
        ninthPath.moveTo(142.0f, 44.5502f);
        ninthPath.cubicTo(142.0f, 44.5502f, 147.73f, 60.8102f, 149.0f, 64.7002f);
        ninthPath.cubicTo(150.27f, 68.5902f, 156.89f, 85.2102f, 156.89f, 85.2102f);
        ninthPath.cubicTo(156.89f, 85.2102f, 164.04f, 57.4402f, 164.78f, 53.7602f);
        ninthPath.cubicTo(165.52f, 50.0802f, 168.88f, 36.9302f, 168.88f, 36.9302f);
        ninthPath.cubicTo(160.038f, 39.1901f, 150.402f, 41.9548f, 142.0f, 44.5502f);
        ninthPath.close();
        ninthPath.setFillType(Path.FillType.WINDING);
        ninthPaint.setStyle(Paint.Style.FILL);
        ninthPaint.setColor(p1_highlight);
        clipOps.add(ninthPaint);
    }

    @Override
    public void drawIcon(Canvas canvas) {
        // scaleToViewport gets the same 278 and 119 used for the intrinsic size. It is called
        // before any drawPath so that all nine draws see the same canvas state.
        this.scaleToViewport(278.0f, 119.0f, canvas);
        // Each drawPath paints over whatever came before it. Reordering these lines therefore
        // changes which colour shows where outlines overlap; for example, moving the ninth draw
        // earlier would let the eighth outline hide parts of the highlight.
        canvas.drawPath(this.mainPath.path, this.mainPaint);
        canvas.drawPath(this.secondPath.path, this.secondPaint);
        canvas.drawPath(this.thirdPath.path, this.thirdPaint);
        canvas.drawPath(this.fourthPath.path, this.fourthPaint);
        canvas.drawPath(this.fifthPath.path, this.fifthPaint);
        canvas.drawPath(this.sixthPath.path, this.sixthPaint);
        canvas.drawPath(this.seventhPath.path, this.seventhPaint);
        canvas.drawPath(this.eighthPath.path, this.eighthPaint);
        canvas.drawPath(this.ninthPath.path, this.ninthPaint);
    }

}
