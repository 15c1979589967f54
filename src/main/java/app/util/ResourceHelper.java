/*
 * Combines Activity-bound loading of images and strings with static helpers for keyboards, popup
 * progress states, view-tree teardown, locale and number formatting. Instance image lookups reach
 * the APK assets through loadDrawable and loadBitmap, which prepend a fixed four-byte prefix to
 * each asset stream before decoding. Several lookups first ask canShowImages and, when it says no,
 * return null or a default image. Failure handling differs between methods: some loaders return
 * null, while decodeAssetBitmap, loadAssetDrawable and getLocalizedString throw RuntimeException,
 * so callers must know which kind they call.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.solvenix.smoqgames24.app.OpenPackApplication;
import app.game.MainActivity;
import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.text.NumberFormat;
import java.util.Locale;

public class ResourceHelper {
    /**
     * Source of assets, resources, system services and the application object for every instance
     * method.
     */
    private final Activity activity;
    /**
     * Cached once so that resource-name lookups in getStringResourceId don't query the package on
     * each call.
     */
    private final String packageName;

    public ResourceHelper(Activity activity) {
        this.activity = activity;
        this.packageName = activity.getPackageName();
    }

    /**
     * remaining is in seconds and only the largest whole unit is shown. The comparisons are
     * strict: 90000 gives 1 day, but exactly 86400 falls through to 24 hours, and exactly 60 gives
     * 60 seconds. The count chooses the plural form and also fills the format argument.
     */
    public static String formatRemainingTime(long remaining, Resources resources) {
        String remainingStr;
        if(remaining > 86400) {
            int days = (int) (remaining / 86400);
            remainingStr = resources.getQuantityString(R.plurals.days_remaining, days, days);
        } else if(remaining > 3600) {
            int hours = (int) (remaining / 3600);
            remainingStr = resources.getQuantityString(R.plurals.hours_remaining, hours, hours);
        } else if(remaining > 60) {
            int minutes = (int) (remaining / 60);
            remainingStr = resources.getQuantityString(R.plurals.minutes_remaining, minutes, minutes);
        } else {
            remainingStr = resources.getQuantityString(R.plurals.seconds_remaining, (int) remaining, (int) remaining);
        }
        return remainingStr;
    }

    /**
     * focusedView must not be null, because its window token is read before the keyboard is
     * hidden.
     */
    public static void hideSoftInput(Activity activity, View focusedView) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    /**
     * Does nothing when no view in the activity has focus.
     */
    public static void hideKeyboard(Activity context) {
        View view = context.getCurrentFocus();
        if (view != null) {
            hideSoftInput(context, view);
        }
    }

    public static void removeGlobalLayoutListener(View oldView, ViewTreeObserver.OnGlobalLayoutListener listener) {
        oldView.getViewTreeObserver().removeOnGlobalLayoutListener(
                listener);
    }

    /**
     * Each id must be present in the group; otherwise findViewById returns null and the loop
     * throws.
     */
    public static void setBackgroundForIds(ViewGroup scrollView, int backgroundId, int... idList) {
        for (int id : idList) {
            scrollView.findViewById(id).setBackgroundResource(backgroundId);
        }
    }

    /**
     * locale is a language code passed to the Locale constructor. The JVM default is changed as
     * well as the activity's resource configuration, so number formatting elsewhere, such as
     * formatCount, also follows it.
     */
    public static void setLocale(Activity activity, String locale) {
        Locale locale1 = new Locale(locale);
        Locale.setDefault(locale1);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale1);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void setGridColumns(FragmentActivity activity, GridView gridView) {
        setGridColumnsWithExtra(activity, gridView, false);
    }

    public static void setGridColumnsWithExtra(FragmentActivity activity, GridView gridView, boolean extra) {
        // Columns come from getGridColumnCount, plus one when extra is set; for example, 600 dp
        // gives 4 columns, or 5 with extra.
        gridView.setNumColumns(new ResourceHelper(activity).getGridColumnCount() + (extra ? 1 : 0));
    }

    /**
     * Replaces the OK label with an animated progress image and disables the popup so it can't be
     * pressed twice. hideProgress undoes these three changes.
     */
    public static void showProgress(ViewGroup popupView) {
        TextView okText = (TextView) popupView.findViewById(R.id.ok_button_text);
        ImageView progressBar = (ImageView) popupView.findViewById(R.id.progress_bar);
        if (okText != null && progressBar != null) { //jest progress w środku layoutu
            popupView.setEnabled(false);
            okText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            startProgressAnimation(progressBar);
        }
    }

    /**
     * Unlike showProgress, there is no null check, so the layout must contain the ok, cancel and
     * outside progress views. Both buttons are hidden rather than disabled.
     */
    public static void showProgressOutside(ViewGroup popupFrame) {
        View okButton = popupFrame.findViewById(R.id.ok_button);
        View cancelButton = popupFrame.findViewById(R.id.cancel_button);
        ImageView progressBar = (ImageView) popupFrame.findViewById(R.id.progress_bar_outside);
        okButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        startProgressAnimation(progressBar);
    }

    /**
     * The image's drawable must be an AnimationDrawable, or the cast throws. When it has no
     * drawable, only a warning is logged.
     */
    public static void startProgressAnimation(ImageView progressBar) {
        AnimationDrawable animationDrawable = (AnimationDrawable) progressBar.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.start();
        } else {
            Log.w("smok", "drawable empty");
        }
    }

    /**
     * Releases drawables depth-first and then detaches children from each group. Children of an
     * AdapterView are skipped, because its adapter manages them and removeAllViews is not
     * supported there.
     */
    public static void recycleViewTree(View view) {
        if (view == null) {
            return;
        }

        releaseViewResources(view);

        if (view instanceof ViewGroup && !(view instanceof android.widget.AdapterView)) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                recycleViewTree(vg.getChildAt(i));
            }
            vg.removeAllViews();
        }
    }

    /**
     * When the global animator duration scale differs from 1, including when the setting is
     * missing and the 0.0 default is read, the scale is forced to 1 through the
     * ValueAnimator.setDurationScale method found by reflection. Any Throwable from the lookup or
     * the call is discarded, leaving the scale unchanged.
     */
    public static void restoreAnimatorScale(Context context) {
        float durationScale = Settings.Global.getFloat(context.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 0.0f);

        if (durationScale != 1.0f) {
            try {
                Class<?> valueAnimatorClass = Class.forName("android.animation.ValueAnimator");
                java.lang.reflect.Method setDurationScale = valueAnimatorClass.getMethod("setDurationScale", float.class);
                setDurationScale.invoke(null, 1.0f);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Same traversal as recycleViewTree, but the children stay attached to their parents.
     */
    public static void clearViewTree(View view) {
        if (view == null) {
            return;
        }

        releaseViewResources(view);

        if (view instanceof ViewGroup && !(view instanceof android.widget.AdapterView)) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                clearViewTree(vg.getChildAt(i));
            }
        }
    }

    public static void releaseViewResources(View view) {
        if (view == null) {
            return;
        }

        // Dropping the background's callback first stops it from invalidating or scheduling on
        // this view after detaching.
        if(view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }

        if(view.getBackground() != null) {
            view.setBackground(null);
        }

        // Only ImageView foreground drawables are cleared; other view types keep theirs.
        if (view instanceof ImageView) {
            ImageView image = (ImageView) view;
            if(image.getDrawable() != null) {
                image.setImageDrawable(null);
            }
        }
    }

    public static void hideProgress(ViewGroup popupView) {
        TextView okText = (TextView) popupView.findViewById(R.id.ok_button_text);
        ImageView progressBar = (ImageView) popupView.findViewById(R.id.progress_bar);
        if (okText != null && progressBar != null) { //jest progress w środku layoutu
            popupView.setEnabled(true);
            progressBar.setVisibility(View.GONE);
            okText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Grouping follows the default locale, for example "1,234,567 Coins" in English, while the
     * suffix is a fixed, untranslated string.
     */
    public static String formatCoins(long coins) {
        return NumberFormat.getIntegerInstance().format(coins) + " Coins";
    }

    public static String formatCount(long count) {
        return NumberFormat.getIntegerInstance().format(count);
    }

    public static String formatIntCount(int count) {
        return NumberFormat.getIntegerInstance().format(count);
    }

    public static String formatCountLong(long coins) {
        return NumberFormat.getIntegerInstance().format(coins);
    }

    public static int getColor(Resources resources, int colorId) {
        return ResourcesCompat.getColor(resources, colorId, null);
    }

    /**
     * Goes through loadPngWithHeader, so filename is a raw asset path with no extension added, and
     * a missing file gives null.
     */
    private Bitmap loadBitmap(String filename) {
        return loadPngWithHeader(filename);
    }

    /**
     * Reads dirname/filename.png and throws RuntimeException when the asset is missing;
     * loadAssetBitmapOrNull returns null instead.
     */
    public Bitmap loadAssetBitmap(String dirname, String filename) {
        return decodeAssetBitmap(dirname + "/" + filename + ".png");
    }

    public Bitmap loadAssetBitmapOrNull(String dirname, String filename) {
        AssetManager manager = activity.getAssets();
        try {
            return BitmapFactory.decodeStream(manager.open(dirname + "/" + filename + ".png"));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Reads flags/f_<flagId>.png, for example flags/f_12.png, and throws when the flag is absent.
     */
    public Drawable getFlagDrawable(int flagId) {
        return loadAssetDrawable("flags", "f_" + flagId);
    }

    public Drawable loadAssetDrawable(String dirname, String filename) {
        AssetManager manager = activity.getAssets();
        try {
            return Drawable.createFromStream(manager.open(dirname + "/" + filename + ".png"), null);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns null without touching assets when canShowImages is false, and also when the league
     * image can't be opened.
     */
    public Drawable getLeagueDrawable(int leagueId) {
        if(!canShowImages()) {
            return null;
        }
        return loadDrawable("leagues/" + leagueId);
    }

    /**
     * The default player drawable is fetched first because it serves both when images are not
     * allowed and when the specific file is missing. LEGEND cards read icons/<iconId>; every other
     * type reads players/<playerId>.
     */
    public Drawable getCardDrawable(int iconId, int playerId, CardType cardType, boolean highQuality) {
        OpenPackApplication openPackApplication = ((OpenPackApplication) activity.getApplication());
        Drawable defaultDrawable = openPackApplication.getDataComponent().getPlayerDrawable(activity, highQuality);
        if(!canShowImages()) {
            return defaultDrawable;
        }
        Drawable drawable = loadDrawable(cardType == CardType.LEGEND ? "icons/" + iconId :
                "players/" + playerId);
        return drawable != null ? drawable : defaultDrawable;
    }

    /**
     * -1 means no image, so null is returned before any asset is read.
     */
    public Drawable getTotwDrawable(int totwImgId, int highQuality, CardType cardType) {
        if(totwImgId == -1) {
            return null;
        }
        if(!canShowImages()) {
            return null;
        }
        return loadDrawable("totw/" + totwImgId);
    }

    public Drawable getPrizeDrawable(String prizeImgName) {
        return loadAssetDrawable("prizes", prizeImgName);
    }

    /**
     * Outside MainActivity images are always allowed; inside it, the answer comes from
     * shouldShowDraftPrompt.
     */
    public boolean canShowImages() {
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            return mainActivity.shouldShowDraftPrompt();
        }
        return true;
    }

    /**
     * Uses the configuration's width in dp: below 500 gives 3, 500 to 799 gives 4, and 800 or more
     * gives 5.
     */
    public int getGridColumnCount() {
        int width = activity.getResources().getConfiguration().screenWidthDp;
        if(width < 500) {
            return 3;
        } else if(width < 800) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * getIdentifier returns 0 when no string resource has this name, which is turned into an
     * exception carrying the name.
     */
    public String getLocalizedString(String textId) {
        int id = getStringResourceId(textId);
        if (id == 0) {
            throw new RuntimeException("Brak string dla [" + textId + "]");
        }
        return activity.getString(id);
    }

    /**
     * Same lookup, but a missing name yields an empty string instead of an exception.
     */
    public String getLocalizedStringOrEmpty(String textId) {
        int id = getStringResourceId(textId);
        if (id == 0) {
            return "";
        }
        return activity.getString(id);
    }

    public int getStringResourceId(String textId) {
        return activity.getResources().getIdentifier(textId, "string", packageName);
    }

    /**
     * Returns false when there is no active network, as well as when the active one is not
     * connected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    /**
     * Divides by the display density; for example, 32 px at density 2.0 gives 16 dp.
     */
    public float pxToDp(Context context, float px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return px / displayMetrics.density;
    }

    /**
     * The argument is in dp. On a density of 2.0, an input of 16 returns 32, and
     * the fraction is truncated by the cast.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, activity.getResources().getDisplayMetrics());
    }

    /**
     * The fixed prefix is read before the asset's own bytes, so the asset file is expected to lack
     * those leading bytes. Returns null if the asset can't be opened; a decode failure also gives
     * null from BitmapFactory.
     */
    public Bitmap loadPngWithHeader(String filename) {
        AssetManager manager = activity.getAssets();
        try {
            InputStream stream = manager.open(filename);
            byte[] magic = new byte[]{
                    (byte) 0x89,  // 'non UTF-8'
                    (byte) 0x50,  // 'P'
                    (byte) 0x4E,  // 'N'
                    (byte) 0x47   // 'G'
            };
            ByteArrayInputStream head = new ByteArrayInputStream(magic);
            return BitmapFactory.decodeStream(new SequenceInputStream(head, stream));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Same prefixing as loadPngWithHeader, producing a Drawable instead of a Bitmap, with null on
     * a missing asset.
     */
    public Drawable loadPngDrawable(String filename) {
        AssetManager manager = activity.getAssets();
        try {
            byte[] magic = new byte[]{
                    (byte) 0x89,  // 'non UTF-8'
                    (byte) 0x50,  // 'P'
                    (byte) 0x4E,  // 'N'
                    (byte) 0x47   // 'G'
            };
            InputStream stream1 = manager.open(filename);
            ByteArrayInputStream head = new ByteArrayInputStream(magic);
            return Drawable.createFromStream(new SequenceInputStream(head, stream1), null);
        } catch (IOException e) {
            return null;
        }
    }

    public Drawable getDrawableById(int drawableId) {
        return ContextCompat.getDrawable(activity, drawableId);
    }

    /**
     * Every drawable lookup by asset path goes through here, so paths are given without an
     * extension.
     */
    public Drawable loadDrawable(String filename) {
        return loadPngDrawable(filename);
    }

    public Drawable getDefaultHerbDrawable() {
        return loadDrawable("herb/0");
    }

    public String getLocalizedText(String textId) {
        return getLocalizedString(textId);
    }

    /**
     * The code is lowercased and prefixed, so "GK" looks up "pos_gk". If no such string exists,
     * the error is logged and the raw code is shown; a null code gives null.
     */
    public String getPositionLabel(String pos) {
        if (pos != null) {
            try {
                return getLocalizedString("pos_" + pos.toLowerCase());
            } catch (Exception e) {
                Log.e("smok", "Position: " + pos);
                return pos;
            }
        } else {
            return null;
        }
    }

    public Drawable getManagerDrawable(int playerId) {
        return loadDrawable("managers/" + playerId);
    }

    public Bitmap loadResourceBitmap(int bgResId) {
        Resources resources = activity.getResources();
        return BitmapFactory.decodeResource(resources, bgResId);
    }

    /**
     * When images are not allowed, the high-quality placeholder is used regardless of highQuality.
     * When the specific image is missing, highQuality selects between players/0.png and
     * players/0b.png, and these placeholders must exist or decodeAssetBitmap throws.
     */
    public Bitmap getCardBitmap(int iconId, int playerId, CardType cardType, boolean highQuality) {
        if(!canShowImages()) {
            return decodeAssetBitmap("players/0.png");
        }
        Bitmap bitmap = loadBitmap(cardType == CardType.LEGEND ? "icons/" + iconId :
                "players/" + playerId);
        if (bitmap != null) {
            return bitmap;
        } else {
            if (highQuality) {
                return decodeAssetBitmap("players/0.png");
            } else {
                return decodeAssetBitmap("players/0b.png");
            }
        }
    }

    /**
     * Returns null when images are not allowed or when herb/<id> can't be opened.
     */
    public Drawable getHerbDrawable(int id) {
        if(!canShowImages()) {
            return null;
        }
        return loadDrawable("herb/" + id);
    }

    public Bitmap getHerbBitmap(int id) {
        if(!canShowImages()) {
            return null;
        }
        return loadBitmap("herb/" + id);
    }

    /**
     * Negative ids select flags: -7 loads flag 7, while 0 and above load herbs.
     */
    public Drawable getHerbOrFlagDrawable(int herbId) {
        return herbId >= 0 ? getHerbDrawable(herbId): getFlagDrawable(-herbId);
    }

    public Drawable getFlagOrHerbDrawable(boolean isFlag, int id) {
        return isFlag ? getFlagDrawable(id): getHerbDrawable(id);
    }

    /**
     * imagePath is used as is, extension included, and a missing asset becomes a RuntimeException.
     */
    public Bitmap decodeAssetBitmap(String imagePath) {
        AssetManager manager = activity.getAssets();
        try {
            return BitmapFactory.decodeStream(manager.open(imagePath +""));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
