package kd.sdk.sihc.soehrr.common.spread;

/**
 * A cell position: x the column, y the row, both 0-based.
 */
public class Point {

    public int x;

    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
