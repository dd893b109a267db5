package app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Wraps a ready-made Dialog in a DialogFragment; create instances only through newInstance.
 */
public class ErrorDialogFragment extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;
    @Nullable
    private Dialog fallbackDialog;
   
    /**
     * Creates a fragment that shows the given dialog
     *
     * @param dialog the dialog to be shown
     * @return a new DialogFragment
     */
    @NonNull
    public static ErrorDialogFragment newInstance(@NonNull Dialog dialog) {
      return newInstance(dialog, null);
    }
   
    /**
     * Creates a fragment that shows the given dialog
     *
     * @param dialog the dialog to be shown
     * @param cancelListener listener called when the dialog is cancelled
     * @return a new DialogFragment
     */
    @NonNull
    public static ErrorDialogFragment newInstance(
          @NonNull Dialog dialog, @Nullable DialogInterface.OnCancelListener cancelListener) {
      ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
   
      // Set a dialog.
      Dialog safeLocalDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
      // Listeners already on the dialog are dropped, so cancel events reach the caller only
      // through onCancel.
      safeLocalDialog.setOnCancelListener(null);
      safeLocalDialog.setOnDismissListener(null);
      errorDialogFragment.dialog = safeLocalDialog;
   
      // Provided cancel listener.
      if (cancelListener != null) {
        errorDialogFragment.cancelListener = cancelListener;
      }
      return errorDialogFragment;
    }
   
    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
      // With no listener given, cancelling does nothing here.
      if (cancelListener != null) {
        cancelListener.onCancel(dialogInterface);
      }
    }
   
    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
      // Only newInstance sets dialog, so a fragment the framework recreates through the default
      // constructor has none.
      if (dialog == null) {
        // No dialog was given; fall back to an empty one.
        setShowsDialog(false);
        // The fallback is built once and reused on later calls, and getContext() must be non-null
        // at this point.
        if (fallbackDialog == null) {
          fallbackDialog =
              new AlertDialog.Builder(Preconditions.checkNotNull(getContext())).create();
        }
        return fallbackDialog;
      }
      return dialog;
    }
   
    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
      super.show(fragmentManager, tag);
    }
  }
