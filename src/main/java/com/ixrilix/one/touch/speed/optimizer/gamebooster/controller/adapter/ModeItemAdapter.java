/*
 * Shows ModeInfo rows with a name, a description and an icon in the shared title typeface, and
 * slides each row in from the left for one second after construction. When the adapter is
 * selectable, the list's last element is not counted, and rows after the first three get a
 * checkbox bound to the item's checked flag.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.R;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.ModeInfo;

import java.util.ArrayList;

public class ModeItemAdapter extends BaseAdapter {
    public ArrayList<ModeInfo> items = new ArrayList<>();
    private Context context;
    /**
     * Controls both the counted length and whether any row shows a checkbox.
     */
    private Boolean selectable;
    /**
     * Construction time in milliseconds. Only rows built within 1000 ms of it animate.
     */
    private Long createdAt;

    public ModeItemAdapter(Context context, ArrayList<ModeInfo> items, Boolean selectable) {
        super();
        this.context = context;
        this.items = items;
        this.selectable = selectable;
        createdAt = System.currentTimeMillis();
    }

    @Override
    public int getCount() {
        // Selectable mode leaves out the last element. For example, seven modes show positions 0
        // to 5.
        if (selectable)
            return items.size() - 1;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A fresh row is inflated for every position, so a checkbox shown for one position never
        // appears on another.
        final View itemView = inflater.inflate(R.layout.list_item_mode, null);

        TextView title = (TextView) itemView.findViewById(R.id.title);
        TextView subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        ImageView image = (ImageView) itemView.findViewById(R.id.image);


        title.setTypeface(MainActivity.titleTypeface);
        subtitle.setTypeface(MainActivity.titleTypeface);

        title.setText(items.get(position).name);
        subtitle.setText(items.get(position).description);
        // iconId is resolved through the adapter's own context.
        image.setImageDrawable(this.context.getResources().getDrawable(items.get(position).iconId));

        CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);

        // Positions 0 to 2 never get a visible checkbox or listener, so their checked flag is
        // never changed here. The box is initialised from checked before the listener is attached.
        if (position > 2 && selectable) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(items.get(position).checked);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton arg0, boolean ischecked) {
                    items.get(position).checked = ischecked;
                }
            });
        }

        // For example, position 4 slides in over 500 + 4*40 = 660 ms with a decelerating curve.
        if (createdAt + 1000 >= System.currentTimeMillis()) {
            Animation slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_from_left);
            slideIn.setDuration(500 + (position * 40));
            slideIn.setInterpolator(new DecelerateInterpolator());
            itemView.startAnimation(slideIn);
        }
        return itemView;
    }
}
