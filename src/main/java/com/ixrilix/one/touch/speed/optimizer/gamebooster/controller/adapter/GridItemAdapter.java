/*
 * Builds grid cells from a list of AppInfo, each showing an app name, an icon and, when the app
 * has a mode, that mode's badge. In selectable mode each cell gets a checkbox and a press tint,
 * and the last list element is not counted. Otherwise the checkbox is hidden, and cells built
 * within a second of construction play a staggered fade-and-grow entry followed by a short settle.
 * Cells are inflated fresh for each position, so listeners and tints are never carried over
 * between positions.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.R;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.AppInfo;

import java.util.ArrayList;

/**
 * Grid of AppInfo cells. In selectable mode each cell has a checkbox that writes the item's
 * selected flag and adjusts MainActivity.selectedAppCount.
 */
public class GridItemAdapter extends BaseAdapter {
    /**
     * Public, so callers can switch the entry animation off after construction. It is read only
     * when the adapter is not selectable.
     */
    public Boolean animate = true;
    private ArrayList<AppInfo> items;
    /**
     * Chooses between checkbox mode and animated display mode, and decides whether the last item
     * is counted.
     */
    private Boolean selectable;
    /**
     * Construction time in milliseconds. Cells built within 1000 ms of it animate, and cells built
     * later, such as after scrolling, appear at once.
     */
    private Long createdAt;
    private Context context;

    public GridItemAdapter(ArrayList<AppInfo> items, Boolean selectable, Context context, Boolean animate) {
        super();
        this.context = context;
        this.selectable = selectable;
        this.items = items;
        this.animate = animate;
        createdAt = System.currentTimeMillis();
    }

    @Override
    public int getCount() {
        // Selectable mode leaves out the final element. With five apps, positions 0 to 3 are
        // shown.
        if (selectable) return items.size() - 1;
        else
            return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView = inflater.inflate(R.layout.list_item_grid, null);
        TextView title = (TextView) itemView.findViewById(R.id.title);
        title.setTypeface(MainActivity.titleTypeface);
        title.setTextColor(Color.BLACK);
        ImageView image = (ImageView) itemView.findViewById(R.id.image);
        if (selectable) {
            CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            checkBox.setVisibility(View.VISIBLE);
            // Set before the listener, so a rebuilt cell shows its state without counting it again
            checkBox.setChecked(items.get(position).selected);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton arg0, boolean ischecked) {
                    // The flag is written back by the captured position. The shared count moves by
                    // one per change, and updateApplyButtons runs afterwards so the buttons see
                    // the new count.
                    items.get(position).selected = ischecked;
                    if (ischecked) MainActivity.selectedAppCount++;
                    else MainActivity.selectedAppCount--;
                    MainActivity.instance.updateApplyButtons();
                }
            });
            // Tints the cell while the box is pressed and sets a lighter tint on release or
            // cancel. Returning false lets the checkbox still receive the touch and toggle.
            checkBox.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            itemView.setBackgroundColor(Color.parseColor("#f0292d"));
                            break;
                        }
                        case MotionEvent.ACTION_UP: {
                            itemView.setBackgroundColor(Color.parseColor("#e78486"));
                            break;
                        }
                        case MotionEvent.ACTION_CANCEL: {
                            itemView.setBackgroundColor(Color.parseColor("#e78486"));
                            break;
                        }
                        default:
                            break;
                    }
                    return false;
                }
            });
        } else {
            CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            checkBox.setVisibility(View.INVISIBLE);
        }

        // The badge is set only when the app has a mode. Otherwise the layout's default image
        // stays.
        if (items.get(position).mode != null) {
            ImageView modeIcon = (ImageView) itemView.findViewById(R.id.mode_icon);
            modeIcon.setImageDrawable(this.context.getResources().getDrawable(items.get(position).mode.logoId));
        }

        title.setText(items.get(position).appName);
        image.setImageDrawable(items.get(position).icon);
        // Animates only when the adapter is not selectable, animate is on, and construction was at
        // most one second ago. For example, position 5 gets 300 + 5*40 = 500 ms for both the fade
        // and the grow, so later cells finish later.
        if (createdAt + 1000 >= System.currentTimeMillis() && animate && !selectable) {
            Animation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(300 + (position * 40));
            // Grows from nothing to 105% around the centre. settle then brings the cell back to
            // 100%.
            Animation growIn = new ScaleAnimation(0, 1.05f, 0, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            growIn.setDuration(300 + (position * 40));
            Animation settle = new ScaleAnimation(1.05f, 1.0f, 1.05f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            settle.setDuration(200);
            settle.setInterpolator(new AccelerateInterpolator());
            // The true argument makes both children share the set's decelerate interpolator.
            final AnimationSet set = new AnimationSet(true);
            set.addAnimation(fadeIn);
            set.addAnimation(growIn);
            // Holds the end state of the set until settle takes over.
            set.setFillAfter(true);
            set.setInterpolator(new DecelerateInterpolator());
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Once the fade and grow end, runs the 200 ms accelerating settle from 105%
                    // back to 100%.
                    itemView.startAnimation(settle);
                }
            });
            itemView.startAnimation(set);
        }
        return itemView;
    }
}
