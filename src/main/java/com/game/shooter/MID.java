/*
 * Runs the game as a full-screen activity. It measures the display into the static SW and SH,
 * installs an MC view as the content, and starts the purchase SDK with an IAPListener and
 * IAPHandler while a progress dialog waits. buy() halts play through mc.STOP, asks the player to
 * confirm, and orders the pay code at buyIndex; succeed() reads the same buyIndex to grant the
 * goods and then saves through Data. The lifecycle callbacks pause and resume the music player
 * that matches MC.canvasIndex and set or clear mc.STOP.
 */
package com.game.shooter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import mm.purchasesdk.Purchase;

public class MID extends Activity {
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	private IAPListener mListener;
	private ProgressDialog mProgressDialog;

	/**
	 * Screen width and height in pixels, set in onCreate before the MC view is built.
	 */
	public static int SW;
	public static int SH;

	/**
	 * Set in the constructor, so other classes such as Menu reach the activity that was
	 * constructed last.
	 */
	public static MID mid;
    public static Purchase purchase;

	MC mc;
	
	/**
	 * Dialog titles, read by buy() with the same index as TS_NAME.
	 */
	final String[]TITLE = new String[]{
	   	"提示",
	   	"提示",
	   	"提示",
	   	"提示",
	   	"提示",
	   	"提示",
	   	"提示",
	   	"提示",
	   	"提示"
	};
	/**
	 * Confirmation text for each purchase; its order matches the cases in succeed(), so index 0
	 * grants 8 of the first counter and index 5 is the revive.
	 */
	final String[] TS_NAME = new String[]{
 	    "花费6元，获得8个终极火力道具",
 	    "花费0.01元，获得1个僚机道具",
 	    "花费4元，获得15个防护盾",
 	    "花费8元，获得9个炸弹",
 	    "花费2元，提高机体生命数量",
 	    "花费2元，原地复活",
 	    "花费20元，获得火力*20、僚机支援*20、防护盾*20 和 炸弹*20",
 	    "花费10元，获得火力*5、僚机支援*5、防护盾*5 和 炸弹*5"
 	};
 	final String NAME[] = new String[]{
	   "火力","僚机","防护盾","炸弹","生命数量","复活","特殊礼包","道具礼包"
	};
	// Pay codes of the purchase SDK, indexed like TS_NAME
	final String[] GS = new String[]{
			"YOUR_PAYCODE_05", "YOUR_PAYCODE_01", "YOUR_PAYCODE_04", "YOUR_PAYCODE_06", "YOUR_PAYCODE_03", "YOUR_PAYCODE_02", "YOUR_PAYCODE_08", "YOUR_PAYCODE_07"
	};

    final String[] qian = new String[]{
	        "6", "1", "4", "8", "2", "2", "20", "10"
	    };
	final String[] num = new String[]{
	   "001","002","003","004","005","006","007","008"
	};

