/*
 * Pairs a formation name with its array of pitch positions, each returned as stored.
 */
package formation;

public class Formation {
	
	public Position[] positions;
	String name;
	
	
	public Formation(String name, Position[] positions) {
		super();
		this.positions = positions;
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public Position[] getPositions(){
		return positions;
	}
	
}
