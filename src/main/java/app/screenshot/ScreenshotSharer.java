/*
 * Captures a view as a bitmap, saves it as an image and opens the system share chooser for it,
 * with share as the only entry point. On Android Q and later the image goes through MediaStore and
 * is shared by its content URI. Older versions first need storage write permission, then write a
 * file under external storage and share it through a FileProvider. Failures while capturing or
 * saving show a short toast and are not propagated.
 */
package app.screenshot;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.smoqgames.belvelin24.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.dialog.Toaster;

public class ScreenshotSharer {
    private Activity activity;
    private ScreenshotSharer(Activity activity){
        this.activity = activity;
    }

    /**
     * Used on the Q-and-later path, where the MediaStore content URI can be shared as is without a
     * FileProvider.
     */
    private void shareUri(Uri uri){
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(share, "Share"));
    }

    private boolean isStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {  //we can read and write the media
            return true;
        }
        else
            return false;
    }

    /**
     * When the permission is missing, this requests it with request code 1 and returns false, so
     * the current screenshot is skipped.
     */
    private boolean checkStoragePermission() {
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Log.v("smok","Permission is granted");
            return true;
        } else {

            Log.v("smok","Permission is revoked");
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
    }

    /**
     * RELATIVE_PATH and IS_PENDING exist only from Android Q, which is why takeScreenshot calls
     * this method only on those versions.
     */
    private Uri saveToMediaStore(Bitmap bitmap, String fileName, String albumName) throws IOException {
        final ContentResolver resolver = activity.getContentResolver();
        final ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        String path = Environment.DIRECTORY_PICTURES + "/" + albumName;
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
        // IS_PENDING set to 1 hides the entry from other apps while its bytes are written; it is
        // reset to 0 once the stream is closed.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        final Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);


        final OutputStream stream = resolver.openOutputStream (imageUri);
        // Android ignores the quality value for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.flush();
        stream.close();

        contentValues.clear();
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
        resolver.update(imageUri, contentValues, null, null);

        return imageUri;
    }

    private File saveToFile(Bitmap bitmap) {
        // Images go into a Screenshots folder at the external storage root; unmounted storage or a
        // failed mkdirs is only logged, and writing still goes ahead.
        String baseFolder = Environment.getExternalStorageDirectory().getAbsolutePath();
        if(!isStorageMounted()) {
            Log.i("smok", "External storego is not writable");
        }

        File file;
        File dir = new File(baseFolder + "/Screenshots");
        if(!dir.exists()) {
            Log.i("smok", "dir not exits");
            boolean mkdir = dir.mkdirs();
            if(!mkdir)
                Log.i("smok", "failed to create dir");
        }

        String fname = "screen" +".jpg";
        file = new File(dir, fname);
        // The fixed name means each save replaces the previous screen.jpg.
        if (file.exists ()) {
            Log.i("smok", "file exists");
            file.delete ();
        }

        try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            // Besides the file, a copy of the bitmap is also inserted into the system image
            // gallery.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "", "");
            stream.flush();
            stream.close();
        } catch (Exception e) {
            // A write failure is rethrown unchecked and reaches the catch in takeScreenshot, which
            // shows a toast.
            throw new RuntimeException(e);
        }

        return file;
    }

    private void takeScreenshot(View viewToCapture, View topElement, boolean extendForHeader) {
        // The || short-circuits, so on Q and later the storage permission is never checked or
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || checkStoragePermission()) {
            try {
                Bitmap bitmap = BitmapCapture.capture(viewToCapture, topElement, extendForHeader);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    Uri storedUri = saveToMediaStore(bitmap, "screen.jpg", "Screenshots");
                    shareUri(storedUri);
                }else{
                    File result = saveToFile(bitmap);
                    shareFile(result);
                }

            } catch (Exception e) {
                Toaster.fromText(activity, "Can't make a screenshot", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    private void shareFile(File fileDir) {
        // getUriForFile throws unless this authority matches a FileProvider configured for the
        // app.
        Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(),"com.smoqgames.belvelin24.fileprovider", fileDir);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        shareIntent.setType("image/*");

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");

        try {
            activity.startActivity(Intent.createChooser(shareIntent, "Share screenshot"));
        }catch (ActivityNotFoundException ex) {
            Toaster.fromText(activity, "No App available!", Toast.LENGTH_SHORT).show();
            return;
        }

        Toaster.fromResource(activity, R.string.screenshot_saved, Toast.LENGTH_SHORT).show();
    }

    public static void share(Activity activity, View viewToCapture, View topElement, boolean extendForHeader) {
        // Each call builds a fresh instance bound to the given activity.
        new ScreenshotSharer(activity).takeScreenshot(viewToCapture, topElement, extendForHeader);
    }
}
