/*
 * Builds a themed dialog from one inflated layout. The Builder collects a title, a message and two
 * button texts with their listeners. create() inflates the binding, fills the views and wires each
 * button to its listener. create() does not show anything; the caller shows the returned dialog.
 * Builder values are read only in create(), so setters called afterwards do not reach a dialog
 * already made.
 */
package com.seldatix.eilearn.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import com.seldatix.eilearn.R;
import com.seldatix.eilearn.databinding.DialogLayoutCustomBinding;
import com.seldatix.eilearn.utils.SpannableStringUtils;

/**
 * The app's dialog: a title, a message (links in it can be clicked) and two buttons.
 */
public class CustomDialog extends Dialog {

    /**
     * theme is a style resource; the Builder always passes its own dialog style here.
     */
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private CharSequence message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * The spannable builder's create() runs here, when the message is set, not when the dialog
         * is built.
         */
        public Builder setMessage(SpannableStringUtils.Builder message) {
            this.message = message.create();
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context, R.style.DialogStyle);
            DialogLayoutCustomBinding binding = DialogLayoutCustomBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            binding.tvTitle.setText(title);
            // A null or empty title hides the title view, so no blank row is left above the
            // message.
            binding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            binding.tvMessage.setText(message);
            // Without this movement method, link spans in the message would be drawn but would not
            // respond to taps.
            binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            binding.positiveTextView.setText(positiveText);
            // A tap only calls the listener with the dialog and BUTTON_POSITIVE. The dialog stays
            // open unless the listener dismisses it, and with no listener the tap does nothing.
            binding.positiveTextView.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            // Works the same way as the positive button but passes BUTTON_NEGATIVE; the text is
            // set even when it is null.
            binding.negativeTextView.setText(negativeText);
            binding.negativeTextView.setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            return dialog;
        }
    }
}
