/*
 * Routes integer method codes from the game's script bridge to Vivo account and ad operations.
 * readMethod sends each code to a handler, and the ad handlers create or fetch view objects from
 * the VIVOAD package, passing the inherited mactivity and m_JsCAll. Startup runs through
 * initADSDK, a consent dialog whose accept path initializes the ad manager, tries the splash and
 * then notifies the union SDK, while refusing ends the process. Login (code 1001) runs only while
 * afterSplash is true, then chains into a real-name check that falls back to a retry dialog.
 */
package com.meltevia.module.platform.vivo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.meltevia.layagame.modulebase.PlatformBase;
import com.meltevia.layagame.modulebase.Utils.ActiivtyStack;
import com.meltevia.layagame.modulebase.Utils.WindowHelper;
import com.meltevia.module.platform.vivo.VIVOAD.ModelView;
import com.meltevia.module.platform.vivo.VIVOAD.VivoBannerView1;
import com.meltevia.module.platform.vivo.VIVOAD.VivoIconView;
import com.meltevia.module.platform.vivo.VIVOAD.VivoInterstADView;
import com.meltevia.module.platform.vivo.VIVOAD.VivoManagerHolder;
import com.meltevia.module.platform.vivo.VIVOAD.VivoRewardVideoView;
import com.meltevia.module.platform.vivo.VIVOAD.VivoSplashView;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoSDK extends PlatformBase {
	 String TAG = "VIVO_SDK";
	private String splashId ="";
	public static boolean afterSplash = false;
	@Override
	public void readMethod(int Method, String data) {
		// The base class handles every code first, and unknown codes fall through the switch with
		// no effect here.
		super.readMethod(Method, data);
		switch (Method) {
			case -7:
				closeBanner(data);
				break;
			case -1:
				finishApp(data);
				break;
			case 1:
				initADSDK(data);
				break;
			case 4:
				if(WindowHelper.IS_ONLINE) {
					// splashId must be stored before SplashAD, because SplashAD reads the field
					// and ignores its argument.
					splashId = data;
					SplashAD(data);
				}
				break;
			case 5:
				NativeAD(data);
				break;
			case 6:
				InsertAD(data);
				break;
				case 7:
					BannerAD(data);
					break;
				case 8:
					RewardVideoAd(data);
					break;
			case 9:
				ICONAD(data);
				break;
				case 101:
					moreGame();
				break;
			case 1001:
				if(afterSplash)
				{
					login();
				}
				break;
		}
	}

	private void ICONAD(String positionId) {
		new VivoIconView().loadAD(mactivity,positionId);
	}

	private void moreGame() {

	}

	private void finishApp(String data) {
		VivoUnionSDK.exit(mactivity, new VivoExitCallback() {
			@Override
			public void onExitCancel() {
			}

			@Override
			public void onExitConfirm() {
				ActiivtyStack.getScreenManager().clearAllActivity();
				mactivity.finish();
				System.exit(0);
			}
		});
	}
	/**
	 * Time in epoch milliseconds, written here on each accepted request and by VivoRewardVideoView
	 * on failure or close.
	 */
	public static long LastVideoTime = 0;
	private void RewardVideoAd(String positionId) {
		// Example: with a stamp at 10,000 ms, requests up to 15,000 inclusive get the toast and
		// return, and one at 15,001 proceeds.
		if(System.currentTimeMillis()<=LastVideoTime+5000)
		{
			Toast.makeText(mactivity,"请求过于频繁，请稍后再试",Toast.LENGTH_SHORT).show();
			return;
		}
		// The stamp is written before loading starts, so a second tap during the load is already
		// blocked.
		LastVideoTime = System.currentTimeMillis();
		new VivoRewardVideoView().loadAD(mactivity,positionId,m_JsCAll);
	}

	private void NativeAD(String positionId) {
		ModelView m =ModelView.getInstance();
		// Loads only when nothing is showing, so repeated code 5 calls do not stack ads.
		if(!m.IsShowing())
			m.loadNativeExpress(positionId,mactivity);
	}

	private void InsertAD(String positionId) {
		new VivoInterstADView().loadvideoAD(mactivity,positionId,m_JsCAll);
	}

	private void closeBanner(String data) {
		// Uses the same getInstance arguments as BannerAD, so closing and loading work on the
		// object returned for those arguments.
		VivoBannerView1 v1 = VivoBannerView1.getInstance(mactivity,0,0);
		if(v1.isShowing())
		v1.close();
	}

	private void BannerAD(String  positionId) {
		VivoBannerView1 v1 = VivoBannerView1.getInstance(mactivity,0,0);
		if(!v1.isShowing())
		v1.loadAD(positionId);
	}

	private void SplashAD(String positionId) {
		// An empty splashId means code 4 has not arrived yet, which makes the call from initADSDK
		// a no-op.
		if(splashId.equals(""))
			return;
		Intent i =new Intent(mactivity, VivoSplashView.class);
		i.putExtra("splashid",splashId);
		mactivity.startActivity(i);
	}

	private void login() {
		VivoUnionSDK.login(mactivity);
		// Success moves on to the real-name check, while logout or cancel clears every tracked
		// activity.
		VivoUnionSDK.registerAccountCallback(mactivity, new VivoAccountCallback() {
			@Override
			public void onVivoAccountLogin(String s, String s1, String s2) {
				Log.d(TAG,s + "---"+s1+"---"+s2);
				System.out.println("登录成功");
				addiction();
			}

			@Override
			public void onVivoAccountLogout(int i) {
				Log.d(TAG,"登录失败---状态码：" + i);
				ActiivtyStack.getScreenManager().clearAllActivity();
			}

			@Override
			public void onVivoAccountLoginCancel() {
				Log.d(TAG,"取消登录：");
				ActiivtyStack.getScreenManager().clearAllActivity();
			}
		});
	}

	/**
	 * 未成年防沉迷处理示例
	 */
	private void addiction() {
		Log.d(TAG,"捕获用户信息");
		VivoUnionSDK.getRealNameInfo(mactivity, new VivoRealNameInfoCallback() {

			@Override
			public void onGetRealNameInfoSucc(boolean b, int i) {
				// Only the unverified case acts here, and a verified user passes through with no
				// further step.
				if (!b) {
					//未实名认证，填写实名信息
					Log.d(TAG, "getRealNameInfo: "+b+"===" + i);
					fillRealNameInfo();
				}
			}

			@Override
			public void onGetRealNameInfoFailed() {
				reLogin();
			}
		});
	}

	private void fillRealNameInfo() {
	}

	private void reLogin() {
		// The dialog cannot be dismissed, so the user must either retry login or clear the
		// activities.
		AlertDialog.Builder builder  =  new AlertDialog.Builder(mactivity);
		builder.setTitle("提示信息")
				.setMessage("登录后方可进行游戏")
				.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						login();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				ActiivtyStack.getScreenManager().clearAllActivity();
			}
		}) .setCancelable(false);
		builder.show();
	}

	private void initSDK(String data) {
		// Returns quietly when offline or when the vivo_app_id meta-data value is empty, and only
		// otherwise records privacy agreement with the union SDK.
		if(!WindowHelper.NetOline(mactivity))
			return;
		String vivoAppId = WindowHelper.getMetaDate(mactivity.getApplicationContext(),"vivo_app_id") + "";
		if(vivoAppId .equals(""))
			return;
		VivoUnionSDK.onPrivacyAgreed(mactivity);
}
	private void initADSDK(String MediaID) {
		// The dialog cannot be dismissed, so the SDKs start only after an explicit accept.
		// Accepting runs ad manager init with MediaID, then the splash, then initSDK, while
		// rejecting finishes the activity and exits.
		AlertDialog.Builder builder  =  new AlertDialog.Builder(mactivity);
		builder.setTitle("提示信息")
				.setMessage("为保障您正常使用我们的服务，维护游戏基础功能的正常运行，优化游戏产品性能，提升您的游戏体验并保障您的账号安全，我们会收集您的设备ID、设备名称、设备类型和版本、系统版本、IP地址、MAC地址、应用ID、网络类型、DEVICEID等信息")
				.setPositiveButton("同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						VivoManagerHolder.init(mactivity.getApplication(),MediaID);
						SplashAD(null);
						initSDK(null);
					}
				}).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				mactivity.finish();
				System.exit(0);
			}
		}) .setCancelable(false);
		builder.show();
}
}
