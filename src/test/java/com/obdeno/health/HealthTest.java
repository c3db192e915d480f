package com.obdeno.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obdeno.AppTestBase;
import com.obdeno.R;
import com.obdeno.activity.HealthDetailActivity;
import com.obdeno.activity.MyHealthActivity;
import com.obdeno.resp.HealthResult;
import com.obdeno.util.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HealthTest extends AppTestBase {

    @Test
    public void myHealthListsTheUsersReportsPagesAndOpensOne() {
        login(1);
        MyHealthActivity activity = Robolectric.buildActivity(MyHealthActivity.class).setup().get();
        PullToRefreshListView pull = activity.findViewById(R.id.lv_my_health);
        ListView list = pull.getRefreshableView();
        // the list's first row is the pull header
        waitFor(() -> list.getAdapter().getCount() == 3);
        // Row 1 is the first report, because the header takes row 0.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
        assertEquals("检测单号：TJ20240501001", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("检测时间：2024-05-01", ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals("检测模块：人体成分、骨密度", ((TextView) row.getChildAt(2)).getText().toString());

        list.performItemClick(row, 1, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HealthDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extra holds Base64 JSON. Decoding and parsing it checks that the whole report is
        // handed on, with its models in order.
        HealthResult opened = JSON.parseObject(Utils.decodeBase64String(next.getStringExtra("healthData")), HealthResult.class);
        assertEquals("TJ20240501001", opened.getOrderNo());
        assertEquals("BONE", opened.getModels().get(1).getModelCode());

        // No further page exists, so the pull-up adds nothing, the count stays at three and the
        // all-loaded toast shows.
        pullUp(pull);
        waitFor(() -> "已经全部加载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void myHealthSaysSoWhenTheUserHasNoReports() {
        // User 3 is expected to have no reports, so the list ends with the no-data toast.
        login(3);
        Robolectric.buildActivity(MyHealthActivity.class).setup();
        waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void healthDetailShowsATabAndThePicturesPerModel() {
        HealthDetailActivity activity = openDetail("TJ20240501001");
        RadioGroup group = activity.findViewById(R.id.model_group);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TextView info = activity.findViewById(R.id.image_info);
        // The detail requests the report again before it builds its adapter, so waiting for the
        // adapter waits for that request.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, group.getChildCount());
        assertEquals("骨密度", ((RadioButton) group.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("共2张报告图片，左右滑动查看", info.getText().toString());
        // Each outer page is itself a pager of pictures. Page 0 is the first model, with two
        // pictures.
        ViewPager pictures = (ViewPager) pager.getChildAt(0);
        assertEquals(2, pictures.getAdapter().getCount());
        ImageView image = pictures.getChildAt(0).findViewById(R.id.health_image);
        // The bitmap must be decoded and set, not just the image view created.
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());

        // Picking the second tab moves the outer pager to page 1, and the picture hint is hidden
        // there.
        group.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, info.getVisibility());
    }

    @Test
    public void healthDetailShowsAMessagePerModelAndClosesItsDialogWhenTheBackendRefuses() {
        // An order number the backend does not know makes it refuse with its own message, shown as
        // a toast. The loading dialog must still close.
        HealthDetailActivity activity = openDetail("TJ20240501001-GONE");
        assertShowsAMessagePerModel(activity);
        assertEquals("没有这份报告", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void healthDetailOfAReportWithoutModelsShowsNoTabs() {
        HealthResult report = JSON.parseObject(backend.find("healthReports", "orderNo", "TJ20240501001").toJSONString(),
                HealthResult.class);
        // An empty model list must give no pages and no tabs, and the loading dialog still closes.
        report.setModels(new java.util.ArrayList<HealthResult.ModelData>());
        HealthDetailActivity activity = Robolectric.buildActivity(HealthDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), HealthDetailActivity.class).putExtra("healthData", Utils.toBase64String(report))).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(0, ((RadioGroup) activity.findViewById(R.id.model_group)).getChildCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Shared with HealthErrorsTest: after a failed or refused detail request, each of the two
     * model pages holds a single message page instead of pictures, and the picture hint stays
     * hidden.
     */
    static void assertShowsAMessagePerModel(HealthDetailActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        ViewPager pictures = (ViewPager) pager.getChildAt(0);
        assertEquals(1, pictures.getAdapter().getCount());
        assertEquals(View.VISIBLE, pictures.getChildAt(0).findViewById(R.id.msg_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.image_info).getVisibility());
    }

    /** Opens the detail as the report list does, for the seed's first report under orderNo. */
    static HealthDetailActivity openDetail(String orderNo) {
        // Always starts from the seed's TJ20240501001 report and swaps only the order number, so
        // the other fields stay valid while the detail asks for any number.
        HealthResult report = JSON.parseObject(backend.find("healthReports", "orderNo", "TJ20240501001").toJSONString(),
                HealthResult.class);
        report.setOrderNo(orderNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthDetailActivity.class)
                .putExtra("healthData", Utils.toBase64String(report));
        return Robolectric.buildActivity(HealthDetailActivity.class, intent).setup().get();
    }
}
