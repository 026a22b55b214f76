/*
 * Lays out and paints the trend table on a grid of square cells, each 24dp. A 56dp label column
 * sits on the left, followed by one column per red ball and then one per blue ball. updateData
 * splits the input into draw rows and summary rows, and derives the column counts. getWidth and
 * getHeight size the host view, and draw paints the table. onTap toggles the picks in two sorted
 * sets and reports them to the listener. A cell value of "0" marks a ball drawn in that issue.
 */
package com.garlario.thlottery.helper.trendview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;

import com.garlario.thlottery.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The trend table that LottoTrendView shows. Lines from the top: the ball numbers; one line per
 * draw (its issue, then per red and blue ball a filled ball where it was drawn, else its omission
 * count when setShowYilou is on, with the blue balls joined when setDrawLine is on); the summary
 * lines; and a line of balls that the user taps to pick or drop numbers.
 */
public class DDTrendChart {

    /** Told the picked red and blue numbers each time one is picked or dropped. */
    public interface ISelectedChangeListener {
        void onSelectedChange(TreeSet<Integer> selectedRedItems, TreeSet<Integer> selectedBlueItems);
    }

    /**
     * The host view, which is invalidated or re-laid out whenever the table's content or size
     * changes.
     */
    private final LottoTrendView mView;
    private final float mCell;
    private final float mLabelWidth;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRed;
    private final int mBlue;
    private final int mText;
    private final int mGrey;
    private final int mBg;

    private boolean mShowYilou;
    private boolean mDrawLine;
    private ISelectedChangeListener mListener;
    /**
     * The draws, which appear one per line directly under the number header.
     */
    private final List<TrendData> mRows = new ArrayList<>();
    /**
     * Every item whose type is not "row". These are drawn below the draws, in input order.
     */
    private final List<TrendData> mStats = new ArrayList<>();
    private int mRedCount;
    private int mBlueCount;
    /**
     * Ball numbers counted from 1 within each colour. The sets are sorted, so listeners receive
     * picks in ascending order.
     */
    private final TreeSet<Integer> mSelectedRed = new TreeSet<>();
    private final TreeSet<Integer> mSelectedBlue = new TreeSet<>();

