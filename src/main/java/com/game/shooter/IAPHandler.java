package com.game.shooter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Runs the purchase SDK's results on the main thread: 10000 is the init result.
 */
public class IAPHandler extends Handler {
	private MID context;

	public IAPHandler(MID context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Any other what is ignored. For 10000, obj must hold a String for the toast.
		case 10000:
			context.dismissProgressDialog();
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
			break;
		}
	}
}
