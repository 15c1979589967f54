/*
 * Base for the app's screens. Subclasses supply createRootView, whose result onCreateView stores
 * as rootView, and setupViews, which onViewCreated runs only on a fresh creation or a page its
 * pager restored. One dialogShowing flag lets only one dialog at a time open through
 * showDialogWithCallback. All the confirm, decision and message helpers go through it, and the
 * flag is cleared when the dialog is dismissed. A SoundManager is created on the first playEffect
 * and released on pause and stop.
 */
package app.game;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.Dialog2;
import app.dialog.DialogViews;
import app.util.ResourceHelper;
import audio.SoundManager;

public abstract class BaseFragment extends Fragment {
   /**
    * Root view from createRootView; its tree is cleared in onDestroyView.
    */
   protected ViewGroup rootView;
   /**
    * True from the moment showDialogWithCallback opens a dialog until its dismiss action runs;
    * while it is true, new dialogs are refused.
    */
   private boolean dialogShowing;
   /**
    * Created lazily by playEffect and null until the first effect plays.
    */
   private SoundManager effectHelper;
   /**
    * Set in onCreateView and again in onViewCreated, and null before that, so getMainActivity and
    * the dialog content factories rely on the view having been created.
    */
   protected FragmentActivity hostActivity;
   protected LayoutInflater layoutInflater;
   private boolean visible = true;
   /**
    * Set by setInitialSavedState; lets onViewCreated tell a pager restore from a system restore.
    */
   private boolean restoredByPager;

   /**
    * Clears the flag before running the caller's callback. A new dialog opened from inside the
    * callback is therefore allowed.
    */
   private void runDialogCallback(Runnable callback) {
      this.dialogShowing = false;
      if (callback != null) {
         callback.run();
      }
   }

   public static void applyDialogAnimation(AlertDialog dialog) {
      dialog.getWindow().getAttributes().windowAnimations = com.smoqgames.belvelin24.R.style.CustomDialogAnimation;
   }

   /**
    * Attached and not being removed; playEffect uses the same check.
    */
   public boolean canShowDialog() {
      return this.isAdded() && !this.isRemoving();
   }

