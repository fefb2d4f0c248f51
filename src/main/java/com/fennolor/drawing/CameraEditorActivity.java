/*
 * Shows a picture from assets, a file path or the gallery over a live camera preview, where it can
 * be moved by touch, faded with a seek bar, locked in place, and swapped with an edge-detected
 * version whose white pixels are made transparent. onCreate loads the first image from the
 * ImagePath extra and wires the buttons. onResume starts the camera once permission is held and
 * requests an interstitial ad, and onPause stops the camera. The outline toggle runs the filter on
 * a worker thread behind a modal progress dialog, and the dialog's dismiss listener, not the
 * thread, swaps the shown bitmap and flips is_edit_sketch, so bmOriginal, ConvertedBitmap and
 * is_edit_sketch are the state these paths share. Pressing back finishes the activity, first
 * showing a loaded ad when the saved install flag is set.
 */
package com.fennolor.drawing;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.fennolor.drawing.camera.PermissionUtils;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.cameraview.CameraView;
import com.google.android.cameraview.CameraViewImpl;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter;

public class CameraEditorActivity extends AppCompatActivity {
	/**
	 * Set in onCreate, cleared in onDestroy, and checked before the progress dialog is dismissed.
	 */
	public static Activity activity;
	/**
	 * Request code sent with the camera permission request in onResume and matched in
	 * onRequestPermissionsResult; results with other codes go to the superclass.
	 */
	private static final int PERMISSION_CODE_CAMERA = 3002;
	CameraView cameraView;
	RelativeLayout GalleryPic, CameraFlash, ImageLock, ImageEdit;
	SeekBar opacity_seekbar;
	ImageView img_lock, img_flash,img_cancel, objectImage;
	ImageView img_outline;
	/**
	 * Image as loaded, before any filtering; it is shown again when the outline toggle is turned
	 * off, and each gallery pick replaces it.
	 */
	Bitmap bmOriginal;
	/**
	 * Edge-detected copy of bmOriginal with white made transparent; it is recomputed on each
	 * toggle into outline mode rather than reused.
	 */
	Bitmap ConvertedBitmap = null;
	/**
	 * Set while one camera frame is being handled so that later frames are skipped.
	 */
	public boolean frameIsProcessing = false;
	boolean isFlashSupported;
	boolean isTorchOn = false;
	/**
	 * True while objectImage shows ConvertedBitmap rather than bmOriginal; ConvertBorderBitmap
	 * reads it to choose which way the toggle goes.
	 */
	boolean is_edit_sketch = false;
	/**
	 * True while touch handling is removed from objectImage, which freezes its position and scale.
	 */
	boolean is_lock=false;
	RelativeLayout rel_opacity,rel_opacity_layout;
	ProgressDialog ringProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cameraeditor);
		activity = this;
		cameraView = findViewById(R.id.camera_view);
		GalleryPic = findViewById(R.id.rel_gallery);
		CameraFlash = findViewById(R.id.rel_flash);
		ImageLock = findViewById(R.id.rel_lock);
		ImageEdit = findViewById(R.id.rel_edit_round);
		opacity_seekbar = findViewById(R.id.alpha_seek);
		img_lock = findViewById(R.id.ic_lock);
		img_flash = findViewById(R.id.ic_flash);
		img_cancel=findViewById(R.id.img_cancel);
		objectImage = findViewById(R.id.objImage);
		img_outline = findViewById(R.id.img_outline);
		rel_opacity = findViewById(R.id.rel_opacity);
		rel_opacity_layout = findViewById(R.id.rel_opacity_layout);
		setupFlashButton();
		// Width of the whole display in pixels, taken from system resources rather than this
		// window; a third of it is the starting x value passed to MultiTouch.
		int size = Resources.getSystem().getDisplayMetrics().widthPixels;
		Bundle bundle = getIntent().getExtras();
		// The starting image comes only from the ImagePath extra; when it is absent, objectImage
		// stays empty until a gallery pick.
		String sImagePath = bundle.getString("ImagePath");
		if (sImagePath != null) {
			// Paths that name a bundled category or the sketch folder load from assets. Any other
			// path is read as a file.
			if (sImagePath.contains("animals")) {
				bmOriginal = AppConstant.getBitmapFromAsset(this, sImagePath);

			} else if (sImagePath.contains("birds")) {
				bmOriginal = AppConstant.getBitmapFromAsset(this, sImagePath);

			} else if (sImagePath.contains("festival")) {
				bmOriginal = AppConstant.getBitmapFromAsset(this, sImagePath);

			} else if (sImagePath.contains("fruit")) {
				bmOriginal = AppConstant.getBitmapFromAsset(this, sImagePath);

			} else if (sImagePath.contains("house")) {
				bmOriginal = AppConstant.getBitmapFromAsset(this, sImagePath);

			} else if (sImagePath.contains("people")) {
				bmOriginal = AppConstant.getBitmapFromAsset(this, sImagePath);

			} else if (sImagePath.contains("rangoli")) {
				bmOriginal = AppConstant.getBitmapFromAsset(this, sImagePath);

			} else if (sImagePath.contains("sport")) {
				bmOriginal = AppConstant.getBitmapFromAsset(this, sImagePath);

			} else if (sImagePath.contains("vehical")) {
				bmOriginal = AppConstant.getBitmapFromAsset(this, sImagePath);

			} else if (sImagePath.contains("kite")) {
				bmOriginal = AppConstant.getBitmapFromAsset(this, sImagePath);

			} else if (sImagePath.contains("christmas")) {
				bmOriginal = AppConstant.getBitmapFromAsset(this, sImagePath);

			} else if (sImagePath.contains("sketch_drawing")) {
				bmOriginal = AppConstant.getBitmapFromAsset(this, sImagePath);

			} else {
				bmOriginal = AppConstant.getBitmap(sImagePath);
			}
			// Touch handling is attached even when loading fails. The unlock branch below fills
			// these four positions with the matrix's scale x, scale y, translation x and
			// translation y, so here they start at 0.5, 0.5, size / 3 and 500; on a display 1080
			// pixels wide the third value is 360.
			objectImage.setOnTouchListener(new MultiTouch(objectImage, 0.5f, 0.5f, size / 3, 500f));
			if (bmOriginal != null) {
				objectImage.setImageBitmap(bmOriginal);
				is_edit_sketch = false;
				img_outline.setImageResource(R.drawable.outline);

			} else {
				// A null bitmap leaves objectImage unchanged, and the user can still pick another
				// image from the gallery.
				Toast.makeText(this, "Some issue with this image try another one.", Toast.LENGTH_SHORT).show();
			}
		}
		GalleryPic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picked image comes back through onActivityResult.
				ImagePicker.with(CameraEditorActivity.this).galleryOnly().start();
			}
		});
		ImageEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ConvertBorderBitmap();
			}
		});
		ImageLock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!is_lock) {
					// Removing the listener is what locks the image; its current matrix is left as
					// it is.
					objectImage.setOnTouchListener(null);
					is_lock = true;
					img_lock.setImageResource(R.drawable.ic_lock);
				} else {
					// Resume touch handling from the image's current scale and translation
					float[] matrixValues = new float[9];
					objectImage.getImageMatrix().getValues(matrixValues);
					objectImage.setOnTouchListener(new MultiTouch(objectImage,
							matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSCALE_Y],
							matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y]));

					is_lock = false;
					img_lock.setImageResource(R.drawable.ic_lock_open);
				}
			}
		});
		opacity_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Alpha falls as the bar rises: with a max of 10, progress 0 gives 1.0 (opaque)
				// and progress 7 gives 0.3.
				objectImage.setAlpha((opacity_seekbar.getMax() - progress) / 10.0f);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
		CameraFlash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFlash();
			}
		});
		rel_opacity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rel_opacity_layout.setVisibility(View.VISIBLE);
			}
		});
		img_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opening shows only the panel, while cancelling hides both the panel and the
				// cancel icon.
				rel_opacity_layout.setVisibility(View.GONE);
				img_cancel.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Toggles objectImage between bmOriginal and its outline. A modal, non-cancellable dialog
	 * blocks input while the worker thread runs; the worker only computes, and the result is
	 * applied in the dismiss listener on the UI thread, so the flag and the shown image change
	 * together.
	 */
	public void ConvertBorderBitmap() {

		final GPUImage gpuImage = new GPUImage(this);
		ringProgressDialog = ProgressDialog.show(CameraEditorActivity.this, "", "Convert Bitmap", true);
		ringProgressDialog.setCancelable(false);
		Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					// In outline mode there is nothing to compute, so the worker only dismisses
					// the dialog and the listener restores bmOriginal.
					if (!is_edit_sketch) {
						gpuImage.setImage(bmOriginal);
						// Pixels the filter output leaves pure opaque white become transparent in
						// the next step.
						gpuImage.setFilter(new GPUImageThresholdEdgeDetectionFilter());
						Bitmap sourceBitmap = gpuImage.getBitmapWithFilterApplied();
						if (sourceBitmap != null) {
							ConvertedBitmap = getBitmapWithTransparentBG(sourceBitmap, Color.WHITE);
						} else {
							Toast.makeText(CameraEditorActivity.this, "Can't Convert this image try with another", Toast.LENGTH_SHORT);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Dismissing here fires the dismiss listener that applies the result; that
				// listener runs on every dismissal, including those made by onPause and onDestroy.
				if (activity != null && ringProgressDialog != null && ringProgressDialog.isShowing()) {
					ringProgressDialog.dismiss();
				}
			}
		});
		thread.start();
		ringProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// The branch follows the flag as it was before conversion, and the flag flips only
				// when the target bitmap is non-null, so a failure leaves the mode unchanged.
				if (!is_edit_sketch) {
					if (ConvertedBitmap != null) {
						is_edit_sketch = true;
						objectImage.setImageBitmap(ConvertedBitmap);
						img_outline.setImageResource(R.drawable.normal);
					} else {
						Toast.makeText(CameraEditorActivity.this, "Can't Convert this image try with another", Toast.LENGTH_SHORT).show();
					}
				} else {
					if (bmOriginal != null) {
						is_edit_sketch = false;
						objectImage.setImageBitmap(bmOriginal);
						img_outline.setImageResource(R.drawable.outline);
					} else {
						Toast.makeText(CameraEditorActivity.this, "Can't Convert this image try with another", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	/**
	 * Returns a mutable ARGB_8888 copy in which every pixel exactly equal to targetColor becomes
	 * fully transparent; the source keeps its pixels. The comparison includes alpha, so with
	 * Color.WHITE (0xFFFFFFFF) a near-white 0xFFFEFEFE pixel stays. Pixels are read and written
	 * one call at a time, so a 1000 by 1000 image costs a million getPixel calls.
	 */
	public static Bitmap getBitmapWithTransparentBG(Bitmap sourceBitmap, int targetColor) {
		Bitmap result = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
		int w = result.getWidth();
		int h = result.getHeight();
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int pixel = result.getPixel(x, y);
				if (pixel == targetColor) {
					result.setPixel(x, y, Color.TRANSPARENT);
				}
			}
		}
		return result;
	}

	/**
	 * Shows the flash button only when camera id "0" reports a flash unit; if the camera query
	 * throws, isFlashSupported keeps its false default and the button is hidden. The icon follows
	 * isTorchOn.
	 */
	public void setupFlashButton() {
		CameraManager manager = null;
		try {
			manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
			CameraCharacteristics characteristics = manager.getCameraCharacteristics("0");
			isFlashSupported = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
		} catch (CameraAccessException e) {
			e.printStackTrace();
		}
		if (isFlashSupported) {
			CameraFlash.setVisibility(View.VISIBLE);
			if (!isTorchOn) {
				img_flash.setImageResource(R.drawable.ic_flash_off);
			} else {
				img_flash.setImageResource(R.drawable.ic_flash_on);
			}
		} else {
			CameraFlash.setVisibility(View.GONE);
		}
	}

	/**
	 * Flips the torch state, its icon and the preview's flash mode together; the camera lookup
	 * sits in the same try, so if it throws, none of the three change.
	 */
	public void switchFlash() {
		CameraManager manager = null;
		try {
			manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
			CameraCharacteristics characteristics = manager.getCameraCharacteristics("0");
			isFlashSupported = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
			// Flash modes: 0 = off, 2 = torch
			if (isTorchOn) {
				isTorchOn = false;
				img_flash.setImageResource(R.drawable.ic_flash_off);
				cameraView.setFlash(0);
			} else {
				isTorchOn = true;
				img_flash.setImageResource(R.drawable.ic_flash_on);
				cameraView.setFlash(2);
			}
		} catch (CameraAccessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any successful result is read as a picked image, whatever requestCode is.
		if (resultCode == RESULT_OK) {
			Uri selectedImage = data.getData();
			String pickedImagePath = AppConstant.getRealPathFromURI_API19(CameraEditorActivity.this, selectedImage);
			bmOriginal = AppConstant.getBitmap(pickedImagePath);
			// The outline belongs to the image before, so it is made anew for this one.
			ConvertedBitmap = null;
			objectImage.setImageBitmap(bmOriginal);
			// The new image is always shown in its normal form, so the next toggle converts it.
			is_edit_sketch = false;
			img_outline.setImageResource(R.drawable.outline);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A fresh ad load is requested on every resume when the install flag is set; its callback
		// overwrites ad_mob_interstitial, or sets it to null on failure.
		AdProcess();
		// The camera and its listeners start only with permission; otherwise the request is made
		// and, once granted, the camera starts on a later onResume rather than in the result
		// callback.
		if (PermissionUtils.isCameraGranted(this)) {
			cameraView.start();
			cameraView.clearFocus();
			setupCameraCallbacks();
		} else if (!PermissionUtils.isCameraGranted(this)) {
			PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, PERMISSION_CODE_CAMERA);
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == PERMISSION_CODE_CAMERA) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			} else {
				Toast.makeText(this, "Permission not granted", Toast.LENGTH_SHORT).show();
				// Denial closes the screen, since the preview cannot run without the camera.
				finish();
			}
		}

		if (requestCode != PERMISSION_CODE_CAMERA) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onPause() {
		// Dismissing a running conversion here fires its dismiss listener, so the toggle is
		// applied with whatever ConvertedBitmap holds at that moment.
		if (activity != null && ringProgressDialog != null && ringProgressDialog.isShowing()) {
			ringProgressDialog.dismiss();
		}
		// The camera is released before the superclass pause, and onResume starts it again.
		cameraView.stop();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (activity != null && ringProgressDialog != null && ringProgressDialog.isShowing()) {
			ringProgressDialog.dismiss();
		}
		// The static reference is cleared only if it still names this instance, so a newer
		// instance that set it keeps its own.
		if (activity == this) {
			activity = null;
		}
	}

	/**
	 * Registers the preview's callbacks on each resume: picture-taken and focus-locked do nothing,
	 * camera errors surface as toasts, and frames go through the throttle below.
	 */
	private void setupCameraCallbacks() {
		cameraView.setOnPictureTakenListener(new CameraViewImpl.OnPictureTakenListener() {
			@Override
			public void onPictureTaken(Bitmap bitmap, int sensorOrientation) {
			}
		});

		cameraView.setOnFocusLockedListener(new CameraViewImpl.OnFocusLockedListener() {
			@Override
			public void onFocusLocked() {
			}
		});

		cameraView.setOnTurnCameraFailListener(new CameraViewImpl.OnTurnCameraFailListener() {
			@Override
			public void onTurnCameraFail(Exception e) {
				Toast.makeText(CameraEditorActivity.this, "Switch Camera Failed. Does you device has a front camera?", Toast.LENGTH_SHORT)
						.show();
			}
		});

		cameraView.setOnCameraErrorListener(new CameraViewImpl.OnCameraErrorListener() {
			@Override
			public void onCameraError(Exception e) {
				Toast.makeText(CameraEditorActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});

		cameraView.setOnFrameListener(new CameraViewImpl.OnFrameListener() {
			@Override
			public void onFrame(final byte[] data, int width, int height, final int orientation) {
				// While one frame is in flight, any later frames are dropped. The flag is cleared
				// in onComplete, or in onError when the frame gives no bitmap.
				if (!frameIsProcessing) {
					frameIsProcessing = true;
					// Work runs on the io scheduler and results are delivered on the main thread,
					// where the flag is also cleared.
					Observable.fromCallable(new Callable<Bitmap>() {
						@Override
						public Bitmap call() throws Exception {
							return BitmapFactory.decodeByteArray(new byte[0], 0, 0);
						}
					})
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Observer<Bitmap>() {
								@Override
								public void onSubscribe(Disposable d) {

								}

								@Override
								public void onNext(Bitmap bitmap) {
									if (bitmap != null) {
										Log.i("onFrame", bitmap.getWidth() + ", " + bitmap.getHeight());
									}
								}

								@Override
								public void onError(Throwable e) {
									frameIsProcessing = false;
								}

								@Override
								public void onComplete() {
									frameIsProcessing = false;
								}
							});
				}
			}
		});
	}
	/**
	 * Ads are loaded only when the saved install_from_google_play flag is true; the same flag
	 * decides whether back tries to show one.
	 */
	private void AdProcess() {
		if (FastSave.getInstance().getBoolean("install_from_google_play", false)) {
			LoadInterstitial();
		}
	}

	AdRequest interstitial_adRequest;
	InterstitialAd ad_mob_interstitial;
	private void LoadInterstitial() {
		try {
			interstitial_adRequest = new AdRequest.Builder().build();
			InterstitialAd.load(this, GlobalConstants.ad_interstitial_id, interstitial_adRequest, new InterstitialAdLoadCallback() {
				@Override public void onAdLoaded(InterstitialAd interstitialAd) {
					ad_mob_interstitial = interstitialAd;
				}

				@Override public void onAdFailedToLoad(LoadAdError loadAdError) {
					ad_mob_interstitial = null;
				}
			});
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Shows the loaded ad only while the app's process is at least STARTED; with no ad, or with
	 * the app in the background, it finishes directly.
	 */
	private void ShowAdMobInterstitialAd(){
		if (ad_mob_interstitial ==null){
			BackScreen();
		}else  if(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
			DisplayInterstitialAd();
		}else {
			BackScreen();
		}
	}
	private void DisplayInterstitialAd(){
		if (ad_mob_interstitial !=null) {
			// Dismissal and a failure to show both finish the activity; once the ad is shown, the
			// reference is cleared so the same ad is not shown twice.
			ad_mob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
				@Override public void onAdDismissedFullScreenContent() {
					BackScreen();
				}
				@Override public void onAdFailedToShowFullScreenContent(AdError adError) {
					BackScreen();
				}
				@Override public void onAdShowedFullScreenContent() {
					ad_mob_interstitial =null;
				}
			});
		}
		ad_mob_interstitial.show(CameraEditorActivity.this);
	}

	@Override
	public void onBackPressed() {
		// Without the flag, back simply finishes; with it, finishing may wait until the ad is
		// dismissed.
		if (FastSave.getInstance().getBoolean("install_from_google_play", false)){
			ShowAdMobInterstitialAd();
		}else {
			BackScreen();
		}
	}
	/**
	 * Single exit point shared by the back path and the ad callbacks.
	 */
	public void BackScreen() {
		finish();
	}
}
