/*
 * Shows a marker above a highlighted chart point. The text comes from a caller-supplied
 * IDataValueFormat, so each chart decides its own wording without subclassing.
 */
package com.garlario.thlottery.helper.chartconfig;

import android.content.Context;
import android.widget.TextView;

import com.garlario.thlottery.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The marker of a highlighted chart point; its text comes from the given format.
 */
public class DataMarkView extends MarkerView {
    private TextView mTvContent;
    private IDataValueFormat mDataValueFormat;

    public DataMarkView(Context context, IDataValueFormat dataValueFormat) {
        super(context, R.layout.layout_data_mark);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mDataValueFormat = dataValueFormat;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before super.refreshContent, so the marker's size and layout reflect the
        // new text rather than the previous point's.
        mTvContent.setText(mDataValueFormat.format(e, highlight));
        super.refreshContent(e, highlight);
    }

    /**
     * Receives the entry and highlight of the touched point and returns the text to show.
     */
    public interface IDataValueFormat {
        String format(Entry e, Highlight highlight);
    }
}
