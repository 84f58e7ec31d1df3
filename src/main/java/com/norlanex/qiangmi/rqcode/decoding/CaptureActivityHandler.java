/*
 * Runs the scan loop between the main thread and a decode thread. The constructor starts a decode
 * HandlerThread and asks the camera for a frame addressed to its DecodeHandler, whose results come
 * back here as DECODE_SUCCEEDED or DECODE_FAILED. A failure asks for the next frame; a success
 * hands the result and an optional bitmap to the activity and asks for nothing more. After quit,
 * state is STATE_DONE and every message is ignored.
 */
package com.norlanex.qiangmi.rqcode.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.norlanex.qiangmi.activitys.MipcaActivityCapture;
import com.norlanex.qiangmi.rqcode.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * 扫码界面的主线程 Handler：向相机要预览帧，交给解码线程；没有码就再要一帧，解出后回调
 * {@link MipcaActivityCapture#handleDecode}。
 */
public final class CaptureActivityHandler extends Handler {

	/**
	 * Message codes shared with DecodeHandler: DECODE goes to the decode thread, and the other two
	 * come back here.
	 */
	static final int DECODE = 1;
	static final int DECODE_SUCCEEDED = 2;
	static final int DECODE_FAILED = 3;
	/**
	 * Bundle key under which a decoded bitmap may arrive with DECODE_SUCCEEDED.
	 */
	static final String BARCODE_BITMAP = "barcode_bitmap";

	/**
	 * In STATE_SUCCESS no new frame is requested, which ends the loop; STATE_DONE makes
	 * handleMessage drop everything.
	 */
	private static final int STATE_PREVIEW = 0;
	private static final int STATE_SUCCESS = 1;
	private static final int STATE_DONE = 2;

	private final MipcaActivityCapture activity;
	private final HandlerThread decodeThread;
	private final DecodeHandler decodeHandler;
	private int state;

	/**
	 * @param decodeFormats 要识别的码制，null 或空时用常见的二维码与条码
	 * @param characterSet 字符集，null 时由 zxing 自行判断
	 */
	public CaptureActivityHandler(MipcaActivityCapture activity,
			Vector<BarcodeFormat> decodeFormats, String characterSet) {
		// Bound to the main looper, so results reach the activity on the UI thread whichever
		// thread builds this handler.
		super(Looper.getMainLooper());
		this.activity = activity;
		decodeThread = new HandlerThread("DecodeThread");
		decodeThread.start();
		decodeHandler = new DecodeHandler(decodeThread.getLooper(), this,
				buildHints(decodeFormats, characterSet));
		state = STATE_PREVIEW;
		// Needs CameraManager.init first, since get() returns null before it; with preview not
		// running, no frame is ever sent.
		CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
		activity.drawViewfinder();
	}

	@Override
	public void handleMessage(Message message) {
		// Late results from the decode thread after quit are dropped here.
		if (state == STATE_DONE) {
			return;
		}
		switch (message.what) {
		case DECODE_SUCCEEDED:
			state = STATE_SUCCESS;
			Bundle bundle = message.getData();
			// The bitmap is optional: a missing bundle or entry gives null.
			Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable(BARCODE_BITMAP);
			activity.handleDecode((Result) message.obj, barcode);
			break;
		case DECODE_FAILED:
			// 这一帧里没有码，接着要下一帧
			state = STATE_PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
			break;
		default:
			break;
		}
	}

	/**
	 * 停止预览和解码线程，丢掉尚未处理的结果。
	 */
	public void quit() {
		// Set first, so messages that arrive during shutdown are ignored.
		state = STATE_DONE;
		CameraManager manager = CameraManager.get();
		if (manager != null) {
			// Stopping preview also clears the pending frame request, so no frame reaches the
			// stopping decode thread.
			manager.stopPreview();
		}
		decodeThread.quit();
		try {
			// Waits at most 500 ms for the decode thread to finish its current frame, then removes
			// any results it posted in the meantime.
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// Restores the interrupt flag rather than swallowing it.
			Thread.currentThread().interrupt();
		}
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}

	private static Map<DecodeHintType, Object> buildHints(Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		Vector<BarcodeFormat> formats = decodeFormats;
		// A null or empty vector gives the default set: QR, Data Matrix and nine one-dimensional
		// formats.
		if (formats == null || formats.isEmpty()) {
			formats = new Vector<BarcodeFormat>();
			formats.add(BarcodeFormat.QR_CODE);
			formats.add(BarcodeFormat.DATA_MATRIX);
			formats.add(BarcodeFormat.EAN_13);
			formats.add(BarcodeFormat.EAN_8);
			formats.add(BarcodeFormat.UPC_A);
			formats.add(BarcodeFormat.UPC_E);
			formats.add(BarcodeFormat.CODE_39);
			formats.add(BarcodeFormat.CODE_93);
			formats.add(BarcodeFormat.CODE_128);
			formats.add(BarcodeFormat.ITF);
			formats.add(BarcodeFormat.CODABAR);
		}
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// POSSIBLE_FORMATS is always set; a caller-supplied vector is put in as the same object.
		hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		return hints;
	}
}
