/*
 * Shows the boost screen: onCreateView inflates the layout, grows its root from the height of
 * MainActivity.coverLayout to the root's full measured height, puts MainActivity.selectedIcon in
 * the icon view, and after animationDuration milliseconds reveals the progress wheel. A separate
 * thread then fills the wheel by stepping the shared progress field. Because animationDuration is
 * both the animation length and the handler delay, the wheel appears as the expansion finishes.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.boost;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.R;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.view.control.ProgressWheel;

/**
 * Boost screen with an expanding layout, the selected icon and a progress wheel.
 */

public class BoostFragment extends Fragment {

    /**
     * Advances the progress wheel step by step up to a full circle.
     */
    class ProgressRunnable implements Runnable {

        /**
         * Sets progress 0 through 360, which is 361 steps; with sleepMillis of 5 a full circle
         * takes at least about 1.8 seconds.
         */
        @Override
        public void run() {
            while (progress < 361){
                progressWheel.setProgress(progress);
                progress++;
                try {
                    Thread.sleep(sleepMillis);
                } catch (InterruptedException e) {
                    // An interrupt only prints the trace, and the loop goes on to the next step.
                    e.printStackTrace();
                }
            }
        }
    }

    public ProgressWheel progressWheel;
    public int animationDuration = 700;
    public int delayMillis = 2000;
    /**
     * Shared with ProgressRunnable and never reset here, so a second startProgress after a full
     * circle steps nothing.
     */
    public int progress = 0;
    public int sleepMillis = 5;
    public void startProgress(View view){
        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        new Thread(new ProgressRunnable()).start();
    }

    /**
     * Expands the view from the height of the given layout to its full height.
     * @param v view to expand
     * @param layout layout whose height is the starting height
     */
    public void expandView(final View v, final View layout){
        // As wide as the layout, and as tall as its content
        v.measure(View.MeasureSpec.makeMeasureSpec(layout.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Distance the height still has to grow; for a measured height of 900 and a cover height
        // of 300 this is 600.
        final int focusheight = v.getMeasuredHeight() - layout.getLayoutParams().height;

        // Starting at the cover's height before making the view visible keeps the first frame from
        // showing it at full size.
        v.getLayoutParams().height = layout.getLayoutParams().height;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                int animationHeight = 0;
                // On the last frame the height becomes WRAP_CONTENT instead of a fixed pixel
                // count, so the view can follow later changes to its content.
                if (interpolatedTime == 1) {
                    animationHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // At an interpolated time of 0.5, with the numbers above, this gives 300 + 600
                    // × 0.5 = 600.
                    animationHeight = (int) (layout.getLayoutParams().height
                            + (focusheight * interpolatedTime));
                }
                v.getLayoutParams().height = animationHeight;
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }

            @Override
            public boolean hasEnded() {
                return super.hasEnded();
            }
        };

        a.setInterpolator(new DecelerateInterpolator());

        a.setDuration(animationDuration);
        v.startAnimation(a);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.boost, container, false);
        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        expandView(view, MainActivity.coverLayout);
        ImageView imageView = (ImageView) view.findViewById(R.id.boost_icon);
        imageView.setImageDrawable(MainActivity.selectedIcon);
        // Created on the thread running onCreateView, so the delayed runnable runs on that
        // thread's looper.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                progressWheel.setVisibility(View.VISIBLE);
                startProgress(view);
            }
        }, animationDuration);


        return view;
    }

}
