/*
 * Lists a gym's venue types and routes a tapped type to the matching booking screen. initParams
 * decodes the gym and type list from the intent extra, then updateUI attaches the adapter and a
 * click listener that builds a Base64 data map for the next route. The activity registers itself
 * with the application in onCreate and removes itself in onDestroy, and onCreate also records its
 * name in a static field of ClubActivity.
 */
package com.obdeno.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.databinding.ActivityFieldBinding;
import com.obdeno.databinding.ItemFieldBinding;
import com.obdeno.resp.RespField;
import com.obdeno.resp.vo.Gym;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Router;
import com.obdeno.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FieldActivity extends BaseActivity {

	private ActivityFieldBinding mBinding;
	
    Gym mGym;
    MyListAdapter m_adapter;
    private ListView listview;
    private List<RespField.Field> movetypeList = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding =  DataBindingUtil.setContentView(this, R.layout.activity_field);
        mBinding.setPresenter(new MyPresenter());
    	((MyApp) getApplication()).addActivity(this);
        listview = mBinding.listview;
        ClubActivity.activity = "FieldActivity";
        initParams();
    }
    
    private void initParams(){
    	String dataStr = (String) getIntent().getExtras().get("dataMap");
    	Map<String,Object>dataMap = Utils.decodeToMap(dataStr);

    	mGym = JSON.parseObject(dataMap.get("gym").toString(),Gym.class);
    	// The "typeList" value must be a JSON array of fields; its order is the list order, and
    	// clicks index into it by position.
    	movetypeList = JSON.parseArray(dataMap.get("typeList").toString(),RespField.Field.class);
    	updateUI();
    }

    private void updateUI() {
        m_adapter = new MyListAdapter();
        listview.setAdapter(m_adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	RespField.Field field=movetypeList.get(position);

            	Map<String,Object> dataMap = new HashMap<String,Object>();
            	dataMap.put("projectCode",field.project_code);
            	dataMap.put("typeName",field.cname);
            	dataMap.put("gym", mGym);

				String activityName = null;
				// kind_type 0 goes to itemOrder with the type code added. Any other kind goes to
				// ticketDate when the gym setting Ticket_Type is 1, and to ticketOrder otherwise.
				if(field.kind_type==0){
					dataMap.put("typeCode",field.code);
					activityName = "itemOrder/";
				}else{
					if(mGym.setting.containsKey("Ticket_Type") && mGym.setting.get("Ticket_Type").intValue() == 1){
						// The presale window defaults to 90 days unless Ticket_Presale_Period is
						// set, e.g. a setting of 30 sends days 30.
						int orderTicketDays = 90;
						if(mGym.setting.containsKey("Ticket_Presale_Period")){
							orderTicketDays = mGym.setting.get("Ticket_Presale_Period").intValue();
						}
						dataMap.put("days", orderTicketDays);
						activityName = "ticketDate/";
					}else{
						activityName = "ticketOrder/";
					}
				}

				String dataStr = Utils.toBase64String(dataMap);
				// The route is the screen prefix plus the encoded map, such as "ticketDate/"
				// followed by the Base64 string.
				String routerUrl = activityName+dataStr;
				Router.sharedRouter().open(routerUrl);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    	((MyApp) getApplication()).removeActivity(this);
    }

    class MyListAdapter extends BaseAdapter {
    	/**
    	 * A single binding field is reassigned on every getView, and each row view keeps its own
    	 * binding in its tag so recycled rows reuse it instead of inflating again.
    	 */
    	private ItemFieldBinding mBinding;
        @Override
        public int getCount() {
            // A null type list counts as zero rows rather than throwing.
            return movetypeList == null ? 0 : movetypeList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return fixed placeholders; the click listener reads
            // movetypeList by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            
            if (convertView == null) {
            	mBinding = DataBindingUtil.inflate((LayoutInflater)FieldActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
            			R.layout.item_field, parent, false);    
            	convertView = mBinding.getRoot();                
                convertView.setTag(mBinding);

            } else {
            	mBinding = (ItemFieldBinding) convertView.getTag();
            }
            
            RespField.Field field = movetypeList.get(position);
            // seal 0 appends a grey note after the name, saying that phone booking is not
            // supported yet.
            if(field.seal == 0){
				mBinding.title.setText(Html.fromHtml(field.cname+"<font color=\"#d3d3d3\">（暂不支持手机预订）</font>"));
            }else{
				mBinding.title.setText(field.cname);            	
            }
			// The first matching substring picks the icon, so the order of checks decides ties.
			// For example "乒乓球台" matches "乒乓" before "台" and gets the ping-pong image.
			if(field.cname.contains("羽")){
				mBinding.img.setBackgroundResource(R.drawable.badminton);
			}else if(field.cname.contains("乒乓")){
				mBinding.img.setBackgroundResource(R.drawable.pingpong);
			}else if(field.cname.contains("篮")){
				mBinding.img.setBackgroundResource(R.drawable.basketball);
			}else if(field.cname.contains("网")){
				mBinding.img.setBackgroundResource(R.drawable.tennis);
			}else if(field.cname.contains("高尔夫")){
				mBinding.img.setBackgroundResource(R.drawable.ic_golf);
			}else if(field.cname.contains("游泳")){
				mBinding.img.setBackgroundResource(R.drawable.swim);
			}else if(field.cname.contains("台")){
				mBinding.img.setBackgroundResource(R.drawable.billiards);
			}else if(field.cname.contains("射击")){
				mBinding.img.setBackgroundResource(R.drawable.ic_archery);
			}else if(field.cname.contains("足")){
				mBinding.img.setBackgroundResource(R.drawable.football);
			}else if(field.cname.contains("保")){
				mBinding.img.setBackgroundResource(R.drawable.gutterball);
			}else{
				mBinding.img.setBackgroundResource(R.drawable.other);
			}
            return convertView;
        }
    }
    
    public class MyPresenter{
    	public void onClick(View view){
    		switch (view.getId()) {
			case R.id.ibBack:
				FieldActivity.this.finish();
				break;

			default:
				break;
			}
    	}
    }
}
