/*
 * Camera screen that scans QR codes and barcodes. The camera driver opens only while a preview
 * surface exists: onResume opens it at once if hasSurface is set, otherwise it registers this
 * activity as the surface callback and surfaceCreated opens it. Opening creates a
 * CaptureActivityHandler, exposed through getHandler. onPause quits and drops that handler and
 * closes the driver, so each resume starts afresh. handleDecode takes a decoded result, beeps and
 * vibrates as enabled, shows the text and closes the screen.
 */
package com.norlanex.qiangmi.activitys;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.rqcode.camera.CameraManager;
import com.norlanex.qiangmi.rqcode.decoding.CaptureActivityHandler;
import com.norlanex.qiangmi.rqcode.decoding.InactivityTimer;
import com.norlanex.qiangmi.rqcode.view.ViewfinderView;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

/**
 * 二维码／条码扫描界面
 */
public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback {

	private CaptureActivityHandler captureHandler;
	private ViewfinderView viewfinderView;
	/**
	 * True between surfaceCreated and surfaceDestroyed; it decides whether onResume opens the
	 * camera directly or waits for the callback.
	 */
	private boolean hasSurface;
	private Vector decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeepEnabled;
	private boolean vibrateEnabled;
	private final MediaPlayer.OnCompletionListener beepCompletionListener = new MipcaBeepCompletionListener(this);

	/**
	 * If opening the driver throws IOException or RuntimeException, the method returns without
	 * creating a handler. The handler is created only when none exists, so a second open within
	 * one resume does not create a second one.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (captureHandler == null) {
			captureHandler = new CaptureActivityHandler(MipcaActivityCapture.this, decodeFormats, characterSet);
		}
	}

	/**
	 * Builds the player once, and only while beeping is enabled: it loads R.raw.beep on the music
	 * stream at volume 0.1 and prepares it. If loading throws IOException the player is reset to
	 * null, and playBeepAndVibrate then stays silent.
	 */
	private void initBeepSound() {
		if (playBeepEnabled && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepCompletionListener);
			AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
						afd.getLength());
				afd.close();
				mediaPlayer.setVolume(0.1f, 0.1f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	private void playBeepAndVibrate() {
		if (playBeepEnabled && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrateEnabled) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// Vibrates for 200 ms.
			vibrator.vibrate(200);
		}
	}

	/**
	 * @return the viewfinderView
	 */
	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * An empty decoded text shows "Scan failed!" and any other text is shown as a toast; either
	 * way the activity finishes afterwards. Each call also counts as activity for inactivityTimer.
	 */
	public void handleDecode(Result rawResult, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String resultString = rawResult.getText();
		if (resultString.equals("")) {
			Toast.makeText(MipcaActivityCapture.this, "Scan failed!", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(this, resultString, 1000).show();
		}
		this.finish();
	}

	/**
	 * Null after onPause until initCamera creates a new handler.
	 */
	public Handler getHandler() {
		return captureHandler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_capture);
		// 初始化 CameraManager
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		Button backButton = (Button) findViewById(R.id.button_back);
		backButton.setOnClickListener(new MipcaCloseClick(this));
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	@Override
	protected void onDestroy() {
		// Shuts down inactivityTimer and releases the beep player if one was built.
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (captureHandler != null) {
			captureHandler.quit();
			captureHandler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView preview = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder holder = preview.getHolder();
		if (hasSurface) {
			initCamera(holder);
		} else {
			holder.addCallback(this);
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;
		// Beeping is allowed only when the ringer is in normal mode, so silent or vibrate mode
		// gives no sound; the flag is settled before initBeepSound reads it.
		playBeepEnabled = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeepEnabled = false;
		}
		initBeepSound();
		vibrateEnabled = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so the next onResume registers for the surface callback instead of opening the
		// camera on a destroyed surface.
		hasSurface = false;

	}

}
