/*
 * Singleton that owns the camera while scanning. openDriver opens and configures it and starts
 * preview; requestPreviewFrame asks for one frame to be sent to a Handler; stopPreview and
 * closeDriver stop and release it. One FrameCallback serves every request: its width and height
 * are set when the camera is configured. Its handler is cleared after each delivery and on stop,
 * so frames arrive only when requested. get returns null until init has been called.
 */
package com.norlanex.qiangmi.rqcode.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 扫码用的相机管理（单例）：打开后置摄像头、开始预览，并按需把一帧 NV21 预览数据交给解码线程。
 */
public final class CameraManager {

	private static CameraManager cameraManager;

	private final Context context;
	private final FrameCallback frameCallback = new FrameCallback();
	private Camera camera;
	private boolean previewing;

	private CameraManager(Context context) {
		this.context = context;
	}

	/**
	 * 以应用 Context 创建单例；同一个应用再次调用时沿用已有实例。
	 */
	public static void init(Context context) {
		Context appContext = context.getApplicationContext();
		if (appContext == null) {
			appContext = context;
		}
		// Replaced only when there is no instance or the context differs; a second init from
		// another activity of the same app keeps the instance and any open camera.
		if (cameraManager == null || cameraManager.context != appContext) {
			cameraManager = new CameraManager(appContext);
		}
	}

	/**
	 * @return init 创建的实例，未 init 时为 null
	 */
	public static CameraManager get() {
		return cameraManager;
	}

	/**
	 * 打开摄像头（已打开则沿用），设置预览画面并开始预览。
	 *
	 * @throws IOException 没有摄像头或无法设置预览画面
	 */
	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			// Camera.open opens the first back-facing camera and returns null when the device has
			// none.
			Camera opened = Camera.open();
			if (opened == null) {
				throw new IOException("没有可用的后置摄像头");
			}
			// ready stays false if setPreviewDisplay or configure throws. The finally block then
			// releases the camera before the exception propagates, and the field stays null.
			boolean ready = false;
			try {
				opened.setPreviewDisplay(holder);
				configure(opened);
				ready = true;
			} finally {
				if (!ready) {
					opened.release();
				}
			}
			camera = opened;
		} else {
			// Already open, so only the surface is rebound, e.g. after the surface is recreated.
			camera.setPreviewDisplay(holder);
		}
		// Stops a repeated openDriver from starting preview twice.
		if (!previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	/**
	 * 停止预览并释放摄像头，供其他应用使用。
	 */
	public void closeDriver() {
		if (camera != null) {
			stopPreview();
			camera.release();
			camera = null;
		}
	}

	/**
	 * 停止预览，并丢掉尚未送出的取帧请求。
	 */
	public void stopPreview() {
		// Cleared first and even when not previewing, so FrameCallback drops a frame that is
		// already in flight.
		frameCallback.handler = null;
		if (camera != null && previewing) {
			// Removes any pending one-shot callback before preview stops.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			previewing = false;
		}
	}

	/**
	 * 请求一帧预览：下一帧到达时向 handler 发送 what 为 message 的消息，
	 * obj 为 NV21 数据，arg1/arg2 为预览宽高。
	 */
	public void requestPreviewFrame(Handler handler, int message) {
		// Ignored when closed or not previewing: the caller then gets no frame and no message.
		if (camera != null && previewing) {
			frameCallback.handler = handler;
			frameCallback.message = message;
			// One-shot: each call yields at most one frame, so callers must ask again for every
			// frame.
			camera.setOneShotPreviewCallback(frameCallback);
		}
	}

	/**
	 * 能连续对焦就用连续对焦；竖屏时把预览画面转 90 度。预览尺寸与格式（NV21）保持相机默认。
	 */
	private void configure(Camera opened) {
		Camera.Parameters parameters = opened.getParameters();
		List<String> focusModes = parameters.getSupportedFocusModes();
		if (focusModes != null
				&& focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			try {
				opened.setParameters(parameters);
			} catch (RuntimeException e) {
				// 个别机型不接受，保持默认对焦方式
			}
		}
		// Landscape leaves rotation at 0; only portrait turns the preview.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			opened.setDisplayOrientation(90);
		}
		// Read back from the camera after setParameters. These dimensions describe the raw frame,
		// which display rotation does not turn.
		Camera.Size size = opened.getParameters().getPreviewSize();
		frameCallback.width = size.width;
		frameCallback.height = size.height;
	}

	/**
	 * 单帧回调：把一帧转交给请求它的 handler，之后等下一次请求。
	 */
	private static final class FrameCallback implements Camera.PreviewCallback {

		Handler handler;
		int message;
		int width;
		int height;

		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			// Local copy, so a concurrent stopPreview clearing the field cannot null it between
			// the check and the send.
			Handler target = handler;
			if (target != null && data != null) {
				// Cleared before sending, so a repeat callback without a new request does nothing.
				handler = null;
				target.obtainMessage(message, width, height, data).sendToTarget();
			}
		}
	}
}
