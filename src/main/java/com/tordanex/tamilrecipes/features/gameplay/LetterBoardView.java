/*
 * Custom view that paints a word search grid and turns a finger drag into a start cell and an end
 * cell. The owner supplies the grid and the word list with setGrid, and a listener for finished
 * selections. Height is derived from width so that cells stay square. Touch positions are mapped
 * to cells clamped to the board, the end cell is kept on a straight line from the start, and the
 * pair is reported when the finger lifts. Drawing puts the found-word lines first, then the live
 * selection, then the letters on top.
 */
package com.tordanex.tamilrecipes.features.gameplay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tordanex.tamilrecipes.data.UsedWord;
import com.tordanex.tamilrecipes.game.Direction;
import com.tordanex.tamilrecipes.game.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the letter grid in square cells with a line over each found word. Dragging across cells
 * in a straight line selects them; lifting the finger reports the first and last cell.
 */
public class LetterBoardView extends View {

    public interface OnSelectionListener {
        void onSelectionEnd(Point start, Point end);
    }

    /**
     * Starts empty: colCount then returns 1 so that divisions never use zero, the measured height
     * is 0 and touches are ignored.
     */
    private char[][] grid = new char[0][0];
    /**
     * The caller's list is kept by reference, and found flags and line colours are read from it at
     * draw time.
     */
    private List<UsedWord> usedWords = new ArrayList<>();
    private OnSelectionListener selectionListener;
    /**
     * A null start means no drag is in progress; start and end are always set and cleared
     * together.
     */
    private Point selStart;
    private Point selEnd;

    private Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        letterPaint.setColor(Color.BLACK);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * requestLayout is needed because a new row or column count changes the measured height;
     * invalidate repaints.
     */
    public void setGrid(char[][] grid, List<UsedWord> usedWords) {
        this.grid = grid;
        this.usedWords = usedWords;
        requestLayout();
        invalidate();
    }

    public void setOnSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    private int colCount() {
        // Takes the width of the first row, so every row is expected to have the same length.
        return grid.length == 0 ? 1 : grid[0].length;
    }

    public float getCellSize() {
        return getWidth() / (float) colCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Keeps cells square: a width of 600 with 8 rows and 6 columns gives a height of 600 × 8 /
        // 6 = 800, which makes 100-pixel cells.
        setMeasuredDimension(width, width * grid.length / colCount());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getCellSize();
        // Text and line widths scale with the cell; a stroke of 0.8 cell lets the highlight cover
        // most of a cell's width.
        letterPaint.setTextSize(cell * 0.6f);
        linePaint.setStrokeWidth(cell * 0.8f);
        for (UsedWord usedWord : usedWords) {
            if (usedWord.isFound()) {
                linePaint.setColor(usedWord.getLineColor());
                drawLine(canvas, usedWord.getAnswerStart(), usedWord.getAnswerEnd(), cell);
            }
        }
        if (selStart != null) {
            // Translucent blue for the drag in progress, drawn over the found lines but under the
            // letters.
            linePaint.setColor(Color.argb(96, 0, 0, 255));
            drawLine(canvas, selStart, selEnd, cell);
        }
        for (int row = 0; row < grid.length; row++) {
            for (int col = 0; col < grid[row].length; col++) {
                // The letter is centred horizontally in its column; a baseline 0.7 cell down
                // places the glyph roughly in the middle of the row.
                canvas.drawText(String.valueOf(grid[row][col]), (col + 0.5f) * cell,
                        (row + 0.7f) * cell, letterPaint);
            }
        }
    }

    private void drawLine(Canvas canvas, Point start, Point end, float cell) {
        // A Point's x is the row, so it becomes the canvas y; its y is the column, so it becomes
        // the canvas x. Each end sits at a cell centre.
        canvas.drawLine((start.y + 0.5f) * cell, (start.x + 0.5f) * cell,
                (end.y + 0.5f) * cell, (end.x + 0.5f) * cell, linePaint);
    }

    private Point cellAt(float x, float y) {
        float cell = getCellSize();
        // Clamping snaps touches outside the board to edge cells: with 100-pixel cells and 8 rows,
        // y of -20 gives row 0 and y of 950 gives row 9, which is clamped to 7.
        int row = Math.max(0, Math.min(grid.length - 1, (int) (y / cell)));
        int col = Math.max(0, Math.min(colCount() - 1, (int) (x / cell)));
        return new Point(row, col);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (grid.length == 0) {
            // Returning false when there is no grid leaves the gesture unconsumed.
            return false;
        }
        Point cell = cellAt(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selStart = cell;
                selEnd = cell;
                break;
            case MotionEvent.ACTION_MOVE:
                // The selection keeps its last straight end when the finger leaves the line.
                if (selStart != null && Direction.between(selStart, cell) != Direction.NONE) {
                    selEnd = cell;
                }
                break;
            case MotionEvent.ACTION_UP:
                // On lift, the end is updated by the same straight-line rule as during a move.
                // Even an unchanged single-cell selection is reported, and the listener decides
                // whether it counts.
                if (selStart != null && Direction.between(selStart, cell) != Direction.NONE) {
                    selEnd = cell;
                }
                if (selStart != null && selectionListener != null) {
                    selectionListener.onSelectionEnd(selStart, selEnd);
                }
                // Clearing both ends makes the next draw drop the selection line.
                selStart = null;
                selEnd = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is discarded without being reported.
                selStart = null;
                selEnd = null;
                break;
        }
        // Every event repaints the selection line; returning true keeps the rest of the gesture
        // coming to this view.
        invalidate();
        return true;
    }
}
