/*
 * Lazily created singleton that keeps the Activity passed to init. getVersion, getChannel and
 * downLoadApk read that Activity, so init has to run before them. Besides returning the version,
 * channel, device ids and a share string, it downloads an APK with OkHttp into the external cache
 * directory. Download progress goes to script through SdkJSSDK.downCallBack on the GL thread. When
 * the received byte count equals the total, the package installer is started with an ACTION_VIEW
 * intent.
 */
package org.cocos2dx.javascript.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.hradsdk.api.SdkIO.manager.UUIDManager;
import com.hradsdk.api.util.MetaUtil;
import com.reyun.tracking.sdk.Tracking;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.cocos2dx.javascript.tracking.TrackingSDKJSBridge;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SdkManager {


	private static SdkManager mInstance;
	/**
	 * Returned unchanged by getAndroidPlatformID; nothing here changes it.
	 */
	private int _androidPlatformId = 3;

	private Handler _handler;
	Activity _activity = null;
	private String shareData = "";

	public static SdkManager getInstance(){
		if(mInstance == null){
			mInstance = new SdkManager();
		}

		return mInstance;
	}

	public String getShareData() {
		return shareData;
	}

	public void setShareData(String shareData) {
		this.shareData = shareData;
	}

	public void init(Activity act){
		this._activity = act;
		_handler = new Handler();
	}

	public int getAndroidPlatformID(){
		return this._androidPlatformId ;
	}

	/**
	 * Returns an empty string if the package lookup throws, so callers always get a non-null
	 * value.
	 */
	public String getVersion(){
		try {
			return this._activity.getPackageManager().getPackageInfo(this._activity.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		return "";
	}

	public String getChannel(){
		return MetaUtil.getInstance().getMetaStrOfApplication(this._activity,"HRChannel");
	}

	/**
	 * Only the "track" target does any work, posting the event name to
	 * TrackingSDKJSBridge.setEvent on the UI thread. eventData is not forwarded.
	 */
	public void sendEvent(String target,String eventName,String eventData){
		if(target.equals("track")){
			JSPluginUtil.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TrackingSDKJSBridge.setEvent(eventName);
				}
			});
		}else if(target.equals("umeng")){

		}else if(target.equals("td")){

		}
	}

	public String getTrackDeviceId(){
		return Tracking.getDeviceId();
	}

	public String getUUID(){
		return UUIDManager.uuid;
	}

	public void downLoadApk(final String url){
		// The file name is fixed, so each download overwrites the APK saved before.
		final File file=new File(this._activity.getExternalCacheDir(), "ywfp.apk");
		download(url, file, new onDownloadListener() {
			@Override
			public void onSuccess(final long curr, final long total) {
				// OkHttp runs enqueue callbacks on its own worker thread, so script evaluation is
				// posted to the GL thread instead.
				JSPluginUtil.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("SdkJSSDK.downCallBack(" + curr + ", " + total + ");");
					}
				});
				// Example: for a 2048-byte body the reads might return 1024 and 1024, so this runs
				// with curr 1024 and then curr 2048, and only the second call installs.
				if (curr == total) {
					// The authority must match a FileProvider declared for this package, or
					// getUriForFile throws on API 24 and above.
					installApk(_activity, _activity.getPackageName() + ".hrProvider", file);
				}
			}
			@Override
			public void onFailure(String message) {

			}
		});
	}

	/**
	 * 下载apk
	 */
	private void download(String url, final File file, final onDownloadListener onDownloadListener) {
		OkHttpClient okHttpClient = new OkHttpClient();
		Request request = new Request.Builder()
				.url(url)
				.build();
		okHttpClient.newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				// 下载失败
				Log.e("download", "onFailure: " + e.getMessage());
				onDownloadListener.onFailure(e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// A missing body returns without calling the listener, so script gets no progress
				// and no failure.
				if (null == response.body())
					return;
				if (!response.isSuccessful()) {
					response.close();
					// Non-2xx responses are closed first and then reported through the same
					// onFailure path, with a message such as "HTTP 404".
					onFailure(call, new IOException("HTTP " + response.code()));
					return;
				}
				InputStream inputStream = response.body().byteStream();
				// OkHttp returns -1 here when the server sends no length, and then curr never
				// equals total inside the loop.
				long total = response.body().contentLength();
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				long sum = 0;
				try {
					byte[] buf = new byte[1024];
					int len;
					while ((len = inputStream.read(buf)) != -1) {
						fileOutputStream.write(buf, 0, len);
						sum += len;
						// Called after every chunk, so onSuccess carries progress and not only
						// completion.
						onDownloadListener.onSuccess(sum, total);
					}
				} finally {
					inputStream.close();
					fileOutputStream.close();
				}
				// With no content length (total -1) the end is only known here.
				if (total == -1) {
					onDownloadListener.onSuccess(sum, sum);
				}
			}
		});
	}

	private void setPermission(String filePath){
		String command="chmod 777 "+filePath;
		Runtime runtime=Runtime.getRuntime();
		try{
			runtime.exec(command);
		}catch (IOException e){
			e.printStackTrace();
		}
	}

	public void installApk(Context context,String providerAuthority,File file){
		Intent intent;
		Uri data;
		setPermission(file.getAbsolutePath());
		intent=new Intent(Intent.ACTION_VIEW);
		// NEW_TASK lets this start from any Context, not only an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		//sdk版本大于等于24，重新授权
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
			data = FileProvider.getUriForFile(context, providerAuthority, file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}else{
			data = Uri.fromFile(file);
		}
		intent.setDataAndType(data,"application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
