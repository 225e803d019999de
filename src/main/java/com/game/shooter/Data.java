/*
 * Persists SelectScene.SX as consecutive big-endian ints in the private app file "Save". load
 * reads them back in the same order. On any exception it copies the defaults from sx into SX and
 * saves them at once.
 */
package com.game.shooter;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Data {		
	public static final String fileName = "Save"; 

	// default values written when no save can be loaded
	public static final int[] sx = new int[] {
		1, 1, 1, 1, 4, 0, 0, 1
	};
	
	public static void save() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// Only SX is written, one 4-byte int per entry, so the file holds 4 × SX.length bytes.
			for(int i=0; i<SelectScene.SX.length; i++) {
				dos.writeInt(SelectScene.SX[i]);
			}
			dos.flush();
			byte[] buf = bos.toByteArray();
			dos.close();
			bos.close();		
			// Mode 0 is Context.MODE_PRIVATE, which replaces any existing file.
			OutputStream os = MID.mid.openFileOutput(fileName, 0);
			os.write(buf);	
			os.close();	
			Log.d("save  " , "OK  ");
		}catch(Exception e) {
			Log.d("save  " , "worng");
		}
	}
	
	public static void load() {
		try {	
			InputStream is = MID.mid.openFileInput(fileName);
			Log.d("load  " , "open OK");
			byte[] buf = new byte[is.available()];
			Log.d("load  " , "get length OK");
			is.read(buf);
			is.close();
			Log.d("load  " , "read OK");
			ByteArrayInputStream bis = new ByteArrayInputStream(buf);
			DataInputStream dis = new DataInputStream(bis);
			Log.d("load  " , "create OK");
			// A file that is too short makes readInt throw EOFException, and the catch below then
			// overwrites every entry, including those already read.
			for(int i=0; i<SelectScene.SX.length; i++) {
				SelectScene.SX[i] = dis.readInt();
			}					
			dis.close();
			bis.close();
			Log.d("load  " , "OK");
		}catch(Exception e){
			Log.d("load  " , "worng");
			// Each SX entry takes the sx value at the same index.
			for(int i=0; i<SelectScene.SX.length; i++) {
				SelectScene.SX[i] = sx[i];
			}	
			save();
		}	
	}
}
