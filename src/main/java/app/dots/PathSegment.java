/*
 * Start and end points of one straight-line move, read by SegmentCurve.
 */
package app.dots;

public class PathSegment {
    Point2 startPos;
    Point2 endPos;

    public PathSegment(Point2 startPos, Point2 endPos) {
        this.startPos = startPos;
        this.endPos = endPos;
    }
}
