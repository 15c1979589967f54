/*
 * Stores the effects and sound volumes as integers in the default shared preferences, reading 50
 * when a value is unset. The scale getters divide by 100, so 50 becomes 0.5 for MediaPlayer
 * volumes. setSoundVolume also pushes the new level to the activity's music, while
 * setEffectsVolume only stores it, so the change reaches the next effect played.
 */
package audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.game.MainActivity;

public class VolumeSettings
{
    public static int getEffectsVolume(Context context)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        int defVolume = 50;
        return sp.getInt("effects_volume", defVolume);
    }

    public static float getEffectsScale(Context context)
    {
        return getEffectsVolume(context) / 100f;
    }

    public static int getSoundVolume(Context context)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        int defVolume = 50;
        return sp.getInt("sound_volume", defVolume);
    }

    public static float getSoundScale(Context context)
    {
        return getSoundVolume(context) / 100f;
    }

    public static void setEffectsVolume(Context context, int value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("effects_volume", value);
        // apply writes to disk in the background, but a read straight afterwards already returns
        // the new value.
        edit.apply();
    }

    public static void setSoundVolume(MainActivity mainActivity, int value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mainActivity);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("sound_volume", value);
        edit.apply();

        mainActivity.setMusicVolume(value / 100f);
    }
}
