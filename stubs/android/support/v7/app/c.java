package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's AlertDialog under its short name c, with its builder c.a:
 * both hand on to the framework's AlertDialog. A button given no text says OK or Cancel.
 */
public class c {
    private final AlertDialog dialog;

    c(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    /** What the builder has been told so far. */
    public static class Params {
        CharSequence title;
        CharSequence message;
        CharSequence positiveText;
        CharSequence negativeText;
        DialogInterface.OnClickListener positive;
        DialogInterface.OnClickListener negative;
        public DialogInterface.OnCancelListener s;
    }

    /** The builder: a(title), b(message), a(..) positive button, b(..) negative button, a() builds. */
    public static class a {
        public final Params a = new Params();
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        public a a(CharSequence title) {
            a.title = title;
            return this;
        }

        public a b(CharSequence message) {
            a.message = message;
            return this;
        }

        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            a.positiveText = text;
            a.positive = listener;
            return this;
        }

        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            a.negativeText = text;
            a.negative = listener;
            return this;
        }

        public a a(DialogInterface.OnClickListener listener) {
            return a(context.getText(android.R.string.ok), listener);
        }

        public a b(DialogInterface.OnClickListener listener) {
            return b(context.getText(android.R.string.cancel), listener);
        }

        public c a() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(a.title)
                    .setMessage(a.message)
                    .setOnCancelListener(a.s);
            if (a.positiveText != null) {
                builder.setPositiveButton(a.positiveText, a.positive);
            }
            if (a.negativeText != null) {
                builder.setNegativeButton(a.negativeText, a.negative);
            }
            return new c(builder.create());
        }
    }
}
