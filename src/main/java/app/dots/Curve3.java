/*
 * A three-axis path that callers sample one coordinate at a time.
 */
package app.dots;

public interface Curve3 {
    float sampleX(float t);
    float sampleY(float t);
    float sampleZ(float t);
}
