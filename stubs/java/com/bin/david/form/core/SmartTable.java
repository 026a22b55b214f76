// Stand-in for SmartTable's SmartTable: a view that draws a TableData as a plain grid.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.table.TableData;

import java.util.List;

/**
 * The whole grid is drawn at its measured size, with no scrolling or zoom, unlike the library's
 * SmartTable, which scrolls and can zoom.
 */
public class SmartTable<T> extends View {

    private static final int GRID_COLOR = Color.rgb(220, 220, 220);
    private static final int TEXT_COLOR = Color.rgb(51, 51, 51);

    private final TableConfig config = new TableConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect cell = new Rect();
    private final int rowHeight;
    private final int cellPadding;
    private TableData<T> tableData;
    // Read when the data is set: the raw value and the text of each content cell.
    private Object[][] values = new Object[0][];
    private String[][] texts = new String[0][];

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = Math.round(32 * density);
        cellPadding = Math.round(8 * density);
        paint.setTextSize(13 * density);
    }

    public TableConfig getConfig() {
        return config;
    }

    /** Sets the table and reads every cell of it now (a missing field throws here). */
    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        List<T> rows = tableData == null ? null : tableData.getT();
        int rowCount = rows == null ? 0 : rows.size();
        values = new Object[rowCount][];
        texts = new String[rowCount][];
        for (int r = 0; r < rowCount; r++) {
            List<Column<?>> columns = tableData.getColumns();
            values[r] = new Object[columns.size()];
            texts[r] = new String[columns.size()];
            for (int c = 0; c < columns.size(); c++) {
                values[r][c] = columns.get(c).getData(rows.get(r));
                texts[r][c] = values[r][c] == null ? "" : String.valueOf(values[r][c]);
            }
        }
        requestLayout();
        invalidate();
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + sequenceWidth();
        for (int w : columnWidths()) {
            width += w;
        }
        int height = getPaddingTop() + getPaddingBottom() + lineCount() * rowHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) {
            return;
        }
        List<Column<?>> columns = tableData.getColumns();
        int[] widths = columnWidths();
        int seqWidth = sequenceWidth();
        // Spare width is shared out evenly so the table fills the view.
        int used = seqWidth;
        for (int w : widths) {
            used += w;
        }
        int spare = getWidth() - getPaddingLeft() - getPaddingRight() - used;
        if (spare > 0 && widths.length > 0) {
            for (int c = 0; c < widths.length; c++) {
                widths[c] += spare / widths.length;
            }
        }
        int left = getPaddingLeft();
        int right = left + seqWidth;
        for (int w : widths) {
            right += w;
        }
        int top = getPaddingTop();

        if (tableData.getTableName() != null) {
            cell.set(left, top, right, top + rowHeight);
            drawCellText(canvas, tableData.getTableName(), true);
            top += rowHeight;
        }
        if (config.isShowXSequence()) {
            int x = left + seqWidth;
            for (int c = 0; c < widths.length; c++) {
                cell.set(x, top, x + widths[c], top + rowHeight);
                drawGridCell(canvas, sequenceLetters(c), false);
                x += widths[c];
            }
            top += rowHeight;
        }
        int x = left + seqWidth;
        for (int c = 0; c < widths.length; c++) {
            cell.set(x, top, x + widths[c], top + rowHeight);
            drawGridCell(canvas, columns.get(c).getColumnName(), true);
            x += widths[c];
        }
        top += rowHeight;

        ICellBackgroundFormat<CellInfo> format = config.getContentCellBackgroundFormat();
        for (int r = 0; r < texts.length; r++) {
            if (seqWidth > 0) {
                cell.set(left, top, left + seqWidth, top + rowHeight);
                drawGridCell(canvas, String.valueOf(r + 1), false);
            }
            x = left + seqWidth;
            for (int c = 0; c < widths.length; c++) {
                cell.set(x, top, x + widths[c], top + rowHeight);
                if (format != null) {
                    // Only the background comes from the format; text is always drawn in
                    // TEXT_COLOR, while the library also asks the format for each cell's text
                    // color.
                    format.drawBackground(canvas, cell,
                            new CellInfo(tableData.getT().get(r), values[r][c], r, c), paint);
                }
                drawGridCell(canvas, texts[r][c], false);
                x += widths[c];
            }
            top += rowHeight;
        }
    }

    private void drawGridCell(Canvas canvas, String text, boolean bold) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(GRID_COLOR);
        canvas.drawRect(cell, paint);
        drawCellText(canvas, text, bold);
    }

    private void drawCellText(Canvas canvas, String text, boolean bold) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TEXT_COLOR);
        paint.setFakeBoldText(bold);
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = cell.exactCenterY() - (paint.ascent() + paint.descent()) / 2f;
        canvas.drawText(text == null ? "" : text, cell.exactCenterX(), baseline, paint);
        paint.setFakeBoldText(false);
    }

    /** Title row (if named), letter row (if shown), header row and one row per row object. */
    private int lineCount() {
        if (tableData == null) {
            return 0;
        }
        return (tableData.getTableName() != null ? 1 : 0) + (config.isShowXSequence() ? 1 : 0) + 1 + texts.length;
    }

    /** Each column is as wide as its widest text (header or cell) plus padding. */
    private int[] columnWidths() {
        if (tableData == null) {
            return new int[0];
        }
        List<Column<?>> columns = tableData.getColumns();
        int[] widths = new int[columns.size()];
        for (int c = 0; c < widths.length; c++) {
            paint.setFakeBoldText(true);
            float widest = paint.measureText(String.valueOf(columns.get(c).getColumnName()));
            paint.setFakeBoldText(false);
            for (String[] row : texts) {
                widest = Math.max(widest, paint.measureText(row[c]));
            }
            // Padding, colors and text size are fixed in the constructor and constants here rather
            // than taken from TableConfig styles, as in the library.
            widths[c] = (int) Math.ceil(widest) + 2 * cellPadding;
        }
        return widths;
    }

    private int sequenceWidth() {
        if (tableData == null || !config.isShowYSequence()) {
            return 0;
        }
        return (int) Math.ceil(paint.measureText(String.valueOf(Math.max(texts.length, 1)))) + 2 * cellPadding;
    }

    /** 0 -> "A", 25 -> "Z", 26 -> "AA". */
    private static String sequenceLetters(int index) {
        StringBuilder sb = new StringBuilder();
        for (int i = index + 1; i > 0; i = (i - 1) / 26) {
            sb.insert(0, (char) ('A' + (i - 1) % 26));
        }
        return sb.toString();
    }
}
