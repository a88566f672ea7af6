/*
 * Custom view that outlines a green, 5 px, round-jointed rectangle centred vertically in itself.
 * The paint is prepared once in the constructor and reused by each onDraw.
 */
package mobile.quick.quote.loginMotorPI.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DrawRectView extends View {

    private final int paintColor = Color.GREEN;

    private Paint drawPaint;

    /**
     * Two-argument constructor, the one LayoutInflater calls when the view is declared in XML.
     */
    public DrawRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setupPaint();
    }

    private void setupPaint() {

        drawPaint = new Paint();
        drawPaint.setColor(paintColor);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeWidth(5);
        // STROKE draws only the outline, leaving the area inside the rectangle visible.
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Rectangle is inset 100 px from each side and spans 400 px around half of getHeight().
        // For example, height 1600 gives top 600 and bottom 1000.
        int leftx = 100;
        int topy = (getHeight() / 2 )- 200;
        int rightx = getWidth()-100;
        int boty = (getHeight() / 2 )+ 200;
        canvas.drawRect(leftx, topy, rightx, boty, drawPaint);
    }
}