   /**
    * Also requires the resumed state, so callers can avoid showing dialogs while the screen is
    * paused.
    */
   public boolean canShowDialogNow() {
      return this.canShowDialog() && this.isResumed();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.hostActivity = this.getActivity();
      this.layoutInflater = inflater;
      this.rootView = this.createRootView(inflater, container);
      return this.rootView;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onDestroyView() {
      // Clears the root view tree before the superclass detaches the view.
      ResourceHelper.clearViewTree(this.rootView);
      super.onDestroyView();
   }

   @Override
   public void onPause() {
      this.visible = true;
      // Sounds are released here and again in onStop. The same SoundManager instance is kept and
      // reused by later playEffect calls.
      SoundManager soundManager = this.effectHelper;
      if (soundManager != null) {
         soundManager.releaseAll();
      }

      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
   }

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public void onStop() {
      SoundManager soundManager = this.effectHelper;
      if (soundManager != null) {
         soundManager.releaseAll();
      }

      super.onStop();
   }

   /**
    * Sets the flag directly; setting it to true blocks showDialogWithCallback until something
    * clears it.
    */
   public void setDialogShowing(boolean dialogShowing) {
      this.dialogShowing = dialogShowing;
   }

   /**
    * A pager calls this on the new page it creates for a position whose page it destroyed.
    */
   @Override
   public void setInitialSavedState(Fragment.SavedState state) {
      super.setInitialSavedState(state);
      this.restoredByPager = state != null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.hostActivity = this.getActivity();
      ResourceHelper.restoreAnimatorScale(this.getContext());
      // setupViews runs on a fresh creation and on a page its pager restored, not on a fragment the
      // system restored (MainActivity removes those).
      if (savedInstanceState == null || this.restoredByPager) {
         this.setupViews();
      }

   }

   /**
    * One-shot: the listener removes itself before calling the callback, so the callback runs on
    * the first global layout only, even if it changes the layout.
    */
   public void addLayoutListener(View view, BaseFragment.LayoutCallback callback) {
      view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            ResourceHelper.removeGlobalLayoutListener(view, this);
            callback.onGlobalLayout();
         }
      });
   }

   /**
    * Same as showConfirmWithListener with no dismiss callback.
    */
   public Dialog2 showConfirm(String title, String message, String confirmLabel, Runnable onConfirm, Runnable onCancel) {
      return this.showConfirmWithListener(title, message, confirmLabel, onConfirm, onCancel, (Runnable)null);
   }

   public Dialog2 showConfirmWithListener(String title, String message, String confirmLabel, Runnable onConfirm, Runnable onCancel, Runnable onDismiss) {
      return this.showDialogWithCallback(new Dialog2.DialogContentFactory() {
         @Override
         public View createContent(ViewGroup group, Dialog2 dialog) {
            return DialogViews.createConfirmView(BaseFragment.this.hostActivity, dialog, group, title, message, confirmLabel, false, onConfirm, onCancel);
         }
      }, onDismiss);
   }

   /**
    * Builds the same confirm view as showConfirm but colors decision_text red; there is no dismiss
    * callback.
    */
   public Dialog2 showDecision(String title, String message, String confirmLabel, Runnable onConfirm, Runnable onCancel) {
      return this.showDialog(new Dialog2.DialogContentFactory() {
         @Override
         public View createContent(ViewGroup group, Dialog2 dialog) {
            View view = DialogViews.createConfirmView(BaseFragment.this.hostActivity, dialog, group, title, message, confirmLabel, false, onConfirm, onCancel);
            ((TextView)view.findViewById(com.smoqgames.belvelin24.R.id.decision_text)).setTextColor(ContextCompat.getColor(BaseFragment.this.hostActivity, com.smoqgames.belvelin24.R.color.red));
            return view;
         }
      });
   }

   public Dialog2 showDialog(Dialog2.DialogContentFactory factory) {
      return this.showDialogWithCallback(factory, (Runnable)null);
   }

   /**
    * Returns null while another dialog is showing. If Dialog2.show returns null, the flag is
    * cleared again, because no dismiss callback was attached to clear it.
    */
   public Dialog2 showDialogWithCallback(Dialog2.DialogContentFactory factory, Runnable callback) {
      if (!this.isDialogShowing()) {
         this.dialogShowing = true;
         Dialog2 dialog = Dialog2.show(this, factory);
         if (dialog != null) {
            // The dismiss action clears the flag first, then runs the caller's callback.
            dialog.setDismissAction(() -> {
               this.runDialogCallback(callback);
            });
         } else {
            this.dialogShowing = false;
         }

         return dialog;
      } else {
         return null;
      }
   }

   /**
    * Plays only while attached, not being removed and with a context; the helper is built once
    * from that context.
    */
   public void playEffect(int effect) {
      if (this.canShowDialog() && this.getContext() != null) {
         if (this.effectHelper == null) {
            this.effectHelper = new SoundManager(this.getContext());
         }

         this.effectHelper.play(effect, true);
      }

   }

   /**
    * Casts hostActivity, so it returns null before the view is created and throws
    * ClassCastException if the host is not a MainActivity.
    */
   public MainActivity getMainActivity() {
      return (MainActivity)this.hostActivity;
   }

   public boolean isDialogShowing() {
      return this.dialogShowing;
   }

   /**
    * Uses rootView, so call it only after onCreateView.
    */
   public void onRootLayout(BaseFragment.LayoutCallback callback) {
      this.addLayoutListener(this.rootView, callback);
   }

   protected abstract void setupViews();

   public void showMessage2(String message) {
      this.showMessageWithCallback(message, (Runnable)null);
   }

   /**
    * Shows an info dialog whose callback runs on dismiss; nothing is shown if a dialog is already
    * open.
    */
   public void showMessageWithCallback(String message, Runnable callback) {
      this.showDialogWithCallback(new Dialog2.DialogContentFactory() {
         @Override
         public View createContent(ViewGroup group, Dialog2 dialog) {
            return DialogViews.createInfoView(BaseFragment.this.hostActivity, dialog, group, message);
         }
      }, callback);
   }

   public abstract ViewGroup createRootView(LayoutInflater inflater, ViewGroup container);

   /**
    * Callback for addLayoutListener and onRootLayout, called once after the next layout pass.
    */
   public interface LayoutCallback {
      void onGlobalLayout();
   }
}
