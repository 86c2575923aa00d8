/*
 * Stand-in for the support library's AlertDialog (android.support.v7, served by no registry here):
 * an android.app.AlertDialog whose Builder has the members the activities call.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        public Builder setTitle(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setTitle(int titleId) {
            dialog.setTitle(titleId);
            return this;
        }

        public Builder setIcon(int iconId) {
            dialog.setIcon(iconId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveText,
                DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, positiveText, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeText,
                DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, negativeText, listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /**
         * Returns the same dialog on every call, where the support library's create() builds a new
         * one from the Builder's settings each time.
         */
        public AlertDialog create() {
            return dialog;
        }
    }
}
