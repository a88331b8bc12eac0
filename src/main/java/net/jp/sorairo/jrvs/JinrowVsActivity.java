/*
 * Hosts the Unity player, passes lifecycle events to UtilPlugin, and lets the game pick a gallery
 * image to save as a 128x128 PNG. The public static showFileSelectDialog stores the target path
 * and starts an ACTION_PICK intent. onActivityResult sends REQUEST_GALLERY results to
 * onActivityResultFileSelectDialog. That method decodes the image with loadBitmap, crops, rotates
 * and scales it with resizeBitmap and getDegrees, and writes it with saveImage. It then reports
 * the saved path through UnitySendMessage, or an empty string on cancel or failure. The static
 * userIconFilePath is the only state shared between launch and result.
 */
package net.jp.sorairo.jrvs;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.WindowManager;

import com.google.firebase.MessagingUnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.jp.sorairo.util.UtilPlugin;

/**
 * アクティビティのラッパ
 *
 */
public class JinrowVsActivity extends MessagingUnityPlayerActivity  {

	static final String TAG = "JVS";

	static final int REQUEST_GALLERY = 1;

	static final String INTENT_KEY_FILEPATH = "IK_FILEPATH";

	/**
	 * Set by showFileSelectDialog and read when the result arrives. When it is null, the result
	 * handler falls back to a file in the cache directory.
	 */
	private static String userIconFilePath = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// アプリ起動時に AsyncTask のクラスをロードさせる
		try {
			Class.forName( "android.os.AsyncTask" );
		} catch( Throwable ignore ) {
		}
		
		// Created here, then paused, resumed and destroyed in the matching callbacks below.
		// onDestroy tears it down before calling super.onDestroy.
		UtilPlugin.createInstance(this);
		
		// ソフトキーボード表示時に画面をリサイズ・パンしない
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
		
		UtilPlugin.pauseInstance();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		UtilPlugin.resumeInstance();
	}

	@Override
	protected void onDestroy() {

		UtilPlugin.destroyInstance();
		
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		// Only REQUEST_GALLERY results reach super and the handler; other request codes are
		// dropped without calling super.
		switch (requestCode) {
		case REQUEST_GALLERY:

			super.onActivityResult(requestCode, resultCode, data);
			
			onActivityResultFileSelectDialog(resultCode, data);
			
			break;
		default:
			break;
		}
	}

	/**
	 * ファイル選択ダイアログを表示
	 *
	 * @param filePath 保存先のファイルパス
	 */
	public static void showFileSelectDialog(final String filePath )
	{
		// A null path returns without starting the picker, so no callback is sent to Unity.
		if( filePath == null )
			return;

		userIconFilePath = filePath;
		
        final Activity activity = UnityPlayer.currentActivity;
        // startActivityForResult is posted to the UI thread; the result returns to that activity's
        // onActivityResult.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	Intent intent = new Intent();
                intent.setType("image/*");
            	intent.setAction(Intent.ACTION_PICK);
                intent.putExtra(INTENT_KEY_FILEPATH, filePath );
                activity.startActivityForResult(intent, REQUEST_GALLERY);
            }
        });
	}
	
	/**
	 * ファイル選択ダイアログの結果ハンドリング
	 */
	void onActivityResultFileSelectDialog(int resultCode, Intent data )
	{
		if( userIconFilePath == null ) {
			userIconFilePath = getCacheDir().getAbsolutePath() +  "/tmpIcon";
		}
		
		// The empty string tells Unity that the pick was cancelled, decoding returned null or the
		// file could not be opened.
		String result_str = "";

		if (resultCode == RESULT_OK) {
			Bitmap tmp = loadBitmap(data);
			if (tmp != null) {
				Bitmap icon = resizeBitmap(tmp, data);
				// Recycles the source only when createBitmap produced a different object.
				// Recycling a shared one would free the icon before it is saved.
				if (tmp.hashCode() != icon.hashCode()) {
					tmp.recycle();
				}
				if( saveImage(icon, userIconFilePath) )
				{
					result_str = userIconFilePath;
				}
				icon.recycle();
			}
		}
		
        // Sent in every case, including a cancelled pick.
        UnityPlayer.UnitySendMessage( "PluginActivity", "CallBackFinishCameraRollAccess", result_str );
	}

    Bitmap loadBitmap(Intent result)
    {
        Bitmap tmp = null;
        InputStream is = null;
        try {
            try {
                is = getContentResolver().openInputStream(result.getData());
                // The stream is closed in finally whether decoding succeeds or not. An IOException
                // is logged and yields null, which the caller treats as failure.
                tmp = loadBitmap(is);
            } finally {
                if (is != null) {
                    is.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return tmp;
    }

    Bitmap loadBitmap(InputStream is) throws IOException
    {
        Bitmap tmp;
        // 1MB ごとにサンプリング間隔を広げる
        final int scale = is.available() / (1024 * 1024) + 1;
        if (scale == 1) {
            tmp = BitmapFactory.decodeStream(is);
        }
        else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            tmp = BitmapFactory.decodeStream(is, null, options);
        }

        return tmp;
    }

    Bitmap resizeBitmap (Bitmap original, Intent result)
    {
        final int width = original.getWidth();
        final int height = original.getHeight();

        // Makes the shorter side 128. For example, 1024x768 gives max(0.125, 0.1667) = 0.1667, so
        // the 768 square becomes 128x128.
        final float scale = Math.max(128f / width, 128f / height);
        final float degrees = getDegrees(result);
        // Crops the centred square. For 1024x768 the x offset is (1024-768)/2 = 128 and the y
        // offset is 0.
        final int side = Math.min(width, height);

        Matrix matrix = new Matrix();

        // The rotation comes before the scale; rotating a square by a multiple of 90 keeps it
        // square.
        if(degrees != 0f) matrix.postRotate(degrees);
        matrix.postScale(scale, scale);

        return Bitmap.createBitmap(original,
                (width - side) / 2,
                (height - side) / 2,
                side,
                side,
                matrix,
                true);
    }

    float getDegrees(Intent result)
    {
        if(result == null) return 0f;
        final Uri uri = result.getData();
        if(uri == null) return 0f;

        String path;

        // Content URIs are resolved to a file path through the MediaStore DATA column; other
        // schemes use the URI path as is. Each early return of 0 means no rotation.
        if(ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()))
        {
            ContentResolver resolver = getContentResolver();
            String[] columns = {MediaStore.Images.ImageColumns.DATA};

            Cursor cursor = resolver.query(uri, columns, null, null, null);
            if(cursor == null) return 0f;
            try {
                path = cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
            }
        }
        else
        {
            path = uri.getPath();
        }

        if(path == null) return 0f;

        ExifInterface exif;

        try
        {
            exif = new ExifInterface(path);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return 0f;
        }

        String orientation = exif.getAttribute( ExifInterface.TAG_ORIENTATION);
        if(orientation == null) return 0f;

        // Only the three pure rotations are mapped; any other value, including mirrored
        // orientations, gives 0.
        switch(Integer.parseInt(orientation))
        {
            case ExifInterface.ORIENTATION_ROTATE_90: return 90f;

            case ExifInterface.ORIENTATION_ROTATE_180: return 180f;

            case ExifInterface.ORIENTATION_ROTATE_270: return 270f;

            default: return 0f;
        }
    }

    /**
     * Returns false only when the file cannot be opened for writing. PNG is lossless, so the
     * quality value 100 has no effect.
     */
    boolean saveImage(Bitmap icon, String filePath)
    {
        boolean ret = true;

        File file = new File( filePath );

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            icon.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ret = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }
  
}
