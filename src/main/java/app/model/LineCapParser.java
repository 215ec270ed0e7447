/*
 * Line cap code of the animation file: 1 butt, 2 round, 3 square.
 */
package app.model;

import android.graphics.Paint;

public class LineCapParser {
    public static Paint.Cap parse(int lineCap) {
        switch (lineCap) {
            case 2:
                return Paint.Cap.ROUND;
            case 3:
                return Paint.Cap.SQUARE;
            default:
                return Paint.Cap.BUTT;
        }
    }
}
