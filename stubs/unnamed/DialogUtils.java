// Stand-in for the dialog library; the view's tag is its dialog.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class DialogUtils {

    public static final class Builder {

        private final Dialog dialog;

        public Builder(Context context) { dialog = new Dialog(context); }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setContentView(View view) {
            dialog.setContentView(view);
            view.setTag(dialog);
            return this;
        }

        public void show() { dialog.show(); }
    }
}
