/*
 * Marks every mode in the shared MainActivity.modeList unchecked and lists them through a
 * ModeItemAdapter created in delete mode. The delete listener collects the checked modes, removes
 * them from modeList, clears them from any app in MainActivity.appList that used one, and
 * finishes.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.R;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.adapter.ModeItemAdapter;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.AppInfo;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.data.model.ModeInfo;

import java.util.ArrayList;

/**
 * Lists the modes with a checkbox on each custom one. Delete removes the checked modes, and the
 * apps that had one of them lose their mode.
 */
public class DeleteModes extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_modes);

        // Clears marks left from an earlier visit, so only modes checked on this screen are
        // deleted.
        for (ModeInfo mode : MainActivity.modeList) {
            mode.checked = false;
        }
        ListView modeList = (ListView) findViewById(R.id.ModeList);
        modeList.setAdapter(new ModeItemAdapter(this, MainActivity.modeList, true));

        ImageButton deleteButton = (ImageButton) findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(new DeleteClickListener());
    }

    class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // EditModes saves the modes when it resumes
            ArrayList<ModeInfo> removed = new ArrayList<>();
            for (ModeInfo mode : MainActivity.modeList) {
                if (mode.checked) {
                    removed.add(mode);
                }
            }
            MainActivity.modeList.removeAll(removed);
            for (AppInfo app : MainActivity.appList) {
                // Matching uses contains, that is, ModeInfo.equals, against the removed modes
                // only.
                if (removed.contains(app.mode)) {
                    app.mode = null;
                }
            }
            finish();
        }
    }
}
