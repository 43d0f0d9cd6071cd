/*
 * Shows one dictionary entry: onCreate fills the word and explanation views from the "word" and
 * "explain" string extras of the starting intent, and the back button only calls finish(). The
 * intent must carry extras, since getExtras() otherwise gives null.
 */
package org.evtavik;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * 单词详细页
 */
public class DetailActivity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below, or they find no views to
        // fill.
        setContentView(R.layout.detail);
        //取出列表页传来的单词和解释
        Bundle bundle = this.getIntent().getExtras();
        ((TextView) this.findViewById(R.id.word)).setText(bundle.getString("word"));
        ((TextView) this.findViewById(R.id.explain)).setText(bundle.getString("explain"));
        //返回列表页
        Button back = this.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		finish();
        	}
        });
    }
}