    public DDTrendChart(Context context, LottoTrendView view) {
        mView = view;
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2, a cell is 48px and the label column is 112px.
        mCell = 24 * density;
        mLabelWidth = 56 * density;
        mTextPaint.setTextSize(11 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(density);
        mLinePaint.setStrokeWidth(density);
        mRed = ContextCompat.getColor(context, R.color.red);
        mBlue = ContextCompat.getColor(context, R.color.ball_blue);
        mText = ContextCompat.getColor(context, R.color.text1);
        mGrey = ContextCompat.getColor(context, R.color.tab_nor_color);
        mBg = ContextCompat.getColor(context, R.color.content_bg);
        mLinePaint.setColor(mBlue);
    }

    /**
     * Only repaints, because the omission text does not change the table's size.
     */
    public void setShowYilou(boolean showYilou) {
        mShowYilou = showYilou;
        mView.invalidate();
    }

    public void setDrawLine(boolean drawLine) {
        mDrawLine = drawLine;
        mView.invalidate();
    }

    public void setSelectedChangeListener(ISelectedChangeListener listener) {
        mListener = listener;
    }

    /**
     * Shows the draws ("row", oldest first) and the summary lines of data. lotteryCode names the
     * game ("01" = 双色球); the red and blue ball counts are those of the draws' omission lists.
     */
    public void updateData(String lotteryCode, ArrayList<TrendData> data) {
        // Both lists are cleared first, so each call fully replaces the table rather than adding
        // to it.
        mRows.clear();
        mStats.clear();
        for (TrendData item : data) {
            ("row".equals(item.getType()) ? mRows : mStats).add(item);
        }
        // Needs at least one "row" item. The column counts come from the first draw's lists; for
        // example, 33 red and 16 blue entries give 49 ball columns.
        mRedCount = mRows.get(0).getRed().split(",").length;
        mBlueCount = mRows.get(0).getBlue().split(",").length;
        // The column and line counts may have changed, so the view is measured again as well as
        // redrawn.
        mView.requestLayout();
        mView.invalidate();
    }

    int getWidth() {
        // At density 1 with 33 red and 16 blue columns, this is 56 + 49 × 24 = 1232px.
        return (int) (mLabelWidth + (mRedCount + mBlueCount) * mCell);
    }

    int getHeight() {
        // The two extra lines are the number header at the top and the pick line at the bottom.
        // For example, 30 draws and 4 summary lines give 36 × 24 = 864px.
        return (int) ((mRows.size() + mStats.size() + 2) * mCell);
    }

    void draw(Canvas canvas) {
        int columns = mRedCount + mBlueCount;
        // The pick line is the last one, under the header, the draws and the summaries.
        int pickLine = mRows.size() + mStats.size() + 1;
        mBallPaint.setColor(mBg);
        canvas.drawRect(0, 0, getWidth(), mCell, mBallPaint);
        // Shades the header, then everything from the first summary line to the bottom, leaving
        // the draw lines on a plain background.
        canvas.drawRect(0, (mRows.size() + 1) * mCell, getWidth(), getHeight(), mBallPaint);
        drawText(canvas, "期号", mLabelWidth / 2, 0, mText);
        drawText(canvas, "选号", mLabelWidth / 2, pickLine, mText);
        for (int c = 0; c < columns; c++) {
            drawText(canvas, ball(c), x(c), 0, color(c));
            // number(c) restarts at 1 for the blue columns, which is why the set is chosen by
            // colour before the lookup.
            boolean picked = (c < mRedCount ? mSelectedRed : mSelectedBlue).contains(number(c));
            drawBall(canvas, c, pickLine, picked);
        }
        // The joining line is drawn before the balls, so the balls painted later cover its ends.
        if (mDrawLine) {
            float lastX = -1;
            for (int i = 0; i < mRows.size(); i++) {
                String[] cells = cells(mRows.get(i));
                // Only the blue columns are scanned. The first "0" found in a draw is the point on
                // this draw's line.
                for (int c = mRedCount; c < columns; c++) {
                    if ("0".equals(cells[c])) {
                        if (lastX >= 0) {
                            // Joins the previous draw's point, at the middle of line i, to this
                            // draw's point, at the middle of line i + 1.
                            canvas.drawLine(lastX, (i + 0.5f) * mCell, x(c), (i + 1.5f) * mCell, mLinePaint);
                        }
                        lastX = x(c);
                        break;
                    }
                }
            }
        }
        for (int i = 0; i < mRows.size(); i++) {
            drawText(canvas, mRows.get(i).getPid(), mLabelWidth / 2, i + 1, mText);
            String[] cells = cells(mRows.get(i));
            for (int c = 0; c < columns; c++) {
                // A "0" is painted as a drawn ball. Any other value is a count of draws since that
                // ball last came, shown in grey only when omissions are on.
                if ("0".equals(cells[c])) {
                    drawBall(canvas, c, i + 1, true);
                } else if (mShowYilou) {
                    drawText(canvas, cells[c], x(c), i + 1, mGrey);
                }
            }
        }
        for (int i = 0; i < mStats.size(); i++) {
            int line = mRows.size() + 1 + i;
            // A summary line is labelled with its num instead of an issue.
            drawText(canvas, mStats.get(i).getNum(), mLabelWidth / 2, line, mText);
            String[] cells = cells(mStats.get(i));
            for (int c = 0; c < columns; c++) {
                drawText(canvas, cells[c], x(c), line, mText);
            }
        }
    }

    /** A tap on the pick line picks the ball under it, or drops it when it was picked. */
    void onTap(float x, float y) {
        // Maps the tap's x to a ball column using whole cells after the label column.
        int c = (int) ((x - mLabelWidth) / mCell);
        // The x < mLabelWidth test matters because the int cast rounds toward zero. A tap 10px
        // inside the label column gives -10 / cell, which becomes 0 and would otherwise pick the
        // first red ball.
        if ((int) (y / mCell) != mRows.size() + mStats.size() + 1 || x < mLabelWidth || c >= mRedCount + mBlueCount) {
            return;
        }
        TreeSet<Integer> picked = c < mRedCount ? mSelectedRed : mSelectedBlue;
        // remove returns false when the ball was not picked, so one call both drops a picked ball
        // and tells when to add an unpicked one.
        if (!picked.remove(number(c))) {
            picked.add(number(c));
        }
        mView.invalidate();
        if (mListener != null) {
            // Hands over the chart's own sets, so a listener sees later taps change them.
            mListener.onSelectedChange(mSelectedRed, mSelectedBlue);
        }
    }

    /** The red omission counts followed by the blue ones. */
    private String[] cells(TrendData item) {
        // Joining the two strings before splitting puts the blue values right after the red ones.
        // Cell indexes then match the column indexes.
        return (item.getRed() + "," + item.getBlue()).split(",");
    }

    private int number(int column) {
        // With 33 red columns, column 0 is red 1 and column 33 is blue 1.
        return column < mRedCount ? column + 1 : column - mRedCount + 1;
    }

    private String ball(int column) {
        // Pads to two digits, so 7 is shown as "07".
        return String.format("%02d", number(column));
    }

    private int color(int column) {
        return column < mRedCount ? mRed : mBlue;
    }

    private float x(int column) {
        return mLabelWidth + (column + 0.5f) * mCell;
    }

    /** A filled ball with a white number, or a ring with a number in the ball's colour. */
    private void drawBall(Canvas canvas, int column, int line, boolean filled) {
        Paint paint = filled ? mBallPaint : mRingPaint;
        paint.setColor(color(column));
        // A radius of 0.42 of a cell leaves a small gap between neighbouring balls.
        canvas.drawCircle(x(column), (line + 0.5f) * mCell, mCell * 0.42f, paint);
        drawText(canvas, ball(column), x(column), line, filled ? Color.WHITE : color(column));
    }

    private void drawText(Canvas canvas, String text, float x, int line, int color) {
        mTextPaint.setColor(color);
        // Moves the baseline down by half of ascent plus descent, which is negative, to centre the
        // text on the line. For example, an ascent of -10 and a descent of 3 move it 3.5px below
        // the line's middle.
        float baseline = (line + 0.5f) * mCell - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
        canvas.drawText(text, x, baseline, mTextPaint);
    }
}
