/*
 * Shows one order passed in through the intent and lets the user pay for it, cancel it or view its
 * tickets. onCreate decodes the order from the "dataMap" extra. updateUI then fills the binding,
 * builds the court or ticket-count rows and picks which buttons appear from the order type, status
 * and start time. Button clicks reach MyPresenter, which either routes to the payment screen with
 * a Base64-encoded map, requests the ticket list, or confirms and sends a cancel request through
 * MyApp.mService. Request results arrive in jdeferred done callbacks. The static
 * MyOrderActivity.mPayResult flag is shared with other screens, and once it is true this screen
 * finishes on its next resume.
 */
package com.obdeno.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.databinding.ActivityOrderDetailBinding;
import com.obdeno.resp.RespOrder;
import com.obdeno.resp.SpaceSection;
import com.obdeno.resp.vo.BaseResult;
import com.obdeno.resp.vo.BaseResultTicket;
import com.obdeno.resp.vo.GymPerJson;
import com.obdeno.resp.vo.OrderItemJsonObject;
import com.obdeno.resp.vo.TicketList;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.StringUtils;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.obdeno.widget.PromptDialog;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

public class OrderDetailActivity extends BaseActivity{

    private ActivityOrderDetailBinding mBinding;
    /**
     * Decoded once in initHeader and read by every later step; the pay button sends this same
     * object on to the payment route.
     */
    private RespOrder.OrderForm orderForm;
    /**
     * Filled only when the ticket request returns error code "0", just before it is encoded into
     * the ticketsList route.
     */
    private List<TicketList> tickets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initHeader runs, because updateUI writes into it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        mBinding.orderDetailTitle.setPresenter(new Presenter());
        mBinding.setPresenter(new MyPresenter());
        initHeader();
    }

    private void initHeader(){
        mBinding.orderDetailTitle.tvTitle.setText("订单详情");

        // The extra is required: a missing "dataMap" extra or a missing "orderForm" key throws
        // here, before any view is filled.
        String dataStr = (String) getIntent().getExtras().get("dataMap");
        orderForm = JSON.parseObject(Utils.decodeToMap(dataStr).get("orderForm").toString(), RespOrder.OrderForm.class);
        updateUI();
    }

    private void getTicketListData(){
        Deferred deferred = MyApp.mService.getTicketOrder(orderForm.order_code);
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                getOrderDone(result);
            }
        });
    }

    /**
     * Only error code "0" leads anywhere: the ticket list is Base64-encoded into the route path.
     * Any other code leaves the screen unchanged and shows nothing.
     */
    private void getOrderDone(Object result) {
        BaseResultTicket ticketResult = JSON.parseObject(result.toString(), BaseResultTicket.class);
        if("0".equals(ticketResult.getErrorCode())) {
            tickets = ticketResult.getData().getTickets();
            Router.sharedRouter().open("ticketsList" + "/" + Utils.toBase64String(tickets));
        }
    }

    public void cancelOrder() {
        new PromptDialog.Builder(this)
                .setTitle("提示")
                .setViewStyle(2)
                .setMessage("确认取消该订单?")
                .setButton1("继续取消", new PromptDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                        cancle();
                    }
                })
                .setButton2("返回", new PromptDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    private void cancle() {
        Deferred deferred = MyApp.mService.cancelOrder(orderForm.order_code);
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                cancelDone(result);
            }
        });
    }

    /**
     * Codes "1001" and "1002" get fixed messages and keep the screen open. Code "1" shows the
     * server message and closes. Code "0" raises the shared flag before closing, so the order list
     * can react. Any other code shows the server message and stays open.
     */
    private void cancelDone(Object result) {
        BaseResult rorder = JSON.parseObject(result.toString(), BaseResult.class);
        if("1001".equals(rorder.getErrorCode())) {
            ToastUtil.showToastWithAlertPic("请勿重复操作，暂时不能取消订单");
        } else if("1002".equals(rorder.getErrorCode())) {
            ToastUtil.showToastWithAlertPic("场馆不在线，暂时不能取消订单");
        } else {
            if("1".equals(rorder.getErrorCode())) {
                ToastUtil.showToastWithAlertPic(rorder.getErrorMsg());
                finish();
            } else if("0".equals(rorder.getErrorCode())) {
                MyOrderActivity.mPayResult = true;
                finish();
                ToastUtil.showToastWithAlertPic("订单成功取消");
            } else {
                ToastUtil.showToastWithAlertPic(rorder.getErrorMsg());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers returns from the payment flow and the cancel path: any screen that set the shared
        // flag makes this detail screen close as soon as it is visible again.
        if(MyOrderActivity.mPayResult) {
            finish();
        }
    }

    /**
     * Order type 0 is treated as a court booking with per-court rows; every other type is treated
     * as a ticket order with a single count row.
     */
    private void updateUI() {
        mBinding.setOrder(orderForm);
        String orderDate;
        if(orderForm.orderType == 0){
            orderDate = SpaceSection.getStartDate(orderForm.order_item);

            // The first three characters are dropped before splitting on commas, so each element
            // is one court name to match against the item names in glist.
            String[] split = SpaceSection.getSingleSpaceInfo(orderForm.order_item).substring(3).split(",");
            LinearLayout ll_spalce_info = mBinding.llSpalceInfo;

            // Cleared first so that a repeated call does not stack duplicate rows.
            ll_spalce_info.removeAllViews();

            OrderItemJsonObject order_item = StringUtils.getOrderItemJsonObjectByStr(orderForm.order_item);
            List<GymPerJson> glist = order_item.getGlist();

            // Times for the same court are joined with line breaks. For example, court "3" with
            // glist times "08:00-09:00" and "09:00-10:00" gives one row, "场地3", with those two
            // lines. A court with no match gets an empty time.
            for (int i = 0; i < split.length;i++) {
                int line = 0;
                String time = "";
                for (int j = 0; j < glist.size();j++) {
                    if (split[i].equals(glist.get(j).getItemName())) {
                        if (line >= 1) {
                            time += "\n";
                        }
                        time = time + glist.get(j).getResTime();
                        line++;
                    }
                }
                LinearLayout ll2 = (LinearLayout) View.inflate(this, R.layout.spalce_info, null);
                ((TextView)ll2.findViewById(R.id.tv_spalce)).setText("场地" + split[i]);
                ((TextView) ll2.findViewById(R.id.tv_time)).setText(time);
                ll_spalce_info.addView(ll2);
            }

            updateItemUI();

        }else{
            orderDate = SpaceSection.getTicketDate(orderForm.order_item);

            // Same container as mBinding.llSpalceInfo in the other branch, looked up by id here.
            LinearLayout ll_spalce_info = (LinearLayout) findViewById(R.id.ll_spalce_info);

            ll_spalce_info.removeAllViews();

            LinearLayout ll2 = (LinearLayout) View.inflate(this, R.layout.spalce_info, null);
            ((TextView)ll2.findViewById(R.id.tv_spalce)).setText("门票数量");

            ((TextView) ll2.findViewById(R.id.tv_time)).setText("共" + SpaceSection.getTicketNumber(orderForm.order_item) + "张");
            ll_spalce_info.addView(ll2);

            updateTicketUI();

        }
        mBinding.tvDate.setText(orderDate);
    }

    /**
     * For tickets, status "3" shows the ticket button and the QR code, and status "0" shows the
     * pay button. Cancel visibility comes straight from canCancel.
     */
    private void updateTicketUI() {
        boolean payShow = false;
        boolean cancelShow = orderForm.canCancel;
        boolean ticketShow = false;

        if (orderForm.status.equals("3")) {
            ticketShow = true;
            makeQRCod();
        } else if (orderForm.status.equals("0")) {
            payShow = true;
        }
        mBinding.setCancelShow(cancelShow);
        mBinding.setPayShow(payShow);

        mBinding.lookTicket.setVisibility(ticketShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the start time minus now in milliseconds, so a negative value means the start has
     * passed. If the start string cannot be parsed, it returns -1, which updateItemUI treats the
     * same as a past start.
     */
    private long getOffset(){
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm" );
        long offset = -1;
        try {
            Date startdate = sdf.parse(SpaceSection.getStartTime(orderForm.order_item));
            Date now = new Date(System.currentTimeMillis());
            long nowTime=now.getTime();
            long startTime=startdate.getTime();
            offset = startTime-nowTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return offset;
    }

    /**
     * For court bookings the ticket button is always hidden. Pay shows only for status "0" while
     * the start time has not passed (offset >= 0).
     */
    private void updateItemUI(){
        findViewById(R.id.lookTicket).setVisibility(View.GONE);
        long offset = getOffset();

        boolean payShow = false;
        boolean cancelShow = orderForm.canCancel;

        if (orderForm.status.equals("3")) {
            makeQRCod();
        } else if (orderForm.status.equals("0") && offset>=0) {
            payShow = true;
        }
        mBinding.setCancelShow(cancelShow);
        mBinding.setPayShow(payShow);
    }

    /**
     * Encodes the order code, an underscore and the current local time as "yyyy-MM-dd HH:mm:ss"
     * into a 1000x1000 bitmap. The code therefore differs each time it is built, then it is shown
     * in the QR layout.
     */
    private void makeQRCod(){
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        Bitmap qrCodeMap = EncodingUtils.createQRCode(orderForm.order_code + "_" + formatter.format(date), 1000, 1000, null);
        ImageView imageView = (ImageView) findViewById(R.id.qrcode_image);
        findViewById(R.id.qrcode_layout).setVisibility(View.VISIBLE);
        imageView.setImageBitmap(qrCodeMap);
    }

    /**
     * Bound through data binding. Ids other than pay, lookTicket and cancel do nothing.
     */
    public class MyPresenter {
        public void onClick(View view) {
            switch(view.getId()){
                case R.id.pay:
                    // The payment route expects this map shape: the order under "orderForm" and
                    // its type under "orderType"; RechargeMemberCard sends the same keys with type
                    // 2.
                    Map dataMap = new HashMap<>();
                    dataMap.put("orderForm", orderForm);
                    dataMap.put("orderType", orderForm.orderType);
                    Router.sharedRouter().open("payOrder" + "/" + Utils.toBase64String(dataMap));
                    break;
                case R.id.lookTicket:
                    getTicketListData();
                    break;
                case R.id.cancel:
                    cancelOrder();
                    break;
            }
        }
    }
}
