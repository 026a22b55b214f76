/*
 * Loads the "notes" pref into one list that the adapter and both handlers share, so every change
 * is made on that list. After each change, save writes the list back as JSON and refreshes the
 * list view.
 */
package com.garlario.thlottery.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.garlario.thlottery.R;
import com.garlario.thlottery.base.BaseActivity;
import com.garlario.thlottery.util.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The user's notes, newest first, kept in the settings as a JSON list. A long press deletes one.
 */
public class NotesActivity extends BaseActivity {
    private static final String KEY_NOTES = "notes";
    private List<String> mNotes;
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        findViewById(R.id.tv_return).setOnClickListener(v -> finish());
        final EditText etNote = findViewById(R.id.et_note);
        ListView lvNotes = findViewById(R.id.lv_notes);
        // The default "[]" makes a first start parse to an empty list instead of null, so the
        // adapter and the add handler have a list to work on.
        mNotes = new Gson().fromJson(PrefUtils.getString(this, KEY_NOTES, "[]"),
                new TypeToken<List<String>>() {
                }.getType());
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNotes);
        lvNotes.setAdapter(mAdapter);
        findViewById(R.id.btn_add).setOnClickListener(v -> {
            String text = etNote.getText().toString().trim();
            if (!text.isEmpty()) {
                // Inserting at index 0 keeps the newest note first; blank or space-only text is
                // ignored.
                mNotes.add(0, text);
                save();
                etNote.setText("");
            }
        });
        // position is the tapped row's index in mNotes, since the adapter shows that list in
        // order; returning true consumes the press, so no normal click follows it.
        lvNotes.setOnItemLongClickListener((parent, view, position, id) -> {
            new AlertDialog.Builder(this)
                    .setMessage("删除这条便签？")
                    .setPositiveButton("删除", (dialog, which) -> {
                        mNotes.remove(position);
                        save();
                    })
                    .setNegativeButton("取消", null)
                    .show();
            return true;
        });
    }

    /**
     * Called after every change: it writes the whole list, then tells the adapter, which holds the
     * same list object.
     */
    private void save() {
        PrefUtils.setString(this, KEY_NOTES, new Gson().toJson(mNotes));
        mAdapter.notifyDataSetChanged();
    }
}
