/*
 * Stand-in for the support library's AlertDialog (android.support.v7, served by no registry here):
 * an android.app.AlertDialog whose Builder has the members the activities call, in their names.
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

        public Builder a(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder a(int titleId) {
            dialog.setTitle(titleId);
            return this;
        }

        public Builder b(int iconId) {
            dialog.setIcon(iconId);
            return this;
        }

        public Builder b(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder a(CharSequence positiveText, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, positiveText, listener);
            return this;
        }

        public Builder b(CharSequence negativeText, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, negativeText, listener);
            return this;
        }

        public Builder a(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public AlertDialog b() { // create
            return dialog;
        }
    }
}
