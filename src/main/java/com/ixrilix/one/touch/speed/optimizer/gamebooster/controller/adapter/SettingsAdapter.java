/*
 * Renders settings rows whose toggles and spinners write straight into AddModes.modeSettings. The
 * last row and row 2 use a toggle-plus-spinner layout, for sound and brightness options
 * respectively. Every other row is a plain toggle whose index into toggleStates and checked skips
 * row 2. Each row slides in from the left every time it is built, taking longer the further down
 * the list it is.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.R;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.AddModes;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;

import java.util.ArrayList;

public class SettingsAdapter extends BaseAdapter {
    /**
     * One label per row. Its size sets the row count and marks the last row as the sound row.
     */
    public ArrayList<String> labels = new ArrayList<>();
    /**
     * Initial toggle states, indexed the same way as toggleStates, so rows past 2 read one slot
     * lower. When it is empty, toggles keep their layout default.
     */
    public ArrayList<Boolean> checked = new ArrayList<>();
    /**
     * Spinner position restored on the sound row.
     */
    public int soundIndex;
    /**
     * Spinner position restored on the brightness row.
     */
    public int brightnessIndex;
    private Context context;

    public SettingsAdapter(Context context, ArrayList<String> labels, ArrayList<Boolean> checked, int soundIndex, int brightnessIndex) {
        super();
        this.context = context;
        this.labels = labels;
        this.checked = checked;
        this.soundIndex = soundIndex;
        this.brightnessIndex = brightnessIndex;
    }

    @Override
    public int getCount() {
        return labels.size();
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
        View itemView = null;

        // The last row is checked first, so with exactly three labels row 2 becomes the sound row
        // rather than the brightness row.
        if (position == labels.size() - 1) {
            itemView = inflater.inflate(R.layout.list_item_toggle_sound, null);

            TextView title = (TextView) itemView.findViewById(R.id.toggle_title);
            title.setTypeface(MainActivity.titleTypeface);
            title.setText(labels.get(position));

            final ToggleButton toggle = (ToggleButton) itemView.findViewById(R.id.background_changer);
            final Spinner spinner = (Spinner) itemView.findViewById(R.id.spinner);

            // Entries come from the sounds_option array, and the position the user picks is stored
            // as soundOption.
            ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(context, R.array.sounds_option, R.layout.spinner_item_switch);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_drop_item);
            spinner.setAdapter(spinnerAdapter);
            spinner.setOnItemSelectedListener(new SoundSelectListener());

            // The listener is attached before setSelection, so the restored index can also reach
            // it and be written into modeSettings.
            spinner.setSelection(soundIndex);
            // Releasing a touch on the toggle opens the spinner's choices. Returning false lets
            // the toggle handle the touch as well.
            toggle.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            spinner.performClick();
                            break;
                    }

                    return false;
                }
            });
        } else if (position == 2) {
            itemView = inflater.inflate(R.layout.list_item_toggle_sound, null);

            TextView title = (TextView) itemView.findViewById(R.id.toggle_title);
            title.setTypeface(MainActivity.titleTypeface);
            title.setText(labels.get(position));

            final ToggleButton toggle = (ToggleButton) itemView.findViewById(R.id.background_changer);
            final Spinner spinner = (Spinner) itemView.findViewById(R.id.spinner);

            // Entries come from the brightness_option array, and the position the user picks is
            // stored as brightnessOption.
            ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(context, R.array.brightness_option, R.layout.spinner_item_switch);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_drop_item);
            spinner.setAdapter(spinnerAdapter);
            spinner.setOnItemSelectedListener(new BrightnessSelectListener());

            spinner.setSelection(brightnessIndex);
            // Like the sound row, releasing a touch on the toggle opens the brightness spinner.
            toggle.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            spinner.performClick();
                            break;
                    }

                    return false;
                }
            });
        } else {
            itemView = inflater.inflate(R.layout.list_item_toggle, null);
            TextView title = (TextView) itemView.findViewById(R.id.toggle_title);
            title.setTypeface(MainActivity.titleTypeface);
            title.setText(labels.get(position));
            final ToggleButton toggle = (ToggleButton) itemView.findViewById(R.id.toggle_button);
            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                    // Row 2 is the brightness spinner, so toggles after it are shifted down by one
                    if (position > 2)
                        AddModes.modeSettings.toggleStates[position - 1] = isChecked;
                    else
                        AddModes.modeSettings.toggleStates[position] = isChecked;
                }
            });

            // Handles no action and returns false, so every touch passes on to the toggle.
            toggle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                    }
                    return false;
                }
            });

            // Skips restoring when checked is empty. Row 4, for example, takes checked.get(3), the
            // same shift used for toggleStates.
            if (checked.size() > 0)
                if (position > 2)
                    toggle.setChecked(checked.get(position - 1));
                else
                    toggle.setChecked(checked.get(position));
        }

        // Runs on every getView call, not only just after construction. For example, row 3 slides
        // in over 500 + 3*100 = 800 ms.
        Animation slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_from_left);
        slideIn.setInterpolator(new AccelerateInterpolator());
        slideIn.setDuration(500 + (position * 100));
        itemView.startAnimation(slideIn);
        return itemView;
    }

    /**
     * Stores the picked brightness position in the shared mode settings.
     */
    class BrightnessSelectListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapter, View v, int pos, long arg3) {
            AddModes.modeSettings.brightnessOption = pos;
            ((TextView) adapter.getChildAt(0)).setTextColor(Color.parseColor("#f0292d"));
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Stores the picked sound position in the shared mode settings and recolours the displayed
     * item the same way as the brightness listener.
     */
    class SoundSelectListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapter, View v, int pos, long arg3) {
            AddModes.modeSettings.soundOption = pos;
            ((TextView) adapter.getChildAt(0)).setTextColor(Color.parseColor("#f0292d"));
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

}
