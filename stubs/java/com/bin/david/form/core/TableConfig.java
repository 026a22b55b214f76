// Stand-in for SmartTable's TableConfig: the drawing options of a SmartTable.
package com.bin.david.form.core;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;

public class TableConfig {

    private ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    private boolean showXSequence = true;
    private boolean showYSequence = true;

    public TableConfig setContentCellBackgroundFormat(ICellBackgroundFormat<CellInfo> format) {
        contentCellBackgroundFormat = format;
        return this;
    }

    public ICellBackgroundFormat<CellInfo> getContentCellBackgroundFormat() {
        return contentCellBackgroundFormat;
    }

    /** Whether a row of column letters (A, B, ...) is drawn above the header. */
    public TableConfig setShowXSequence(boolean show) {
        showXSequence = show;
        return this;
    }

    public boolean isShowXSequence() {
        return showXSequence;
    }

    /** Whether a column of row numbers (1, 2, ...) is drawn left of the rows. */
    public TableConfig setShowYSequence(boolean show) {
        showYSequence = show;
        return this;
    }

    public boolean isShowYSequence() {
        return showYSequence;
    }
}
