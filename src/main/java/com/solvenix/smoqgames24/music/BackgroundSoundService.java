/*
 * An Android service, both bound and started, that plays a shuffled list of raw music tracks one
 * after another. The track order, the current index and the resume position are static, so a new
 * service instance continues the same track where the old one stopped. onCreate prepares the
 * player and onStartCommand starts the playlist. Bound clients reach the pause, resume, fade and
 * volume controls through LocalBinder.
 */
package com.solvenix.smoqgames24.music;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.smoqgames.belvelin24.R;

import audio.SoundManager;
import audio.VolumeSettings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class BackgroundSoundService extends Service {

    private static Random random = new Random();
    private static int trackIndex = 0;
    private static Integer tracks[] = {R.raw.t1, R.raw.t2, R.raw.t3, R.raw.t4};
    private static int savedPosition = 0;

    static {
        // The reshuffle after each pass needs two tracks outside the old last two for the first
        // two slots. With three tracks it could never find such an order.
        if (tracks.length < 4) {
            throw new RuntimeException("Musi byc trakow wiecej niz 3");
        }
        // Arrays.asList is a view over the array, so shuffling the list reorders tracks itself.
        List<Integer> list = Arrays.asList(tracks);
        Collections.shuffle(list);
        list.toArray(tracks);
    }

    private final IBinder binder = new LocalBinder();
    private boolean disabled = false;
    private boolean paused = false;
    private MediaPlayer player;

    public void resumeWithFade() {
        if (disabled) return;
        if (player != null) {
            player.start();
            SoundManager.fadeIn(this, player, 1000);
            paused = false;
        }
    }

    /**
     * Only the fade variants set paused, and that flag is what stops resume() and the next-track
     * handler from starting playback.
     */
    public void pauseWithFade() {
        if (disabled) return;
        if (player != null) {
            savedPosition = player.getCurrentPosition();
            SoundManager.fadeOut(this, player, 1000);
            paused = true;
        }
    }

    public void pause() {
        if (disabled) return;
        if (player != null) {
            player.pause();
        }
    }

    public void resume() {
        if (disabled) return;
        if (player != null && !paused) {
            player.start();
        }
    }

    private MediaPlayer createPlayer() {
        MediaPlayer player = MediaPlayer.create(this, tracks[trackIndex]);
        player.setLooping(false);
        applyVolume(player, VolumeSettings.getSoundScale(this));
        return player;
    }

    private void applyVolume(MediaPlayer player, float scale) {
        // Music plays at half the sound scale: a scale of 0.8 gives 0.4 on both channels.
        float volume = scale * 0.5f;
        player.setVolume(volume, volume);
    }

    private void startPlaylist() {
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                player.release();
                trackIndex = (trackIndex + 1) % tracks.length;
                // Index 0 after the increment means a full pass ended. Example: after order A B C
                // D, C and D are banned from the first two slots, so the new order starts with A
                // and B in either order.
                if (trackIndex == 0) {
                    List<Integer> list = Arrays.asList(tracks);
                    int t1 = tracks[tracks.length - 1];
                    int t2 = tracks[tracks.length - 2];
                    // reshuffle until neither of the last two tracks plays in the first two slots
                    do {
                        Collections.shuffle(list, random);
                    } while (list.get(0) == t1 || list.get(0) == t2 || list.get(1) == t1 || list.get(1) == t2);
                    list.toArray(tracks);
                }
                player = createPlayer();
                if (!paused) {
                    player.start();
                }
                // Re-attaching this listener keeps the chain going; otherwise playback would stop
                // after the new player's one track.
                player.setOnCompletionListener(this);
            }
        });
        // The position saved by pauseWithFade or onDestroy is used once here, then cleared.
        if (savedPosition != 0) {
            player.seekTo(savedPosition);
            savedPosition = 0;
        }
        player.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setVolume(float scale) {
        if (disabled) return;
        if (player != null) {
            applyVolume(player, scale);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        player = createPlayer();
    }

    @Override
    public void onStart(Intent intent, int startid) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startPlaylist();
        // The service asks to be restarted if the system stops it.
        return START_STICKY;
    }

    @Override
    public void onLowMemory() {
    }


    @Override
    public void onDestroy() {
        try {
            // If reading the position throws, the error is ignored so release still runs.
            savedPosition = player.getCurrentPosition();
        } catch (Exception e) {
        }
        player.release();
    }

    public class LocalBinder extends Binder {
        public BackgroundSoundService getService() {
            return BackgroundSoundService.this;
        }
    }
}
