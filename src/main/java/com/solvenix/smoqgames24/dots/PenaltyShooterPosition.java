/*
 * Holds the penalty shooter's two start points, at x 0.47 and 0.53 on either side of the centre,
 * both at y 0.13.
 */
package com.solvenix.smoqgames24.dots;

import androidx.annotation.Keep;

import app.dots.Point2;

@Keep
public enum PenaltyShooterPosition {
	LEFT(new Point2(0.47f,0.13f)),
	RIGHT(new Point2(0.53f,0.13f));

	PenaltyShooterPosition(Point2 startPos){
		this.startPos = startPos;
	}

	public Point2 startPos;
}
