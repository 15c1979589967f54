/*
 * Keeps the player's stadium look settings as integer preferences under short keys and turns them
 * into a StadiumStyle. The settings are the line, grass and field colours, the tifo, the grass
 * pattern and the ball. load reads each value from the SharedPreferences supplied by the base
 * class, and the getters and setters go through the IntPreference wrappers. buildSettings looks up
 * the stored grass pattern in GrassOptions.instance, so that number must be a valid index into the
 * list.
 */
package com.solvenix.smoqgames24.match;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import app.navigation.PreferencesBase;

public class MatchPreferences extends PreferencesBase {

    private IntPreference lineColor = new IntPreference("lc", Color.WHITE);

    private IntPreference grassColor = new IntPreference("gc", Color.WHITE);

    private IntPreference fieldColor = new IntPreference("fc", 0xFFFC1F00);

    private IntPreference tifoId = new IntPreference("tif", 1);

    /**
     * Stored as an index into GrassOptions.instance.options and resolved by buildSettings.
     */
    private IntPreference grassPattern = new IntPreference("gp", 0);

    private IntPreference ballId = new IntPreference("ball", 0);

    public MatchPreferences(Context context) {
        super(context);
    }


    @Override
    public void load() {
        // All six preferences are loaded from this one SharedPreferences object, so a new
        // preference added to the class needs its own load call here.
        SharedPreferences settings = getPreferences();
        lineColor.load(settings);
        grassColor.load(settings);
        fieldColor.load(settings);
        tifoId.load(settings);
        grassPattern.load(settings);
        ballId.load(settings);
    }

    public int getBallId() {
        return ballId.getValue();
    }

    public int getFieldColor() {
        return fieldColor.getValue();
    }

    public int getGrassColor() {
        return grassColor.getValue();
    }

    public int getGrassPattern() {
        return grassPattern.getValue();
    }

    public int getLineColor() {
        return lineColor.getValue();
    }

    public StadiumStyle buildSettings() {
        // A stored pattern outside the list makes ArrayList.get throw IndexOutOfBoundsException.
        // For example, 12 fails against the twelve entries. A new StadiumStyle is built on every
        // call.
        StadiumStyle stadiumStyle = new StadiumStyle(GrassOptions.instance.options.get(getGrassPattern()), getTifoId(), getLineColor()
                , getGrassColor(), getFieldColor());
        return stadiumStyle;
    }

    public int getTifoId() {
        return tifoId.getValue();
    }

    public void setBallId(int ballId) {
        this.ballId.setValue(ballId);
    }

    public void setFieldColor(int fieldColor) {
        this.fieldColor.setValue(fieldColor);
    }

    public void setGrassColor(int grassColor) {
        this.grassColor.setValue(grassColor);
    }

    public void setGrassPattern(int grassPattern) {
        this.grassPattern.setValue(grassPattern);
    }

    public void setLineColor(int lineColor) {
        this.lineColor.setValue(lineColor);
    }

    public void setTifoId(int tifoId) {
        this.tifoId.setValue(tifoId);
    }

}
