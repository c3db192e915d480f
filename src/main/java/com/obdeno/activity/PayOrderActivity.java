/*
 * Drives payment of a venue booking (order types 0 and 1) or a member-card recharge (type 2) for
 * the order passed in the "dataMap" extra. onCreate decodes the order, then fetches either the
 * user's account and card list or the recharge channels, and each response ends in updateUI, which
 * builds up to two tabs (venue VIP card and online payment) and wires their checkboxes. Toggling
 * the wallet, red-envelope or channel boxes reruns changePayText, which splits orderForm.amount
 * into the shared fields redEnvelopeDone, walletAmountDone and onlineDone. Paying either requests
 * a charge and starts the UnionPay control, whose result is reported back to the server, or
 * settles from wallet and envelope directly. Tapping a card instead fetches a VIP price, asks for
 * a password in a dialog and pays with that card.
 */
package com.obdeno.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.adapter.PayMemberAdapter;
import com.obdeno.databinding.ActivityPayorderBaseBinding;
import com.obdeno.databinding.ViewTabOneBinding;
import com.obdeno.databinding.ViewTabTwoBinding;
import com.obdeno.resp.MemberOrder;
import com.obdeno.resp.MemberRecharge;
import com.obdeno.resp.RespOrder;
import com.obdeno.resp.RespP;
import com.obdeno.resp.vo.BasePayTNData;
import com.obdeno.resp.vo.BaseResultCommon;
import com.obdeno.resp.vo.BaseResultListMap;
import com.obdeno.resp.vo.BaseResultOrderItem;
import com.obdeno.resp.vo.BaseResultUserAcount;
import com.obdeno.resp.vo.PaymentRequest;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;
import com.obdeno.widget.ViewPagerIndicatorTabView;
import com.unionpay.UPPayAssistEx;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class PayOrderActivity extends FragmentActivity implements View.OnClickListener {

    private static final int REQUEST_CODE_PAYMENT = 1;
    /**
     * Handed to UPPayAssistEx.startPay in getChargeDone as its mode argument.
     */
    private String mServerMode = "00";// 接口测试标示 00正式，01是测试

    private ActivityPayorderBaseBinding mBinding;
    /**
     * mTabOneBind is inflated only when cardList is non-empty and mTabTwoBind only when payflag
     * holds, so code touching either binding must sit behind the same condition.
     */
    private ViewTabOneBinding mTabOneBind;
    private ViewTabTwoBinding mTabTwoBind;

    private String chargeData;

    private ViewPagerIndicatorTabView viewPagerIndicatorView;
    private PayMemberAdapter payMemberAdapter;
    /**
     * Filled from the account response in getPayOrderDone; it stays null on the recharge path, so
     * the VIP card tab is never built for order type 2.
     */
    private List<MemberOrder> cardList;
    private ListView listCards;

    /**
     * Parsed in onCreate for types 0 and 1; for type 2 updateUI builds it from the recharge, so
     * after updateUI every path can read order_code and amount from it.
     */
    private RespOrder.OrderForm orderForm;

    /**
     * Comes from the account response; when false, updateUI hides both envelope checkboxes and
     * their rows.
     */
    private boolean hasEnvelope;

    /**
     * getPayOrderDone sets this and clubRedEvelope from the same getRedEnvelope value;
     * changePayText splits the online order against this field.
     */
    private BigDecimal onlineRedEnvelope = new BigDecimal(0);// 在线支付红包金额
    private BigDecimal walletAmount = new BigDecimal(0);// 钱包可用余额
    private BigDecimal clubRedEvelope = new BigDecimal(0);// 场馆红包可用余额
    /**
     * mPrice and discount come from the VIP price response in getPriceDone; clubVipPriceDone plus
     * clubRedEvelopeDone always add up to mPrice and are what payOrderForClubVip sends.
     */
    private BigDecimal mPrice;// 会员卡实际价格
    private BigDecimal clubVipPriceDone;// 会员卡价格
    private BigDecimal clubRedEvelopeDone;// 实际会员卡红包支付额度
    private BigDecimal discount;// 折扣
    /**
     * Cleared in updateUI when the order's setting has Member_Only_Pay equal to 1, which leaves
     * out the online payment tab.
     */
    private boolean payflag = true;// 可以在线支付

    private CheckBox vipRedCheckBox;// 会员卡红包选择
    private CheckBox onlineRedCheckBox;// 在线支付红包选择
    private CheckBox walletCb;// 钱包选择
    // 支付方式
    private CheckBox selectedCheckbox;// 当前选中的方式
    private CheckBox alipayCheckBox;// 支付宝
    /**
     * The three channel codes are matched against each entry's "code" in getChannel and sent as
     * the PaymentRequest channel.
     */
    static String alipayChannel = "alipay";
    private CheckBox wxCheckBox;// 微信
    static String wxChannel = "wx";
    private CheckBox upacpCheckBox;// 银联
    static String upacpChannel = "upacp";

    /**
     * Entries are maps read by getChannel through the keys "code", "enabled" and "useEnv"; null
     * until a channel or account response succeeds.
     */
    private List<Map<String, Object>> channelList;
    /**
     * Starts at the UnionPay code to match selectedCheckbox being preset to the UnionPay box in
     * updateUI; it becomes null when the chosen box is unchecked, and onClick then refuses online
     * payment.
     */
    private String selectedChannel = upacpChannel;

    // 是否选中红包抵扣
    private boolean vipRedFlag = false;
    /**
     * onlineRedFlag and walletFlag together pick exactly one branch of changePayText; vipRedFlag
     * only affects the VIP card dialog.
     */
    private boolean onlineRedFlag = false;
    private boolean walletFlag = false;
    private boolean alipayFlag = false;

    /**
     * The current split of the order, written by changePayText and the initial setup in updateUI;
     * sendPayBill and payOrderByWalletAndEvelope send these, and onlineDone is also the charge
     * amount and the recharge amount.
     */
    private BigDecimal onlineDone = new BigDecimal(0);// 在线支付
    private BigDecimal walletAmountDone = new BigDecimal(0);// 钱包支付
    private BigDecimal redEnvelopeDone = new BigDecimal(0);// 红包支付

    /**
     * 0 and 1 are bookings, 2 is a recharge; type 0 additionally shows a no-refund notice in the
     * VIP card dialog.
     */
    private int mOrderType;
    /**
     * Copied from orderForm.setting for bookings; stays null for recharges, so the Member_Only_Pay
     * check is skipped there.
     */
    private Map<String, Integer> setting;

    private MemberRecharge mMemberRecharge;

    // 防止支付对话框重复弹出
    private boolean dialogFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payorder_base);

        mBinding.payTitle.setPresenter(new Presenter());

        // The launching intent must carry a "dataMap" string extra that decodes to a map holding
        // "orderType" and "orderForm".
        String dataStr = (String) getIntent().getExtras().get("dataMap");
        Map dataMap = Utils.decodeToMap(dataStr);

        // The value is cast to Integer, so orderType must be stored as an integer; any value other
        // than 0, 1 or 2 sends no request, and updateUI never runs.
        mOrderType = (Integer) dataMap.get("orderType");

        if (mOrderType == 0 || mOrderType == 1) {
            // The nested order map is turned back into JSON with toString and parsed into the
            // OrderForm type.
            orderForm = JSON.parseObject(dataMap.get("orderForm").toString(),RespOrder.OrderForm.class);
            setting = orderForm.setting;

            // The account request ends in getPayOrderDone, which calls updateUI whether or not the
            // server reported an error.
            getUserAcount();
        } else if (mOrderType == 2) {
            mMemberRecharge = JSON.parseObject(dataMap.get("orderForm").toString(),MemberRecharge.class);
            // The recharge path never fetches the account, so cardList stays null and the wallet
            // and envelope amounts stay zero.
            getRechargeChannels();
        }
    }

    private void getRechargeChannels() {
        // Channels are requested for the recharged card's club; on failure only a toast appears
        // and no tabs are built, because updateUI is reached only through the success callback.
        Deferred deferred = MyApp.mService.getRechargeChannel(mMemberRecharge.club.id);
        deferred.done(new DoneCallback() {

            @Override
            public void onDone(Object result) {
                getChannelsDone(result);
            }
        });
        deferred.fail(new FailCallback() {

            @Override
            public void onFail(Object e) {
                ToastUtil.showToastWithAlertPic("支付方式获取失败");
            }
        });
    }

    private void getChannelsDone(Object result) {
        // updateUI runs even on a non-zero error code; channelList is then null, so getChannel
        // finds nothing and the alipay and wx boxes are hidden.
        BaseResultListMap listMap = JSON.parseObject(result.toString(),BaseResultListMap.class);
        if (listMap.getErrorCode().equals("0")) {
            channelList = listMap.getData();
        } else {
            ToastUtil.showToastWithAlertPic("支付方式获取失败");
        }
        updateUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    public void onClick(View v) {
        // payOnline is the only view given this activity as click listener, so it is the only case
        // handled.
        switch (v.getId()) {

            // 在线支付操作
        case R.id.payOnline:
            // compareTo returning 1 means onlineDone is above zero. Example: amount 50 with wallet
            // 30 selected leaves onlineDone 20, so a charge is requested; with wallet 60
            // onlineDone is 0, and the else branch settles from wallet and envelope.
            if (onlineDone.compareTo(new BigDecimal(0)) == 1) {
                if (selectedChannel != null && selectedChannel.length() != 0) {
                    // For bookings the request also carries the wallet and envelope shares so the
                    // charge covers only the rest; recharges send just the amount with the
                    // member_recharge type.
                    PaymentRequest pr = new PaymentRequest();
                    if (mOrderType == 0 || mOrderType == 1) {
                        pr.setSubject("场地预订");
                        pr.setWallet(walletAmountDone);
                        pr.setEnvelope(redEnvelopeDone);
                        pr.setBody(orderForm.club_name + ",预订人:" + orderForm.user_name);
                    } else {
                        pr.setSubject("会员卡充值");
                        pr.setBody(mMemberRecharge.club.id + ",会员卡id:" + mMemberRecharge.member.id);
                        pr.setType("member_recharge");
                    }
                    // On the recharge path orderForm was built in updateUI with order_code taken
                    // from the recharge, so both paths can read it here.
                    pr.setOrder_no(orderForm.order_code);
                    pr.setCurrency("cny");
                    pr.setAmount(onlineDone);
                    pr.setChannel(selectedChannel);
                    // getCharge declares UnsupportedEncodingException from building the JSON
                    // entity; any exception here only shows a toast.
                    try {
                        getCharge(pr);
                    } catch (Exception e) {
                        ToastUtil.showToastWithAlertPic("获取数据失败,无法进行支付");
                    }

                } else {
                    ToastUtil.showToastWithAlertPic("请选择支付方式");
                }
            } else {
                // Nothing is left to pay online, so the wallet and envelope shares settle the
                // order directly, with no password entered.
                payOrderByWalletAndEvelope("");
            }
            break;
        }
    }

    /**
     * Runs once per successful account or channel response and rebuilds both tabs from the current
     * fields.
     */
    private void updateUI() {
        Log.i("D8 TAG", "pay order update ui 1");
        mBinding.payTitle.tvTitle.setText("支付");

        if (mOrderType == 2) {
            // Builds an OrderForm from the recharge so the data binding and the payment code can
            // treat a recharge like a booking.
            orderForm = new RespOrder.OrderForm();
            orderForm.club_name = null;
            orderForm.order_code = mMemberRecharge.orderCode;
            orderForm.amount = mMemberRecharge.amount;
            mBinding.codeName.setText("充值编号");
        }
        mBinding.setOrder(orderForm);
        Log.i("D8 TAG", "pay order update ui 2");
        // A setting with Member_Only_Pay equal to 1 restricts the order to VIP card payment by
        // dropping the online tab.
        if (setting != null&&setting.containsKey("Member_Only_Pay")) {
            if (setting.get("Member_Only_Pay")==1) {
                payflag = false; 
            }
        }
        viewPagerIndicatorView = mBinding.viewpagerIndicatorView;
        Log.i("D8 TAG", "pay order update ui 3");
        // Tab title to content view; only the tabs whose conditions hold are added.
        Map<String, View> map = new HashMap<String, View>();

        if (cardList != null && cardList.size() > 0) {
            mTabOneBind = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.view_tab_one, null, false);
            map.put("场馆VIP卡支付", mTabOneBind.getRoot());
        }

        if (payflag) {
            mTabTwoBind = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.view_tab_two, null, false);
            map.put("在线支付", mTabTwoBind.getRoot());
        }
        Log.i("D8 TAG", "=map size=" + map.size());
        // With no cards and online payment disabled, the user is told payment is impossible, and
        // setupLayout still receives the empty map.
        if (map.size() == 0) {
            ToastUtil.showToastWithAlertPic("没有对应项目的会员卡，无法支付!");
        }
        viewPagerIndicatorView.setupLayout(map);

        if (cardList != null && cardList.size() > 0) {
            // 会员卡列表
            listCards = mTabOneBind.listcards;

            // Tapping a card starts the VIP price lookup for that list position, which ends in the
            // password dialog.
            listCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    payOrderByClubVip(position);
                }
            });

            payMemberAdapter = new PayMemberAdapter(this, cardList);
            listCards.setAdapter(payMemberAdapter);

            // 红包功能VIP卡
            vipRedCheckBox = mTabOneBind.vipEnvelope;
            // The box only records vipRedFlag; the envelope is applied when the card price arrives
            // in getPriceDone.
            if (hasEnvelope) {
                vipRedCheckBox.setText("红包余额："+ clubRedEvelope + "元");
                vipRedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                        vipRedFlag = isChecked;
                    }
                });
            } else {
                vipRedCheckBox.setVisibility(View.GONE);
                mTabOneBind.vipEnvelopeLl.setVisibility(View.GONE);
            }
        }
        
        if (payflag) {
            walletCb = mTabTwoBind.selectwallet;
            walletCb.setText("钱包余额："+ walletAmount + "元");
            // Each wallet toggle reruns changePayText so the label and the three split fields
            // follow the selection.
            walletCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                        boolean isChecked) {
                    walletFlag = isChecked;
                    changePayText();
                }
            });
            mTabTwoBind.payOnline.setOnClickListener(this);
               // 在线支付优惠红包选择
            onlineRedCheckBox = mTabTwoBind.selectEnvelope;
            if (hasEnvelope) {
                onlineRedCheckBox.setText("红包余额：" + clubRedEvelope + "元");
                // Uses the same envelope amount for the label as the VIP tab; changePayText splits
                // against onlineRedEnvelope, which holds the same server value.
                onlineRedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(
                            CompoundButton buttonView, boolean isChecked) {
                        onlineRedFlag = isChecked;
                        changePayText();
                    }
                });
            } else {
                onlineRedCheckBox.setVisibility(View.GONE);
                mTabTwoBind.selectEnvelopeLl.setVisibility(View.GONE);
            }
            
            
            alipayCheckBox = mTabTwoBind.alipay;
            // Unchecking the previously selected box fires that box's listener with false, which
            // nulls selectedChannel and selectedCheckbox; the assignments after setChecked(false)
            // must stay after it to restore them. Unchecking the current box by hand leaves no
            // channel, and onClick then asks the user to choose one.
            alipayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                        boolean isChecked) {
                    if (isChecked) {
                        if (selectedCheckbox != null) {
                            selectedCheckbox.setChecked(false);
                        }
                        selectedChannel = alipayChannel;
                        selectedCheckbox = alipayCheckBox;
                    } else {
                        selectedChannel = null;
                        selectedCheckbox = null;
                    }
                    changePayText();
                }
            });
            // Hidden unless the server lists an enabled alipay channel with useEnv "app".
            if (getChannel(alipayChannel) == null) {
                alipayCheckBox.setVisibility(View.GONE);
            }
            
            // Preset so that choosing another channel first unchecks the UnionPay box, matching
            // the initial selectedChannel value.
            selectedCheckbox = mTabTwoBind.upacp;

            upacpCheckBox = mTabTwoBind.upacp;
            // Same mutual-exclusion pattern as the alipay listener: the new selection must be
            // written after the old box's listener has cleared both fields.
            upacpCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                        boolean isChecked) {
                    if (isChecked) {
                        if (selectedCheckbox != null) {
                            selectedCheckbox.setChecked(false);
                        }
                        selectedChannel = upacpChannel;
                        selectedCheckbox = upacpCheckBox;
                    } else {
                        selectedChannel = null;
                        selectedCheckbox = null;
                    }
                    changePayText();
                }
            });

            wxCheckBox = mTabTwoBind.wx;
            // Same mutual-exclusion pattern for the wx channel.
            wxCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                        boolean isChecked) {
                    if (isChecked) {
                        if (selectedCheckbox != null) {
                            selectedCheckbox.setChecked(false);
                        }
                        selectedChannel = wxChannel;
                        selectedCheckbox = wxCheckBox;
                    } else {
                        selectedChannel = null;
                        selectedCheckbox = null;
                    }
                    changePayText();
                }
            });
            // Hidden unless the server lists an enabled wx channel with useEnv "app".
            if (getChannel(wxChannel) == null) {
                wxCheckBox.setVisibility(View.GONE);
            }
            
            // Sets the starting split before any box is toggled: the whole amount online, with no
            // wallet or envelope share, matching the first branch of changePayText.
            if (!(onlineRedFlag||walletFlag)) {
                mTabTwoBind.onlineInfo.setText("在线支付" + orderForm.amount + "元");
                redEnvelopeDone = new BigDecimal(0);// 红包支付
                walletAmountDone = new BigDecimal(0);// 钱包支付
                onlineDone = orderForm.amount;// 在线支付
            }
        }
    }

    private void getUserAcount() {
        // Loads the wallet, envelope, card list and channels for this order code; on failure only
        // a toast appears and the tabs are never built.
        Deferred deferred = MyApp.mService.getPayOrderInfo(orderForm.order_code);
        deferred.done(new DoneCallback() {

            @Override
            public void onDone(Object result) {
                getPayOrderDone(result);
            }
        });
        deferred.fail(new FailCallback() {

            @Override
            public void onFail(Object result) {
                ToastUtil.showToastWithAlertPic("数据获取失败,请重试!");
            }
        });

    }

    private void getPayOrderDone(Object result) {
        BaseResultUserAcount resultData = JSON.parseObject(result.toString(),BaseResultUserAcount.class);
        Log.i("TAG", "getPayOrderDone" + result.toString());
        // On a non-zero error code the fields keep their defaults, zero balances and no cards, and
        // updateUI still runs with them.
        if ("0".equals(resultData.getErrorCode())) {
            cardList = resultData.getData().getMorders();
            onlineRedEnvelope = resultData.getData().getRedEnvelope();
            walletAmount = resultData.getData().getWalletAmount();
            hasEnvelope = resultData.getData().getHasEnvelope();
            clubRedEvelope = resultData.getData().getRedEnvelope();
            channelList = resultData.getData().getChannels();
        }
        updateUI();

    }

    /**
     * Each combination of onlineRedFlag and walletFlag enters exactly one of the four blocks, and
     * every block writes all three split fields. The equal-amount branches differ from the
     * less-than branches only in leaving out the remaining-balance line of the label.
     */
    private void changePayText() {
        if (!(onlineRedFlag||walletFlag)) {
            mTabTwoBind.onlineInfo.setText("在线支付" + orderForm.amount + "元");
            redEnvelopeDone = new BigDecimal(0);// 红包支付
            walletAmountDone = new BigDecimal(0);// 钱包支付
            onlineDone = orderForm.amount;// 在线支付
        }
        if (!onlineRedFlag && walletFlag) {// 只有钱包
            // compareTo returning -1 means the wallet exceeds the amount. Example: amount 80 with
            // wallet 100 gives wallet 80, online 0 and shows 20 left; with wallet 50 the last
            // branch gives wallet 50 and online 30.
            if (orderForm.amount.compareTo(walletAmount)==-1) {// 钱包可完全抵扣
                mTabTwoBind.onlineInfo.setText("钱包支付"+orderForm.amount+"元\n钱包剩余 "+walletAmount.subtract(orderForm.amount)+"元");
                redEnvelopeDone = new BigDecimal(0);// 红包支付
                walletAmountDone = orderForm.amount;// 钱包支付
                onlineDone = new BigDecimal(0);// 在线支付
            } else if (orderForm.amount.compareTo(walletAmount) == 0) {
                mTabTwoBind.onlineInfo.setText("钱包支付" + orderForm.amount + "元");
                redEnvelopeDone = new BigDecimal(0);// 红包支付
                walletAmountDone = orderForm.amount;// 钱包支付
                onlineDone = new BigDecimal(0);// 在线支付
            } else {
                mTabTwoBind.onlineInfo.setText("钱包支付"+walletAmount+"元\n在线支付"+orderForm.amount.subtract(walletAmount)+"元");
                redEnvelopeDone = new BigDecimal(0);// 红包支付
                walletAmountDone = walletAmount;// 钱包支付
                onlineDone = orderForm.amount.subtract(walletAmount);// 在线支付
            }
        }
        // The envelope is used first and the wallet only for what remains.
        if (onlineRedFlag && walletFlag) {// 都有
            // When the envelope alone covers the order, the wallet share stays zero even though
            // the wallet box is checked.
            if (orderForm.amount.compareTo(onlineRedEnvelope)==-1) {// 红包可完全抵扣
                mTabTwoBind.onlineInfo.setText("红包支付" + orderForm.amount
                        + "元\n红包剩余 "+ onlineRedEnvelope.subtract(orderForm.amount)+"元");
                redEnvelopeDone = orderForm.amount;// 红包支付
                walletAmountDone = new BigDecimal(0);// 钱包支付
                onlineDone = new BigDecimal(0);// 在线支付
            } else if (orderForm.amount.compareTo(onlineRedEnvelope) == 0) {
                mTabTwoBind.onlineInfo.setText("红包支付" + orderForm.amount + "元");
                redEnvelopeDone = orderForm.amount;// 红包支付
                walletAmountDone = new BigDecimal(0);// 钱包支付
                onlineDone = new BigDecimal(0);// 在线支付
                // 红包不能完全抵扣，可能存在钱包，在线
            } else {
                // Example: amount 100, envelope 30, wallet 50 gives remaining 70; the wallet is
                // short, so the split is envelope 30, wallet 50, online 20. With wallet 90 the
                // last branch gives envelope 30, wallet 70, online 0 and shows 20 left in the
                // wallet.
                BigDecimal remaining = orderForm.amount.subtract(onlineRedEnvelope);
                if (walletAmount.compareTo(remaining)==-1) {// 钱包不足以抵扣剩余部分
                    mTabTwoBind.onlineInfo.setText("红包支付" + onlineRedEnvelope
                            + "元\n钱包支付" + walletAmount + "元\n在线支付"
                            + remaining.subtract(walletAmount) + "元");
                    redEnvelopeDone = onlineRedEnvelope;// 红包支付
                    walletAmountDone = walletAmount;// 钱包支付
                    onlineDone = remaining.subtract(walletAmount);// 在线支付
                } else if (walletAmount.compareTo(remaining) == 0) {
                    mTabTwoBind.onlineInfo.setText("红包支付" + onlineRedEnvelope
                            + "元\n钱包支付" + remaining + "元");
                    redEnvelopeDone = onlineRedEnvelope;// 红包支付
                    walletAmountDone = remaining;// 钱包支付
                    onlineDone = new BigDecimal(0);// 在线支付
                } else {
                    mTabTwoBind.onlineInfo.setText("红包支付" + onlineRedEnvelope
                            + "元\n钱包支付" + remaining + "元\n钱包剩余"
                            + walletAmount.subtract(remaining) + "元");
                    redEnvelopeDone = onlineRedEnvelope;// 红包支付
                    walletAmountDone = remaining;// 钱包支付
                    onlineDone = new BigDecimal(0);// 在线支付
                }
            }
        }
        if (onlineRedFlag && !walletFlag) {// 只有红包
            // Envelope only. Example: amount 60 with envelope 20 falls through to the last branch,
            // giving envelope 20 and online 40.
            if (orderForm.amount.compareTo(onlineRedEnvelope)==-1) {// 红包可完全抵扣
                mTabTwoBind.onlineInfo.setText("红包支付" + orderForm.amount
                        + "元\n红包剩余 " + onlineRedEnvelope.subtract(orderForm.amount)+"元");
                redEnvelopeDone = orderForm.amount;// 红包支付
                walletAmountDone = new BigDecimal(0);// 钱包支付
                onlineDone = new BigDecimal(0);// 在线支付
            } else if (orderForm.amount.compareTo(onlineRedEnvelope) == 0) {
                mTabTwoBind.onlineInfo.setText("红包支付" + orderForm.amount + "元");
                redEnvelopeDone = orderForm.amount;// 红包支付
                walletAmountDone = new BigDecimal(0);// 钱包支付
                onlineDone = new BigDecimal(0);// 在线支付
            } else {
                mTabTwoBind.onlineInfo.setText("红包支付" + onlineRedEnvelope
                        + "元\n在线支付" + orderForm.amount.subtract(onlineRedEnvelope)+"元");
                redEnvelopeDone = onlineRedEnvelope;// 红包支付
                walletAmountDone = new BigDecimal(0);// 钱包支付
                onlineDone = orderForm.amount.subtract(onlineRedEnvelope);
            }
        }
    }
    
    public void getCharge(PaymentRequest pr) throws UnsupportedEncodingException {
        // Serializes the request as UTF-8 JSON; the checked exception from the StringEntity
        // constructor is caught by the caller in onClick.
        StringEntity stringEntity = new StringEntity(JSON.toJSONString(pr),"utf-8");
        Deferred deferred = MyApp.mService.getChargeData(stringEntity);
        deferred.done(new DoneCallback() {

            @Override
            public void onDone(Object result) {
                getChargeDone(result);
            }
        });
        deferred.fail(new FailCallback() {

            @Override
            public void onFail(Object e) {
                ToastUtil.showToastWithAlertPic("数据获取失败,无法进行支付");
            }
        });

    }
    private void getChargeDone(Object result) {
        // A zero error code carries the tn the UnionPay control needs; the control reports its
        // outcome back through onActivityResult.
        BasePayTNData rorder = JSON.parseObject(result.toString(), BasePayTNData.class);
        if ("0".equals(rorder.getErrorCode())) {
            String tn = rorder.getData().getTn();
            UPPayAssistEx.startPay(this, null, null, tn, mServerMode);
        } else {
            ToastUtil.showToastWithAlertPic(rorder.getErrorMsg());
        }
    
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
        if (data != null) {
            // The control's answer is read from the "pay_result" extra; cancel and fail only show
            // a toast and leave this screen open to pay again.
            String result = data.getExtras().getString("pay_result");

            if (result.equalsIgnoreCase("cancel")) {
                ToastUtil.showToastWithAlertPic("支付取消，可重新支付");

            } else if (result.equalsIgnoreCase("fail")) {
                ToastUtil.showToastWithAlertPic("支付失败，请稍后重试");
            } else if (result.equalsIgnoreCase("success")) {
                // Success is confirmed with the server the same way startPay was reached: bookings
                // report the split through sendPayBill, recharges through sendRechargeMsg.
                if (mOrderType == 0 || mOrderType == 1) {
                    sendPayBill(result);
                } else if (mOrderType == 2) {
                    sendRechargeMsg();
                }
            }
        }
    }
    
    private void gotoPayResult(String orderCode, String result) {
        // Packs the order code and result into a map, Base64-encodes it into the payResult route
        // path, then finishes this screen so Back does not return to a paid order.
        Map dataMap = new HashMap<>();
        dataMap.put("orderCode", orderCode);
        dataMap.put("result", result);
        Router.sharedRouter().open("payResult/"+Utils.toBase64String(dataMap));
        finish();
    }

    private void gotoCardView() {
        // Sets MemberCardActivity.reloadData before opening the memberCard route, then finishes
        // this screen.
        MemberCardActivity.reloadData = true;
        Router.sharedRouter().open("memberCard");
        finish();
    }


    public void sendPayBill(final String payResult) {
        // Reports the pay result along with the online, wallet and envelope shares from the last
        // changePayText; no password or card is sent.
        Deferred deferred = MyApp.mService.payOrder(orderForm.order_code,payResult,onlineDone,walletAmountDone,redEnvelopeDone,null,null);
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                BaseResultOrderItem order = JSON.parseObject(result.toString(),BaseResultOrderItem.class);
                if ("0".equals(order.getErrorCode())) {
                    // Status 1 or 3 counts as paid and opens the result screen, status 0 as
                    // cancelled; any other status shows nothing.
                    if (order.data.status.equals("1")||order.data.status.equals("3")) {
                        ToastUtil.showToastWithAlertPic("支付成功");
                        gotoPayResult(orderForm.order_code, payResult);
                    }else if (order.data.status.equals("0")) {
                        ToastUtil.showToastWithAlertPic("支付取消，可重新支付");
                    }
                } else {
                    ToastUtil.showToastWithAlertPic(order.getErrorMsg());
                }
            }
        });
        deferred.fail(new FailCallback() {
            @Override
            public void onFail(Object e) {
                ToastUtil.showToastWithAlertPic("数据获取失败,请重试");
            }
        });
    }
    

    public void sendRechargeMsg() {
        // Confirms the recharge with its id and the amount paid online.
        Deferred deferred = MyApp.mService.rechargeDone(mMemberRecharge.id,onlineDone);
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                BaseResultCommon order = JSON.parseObject(result.toString(),BaseResultCommon.class);
                if ("0".equals(order.getErrorCode())) {
                    Map statusMap = (Map) order.getData().get("status");
                    // The status value must be an Integer: 0 means cancelled, 1 means paid and
                    // opens the card screen, and other values show nothing.
                    if ((Integer)statusMap.get("value") == 0) {
                        ToastUtil.showToastWithAlertPic("支付取消，可重新支付");
                    } else if ((Integer)statusMap.get("value") == 1) {
                        ToastUtil.showToastWithAlertPic("支付成功");
                        gotoCardView();
                    }
                } else {
                    ToastUtil.showToastWithAlertPic(order.getErrorMsg());
                }
            }
        });
        deferred.fail(new FailCallback() {
            @Override
            public void onFail(Object e) {
                ToastUtil.showToastWithAlertPic("数据获取失败,请重试");
            }
        });
    }

    /**
     * 钱包和红包支付
     */
  private void payOrderByWalletAndEvelope(String pwd) { 
      // The online share is sent as zero explicitly, because this path runs only when onlineDone
      // is not above zero.
      Deferred deferred = MyApp.mService.payOrder(orderForm.order_code, null, new BigDecimal(0), walletAmountDone, redEnvelopeDone, pwd, null);
      deferred.done(new DoneCallback() {
          
        @Override
        public void onDone(Object result) {
            walletPayDone(result);
        }
    });
    deferred.fail(new FailCallback() {
        
        @Override
        public void onFail(Object e) {
            ToastUtil.showToastWithAlertPic("数据获取失败,请重试");
        }
    });
        
    }

  private void walletPayDone(Object result) {
      BaseResultOrderItem order = JSON.parseObject(result.toString(),BaseResultOrderItem.class);
      // Error codes 1001 and 1002 get their own messages; 0 opens the result screen with the order
      // code from the response, and anything else shows the server's message.
      if ("1001".equals(order.getErrorCode())) {
          ToastUtil.showToastWithAlertPic("请勿重复操作，暂时不能支付订单");
      } else if ("1002".equals(order.getErrorCode())) {
          ToastUtil.showToastWithAlertPic("场馆不在线，暂时不能支付订单");
      } else if ("0".equals(order.getErrorCode())) {
          gotoPayResult(order.data.order_code,"success");
      } else {
          Toast.makeText(this, "" + order.getErrorMsg(), Toast.LENGTH_SHORT).show();
      }
  
  }

  /**
     * 场馆VIP卡支付： 获取实际价格
     */
    private void payOrderByClubVip(final int position) {

        // The price depends on the chosen card and on the club, project, order items and order
        // type, so it is fetched per tap.
        Deferred deferred = MyApp.mService.getOrderPriceByVip(cardList.get(position).getCard(),orderForm.club_id,orderForm.project_code,orderForm.order_item,orderForm.orderType);
        deferred.done(new DoneCallback() {
            
            @Override
            public void onDone(Object result) {
                getPriceDone(result, position);
            }
        });
        deferred.fail(new FailCallback() {
            
            @Override
            public void onFail(Object e) {
                ToastUtil.showToastWithAlertPic("数据获取失败,请重试");
            }
        });
    }

    private void getPriceDone(Object result, final int position) {
        RespP resultData = JSON.parseObject(result.toString(),RespP.class);
        // 1001, 1002 and 1003 get their own messages, 0 builds the dialog, and any other code
        // shows nothing.
        if ("1001".equals(resultData.getErrorCode())) {
            ToastUtil.showToastWithAlertPic("请勿重复操作，暂时不能支付订单");
        } else if ("1002".equals(resultData.getErrorCode())) {
            ToastUtil.showToastWithAlertPic("场馆不在线，暂时不能支付订单");
        } else if ("1003".equals(resultData.getErrorCode())) {
            ToastUtil.showToastWithAlertPic("该会员卡暂无法预订，请与场馆联系");
        } else if ("0".equals(resultData.getErrorCode())) {
            final Dialog dialog = new Dialog(this,R.style.dialog);
                dialog.setContentView(R.layout.dialog_pay);
                // Not cancelable, so only the two buttons close it, and both reset dialogFlag so a
                // later card tap can show a dialog again.
                dialog.setCancelable(false);
                dialog.findViewById(R.id.confirm).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                String pwd = ((EditText) dialog.findViewById(R.id.tel)).getText().toString();
                                // An empty password keeps the dialog open with a prompt; otherwise
                                // the card payment is sent with the password typed.
                                if (pwd.length() == 0) {
                                    ToastUtil.showToastWithAlertPic("请输入密码，完成支付");
                                } else {
                                    dialog.dismiss();
                                    dialogFlag = true;
                                    payOrderForClubVip(position, pwd);
                                }
                            }
                        });

                dialog.findViewById(R.id.cancel).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                dialog.dismiss();
                                dialogFlag = true;
                            }
                        });

                // These overwrite the shared price fields that payOrderForClubVip sends, so they
                // are set before the dialog is shown.
                mPrice = resultData.data.price;
                discount = resultData.data.discount;
                ((TextView) dialog.findViewById(R.id.confirm)).setText("支付");
                // Hours shown in the no-refund notice; the order's Cannot_Cancel_By_Open_Gym
                // setting replaces this default when present.
                String time = "4";
                if (orderForm.setting != null && orderForm.setting.get("Cannot_Cancel_By_Open_Gym") != null) {
                    time = String.valueOf(orderForm.setting.get("Cannot_Cancel_By_Open_Gym"));
                }
                
                
                // Example: price 120 with envelope 50 gives card 70 and envelope 50; price 40 with
                // envelope 50 gives envelope 40 and card 0.
                if (vipRedFlag&&hasEnvelope) {
                    if (mPrice.compareTo(clubRedEvelope) == 1) {// 不能够完全抵扣
                        clubVipPriceDone = mPrice.subtract(clubRedEvelope);
                        clubRedEvelopeDone = clubRedEvelope;
                    } else {//红包全部抵扣
                        clubRedEvelopeDone = mPrice;
                        clubVipPriceDone = new BigDecimal(0);
                    }
                    if (discount.compareTo(new BigDecimal("100.00"))==0) {
                        ((TextView) dialog.findViewById(R.id.msg)).setText("场馆VIP卡支付 "+clubVipPriceDone+" 元\n红包支付"
                                + clubRedEvelopeDone+ "元\n开场前"+time+"小时内不能退订");
                    } else {
                        ((TextView) dialog.findViewById(R.id.msg)).setText("场馆VIP卡支付"+clubVipPriceDone+"元\n红包支付"
                                + clubRedEvelopeDone
                                + "元\n开场前"+time+"小时内不能退订");
                    }
                } else {
                    // Without the envelope the card pays the full price; only type 0 adds the
                    // no-refund notice to the message.
                    clubVipPriceDone = mPrice;
                    clubRedEvelopeDone = new BigDecimal(0);
                    if (mOrderType==0) {
                        ((TextView) dialog.findViewById(R.id.msg)).setText("使用VIP卡No." + cardList.get(position).getCard()
                                + "支付 "+mPrice+" 元\n请注意：开场前"+time+"小时内不能退订");
                    } else if (mOrderType==1) {
                        ((TextView) dialog.findViewById(R.id.msg)).setText("使用VIP卡No." + cardList.get(position).getCard()
                                + "支付 "+mPrice+" 元");
                    }
                }
            // Shows the dialog only when none is open, so a second price response arriving
            // meanwhile does not stack another dialog.
            if (dialogFlag) {
                dialog.show();
                dialogFlag = false;
            }

        }

    }
 
    private void payOrderForClubVip(int position, String pwd) {
        // Sends the card and envelope shares computed in getPriceDone, with no wallet share, plus
        // the password and the card code from the tapped position.
        Deferred deferred = MyApp.mService.payOrder(orderForm.order_code, null, clubVipPriceDone, null, clubRedEvelopeDone, pwd, cardList.get(position).getCard());
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                payOrderByCardDone(result);
            }
        });
        deferred.fail(new FailCallback() {
            @Override
            public void onFail(Object e) {
                ToastUtil.showToastWithAlertPic("数据获取失败,请重试");
            }
        });
    }
    
    
    private void payOrderByCardDone(Object result) {
        // Same error-code handling as walletPayDone, opening the result screen on code 0.
        BaseResultOrderItem order = JSON.parseObject(result.toString(),BaseResultOrderItem.class);
        if ("1001".equals(order.getErrorCode())) {
            ToastUtil.showToastWithAlertPic("请勿重复操作，暂时不能支付订单");
        } else if ("1002".equals(order.getErrorCode())) {
            ToastUtil.showToastWithAlertPic("场馆不在线，暂时不能支付订单");
        } else if ("0".equals(order.getErrorCode())) {
            gotoPayResult(order.data.order_code,"success");
        } else {
            Toast.makeText(this, "" + order.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    
    }
    /**
     * Returns the first entry whose code matches and which is enabled for the app, or null when
     * channelList is null or nothing matches; each entry must hold "code", a Boolean "enabled" and
     * "useEnv".
     */
    public Map<String, Object> getChannel(String channel) {
        if (channelList != null) {
            Iterator<Map<String, Object>> iterator = channelList.iterator();
            while (iterator.hasNext()) {
                Map<String, Object> map = iterator.next();
                if (map.get("code").equals(channel)&&(Boolean)map.get("enabled")&&map.get("useEnv").equals("app")) {
                    return map;
                }
            }
        }
        return null;
    }
}
