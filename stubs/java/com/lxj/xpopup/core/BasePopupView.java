// Stand-in for XPopup (com.lxj.xpopup, not served by the registry). A popup is a full-screen
// FrameLayout laid over the activity (added to its window's decor view) that holds the content
// inflated from getImplLayoutId(). show() creates the content and calls onCreate() the first
// time, places it (centered here; subclasses place it elsewhere), dims the screen behind it when
// hasShadowBg, and plays the chosen animation. dismiss() takes it off the screen again; the same
// popup can be shown again later. A tap outside the content or the back key dismisses it, unless
// the XPopup.Builder options turned that off.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout {
    /** Options from the XPopup.Builder that last took this popup. */
    public PopupInfo popupInfo = new PopupInfo();

    private View content;
    private FrameLayout.LayoutParams contentParams;
    private final Rect hitRect = new Rect();

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, the first time the popup is shown, after its content was inflated. */
    protected void onCreate() {
    }

    /** Builds the content view; the default inflates getImplLayoutId(). */
    View createContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Sets where the content goes inside the full-screen popup; the default centers it. */
    void place(FrameLayout.LayoutParams lp, View content, ViewGroup decor) {
        lp.gravity = Gravity.CENTER;
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            lp.width = (int) (screenWidth(decor) * 0.85f);
        }
    }

    int screenWidth(ViewGroup decor) {
        return decor.getWidth() > 0 ? decor.getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int screenHeight(ViewGroup decor) {
        return decor.getHeight() > 0 ? decor.getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context to be shown");
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();

        if (content == null) {
            content = createContent();
            ViewGroup.LayoutParams given = content.getLayoutParams();
            contentParams = given instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) given
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(content, new FrameLayout.LayoutParams(contentParams));
            onCreate();
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(contentParams);
        if (popupInfo.popupWidth > 0) {
            lp.width = popupInfo.popupWidth;
        }
        place(lp, content, decor);
        content.setLayoutParams(lp);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);

        decor.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();

        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            content.setAlpha(0f);
            content.setScaleX(0.85f);
            content.setScaleY(0.85f);
            content.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        if (content != null) {
            content.animate().cancel();
            content.setAlpha(1f);
            content.setScaleX(1f);
            content.setScaleY(1f);
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        clearFocus();
        parent.removeView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are never passed to the activity below. A tap outside the content dismisses.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside && content != null) {
            content.getHitRect(hitRect);
            if (!hitRect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The back key is kept from the activity while the popup shows.
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
