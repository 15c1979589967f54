/*
 * Shows achievement messages one at a time in a top sheet and queues any that arrive while one is
 * on screen. enqueue displays an item at once when idle. Each display hands showNext to the
 * animator as its completion callback. showNext then displays the next queued item, or marks the
 * popup idle when the queue is empty.
 */
package app.game;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.app.TopSheetBehavior;
import com.solvenix.smoqgames24.app.TopSheetAnimator;
import com.smoqgames.belvelin24.R;

import audio.SoundManager;

import java.util.LinkedList;
import java.util.Queue;

public class AchievementPopup {
    private Activity activity;
    Queue<AchievementItem> queue = new LinkedList<>();
    private TopSheetBehavior topSheet;
    private TextView descText;
    private ImageView achievementImage;
    /**
     * Set by the first enqueue and cleared only when showNext finds the queue empty. While it is
     * set, enqueue only queues, so two items never share the sheet.
     */
    boolean busy = false;

    public AchievementPopup(ViewGroup topSheetContainer, Activity activity) {
        topSheet = TopSheetBehavior.from(topSheetContainer);
        topSheet.setState(5);
        descText = (TextView) topSheetContainer.findViewById(R.id.desc_text);
        achievementImage = (ImageView) topSheetContainer.findViewById(R.id.achievement_image);
        this.activity = activity;
    }

    private void showNext() {
        if (queue.isEmpty()) {
            busy = false;
            return;
        } else {
            AchievementItem aItem = queue.poll();
            display(aItem);
        }
    }

    private void display(AchievementItem item) {
        if (item.sound) {
            SoundManager.playSound(activity, R.raw.achievement_sound);
        }
        // Chaining through the callback keeps arrival order: three items enqueued together show
        // first, second, third, each after the previous message completes.
        TopSheetAnimator.showMessage(topSheet, item.description, descText, achievementImage, item.imageId, 3000, () -> {
            showNext();
        });
    }

    public void enqueue(AchievementItem item) {
        if (!busy) {
            busy = true;
            display(item);
        } else {
            queue.add(item);
        }
    }

    public static class AchievementItem {
        String description;
        int imageId;
        boolean sound;

        public AchievementItem(String description, int imageId, boolean sound) {
            this.description = description;
            this.imageId = imageId;
            this.sound = sound;
        }
    }
}
