// Stand-in for SmartTable's CellInfo: what a cell format is told about one content cell.
package com.bin.david.form.data;

public class CellInfo {

    /** The row object of this cell. */
    public Object data;
    /** The value read from the row object for this cell's column (may be null). */
    public Object value;
    /** Index of the content row (0 = first row under the header). */
    public int row;
    /** Index of the column. */
    public int col;

    public CellInfo(Object data, Object value, int row, int col) {
        this.data = data;
        this.value = value;
        this.row = row;
        this.col = col;
    }
}
