/*
 * Plays raw sound resources through MediaPlayer. Each play creates a new player, scales its volume
 * by the stored effects or sound setting, starts it and tracks it in players. When playback
 * completes, the player is released and removed from the list. pauseAll, resumeAll and releaseAll
 * act on the tracked players under the manager's lock. The static fadeIn and fadeOut ramp a given
 * player's volume in 100 ms steps on a Handler, separate from any manager.
 */
package audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class SoundManager
{
    private Context context;
    /**
     * Looping players never complete, so they stay in this list until releaseAll.
     */
    private List<MediaPlayer> players = new ArrayList<MediaPlayer>();

    public SoundManager(Context context)
    {
        this.context = context;
    }

    public static void fadeIn(final Context context, final MediaPlayer player, final int millisec)
    {
        final float targetVolume = VolumeSettings.getSoundScale(context);

        // new Handler() binds to the calling thread's Looper, so a fade must start on a thread
        // that has one.
        final Handler handler = new Handler();

        final float step = 100f;

        handler.postDelayed(new Runnable()
        {
            private float time = 0.0f;
            private float volume = 0.0f;

            public void run()
            {
                time += step;
                float endTime = millisec;
                // A linear ramp: for 500 ms at a sound scale of 0.5, the ticks at 100 to 500 ms
                // set 0.1, 0.2, 0.3, 0.4 and 0.5, then stop reposting.
                this.volume = targetVolume * (time) / endTime;
                // Any exception, for example from a released player, ends the ramp because the
                // next tick is never posted.
                try
                {
                    player.setVolume(this.volume, this.volume);

                    if (time < endTime)
                    {
                        handler.postDelayed(this, (long) step);
                    }
                }
                catch (Exception e)
                {
                }
            }
        }, (long) step);
    }

    public static void fadeOut(final Context context, final MediaPlayer player, final int millisec)
    {
        final float targetVolume = VolumeSettings.getSoundScale(context);

        final Handler handler = new Handler();

        final float step = 100f;

        handler.postDelayed(new Runnable()
        {
            private float time = millisec;
            private float volume = 0.0f;

            public void run()
            {
                time -= step;
                float endTime = millisec;
                // Counts down from millisec. For 300 ms at a scale of 0.6, the ticks set 0.4, 0.2
                // and 0.0, and then the player is paused rather than stopped.
                this.volume = targetVolume * (time) / endTime;
                try
                {

                    player.setVolume(this.volume, this.volume);

                    if (time > 0)
                    {
                        handler.postDelayed(this, (long) step);
                    }
                    else
                    {
                        player.pause();
                    }
                }
                catch (Exception e)
                {

                }
            }
        }, (long) step);
    }

    public static void playSound(final Context context, int resourceId)
    {
        // Uses a throwaway manager, so the sound is not tracked by any manager the caller holds;
        // only its own completion releases it.
        new SoundManager(context).play(resourceId, true);
    }

    public void pauseAll()
    {
        synchronized (this)
        {
            for (MediaPlayer player : players)
            {
                try
                {
                    player.pause();
                }
                catch (Exception e)
                {
                }
            }
        }
    }

    public void play(int resourceId, boolean forEffect)
    {
        playWithVolume(resourceId, false, 1f, forEffect);
    }

    public void playWithVolume(int resourceId, boolean loop, float vol, boolean forEffect)
    {
        // create returns null when the resource cannot be prepared, and the call then does
        // nothing.
        final MediaPlayer player = MediaPlayer.create(context, resourceId);
        if (player == null)
        {
            return;
        }
        player.setLooping(loop);
        // Effects and music use separate settings. With vol 1 and an effects setting of 50, the
        // player runs at 0.5.
        float volumeScale = forEffect ? VolumeSettings.getEffectsScale(context) : VolumeSettings.getSoundScale(context);
        float volume = vol * volumeScale;
        player.setVolume(volume, volume);
        player.start();
        // The list is guarded by the manager's lock, the same lock that pauseAll, resumeAll and
        // releaseAll take.
        synchronized (this)
        {
            players.add(player);
        }

        // On completion, the finished player is released and removed from the list.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
                synchronized (this)
                {
                    mp.release();
                    players.remove(mp);
                }
            }
        });
    }

    public void playLooped(int resourceId, boolean forEffect, boolean b)
    {
        playWithVolume(resourceId, true, 1f, forEffect);
    }

    public void releaseAll()
    {
        synchronized (this)
        {
            for (MediaPlayer player : players)
            {
                player.release();
            }
            // Clearing the list after release lets the same manager play new sounds.
            players.clear();
        }
    }

    public void resumeAll()
    {
        synchronized (this)
        {
            for (MediaPlayer player : players)
            {
                try
                {
                    player.start();
                }
                catch (Exception e)
                {
                }
            }
        }
    }
}
