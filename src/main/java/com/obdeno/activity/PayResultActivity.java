/*
 * Shows the outcome of a payment. It takes an order code and a result string from the intent's
 * "dataMap" extra, fetches the order by code, and then displays it with a message chosen from the
 * result string. Both buttons set the shared MyOrderActivity.mPayResult flag before closing, so
 * the order detail screen under it also finishes when resumed.
 */
package com.obdeno.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.databinding.ActivityPayResultBinding;
import com.obdeno.resp.RespOrder;
import com.obdeno.resp.vo.BaseResultOrderItem;
import com.obdeno.resp.vo.OrderItemJsonObject;
import com.obdeno.sys.MyApp;
import com.obdeno.util.DateUtil;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.StringUtils;
import com.obdeno.util.Utils;

import java.util.Date;
import java.util.Map;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

public class PayResultActivity extends BaseActivity{

    private ActivityPayResultBinding mBinding;
    private String orderCode;
    /**
     * The raw payment outcome passed in by the caller; only "success", "fail" and "cancel" are
     * recognized, ignoring case.
     */
    private String result;

    private RespOrder.OrderForm orderForm;
    private TextView resultTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_result);
        mBinding.resultTitle.setPresenter(new Presenter());
        mBinding.setPresenter(new MyPresenter());
        mBinding.resultTitle.tvTitle.setText("订单支付结果");
        resultTextView = mBinding.resultString;

        String dataStr = (String) getIntent().getExtras().get("dataMap");
        Map dataMap = Utils.decodeToMap(dataStr);
        orderCode = (String) dataMap.get("orderCode");
        result = (String) dataMap.get("result");


        getDataByOrder();
    }

    private void getDataByOrder() {
        Deferred deferred = MyApp.mService.getOrderByCode(orderCode);
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                getOrderDone(result);
            }
        });
    }

    /**
     * The view is filled only when the server returns error code "0"; otherwise the result message
     * is never set.
     */
    private void getOrderDone(Object result) {
        BaseResultOrderItem order = JSON.parseObject(result.toString(), BaseResultOrderItem.class);
        if("0".equals(order.getErrorCode())) {
            orderForm = order.data;
            updateUI();
        }
    }

    private void updateUI(){
      mBinding.setOrder(orderForm);
      // Any value outside the three known words, including null, falls through to the generic
      // failure text.
      if ("success".equalsIgnoreCase(result)) {
          resultTextView.setText("您已支付成功！凭订单号或手机号可直接到场馆消费！");
      } else if ("fail".equalsIgnoreCase(result)) {
          resultTextView.setText("订单支付失败！");
      } else if ("cancel".equalsIgnoreCase(result)) {
          resultTextView.setText("支付被取消,您可以重新支付");
      } else {
          resultTextView.setText("订单支付失败");
      }

      // Only court bookings (type 0) have a start time, so the begin-time row stays hidden for
      // every other type.
      if(orderForm.orderType == 0){
          OrderItemJsonObject orderItem = StringUtils.getOrderItemJsonObjectByStr(orderForm.order_item);
          Date date = StringUtils.getStartTime(orderItem);
          mBinding.openItem.setVisibility(View.VISIBLE);
          mBinding.trBeginTime.setText(DateUtil.getStringDate(date));
      }
  }

    public class MyPresenter{
       public void onClick(View view) {
            switch(view.getId()){
                // Opens the order list and closes this screen; the raised flag also closes the
                // detail screen when it resumes.
                case R.id.toOrderList:
                    MyOrderActivity.mPayResult = true;
                    Router.sharedRouter().open("myOrder");
                    PayResultActivity.this.finish();
                    break;
                // Closes without opening a new screen, relying on the flag to close the detail
                // screen beneath.
                case R.id.orderAgain:
                    MyOrderActivity.mPayResult = true;
                    PayResultActivity.this.finish();
                    break;
            }
        }




    }
}
