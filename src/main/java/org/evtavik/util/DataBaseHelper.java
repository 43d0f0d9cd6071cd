/*
 * Gives the app a read-only SQLite dictionary: createDataBase copies the raw resource dic byte for
 * byte to the app's database path, and openDataBase opens that file, so createDataBase must have
 * run first or the open fails.
 */
package org.evtavik.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.evtavik.R;

/**
 * 数据库帮助类：把打包的词典数据库放到应用的数据库目录并打开
 */
public class DataBaseHelper {
	
	private static final String DB_NAME = "dic";
	private Context context;
	
	public DataBaseHelper(Context context) {
		this.context = context;
	}
	
	/*
	 * 数据库不存在时，从 res/raw/dic 复制过去
	 */
	public void createDataBase() throws IOException {
		File dbFile = context.getDatabasePath(DB_NAME);
		// Once the file exists it is never copied again, even if the raw resource changes.
		if (dbFile.exists()) {
			return;
		}
		// mkdirs makes the databases folder, which need not exist before the app opens any
		// database.
		dbFile.getParentFile().mkdirs();
		InputStream in = context.getResources().openRawResource(R.raw.dic);
		OutputStream out = new FileOutputStream(dbFile);
		try {
			byte[] buffer = new byte[1024];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} finally {
			out.close();
			in.close();
		}
	}
	
	/*
	 * 打开数据库
	 */
	public SQLiteDatabase openDataBase() {
		return SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}
}
