/*
 * Lists AppInfo rows with a name, an icon, a subtitle chosen by subtitleMode, and a checkbox bound
 * to each item's selected flag. Rows built within a second of construction slide in from the left,
 * and each later position takes 40 ms longer.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.R;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.AppInfo;

import java.util.ArrayList;

public class ListItemAdapter extends BaseAdapter {
    public ArrayList<AppInfo> items = new ArrayList<>();
    /**
     * Modes 0 and 2 both show installedDate and mode 1 shows fileSize. Any other value leaves the
     * layout's own subtitle text.
     */
    public int subtitleMode;
    private Long createdAt;
    private Context context;

    public ListItemAdapter(Context context, ArrayList<AppInfo> items, int subtitleMode) {
        super();
        this.context = context;
        this.items = items;
        this.subtitleMode = subtitleMode;
        // Marks the start of the one-second window in which new rows animate.
        createdAt = System.currentTimeMillis();
    }

    @Override
    public int getCount() {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView = inflater.inflate(R.layout.list_item, null);
        TextView subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        ImageView image = (ImageView) itemView.findViewById(R.id.image);

        TextView title = (TextView) itemView.findViewById(R.id.title);
        title.setText(items.get(position).appName);
        switch (subtitleMode) {
            case 0: {
                subtitle.setText(items.get(position).installedDate);
                break;
            }
            case 1: {
                subtitle.setText(items.get(position).fileSize);
                break;
            }
            case 2: {
                subtitle.setText(items.get(position).installedDate);
                break;
            }
            default:
                break;
        }
        image.setImageDrawable(items.get(position).icon);
        CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        // The box is set from the item before the listener is attached, so restoring the state
        // does not fire a write-back.
        checkBox.setChecked(items.get(position).selected);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean ischecked) {
                // Only the item's flag changes. No shared count or other view is updated here.
                items.get(position).selected = ischecked;
            }
        });

        // For example, position 3 slides in over 400 + 3*40 = 520 ms with an accelerating curve.
        if (createdAt + 1000 >= System.currentTimeMillis()) {
            Animation slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_from_left);
            slideIn.setDuration(400 + (position * 40));
            slideIn.setInterpolator(new AccelerateInterpolator());
            itemView.startAnimation(slideIn);
        }
        return itemView;
    }
}
