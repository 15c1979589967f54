/*
 * Adds and overrides nothing, so all of its behaviour comes from MainActivity.
 */
package com.solvenix.smoqgames24.app;

import app.game.MainActivity;

public class Main2Activity extends MainActivity {

}
