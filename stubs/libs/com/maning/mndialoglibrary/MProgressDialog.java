// A small stand-in for the unserved library MNProgressHUD (com.maning.mndialoglibrary),
// written from this app's callers: one progress dialog with a message, shown and dismissed statically.
package com.maning.mndialoglibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MProgressDialog {

    private static Dialog sDialog;

    /**
     * Builds a plain Dialog with a spinner and text, not the library's styled, configurable
     * layout.
     */
    public static void showProgress(Context context, String msg) {
        dismissProgress();
        int padding = (int) (context.getResources().getDisplayMetrics().density * 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText(msg);
        layout.addView(message);
        sDialog = new Dialog(context);
        sDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sDialog.setContentView(layout);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public static void dismissProgress() {
        if (sDialog == null) return;
        Activity owner = sDialog.getOwnerActivity();
        // 所在页面已销毁时窗口已不在，不能再 dismiss
        if (sDialog.isShowing() && (owner == null || !owner.isDestroyed())) sDialog.dismiss();
        sDialog = null;
    }
}
