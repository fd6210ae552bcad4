/*
 * Draws the chart from the data set by setData, which keeps the list references and redraws.
 * Nothing is drawn until there are values and both maxValue and averageValue are positive. That
 * guard keeps the grid loop finite and the divisions by maxValue away from zero.
 */
package com.eldatro.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Line chart: the y axis runs from 0 to maxValue with a grid line every averageValue, one point
 * per value from left to right with its label under it; a value below 0 (-1) has no point.
 */
public class LineGraphicView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ArrayList<Double> yValues;
	private ArrayList<String> xLabels;
	private int maxValue;
	private int averageValue;

	public LineGraphicView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(ArrayList<Double> yValues, ArrayList<String> xLabels, int maxValue, int averageValue) {
		this.yValues = yValues;
		this.xLabels = xLabels;
		this.maxValue = maxValue;
		this.averageValue = averageValue;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (yValues == null || maxValue <= 0 || averageValue <= 0) {
			return;
		}
		float dp = getResources().getDisplayMetrics().density;
		// Margins in dp: 30 on the left for the axis numbers, 10 at the top and right, 20 at the
		// bottom for the labels.
		float left = 30 * dp, top = 10 * dp, right = getWidth() - 10 * dp, bottom = getHeight() - 20 * dp;
		paint.setTextSize(10 * dp);
		paint.setStrokeWidth(dp);
		paint.setColor(Color.GRAY);
		for (int v = 0; v <= maxValue; v += averageValue) {
			// Maps 0 to the bottom and maxValue to the top. For example, maxValue 100 and
			// averageValue 25 draw lines at 0, 25, 50, 75 and 100.
			float y = bottom - (bottom - top) * v / maxValue;
			canvas.drawLine(left, y, right, y, paint);
			canvas.drawText(String.valueOf(v), 4 * dp, y + 4 * dp, paint);
		}
		float step = (right - left) / Math.max(yValues.size(), 1);
		float lastX = 0, lastY = 0;
		boolean hasLast = false;
		for (int i = 0; i < yValues.size(); i++) {
			// Each value is centred in an equal slot. Four values over 200 px give step 50, with x
			// at left + 25, 75, 125 and 175.
			float x = left + step * (i + 0.5f);
			// The paint is reset to gray because the previous point left it blue.
			paint.setColor(Color.GRAY);
			if (xLabels != null && i < xLabels.size()) {
				canvas.drawText(xLabels.get(i), x - paint.measureText(xLabels.get(i)) / 2, getHeight() - 5 * dp, paint);
			}
			double value = yValues.get(i);
			if (value < 0) {
				// A negative value breaks the line, so the next point starts a new segment; its
				// label is still drawn.
				hasLast = false;
				continue;
			}
			// Values above maxValue are clamped to the top edge.
			float y = (float) (bottom - (bottom - top) * Math.min(value, maxValue) / maxValue);
			paint.setColor(Color.rgb(0x33, 0x99, 0xff));
			canvas.drawCircle(x, y, 3 * dp, paint);
			if (hasLast) {
				canvas.drawLine(lastX, lastY, x, y, paint);
			}
			lastX = x;
			lastY = y;
			hasLast = true;
		}
	}
}
