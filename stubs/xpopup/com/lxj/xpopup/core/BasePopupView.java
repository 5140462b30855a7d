/*
 * Stand-in for XPopup 2.x (com.lxj:xpopup, not served by any registry): a popup is a full-window
 * FrameLayout laid over the activity's decor view. On the first show it inflates
 * getImplLayoutId() into itself and runs onCreate once; every show runs init(), onShow and the
 * callback; dismiss takes it off the window and runs onDismiss. A touch outside the content or
 * Back dismisses it when the builder allows, and the host activity's destruction runs onDestroy.
 * Placement (centre, bottom, below a view, full window) comes from the subclass. No animation
 * and no drag.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;

    private View implView;
    private boolean created;
    private boolean showing;
    private Activity activity;
    private OnBackPressedCallback backCallback;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A ComponentActivity routes Back through its dispatcher (see show()).
                if (keyCode != KeyEvent.KEYCODE_BACK || activity instanceof ComponentActivity) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    onBackKey();
                }
                return true;
            }
        });
    }

    /** The layout of the popup's content. */
    protected abstract int getImplLayoutId();

    /** Inflates the content into the popup; subclasses look their views up after super. */
    protected void initPopupContent() {
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(implView);
        }
    }

    /** Runs once, after the content is inflated. */
    protected void onCreate() {
    }

    /**
     * Runs on every show, with the popup attached: the first time it inflates the content and
     * runs onCreate, then it places the content.
     */
    protected void init() {
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            XPopupCallback callback = info().xPopupCallback;
            if (callback != null) {
                callback.onCreated(this);
            }
            watchDestroy();
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) implView.getLayoutParams();
        if (info().popupWidth > 0) {
            params.width = info().popupWidth;
        }
        placeContent(implView, params);
        implView.setLayoutParams(params);
        setBackgroundColor(info().hasShadowBg ? SHADOW_COLOR : 0);
    }

    /** Where the content sits in the popup; centred unless a subclass places it otherwise. */
    protected void placeContent(View content, FrameLayout.LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    /** Where the popup sits in the window; the whole window unless a subclass says otherwise. */
    protected FrameLayout.LayoutParams popupLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Runs when the activity that shows the popup is destroyed. */
    protected void onDestroy() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity host = findActivity(getContext());
        if (host == null || host.isFinishing()) {
            return this;
        }
        activity = host;
        ViewGroup decor = (ViewGroup) host.getWindow().getDecorView();
        decor.addView(this, popupLayoutParams());
        showing = true;
        init();
        XPopupCallback callback = info().xPopupCallback;
        if (callback != null) {
            callback.beforeShow(this);
        }
        if (host instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackKey();
                }
            };
            ((ComponentActivity) host).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        takeFocus();
        onShow();
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        XPopupCallback callback = info().xPopupCallback;
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        View focused = findFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        showing = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (callback != null) {
            callback.onDismiss(this);
        }
    }

    /** A tap outside the content dismisses when the builder allows; the popup eats every touch. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && info().isDismissOnTouchOutside
                && !insideContent(event.getX(), event.getY())) {
            dismiss();
        }
        return true;
    }

    private boolean insideContent(float x, float y) {
        return implView != null && x >= implView.getLeft() && x < implView.getRight()
                && y >= implView.getTop() && y < implView.getBottom();
    }

    private void onBackKey() {
        XPopupCallback callback = info().xPopupCallback;
        if (info().isDismissOnBackPressed && (callback == null || !callback.onBackPressed(this))) {
            dismiss();
        }
    }

    private void takeFocus() {
        EditText editText = (info().autoFocusEditText || info().autoOpenSoftInput) ? firstEditText(this) : null;
        if (editText == null) {
            requestFocus();
            return;
        }
        editText.requestFocus();
        if (info().autoOpenSoftInput) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText && view.getVisibility() == VISIBLE) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void watchDestroy() {
        Activity host = activity;
        if (!(host instanceof LifecycleOwner)) {
            return;
        }
        ((LifecycleOwner) host).getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    dismiss();
                    onDestroy();
                }
            }
        });
    }

    private PopupInfo info() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        return popupInfo;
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
