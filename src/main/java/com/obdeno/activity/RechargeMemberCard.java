/*
 * Lets a member top up a club card. onCreate decodes the member from the intent's "dataMap" extra
 * and requests the club's recharge discounts, which showDetailStr turns into numbered lines of
 * text. On confirm, createRecharge checks the typed amount and posts a JSON recharge for the
 * member's id. On success, gotoPayView routes to "payOrder" with the returned recharge and order
 * type 2.
 */
package com.obdeno.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obdeno.R;
import com.obdeno.databinding.RechargeMainLayoutBinding;
import com.obdeno.resp.MemberRecharge;
import com.obdeno.resp.MyInfoResp;
import com.obdeno.resp.vo.BaseMemberRecharge;
import com.obdeno.resp.vo.BaseResultDiscount;
import com.obdeno.resp.vo.RechargeDiscount;
import com.obdeno.sys.MyApp;
import com.obdeno.util.Presenter;
import com.obdeno.util.Router;
import com.obdeno.util.ToastUtil;
import com.obdeno.util.Utils;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class RechargeMemberCard extends Activity {
    RechargeMainLayoutBinding mBinding;
    MyInfoResp.Member mMember;
    /**
     * Stays null until the discount request succeeds with error code "0".
     */
    public List<RechargeDiscount.DiscountContent> mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.recharge_main_layout);
        mBinding.titleBar.tvTitle.setText("会员卡充值");
        mBinding.titleBar.setPresenter(new Presenter());
        mBinding.setPresenter(new MyPresenter());
        String dataStr = (String) getIntent().getExtras().get("dataMap");
        mMember = JSON.parseObject(Utils.decodeToMap(dataStr).get("member").toString(),MyInfoResp.Member.class);
        mBinding.setMemberDto(mMember);
        // Starts empty so the view shows no text while the discount request is pending or if it
        // fails.
        mBinding.setDiscountStr("");
        getDiscounts();

    }

    private void getDiscounts() {
        Deferred deferred = MyApp.mService.rechargeDisounts(mMember.clubId);
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                BaseResultDiscount resultDiscount = JSON.parseObject(result.toString(), BaseResultDiscount.class);
                if (resultDiscount.getErrorCode().equals("0")) {
                    mContent = resultDiscount.getData().content;
                    showDetailStr();
                }
            }
        });
    }

    private void showDetailStr() {
        // Only the first discount group is shown; with none, the text stays empty.
        if (mContent.isEmpty()) {
            return;
        }
        RechargeDiscount.DiscountContent.DiscountType type = mContent.get(0).type;
        List<RechargeDiscount.DiscountContent.DiscountDetail> details = mContent.get(0).details;
        String discountStr = "";
        String percent = "";
        // Type value 1 adds "%" after the number. For example, minAmount 100, discount 10 and type
        // 1 give "1.充值金额满100送10%".
        if (type.value == 1) {
            percent = "%";
        }

        // Each detail becomes one numbered line, with lines joined by line breaks. The optional
        // extra text is added in parentheses only when it is not blank.
        for (int i = 0; i < details.size(); i++) {
            BigDecimal minAmount = details.get(i).minAmount;
            BigDecimal discount = details.get(i).discount;
            String otherDiscount = details.get(i).otherDiscount;

            if (i > 0 ) {
                discountStr += "\n";
            }
            discountStr += (i + 1) + ".充值金额满" + minAmount + "送" + discount + percent;
            if (otherDiscount != null && otherDiscount.trim().length() > 0 ) {
                discountStr += "(" + otherDiscount + ")";
            }
        }

        mBinding.setDiscountStr(discountStr);

    }

    /**
     * An amount is rejected if it is blank, not plain digits with an optional fractional part, or
     * equal to zero. For example, "10", "10.5" and "0.00" match the pattern, but "0.00" is then
     * stopped by the zero check. ".5", "5." and "-3" fail the pattern.
     */
    private void createRecharge() {
        String amount = mBinding.rechargeAmount.getText().toString().trim();
        if (amount == null || amount.length() == 0) {
            Toast.makeText(RechargeMemberCard.this,"请输入充值金额",Toast.LENGTH_SHORT).show();
            return;
        }
        String amountRegex = "^\\d+(\\.\\d+)?$";
        Pattern pattern = Pattern.compile(amountRegex);
        Matcher m = pattern.matcher(amount);
        if (!m.matches()) {
            Toast.makeText(RechargeMemberCard.this,"请输入正确的金额",Toast.LENGTH_SHORT).show();
            return;
        }
        BigDecimal payAmount = new BigDecimal(amount);
        // compareTo ignores scale, so "0", "0.0" and "0.00" are all caught here, whereas equals
        // would treat them as different.
        if (payAmount.compareTo(new BigDecimal(0)) == 0) {
            Toast.makeText(RechargeMemberCard.this,"充值金额要大于0哦",Toast.LENGTH_SHORT).show();
            return;
        }
        MemberRecharge memberRecharge = new MemberRecharge();
        memberRecharge.amount = payAmount;

        MemberRecharge.Member member = new MemberRecharge.Member();
        member.id = mMember.memberId;

        memberRecharge.member = member;
        // The body carries only the amount and a nested member holding the member id; the server
        // result supplies the full recharge object used for payment.
        StringEntity stringEntity = new StringEntity(JSON.toJSONString(memberRecharge),"utf-8");

        Deferred deferred = MyApp.mService.createRecharge(stringEntity);
        deferred.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                gotoPayView(result);
            }
        });
        // Only failed requests reach this toast; a reply with a non-zero error code is handled in
        // gotoPayView instead.
        deferred.fail(new FailCallback() {
            @Override
            public void onFail(Object result) {
                ToastUtil.showToastWithAlertPic("数据获取失败,无法进行充值");
            }
        });
    }

    /**
     * Error code "0" routes to the payment screen with the same map keys the order detail screen
     * uses. Type 2 marks this as a recharge, and the server's recharge object replaces the order.
     * Any other code shows the server message.
     */
    private void gotoPayView(Object result) {
        BaseMemberRecharge baseRecharge = JSON.parseObject(result.toString(), BaseMemberRecharge.class);
        if (baseRecharge.getErrorCode().equals("0")) {
            MemberRecharge memberRecharge = baseRecharge.getData();
            Map dataMap = new HashMap<>();
            dataMap.put("orderForm", memberRecharge);
            dataMap.put("orderType", 2);
            Router.sharedRouter().open("payOrder" + "/" + Utils.toBase64String(dataMap));
        } else {
            ToastUtil.showToastWithAlertPic(baseRecharge.getErrorMsg());
        }
    }

    public class MyPresenter {

        // 确认充值
        public void onClick(View v) {
            // Every click routed here starts a recharge, whatever view sent it.
            createRecharge();
        }

    }
}
