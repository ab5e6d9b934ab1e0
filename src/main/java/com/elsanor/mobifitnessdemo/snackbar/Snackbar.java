/*
 * Builds a bar of text lines and buttons, adding children in call order, and pins it to the bottom
 * of the activity's content view. Only one bar is visible at a time. show() displays a bar at once
 * or links it after the last queued one. A bar leaves after 3000 ms or when its action is tapped,
 * and then its successor is displayed.
 */
package com.elsanor.mobifitnessdemo.snackbar;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

public class Snackbar {
    private final ViewGroup content;
    private final LinearLayout view;
    /**
     * Bar displayed when this one is dismissed; a later show() sets it.
     */
    private Snackbar next;

    private Snackbar(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xFF37474F);
    }

    public static Snackbar with(Activity activity) {
        return new Snackbar(activity);
    }

    public Snackbar title(String title) {
        return add(new TextView(view.getContext()), title);
    }

    public Snackbar message(String message) {
        return add(new TextView(view.getContext()), message);
    }

    public Snackbar action(@StringRes int label, Runnable action) {
        Button button = new Button(view.getContext());
        button.setOnClickListener(v -> {
            action.run();
            dismiss();
        });
        return add(button, view.getContext().getString(label));
    }

    private Snackbar add(TextView child, String text) {
        child.setText(text);
        view.addView(child);
        return this;
    }

    public void show() {
        // The content view's tag holds the screen's last snackbar; one shown meanwhile follows it.
        Snackbar last = (Snackbar) content.getTag();
        content.setTag(this);
        if (last == null) {
            display();
        } else {
            last.next = this;
        }
    }

    private void display() {
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        view.postDelayed(this::dismiss, 3000);
    }

    private void dismiss() {
        // An action tap and the 3000 ms timer can both call this. The later call returns here, so
        // it cannot display next a second time.
        if (view.getParent() == null) {
            return;
        }
        content.removeView(view);
        if (next != null) {
            next.display();
        } else {
            // The tag is cleared only when the chain ends, so the next show() displays at once.
            // While bars remain, the tag still points at the last queued one.
            content.setTag(null);
        }
    }
}
