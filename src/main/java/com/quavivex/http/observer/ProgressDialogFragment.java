/*
 * Dialog fragment built through newInstance, whose only content is the message text.
 */
package com.quavivex.http.observer;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The progress dialog an observer shows while its request runs.
 */
public class ProgressDialogFragment extends DialogFragment {

    private static final String MESSAGE = "message";

    public static ProgressDialogFragment newInstance(String message) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        // Kept in the arguments rather than a field, so the message survives when the system
        // recreates the fragment.
        args.putString(MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside touches do not close it, so whoever showed it must dismiss it.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString(MESSAGE))
                .create();
    }
}
