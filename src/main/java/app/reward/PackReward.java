/*
 * A reward that stores only a pack code. It looks the pack up in PackCatalog.defaultCatalog
 * whenever it needs the pack's view, name or image, and granting inserts the code into the store.
 */
package app.reward;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import app.game.CardViews;
import app.game.MainActivity;
import app.pack.CardCollection;
import app.pack.PackCatalog;
import app.pack.PackType2;
import app.util.ResourceHelper;

/**
 * A pack reward: granting puts the pack into My Packs, to be opened later.
 */
public class PackReward extends Reward {

    private final String packCode;

    public PackReward(PackType2 pack) {
        // The pack's label is used as its code, so it has to be a code that the catalog's
        // getByCode knows.
        this(pack.getLabel());
    }

    public PackReward(String packCode) {
        this.packCode = packCode;
    }

    /**
     * The pack's code, as PackCatalog knows it.
     */
    public String getPackType() {
        return packCode;
    }

    private CardCollection getPack() {
        // The lookup runs on each call; nothing is cached.
        return PackCatalog.defaultCatalog.getByCode(packCode);
    }

    /**
     * The noClick flag is not used here.
     */
    @Override
    public void bindView(MainActivity activity, ViewGroup container, boolean noClick) {
        CardViews.addPackView(activity, getPack(), container);
    }

    @Override
    public Object grant(MainActivity activity) {
        // The result of the store's insertCase is passed on as the granted object.
        return activity.getAppComponent().getStore().insertCase(packCode);
    }

    @Override
    public String getDescription(MainActivity activity) {
        return getPack().name;
    }

    @Override
    public Bitmap getBitmap(MainActivity activity) {
        return new ResourceHelper(activity).loadResourceBitmap(getPack().imageResId);
    }
}
