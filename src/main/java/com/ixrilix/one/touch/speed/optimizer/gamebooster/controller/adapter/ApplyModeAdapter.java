/*
 * Feeds a list view with one row per ModeInfo, showing its name in the shared title typeface and
 * its small icon. Each row is inflated fresh on request, and the last element of the list is left
 * out of the count.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.R;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.ModeInfo;

import java.util.ArrayList;

public class ApplyModeAdapter extends BaseAdapter {
    public ArrayList<ModeInfo> items = new ArrayList<>();
    private Context context;

    public ApplyModeAdapter(Context context, ArrayList<ModeInfo> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // One fewer than the list size, so the view never asks for the final ModeInfo. With three
        // modes, only positions 0 and 1 are shown.
        return items.size() - 1;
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
        // convertView is ignored and a new row is inflated every time, so no row is reused for
        // another position.
        final View itemView = inflater.inflate(R.layout.apply_mode_list_item, null);
        TextView title = (TextView) itemView.findViewById(R.id.title);
        ImageView image = (ImageView) itemView.findViewById(R.id.image);

        title.setTypeface(MainActivity.titleTypeface);

        title.setText(items.get(position).name);
        // smallIconId is resolved through the adapter's own context, not the parent view's
        // context.
        image.setImageDrawable(this.context.getResources().getDrawable(items.get(position).smallIconId));

        return itemView;
    }
}
