/*
 * Gives the goalkeeper's left, middle and right end points at the ball's bottom x values of 0.45,
 * 0.5 and 0.55, all at y 0.005, each with an id equal to its order.
 */
package com.solvenix.smoqgames24.dots;

import androidx.annotation.Keep;

import app.dots.Point2;

@Keep
public enum PenaltyGKPosition {
	LEFT(new Point2(0.45f,0.005f), 0),
	MIDDlE(new Point2(0.5f,0.005f), 1),
	RIGHT(new Point2(0.55f,0.005f), 2);

	PenaltyGKPosition(Point2 endPos, int id){
		this.id = id;
		this.endPos = endPos;
	}

	public int id;
	public Point2 endPos;
}
