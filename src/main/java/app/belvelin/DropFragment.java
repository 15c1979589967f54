/*
 * Runs a one-shot card drop animation and hands control back to a listener when it ends. After the
 * root is laid out, startDrop asks the listener for the reward list and a drop simulator. It
 * builds a composed bitmap for each index the simulator marks as unique, blurs the container and
 * scales the drop and glass views in. It then starts the drop view with those bitmaps, the first
 * roll row and the listener's Random. When the drop view reports it has finished drawing, the
 * listener is told and the screen becomes dismissable again.
 */
package app.belvelin;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.solvenix.smoqgames24.drop.DropView;
import com.solvenix.smoqgames24.drop.Rarity;
import com.smoqgames.belvelin24.R;

import jp.wasabeef.blurry.Blurry;

import app.drop.DropSimulator;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.pack.BelveLinPresenter;

import app.reward.Reward;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class DropFragment extends BaseFragment implements BelveLinPresenter.PackPanel {

    /**
     * Supplies the drop's inputs. startDrop calls getCards before getMatchState, and getRarity
     * picks the gradient for each shown card.
     */
    public interface DropListener {
        void onDropReady(DropFragment fragment);
        List<Reward> getCards();
        DropSimulator getMatchState();
        Random getRandom();

        Rarity getRarity(Reward r);
    }

    DropListener listener;

    private DropView dropView;

    private View glassView;
    private ViewGroup container;

    /**
     * Starts as true so the screen can be dismissed before any drop starts; it is false while the
     * drop is running.
     */
    private boolean ready = true;

    /**
     * Builds a frame that is size tall and size*4/3 wide. The card is scaled to size height,
     * keeping its aspect ratio, and centred horizontally, and the gradient is drawn starting at
     * 362/512 of the height. Example: size 512 and a 300x400 card give a 384-wide card on a
     * 682-wide frame, drawn at x 149, with the gradient from y 362. startDrop scales each gradient
     * to 150/512 of the height, so the gradient ends at the bottom edge.
     */
    public static Bitmap composeCardBitmap(int size, Bitmap cardBitmap, Bitmap gradientBitmap) {
        int newCardWidth = size * cardBitmap.getWidth() / cardBitmap.getHeight();
        Bitmap cardResized = Bitmap.createScaledBitmap(cardBitmap, newCardWidth, size, false);
        int newBitmapWidth = size * 4 / 3;
        Bitmap newBitmap = Bitmap.createBitmap(newBitmapWidth, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.parseColor("#33000000"));
        canvas.drawBitmap(gradientBitmap, 0, size * 362 / 512, null);
        canvas.drawBitmap(cardResized, (newBitmapWidth - newCardWidth) / 2, 0, null);

        return newBitmap;
    }

    private void onDropFinished() {
        // The listener is called before ready is set back to true, so isDismissable still returns
        // false during onDropReady.
        listener.onDropReady(this);
        ready = true;
    }

    private void startDrop() {
        // Cleared first, so the screen cannot be dismissed until onDropFinished runs.
        ready = false;
        List<Reward> cards = listener.getCards();
        DropSimulator drop = listener.getMatchState();
        Set<Integer> wins = drop.getUniqueIndices();
        int[] slots = drop.getRolls()[0];

        // Item size comes from the drop view's height, which is why startDrop only runs after the
        // root layout pass.
        int dropItemSize = dropView.getHeight();

        Map<Rarity, Bitmap> gradientBitmaps = new HashMap<>();

        // One scaled gradient per rarity is prepared up front, so each card lookup below is a map
        // read.
        for (Rarity rarity : Rarity.values()) {
            gradientBitmaps.put(rarity, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(hostActivity.getResources(), rarity.getGradientResIdForDraw()), dropItemSize * 4 / 3, dropItemSize * 150 / 512, false));
        }

        Bitmap[] result = new Bitmap[cards.size()];

        Map<Integer, Bitmap> usedBitmaps = new HashMap<>();

        // Only indices in the simulator's unique set get a bitmap. usedBitmaps maps each such
        // index in cards to its composed bitmap for the drop view.
        for (int i = 0; i < cards.size(); i++) {
            if (wins.contains(i)) {
                Reward card = cards.get(i);
                result[i] = composeCardBitmap(dropItemSize, card.getBitmap((MainActivity) hostActivity), gradientBitmaps.get(listener.getRarity(card)));
                usedBitmaps.put(i, result[i]);
            }
        }

        Blurry.with(hostActivity)
                .radius(25)
                .sampling(2)
                .onto(container);

        ObjectAnimator dropAnimator = ObjectAnimator.ofFloat(dropView, "scaleY", 0f, 1f);
        dropAnimator.setDuration(400);
        dropAnimator.setInterpolator(new AccelerateInterpolator());
        dropAnimator.start();

        ObjectAnimator glassAnimator = ObjectAnimator.ofFloat(glassView, "scaleY", 0f, 1f);
        glassAnimator.setDuration(400);
        glassAnimator.setInterpolator(new AccelerateInterpolator());
        glassAnimator.start();
        glassView.setVisibility(View.VISIBLE);

        dropView.setOnFinishDrawListener(() -> {
            onDropFinished();
        });

        dropView.startRandom(usedBitmaps, slots, listener.getRandom());
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_pack_and_play_drop, container, false);
    }

    @Override
    protected void setupViews() {
        container = rootView.findViewById(R.id.main_containter);
        glassView = rootView.findViewById(R.id.glass);
        dropView = container.findViewById(R.id.gameView);
        // The surface view is placed on top and given a transparent pixel format, so only what it
        // draws covers the blurred layout beneath it.
        dropView.setZOrderOnTop(true);
        SurfaceHolder holder = dropView.getHolder();
        holder.setFormat(PixelFormat.TRANSPARENT);

        onRootLayout(() -> {
            startDrop();
        });
    }

    @Override
    public boolean isDismissable() {
        return ready;
    }
}
