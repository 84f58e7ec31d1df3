/*
 * Draws a centred square frame over the preview and shades the rest with four rectangles;
 * drawViewfinder only requests a redraw.
 */
package com.norlanex.qiangmi.rqcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 盖在相机预览上的取景框：中间一个正方形框，框外区域调暗。
 */
public final class ViewfinderView extends View {

	private static final int MASK_COLOR = 0x60000000;
	private static final int FRAME_COLOR = 0xFFFFFFFF;

	private final Paint paint = new Paint();

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 重绘取景框。
	 */
	public void drawViewfinder() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		if (width == 0 || height == 0) {
			return;
		}
		// 边长取短边的 5/8，居中
		int side = Math.min(width, height) * 5 / 8;
		// Example: a 1080x1920 view gives side 675, left 202, top 622 (integer halves), right 877
		// and bottom 1297.
		int left = (width - side) / 2;
		int top = (height - side) / 2;
		int right = left + side;
		int bottom = top + side;

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(MASK_COLOR);
		// The top and bottom bands span the full width, while the two side strips cover only the
		// frame's rows, so no area is shaded twice.
		canvas.drawRect(0, 0, width, top, paint);
		canvas.drawRect(0, top, left, bottom, paint);
		canvas.drawRect(right, top, width, bottom, paint);
		canvas.drawRect(0, bottom, width, height, paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(FRAME_COLOR);
		canvas.drawRect(left, top, right, bottom, paint);
	}
}
