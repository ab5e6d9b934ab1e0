/*
 * Dialog fragment that shows the message from its arguments bundle, with OK and Cancel buttons
 * that call back into the host activity. The builder writes under the same "message" key that
 * onCreateDialog reads, so the two keys must match.
 */
package com.elsanor.mobifitnessdemo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {
    public interface AlertDialogListener {
        void onPositiveButtonClicked(int requestCode, Bundle arguments);

        void onNegativeButtonClicked(int requestCode, Bundle arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        // The host activity must implement AlertDialogListener, or this cast throws
        // ClassCastException.
        AlertDialogListener listener = (AlertDialogListener) requireActivity();
        // Both callbacks get the target request code and the whole arguments bundle, so the host
        // can tell dialogs apart.
        return new AlertDialog.Builder(requireContext())
                .setMessage(arguments.getString("message"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onPositiveButtonClicked(getTargetRequestCode(), arguments))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onNegativeButtonClicked(getTargetRequestCode(), arguments))
                .create();
    }

    public static class AlertDialogBuilder {
        private final Bundle arguments = new Bundle();

        public AlertDialogBuilder(Context context) {
        }

        public AlertDialogBuilder setMessage(String message) {
            arguments.putString("message", message);
            return this;
        }

        public AlertDialogFragment build() {
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
