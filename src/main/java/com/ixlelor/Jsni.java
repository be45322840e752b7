/*
 * Static bridge between the web game and native services. init stores the Activity and requests
 * permissions. It then creates the ad wrapper chosen by adChannel and the analytics helpers, and
 * records a first-launch flag. init must run first, since the other methods rely on the static
 * fields it fills. js2JavaEvent parses JSON messages from script on the UI thread and routes named
 * commands to vibration or the active ad wrapper, passing other names to analytics; java2JsEvent
 * turns ad results into script that MainActivity evaluates.
 */
package com.ixlelor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Vibrator;

import androidx.core.app.ActivityCompat;

import com.example.carson_ho.webview_demo.MainActivity;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Jsni {
    private static final int REQUEST_PERMISSIONS_CODE = 201;
    private static Activity context;
    private static String  jsEventFunctionName = "";
	
	/**
	 * Selects which ad wrapper init creates and which one js2JavaEvent calls. Only "csj" and
	 * "TopOn" create one; any other value leaves both csjAd and topOn null.
	 */
	private static String adChannel = "TopOn";
	private static CsjAd csjAd;
	private static String channel = "momoyu";
    private static TopOn topOn;
	
	public static ReYunTracking reYun;
    public static TD td;
    public static UMeng uMeng;
    
    /**
     * Instance used only to call the non-static checkAndRequestPermissions.
     */
    private static Jsni jsni;

    public static void init(Activity activity, String _jsEventFunctionName){
		
        jsni = new Jsni();
        context = activity;
        jsEventFunctionName = _jsEventFunctionName;

        // The request is asynchronous and its result is ignored, so setup below runs whether or
        // not permissions are granted.
        jsni.checkAndRequestPermissions(activity);
		
		if(adChannel.equals("csj")){
			csjAd = new CsjAd(context);
		}else if(adChannel.equals("google")){
			
		}else if(adChannel.equals("TopOn")){
            topOn =new TopOn(context);
		}else if(adChannel.equals("LianYun233")){
			
		}else {
			
		}
		
        uMeng = new UMeng(context, channel);
        td = new TD(context, channel);
        reYun = new ReYunTracking(context,channel);
        TalkingDataGA.getDeviceId(context.getApplicationContext());

        //首次进入游戏时记录已注册标记
        SharedPreferences mRegistedSet = activity.getSharedPreferences("LRegisted",
                Context.MODE_PRIVATE);
        // Defaults to false on first launch; commit writes the flag synchronously, and later
        // launches skip the write.
        boolean isRegisted = mRegistedSet.getBoolean("registed", false);
        if(isRegisted == false) {
            SharedPreferences.Editor editor = mRegistedSet.edit();
            editor.putBoolean("registed",true);
            editor.commit();
        }
    }
	
	public static void js2JavaEvent(String _data){
		// Posted to the UI thread, where the vibration and ad calls below run.
		context.runOnUiThread(new Runnable(){
			@Override
			public void run(){
				try{
					//解析传递过来的json数据
					JSONObject json = new JSONObject(_data);
					String name = json.getString("name");
					JSONObject data = json.getJSONObject("data");

					if(name.equals("zhendong")){
						((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
					}else if(name.equals("showBanner")){
						if(!adChannel.equals("google")){
							if(adChannel.equals("csj")){
								csjAd.showBannerAd();
							}else if(adChannel.equals("google")){
								
							}else if(adChannel.equals("TopOn")){
								topOn.showBannerAd();
							}else if(adChannel.equals("LianYun233")){
								
							}else{
								
							}
						}
					}else if(name.equals("closeBanner")){
						if(!adChannel.equals("google")){
							if(adChannel.equals("csj")){
								csjAd.hideBannerAd();
							}else if(adChannel.equals("google")){
								
							}else if(adChannel.equals("TopOn")){
								topOn.hideBannerAd();
							}else if(adChannel.equals("LianYun233")){
								
							}else{
								
							}
						}
					}else if(name.equals("showChaPing")){
						if(!adChannel.equals("google")){
							if(adChannel.equals("csj")){
								// "showChaPing" is served by the full-screen video ad, not by
								// CsjAd's interstitial.
								csjAd.showFullScreenVideoAd();
							}else if(adChannel.equals("google")){
								
							}else if(adChannel.equals("TopOn")){
								topOn.showFullScreenVideoAd();
							}else if(adChannel.equals("LianYun233")){
								
							}else{
								
							}
						}
					}else if(name.equals("showvideoAD")){
						if(!adChannel.equals("google")){
							if(adChannel.equals("csj")){
								csjAd.showRewardAd();
							}else if(adChannel.equals("google")){
								
							}else if(adChannel.equals("TopOn")){
								topOn.showRewardAd();
							}else if(adChannel.equals("LianYun233")){
								
							}else if(adChannel.equals("bai")){
								// This branch passes script text directly, which java2JsEvent
								// evaluates unchanged.
								java2JsEvent("window.android.videoRewardCb()");
							}else{
								
							}
						}
					}else{
	                    // Any unrecognised name is logged as an analytics event with its data
	                    // object.
	                    UMeng.umevent(name, data);
	                    TD.tdevent(name, data);
					}
				}catch (JSONException e1){
					e1.printStackTrace();
				}
			}
		});
	}
    
    public static void java2JsEvent(String _data){
        if(context != null){
            // Two status tokens map to fixed script callbacks; any other string is evaluated as
            // script. Nothing happens before init, and context must be a MainActivity.
            if(_data.equals("playADSuccess")){
                ((MainActivity)context).evalueString("window.android.videoRewardCb()");
            }else if(_data.equals("playADFailed")){
                ((MainActivity)context).evalueString("window.android.videoFailCb()");
            }else{
                ((MainActivity)context).evalueString(_data);
            }
        }
    }

    /**
     * 检查并请求权限
     */
    private boolean checkAndRequestPermissions (Activity activity) {
        // Returns true when both permissions are already granted; otherwise requests the missing
        // ones and returns false.
        boolean ret = true;
        List<String> permissionArr = new LinkedList<String>();

        //是否禁止获取设备信息确认
        if (ActivityCompat
                .checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionArr.add(Manifest.permission.READ_PHONE_STATE);
        }

        //是否禁止读写文件
        if (ActivityCompat
                .checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionArr.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (0 == permissionArr.size()) {
            //全部已授权
        	ret = true;
        } else {
            //申请权限
            String[] tmpArr = new String[permissionArr.size()];
            permissionArr.toArray(tmpArr);
            ActivityCompat.requestPermissions(activity, tmpArr, REQUEST_PERMISSIONS_CODE);
            ret = false;
        }
        return ret;
    }

    public static void onDestroy(){
        // Shutdown only notifies ReYunTracking; the ad wrappers are not released here.
        ReYunTracking.exitApp();
    }

}
