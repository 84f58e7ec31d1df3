/*
 * Runs the QR scanner end to end under Robolectric and smoke-tests screens that nothing else in
 * the app opens. The scan test builds a synthetic NV21 camera frame, reaches the private camera
 * through CameraManager's singleton by reflection, feeds the frame through the camera shadow, and
 * then waits for the decode to toast, beep, vibrate and finish. The last test only starts each
 * remaining screen and reads its opening texts.
 */
package com.norlanex.qiangmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norlanex.qiangmi.activitys.MessageActivity;
import com.norlanex.qiangmi.activitys.MipcaActivityCapture;
import com.norlanex.qiangmi.activitys.OrderListActivity;
import com.norlanex.qiangmi.activitys.TradeApriceActivity;
import com.norlanex.qiangmi.activitys.TradePaimaiActivity;
import com.norlanex.qiangmi.rqcode.camera.CameraManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.EnumSet;

/** The QR scanner, and the screens nothing else in the app opens. */
public class ScanTest extends AppTest {

	/** A 640x480 NV21 preview frame: the code drawn black on white in the middle. */
	private static byte[] frame(String code) throws Exception {
		// NV21 stores a full-size luminance plane followed by interleaved chroma at quarter
		// resolution, so 640*480 + 640*480/2 = 460800 bytes. The luminance is filled white with
		// 0xFF, and the chroma bytes from 640*480 on are set to the neutral 0x80.
		byte[] nv21 = new byte[640 * 480 * 3 / 2];
		Arrays.fill(nv21, (byte) 0xFF);
		Arrays.fill(nv21, 640 * 480, nv21.length, (byte) 0x80);
		// The code is rendered at 300x300 pixels, and the offsets 170 = (640-300)/2 and 90 =
		// (480-300)/2 centre it. Only the luminance plane is darkened, because that is the plane a
		// ZXing luminance source reads.
		BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
		for (int y = 0; y < 300; y++) {
			for (int x = 0; x < 300; x++) {
				if (matrix.get(x, y)) {
					nv21[(y + 90) * 640 + x + 170] = 0;
				}
			}
		}
		return nv21;
	}

	private static Camera camera() throws Exception {
		// The camera field is private to CameraManager, so reflection reads it from
		// CameraManager.get() to reach its Robolectric shadow.
		Field field = CameraManager.class.getDeclaredField("camera");
		field.setAccessible(true);
		return (Camera) field.get(CameraManager.get());
	}

	@Test
	public void scannerDecodesTheQrCodeInAPreviewFrameThenToastsBeepsVibratesAndCloses() throws Exception {
		// Robolectric's media player needs media info for a source before it can be prepared, here
		// 150 ms long; the create listener keeps the beep player's shadow so its state can be
		// checked afterwards.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
		ShadowMediaPlayer[] beep = new ShadowMediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((player, shadow) -> beep[0] = shadow);
		MipcaActivityCapture scan = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scan.findViewById(R.id.preview_view))
				.getFakeSurfaceHolder();
		// The fake holder never creates a surface by itself, so each registered callback is told
		// by hand; after that the camera must be previewing.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		assertTrue(shadowOf(camera()).isPreviewing());

		shadowOf(camera()).invokePreviewCallback(frame("http://shop.example/qiangmi"));
		// The decode result arrives through queued work, so the loop settles up to 100 times until
		// the activity finishes, and a failed decode then fails the asserts below instead of
		// hanging.
		for (int i = 0; i < 100 && !scan.isFinishing(); i++) {
			settle();
		}
		assertEquals("http://shop.example/qiangmi", toast());
		assertTrue(EnumSet.of(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED)
				.contains(beep[0].getState()));
		assertEquals(200, shadowOf(scan.getSystemService(Vibrator.class)).getMilliseconds());
		assertTrue(scan.isFinishing());

		// A fresh scanner is built to show that its back button finishes it on its own.
		scan = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
		scan.findViewById(R.id.button_back).performClick();
		assertTrue(scan.isFinishing());
	}

	@Test
	public void messagesTheReservationListAndTheTradePagesOpenWithWhatTheyShow() {
		MessageActivity messages = start(MessageActivity.class);
		ListView list = (ListView) messages.findViewById(android.R.id.list);
		assertTrue(texts(messages.getWindow().getDecorView()).startsWith("系统消息\n全部已读\n"));
		assertEquals("系统消息", texts(list.getChildAt(0)).trim());
		assertEquals(50, list.getAdapter().getCount());

		// startsWith limits each check to the header texts, so row content below them does not
		// affect the test.
		assertTrue(texts(start(OrderListActivity.class).getWindow().getDecorView()).startsWith("预定列表\n域名\n删除日期\n操作"));
		assertTrue(texts(start(TradeApriceActivity.class).getWindow().getDecorView()).startsWith("一口价详情\n域名：\n一口价："));
		assertTrue(texts(start(TradePaimaiActivity.class).getWindow().getDecorView()).startsWith("拍卖详情\n域名：\n当前价格："));
	}
}