	/**
	 * Index of the purchase in progress; buy() sets it, and the confirm click and succeed() read
	 * whatever value it holds when they run.
	 */
	int buyIndex;
	/**
	 * Publishes this instance through mid as soon as the object exists, before onCreate.
	 */
	public MID() {
		mid = this;
	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// SW and SH are filled before MC is created.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		SW = dm.widthPixels;
		SH = dm.heightPixels;

		mc = new MC(this);
		mc.setKeepScreenOn(true);
		setContentView(mc);

		setTitle(getResources().getString(R.string.app_name) + "(APPID:"
				+ MID.APPID + ")");

		// Initialize the progress dialog at first.
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");

		// Create the operation handler.

		IAPHandler iapHandler = new IAPHandler(this);

		// Create the listener.

		mListener = new IAPListener(this, iapHandler);

		// Initialize the Purchase SDK.

		purchase = Purchase.getInstance();

		// A failure in setAppInfo is only printed, and init is still attempted.
		try {

			purchase.setAppInfo(APPID, APPKEY);

		} catch (Exception e1) {

			e1.printStackTrace();

		}

		try {

			purchase.init(this, mListener);

		} catch (Exception e) {

			e.printStackTrace();

			// If init throws, onCreate returns before showProgressDialog, so no waiting dialog
			// appears.
			return;

		}

		// Show the progress dialog.

		showProgressDialog();

	}
	/**
	 * MC sees each key first; only keys it does not consume reach the default Activity handling.
	 */
	public boolean onKeyDown(int k, KeyEvent e) {
		if(mc.keyDown(k)) return true;
		return super.onKeyDown(k, e);
	}
	/**
	 * Rebuilds the dialog if it is null and never calls show() on one that is already showing.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}

		if (!mProgressDialog.isShowing())
			mProgressDialog.show();
	}

	public void dismissProgressDialog() {
		// Does nothing when the dialog is null or hidden.
		if (mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
	}
	/**
	 * Exit prompt: the positive button finishes the activity and then ends the process, while the
	 * negative button only closes the dialog.
	 */
	public void showButtonDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("英雄请留步，您真的要放弃拯救世界么？");
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                System.exit(0);
            }
        });
        alertDialog.setNegativeButton("取消", null);
        alertDialog.show();
    }
	/**
	 * Halts the game loop through mc.STOP, then offers a dialog that can't be dismissed with back.
	 * Confirming orders GS[buyIndex] with mListener and leaves STOP set. Cancelling clears STOP.
	 * An id outside the arrays throws when TITLE or TS_NAME is read.
	 */
	public void buy(int id){
        mc.STOP = true;
		buyIndex = id;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(TITLE[buyIndex]);
        alertDialog.setMessage(TS_NAME[buyIndex]);
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                purchase.order(MID.this, GS[buyIndex], mListener);
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                mc.STOP = false;
            }
        });
        alertDialog.show();
    }
	/**
	 * Grants the goods for buyIndex. Cases 0 to 4 add to SelectScene.SX counters; for example,
	 * buyIndex 2 adds 15 to SX[1]. Case 5 flags OverScene instead. Data.save() runs for every
	 * index, including the default.
	 */
	public void succeed(){
		switch (buyIndex) {
			case 0: {
				SelectScene.SX[6] += 8;
				break;
			}
			case 1: {
				SelectScene.SX[7] += 1;
				break;
			}
			case 2: {
				SelectScene.SX[1] += 15;
				break;
			}
			case 3: {
				SelectScene.SX[3] += 9;
				break;
			}
			case 4: {
				SelectScene.SX[0] += 1;
				break;
			}
			case 5: {
				// The revive changes no counters; it only marks OverScene as pending with button
				// 0.
				OverScene.pending = true;
				OverScene.btnIndex = 0;
				break;
			}
			// Both bundles fall through to the same branch and set only mc.lb.rewardPending.
			case 6:
			case 7: {
                mc.lb.rewardPending = true;
				break;
			}
			default:
				break;
		}
		Data.save();
	}
	public void onPause(){
		super.onPause();
		// Scenes 0, 1, 2, 10 and 20 use the menu player, and 30 to 33 and 40 use the game player.
		// Any other index pauses no music, but STOP is still set.
		switch (MC.canvasIndex){
			case 0:
			case 1:
			case 2:
			case 10:
			case 20:{
				MC.menump.pause();
				break;
			}
			case 30:
			case 31:
			case 32:
			case 33:
			case 40:{
				MC.gamemp.pause();
				break;
			}
		}
		mc.STOP = true;
	}
	public void onResume(){
		super.onResume();
		// Music restarts only when sound is on, using the same scene groups as onPause. STOP is
		// cleared in every case.
		if(MC.isSound){
			switch (MC.canvasIndex){
				case 0:
				case 1:
				case 2:
				case 10:
				case 20:{
					MC.menump.start();
					break;
				}
				case 30:
				case 31:
				case 32:
				case 33:
				case 40:{
					MC.gamemp.start();
					break;
				}
			}
		}
		mc.STOP = false;
	}
	public void onDestroy(){
		super.onDestroy();
		// Ends the whole process once the activity is destroyed, so the static fields don't
		// outlive it.
		System.exit(0);
	}
}
