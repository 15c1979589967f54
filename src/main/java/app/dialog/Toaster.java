/*
 * Holds a message and a host activity, and show() passes the message to the host's showToast. Both
 * factories cast the activity to MainActivity and ignore their toast argument; fromResource
 * resolves a string resource first.
 */
package app.dialog;

import android.app.Activity;

import app.game.MainActivity;

public class Toaster {
    private String text;
    private MainActivity host;

    public Toaster(MainActivity host, String text) {
        this.text = text;
        this.host = host;
    }

    public static Toaster fromResource(Activity host, int resource, int toast) {
        return new Toaster((MainActivity) host, host.getString(resource));
    }

    public static Toaster fromText(Activity host, String text, int toast) {
        return new Toaster((MainActivity) host, text);
    }

    public void show() {
        host.showToast(text);
    }
}
