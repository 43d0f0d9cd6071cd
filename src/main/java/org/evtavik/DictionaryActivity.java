/*
 * Shows a searchable word list from a bundled SQLite dictionary and opens a detail screen for the
 * tapped word. On create it opens the database through a helper, fills the shared list of maps
 * with up to 50 words, and binds that list to the list view with a SimpleAdapter keyed on "key".
 * Each text change and each tap reopens the database, queries table t_dic and closes it again, so
 * the static db field holds an open connection only during one of these steps. Typing rebuilds the
 * list in place with prefix matches. Tapping fetches the explanation and passes the word and
 * explanation to DetailActivity.
 */
package org.evtavik;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.youmi.android.AdManager;

import org.evtavik.util.DataBaseHelper;

/**
 * 主页
 */
public class DictionaryActivity extends Activity {
	
	/*
	 * 注册有米广告联盟
	 */
	static {
		// Registers the app with the ad library once, when the class is loaded, before any
		// instance is created.
		AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 31, false,2.2);
	}
	
    /**
     * Shared connection slot; each block below reopens it through the helper, checks it for null
     * and closes it after its query.
     */
    private static SQLiteDatabase db = null;
    /**
     * Backing data for the list view; each row is a map whose only entry "key" holds the text
     * shown in R.id.record.
     */
    private List<Map<String, String>> list = new ArrayList<Map<String, String>>();
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Keeps the soft keyboard hidden when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
        //连接数据库
        DataBaseHelper dbHelper = new DataBaseHelper(DictionaryActivity.this);
        try {
        	// createDataBase runs before openDataBase; on IOException db keeps its previous value,
        	// which is null on first launch, and the whole list setup is skipped.
        	dbHelper.createDataBase();
			db = dbHelper.openDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
        
		if(db != null) {	
			//初始化列表
	        String[] from = new String[] { "key" };
	        int[] to = new int[] { R.id.record };
	        final ListView listView = this.findViewById(R.id.listView);
			// 查询数据库
			Cursor cursor = db.query("t_dic", new String[] { "word", "explain" }, "1=1 limit 50", null, null, null, null);
			while (cursor.moveToNext()) {
				String word = cursor.getString(cursor.getColumnIndex("word"));
				String explain = cursor.getString(cursor.getColumnIndex("explain"));
				//将数据库中的数据取出放进列表中
				Map<String,String> map = new HashMap<String,String>();
				map.put("key", word);
				list.add(map);
			}
			cursor.close();
			db.close();
			//初始化列表
			final AutoCompleteTextView editText = this.findViewById(R.id.editTest);	
			editText.setSelected(false);//解决点击EditText自动弹出列表
			editText.clearFocus();//解决第一次点击EditText自动变为焦点
			SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.view1, from, to);
			listView.setAdapter(adapter);
			//列表的点击事件
	        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    		@Override
	    		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    			DataBaseHelper dbHelper = new DataBaseHelper(DictionaryActivity.this);
	    	        try {
	    	        	dbHelper.createDataBase();
	    				db = dbHelper.openDataBase();
	    			} catch (IOException e) {
	    				e.printStackTrace();
	    			}
	    	        if (db != null) {
	    	        	// position indexes the same list the adapter shows, so it maps the tapped
	    	        	// row to its word.
	    	        	String word = list.get(position).get("key");
	    	        	String explain = "";
		    			// If no row matches, explain stays "" and the detail screen still opens
		    			// with an empty explanation; the not-found row's message is looked up the
		    			// same way.
		    			Cursor detail = db.query("t_dic", new String[] { "word", "explain" }, "word=?", new String[] { word }, null, null, null);
		    			if(detail.moveToNext()) {
		    				explain = detail.getString(detail.getColumnIndex("explain"));
		    			}
		    			detail.close();
						db.close();
		    			//页面跳转，目标页和参数
		    			Intent i = new Intent();
		    			i.setClass(DictionaryActivity.this, DetailActivity.class);
		    			Bundle myBundle = new Bundle();
		    			myBundle.putString("word", word);
		    			myBundle.putString("explain", explain);
		    			i.putExtras(myBundle);
		    	        startActivity(i);
	    	        }
	    		}
	    	});
			//对EditText做监听
			editText.addTextChangedListener(new TextWatcher() {	
		        public void afterTextChanged(Editable s) {
		        	//重新连接数据库
		    		DataBaseHelper dbHelper = new DataBaseHelper(DictionaryActivity.this);
		            try {
		            	dbHelper.createDataBase();
		    			db = dbHelper.openDataBase();
		    		} catch (IOException e) {
		    			e.printStackTrace();
		    		}
		            if (db != null) {
		                //清空列表
		                list.clear();
		                //根据输入的文字查询数据库
		                Cursor cur = db.query("t_dic", new String[] { "word", "explain" }, "word like ? limit 50", new String[] { editText.getText().toString() + "%" }, null, null, null);
		                boolean isFind = false;
		                //找到相关的记录
		                while(cur.moveToNext()) {
		                	isFind = true;
		                	String word = cur.getString(cur.getColumnIndex("word"));
		                	String explain = cur.getString(cur.getColumnIndex("explain"));
		                	Map<String,String> map = new HashMap<String,String>();
		        			map.put("key", word);
		        			list.add(map);
		        			//更新列表
		        			((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
		                }
		                //没有记录的处理
		                if(isFind == false) {
		                	Map<String,String> map = new HashMap<String,String>();
		        			map.put("key", "没有找到相应的记录");
		        			list.add(map);
		        			//更新列表
		        			((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
		                }
		                cur.close();
		                db.close();
		            }
		        }
		        public void beforeTextChanged(CharSequence s, int start, int count, int after)  { }
		        public void onTextChanged(CharSequence s, int start, int before, int count)  { }
		    }); 	
		}
    }
    
    /*
     * 创建菜单
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Item id 0 is the one handled in onOptionsItemSelected.
    	menu.add(Menu.NONE, 0, Menu.NONE, "退出");
		return super.onCreateOptionsMenu(menu);
    }
    
    /*
     * 点击菜单项的反应
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
	public boolean onOptionsItemSelected(MenuItem mi) {
		super.onOptionsItemSelected(mi);
		switch (mi.getItemId()) {
			//退出
		case 0:
				Intent it = new Intent();
				// Sends the user to the home screen before System.exit ends the process.
				it.setAction(Intent.ACTION_MAIN);
				it.addCategory(Intent.CATEGORY_HOME);
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(it);
				System.exit(0); 
			break;
		}
		return true;
	}
	
	//get,set方法
	
	public List<Map<String, String>> getList() {
		// Returns the list object itself, the same one that onCreate gives to the adapter.
		return list;
	}
	public void setList(List<Map<String, String>> list) {
		this.list = list;
	}
    
}
