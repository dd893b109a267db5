// Stand-in for PopupCompat (com.huangxiaoliang.popup, not served by the registry): builds a
// bottom-sheet dialog, an android.app.Dialog whose window sits at the bottom of the screen at full
// width, showing the given layout on a white panel with rounded top corners (radius in dp), with
// the given dim behind it; cancelable lets back and a tap outside close it.
package com.huangxiaoliang.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BottomSheetDialogBuilder {
    private final Context context;
    private int layoutRes;
    private float dimAmount = 0.5f;
    private int radiusTopDp;
    private boolean cancelable = true;
    private DialogInterface.OnDismissListener dismissListener;

    BottomSheetDialogBuilder(Context context) {
        this.context = context;
    }

    public BottomSheetDialogBuilder view(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomSheetDialogBuilder dimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BottomSheetDialogBuilder radiusSideTop(int radiusDp) {
        this.radiusTopDp = radiusDp;
        return this;
    }

    public BottomSheetDialogBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BottomSheetDialogBuilder dismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public BottomSheetPopup create() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        float radius = radiusTopDp * context.getResources().getDisplayMetrics().density;
        GradientDrawable panel = new GradientDrawable();
        panel.setColor(Color.WHITE);
        panel.setCornerRadii(new float[] {radius, radius, radius, radius, 0, 0, 0, 0});
        FrameLayout container = new FrameLayout(context);
        container.setBackground(panel);
        container.setClipToOutline(true);
        View root = LayoutInflater.from(context).inflate(layoutRes, container, false);
        container.addView(root);
        dialog.setContentView(container);

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnDismissListener(dismissListener);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (dimAmount > 0f) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(dimAmount);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        return new BottomSheetPopup(dialog, new PopupViewHolder(root));
    }
}
