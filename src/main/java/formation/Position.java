/*
 * Holds one pitch coordinate pair as public, mutable x and y doubles.
 */
package formation;

public class Position {
	
	public double x;
	public double y;
	
	public Position(double x, double y) {
		super();
		this.x = x;
		this.y = y;
	}
}
