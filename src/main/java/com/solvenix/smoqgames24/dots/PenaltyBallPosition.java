/*
 * Lists the five end points a penalty ball can travel to, each with an id equal to its declaration
 * order.
 */
package com.solvenix.smoqgames24.dots;

import androidx.annotation.Keep;

import app.dots.Vector3;

@Keep
public enum PenaltyBallPosition {
	/**
	 * Bottom targets sit at x 0.45, 0.5 and 0.55 with y 0. The two out positions lie wider, at 0.4
	 * and 0.6 with y -0.1.
	 */
	LEFT_BOTTOM(new Vector3(0.45f, 0.0f, 0.0f), 0),
	MIDDlE_BOTTOM(new Vector3(0.5f, 0.0f, 0.0f), 1),
	RIGHT_BOTTOM(new Vector3(0.55f, 0.0f, 0.0f), 2),
	RIGHT_OUT(new Vector3(0.6f, -0.1f, 0.0f), 3),
	LEFT_OUT(new Vector3(0.4f, -0.1f, 0.0f), 4);

	PenaltyBallPosition(Vector3 endPos, int id){
		this.id = id;
		this.endPos = endPos;
	}

	public int id;
	public Vector3 endPos;
}
