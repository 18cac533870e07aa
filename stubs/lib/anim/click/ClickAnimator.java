// Stand-in for lib.anim.click.ClickAnimator, a press-animation library that no registry serves:
// a small working replacement that scales the view down while it is pressed, back on release,
// and forwards the click. Called members only.
package lib.anim.click;

import android.view.MotionEvent;
import android.view.View;

public class ClickAnimator implements View.OnTouchListener {
    private final View view;
    private int mode;
    private float scale = 0.95f;

    private ClickAnimator(View view) {
        this.view = view;
        view.setOnTouchListener(this);
    }

    public static ClickAnimator setTo(View view) {
        return new ClickAnimator(view);
    }

    /** Mode 1: the pressed view shrinks by scale dp; any other mode: scale is the pressed scale factor. */
    public ClickAnimator setScale(int mode, float scale) {
        this.mode = mode;
        this.scale = scale;
        return this;
    }

    public ClickAnimator setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            float pressed = scale;
            if (mode == 1) {
                pressed = 1f - scale * v.getResources().getDisplayMetrics().density / Math.max(v.getWidth(), v.getHeight());
            }
            v.animate().scaleX(pressed).scaleY(pressed).setDuration(50).start();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            v.animate().scaleX(1f).scaleY(1f).setDuration(125).start();
        }
        // Not consumed, so the view's own click handling still runs.
        return false;
    }
}
