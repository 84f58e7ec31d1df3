/*
 * Turns camera preview frames into barcode results on whatever looper it is built with, and
 * reports each frame's outcome to a second handler. A DECODE message carries the NV21 bytes and
 * the frame size. decode reads the luminance plane through zxing's MultiFormatReader, which keeps
 * the hints set once in the constructor. It answers with DECODE_FAILED, or with DECODE_SUCCEEDED
 * plus a thumbnail of the frame.
 */
package com.norlanex.qiangmi.rqcode.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * 解码线程上的 Handler：用 zxing 识别整帧 NV21 预览数据，结果发回 {@link CaptureActivityHandler}。
 */
final class DecodeHandler extends Handler {

	private final Handler resultHandler;
	private final MultiFormatReader reader = new MultiFormatReader();

	DecodeHandler(Looper looper, Handler resultHandler, Map<DecodeHintType, Object> hints) {
		super(looper);
		this.resultHandler = resultHandler;
		// decodeWithState relies on these hints; unlike decode(BinaryBitmap), it does not reset
		// them on each call.
		reader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == CaptureActivityHandler.DECODE) {
			decode((byte[]) message.obj, message.arg1, message.arg2);
		}
	}

	/**
	 * NV21 的前 width*height 个字节就是亮度平面，直接作为灰度图识别。
	 */
	private void decode(byte[] data, int width, int height) {
		PlanarYUVLuminanceSource source = null;
		Result result = null;
		// A short array or a zero size skips decoding, so the frame is reported as failed instead
		// of throwing.
		if (data != null && width > 0 && height > 0 && data.length >= width * height) {
			source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
			try {
				result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			} catch (ReaderException e) {
				// 这一帧没有可识别的码
			} catch (RuntimeException e) {
				// 数据异常也当作没识别到，继续下一帧
			} finally {
				// Clears the readers' state after every frame, whether or not a code was found.
				reader.reset();
			}
		}
		if (result == null) {
			Message.obtain(resultHandler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
			return;
		}
		Message message = Message.obtain(resultHandler, CaptureActivityHandler.DECODE_SUCCEEDED, result);
		Bundle bundle = new Bundle();
		// Example: a 640x480 frame gives a 320x240 grayscale bitmap.
		bundle.putParcelable(CaptureActivityHandler.BARCODE_BITMAP, thumbnail(source));
		message.setData(bundle);
		message.sendToTarget();
	}

	/**
	 * 识别成功那一帧的灰度缩略图（宽高各减半）。
	 */
	private static Bitmap thumbnail(PlanarYUVLuminanceSource source) {
		int[] pixels = source.renderThumbnail();
		return Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(),
				Bitmap.Config.ARGB_8888);
	}
}
