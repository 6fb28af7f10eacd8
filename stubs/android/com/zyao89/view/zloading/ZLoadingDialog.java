package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the ZLoading library's loading dialog, which no reachable registry serves: a plain
 * dialog that shows the hint text in the loading colour, with no animation.
 */
public class ZLoadingDialog {
    private final Dialog dialog;
    private final TextView hint;

    public ZLoadingDialog(Context context) {
        dialog = new Dialog(context);
        hint = new TextView(context);
        hint.setPadding(48, 48, 48, 48);
        dialog.setContentView(hint);
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        hint.setTextColor(color);
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        hint.setText(text);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void cancel() {
        dialog.cancel();
    }
}
