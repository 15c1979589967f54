/*
 * Shows a dialog with an image built from a message's bytes, an optional link and a close button.
 * showPhotoToast inflates the layout, wires the image and close handlers to the same dialog and
 * sets the window styling. It then shows the dialog and returns it so that the caller can dismiss
 * it later.
 */
package app.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.solvenix.smoqgames24.updatechecker.AdditionalMessage;
import com.smoqgames.belvelin24.R;

import app.navigation.TouchFeedback;

import java.io.ByteArrayInputStream;

public class PhotoToastDialog {

    public static AlertDialog showPhotoToast(Activity activity, AdditionalMessage message) {
        ViewGroup root = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.layout_photo_toast, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();

        final View closeButton = root.findViewById(R.id.photo_close_button);
        final View adImage = root.findViewById(R.id.photo_image);

        // messageImg is decoded as an image stream; the null second argument is the drawable's
        // source name.
        adImage.setBackground(Drawable.createFromStream(new ByteArrayInputStream(message.messageImg), null));
        // The image is clickable only when the link is non-null and non-empty.
        if (message.messageLink != null && !message.messageLink.isEmpty()) {
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(message.messageLink));

                    try {
                        activity.startActivity(i);
                        // The dialog is dismissed only after the activity starts; if starting
                        // fails, the error is logged and the dialog stays open.
                        dialog.dismiss();
                    } catch (Exception e) {
                        Log.e("smok", "Can't start link");
                    }
                }
            });
        }

        TouchFeedback.addPressEffect(closeButton)
                .setOnClickListener((View ignored) -> PhotoToastDialog.dismissDialog(dialog, ignored));

        // Requested before show, because a window feature must be set before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setView(root);
        // The window background is transparent so that only the inflated layout's own shape shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }
        dialog.show();
        return dialog;
    }

    private static void dismissDialog(AlertDialog dialog, View ignored) {
        dialog.dismiss();
    }

}
