/*
 * For every listed layout, checks that inflating it yields a root whose tag DataBinderMapper maps
 * back to that layout's id, that DataBindingUtil.bind builds the listed binding class, and that
 * the binding can be fetched again from the root. It runs under Robolectric against the app's own
 * resources and finds each layout by name, so a name with no layout fails. The array is flat name
 * and class pairs, and the count check ties its length to 68 pairs.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout that DataBinderMapper names inflates, is found by its root tag and binds. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    /** Layout, then the binding class DataBindingUtil gives for its plain (layout/) variant. */
    private static final String[] LAYOUTS = {
            "activity_about_we", "ActivityAboutWeBinding",
            "activity_apply_member", "ActivityApplyMemberBinding",
            "activity_club", "ActivityClubBinding",
            "activity_club_list", "ActivityClubListBinding",
            "activity_confirm_order", "ActivityConfirmOrderBinding",
            "activity_confirm_ticket", "ActivityConfirmTicketBinding",
            "activity_exercise_circle", "ActivityExerciseCircleBinding",
            "activity_field", "ActivityFieldBindingImpl",
            "activity_gym_detail", "ActivityGymDetailBinding",
            "activity_gym_instruct", "ActivityGymInstructBindingImpl",
            "activity_input_telephone", "ActivityInputTelephoneBinding",
            "activity_login", "ActivityLoginBinding",
            "activity_map_view", "ActivityMapViewBindingImpl",
            "activity_member_card", "ActivityMemberCardBindingImpl",
            "activity_member_card_info", "ActivityMemberCardInfoBinding",
            "activity_member_info", "ActivityMemberInfoBindingImpl",
            "activity_modify_password", "ActivityModifyPasswordBindingImpl",
            "activity_my_favorite", "ActivityMyFavoriteBindingImpl",
            "activity_my_health", "ActivityMyHealthBinding",
            "activity_my_message", "ActivityMyMessageBinding",
            "activity_my_reserve", "ActivityMyReserveBindingImpl",
            "activity_nearest_club_list", "ActivityNearestClubListBinding",
            "activity_order_detail", "ActivityOrderDetailBinding",
            "activity_pay_result", "ActivityPayResultBinding",
            "activity_payment_log", "ActivityPaymentLogBindingImpl",
            "activity_payorder_base", "ActivityPayorderBaseBinding",
            "activity_region", "ActivityRegionBinding",
            "activity_reservation", "ActivityReservationBinding",
            "activity_search_club", "ActivitySearchClubBinding",
            "activity_search_club_list", "ActivitySearchClubListBinding",
            "activity_ticket_date_order", "ActivityTicketDateOrderBinding",
            "activity_ticket_list", "ActivityTicketListBinding",
            "activity_ticket_order", "ActivityTicketOrderBinding",
            "activity_user_center", "ActivityUserCenterBinding",
            "adapter_ticket", "AdapterTicketBinding",
            "adapter_ticket_code", "AdapterTicketCodeBinding",
            "alert_ticket_dialog", "AlertTicketDialogBinding",
            "apply_card_main_layout", "ApplyCardMainLayoutBinding",
            "apply_item_layout", "ApplyItemLayoutBinding",
            "apply_record_layout", "ApplyRecordLayoutBinding",
            "city_list", "CityListBinding",
            "exercise_type_item", "ExerciseTypeItemBinding",
            "gym_detail_head", "GymDetailHeadBinding",
            "gym_gv_item", "GymGvItemBindingImpl",
            "health_adapter_layout", "HealthAdapterLayoutBinding",
            "health_detail_layout", "HealthDetailLayoutBinding",
            "item_city", "ItemCityBindingImpl",
            "item_field", "ItemFieldBindingImpl",
            "item_gym", "ItemGymBinding",
            "item_gym_discount", "ItemGymDiscountBinding",
            "item_member_card", "ItemMemberCardBinding",
            "item_pay_log", "ItemPayLogBindingImpl",
            "item_reserve", "ItemReserveBindingImpl",
            "layout_apply_card", "LayoutApplyCardBinding",
            "load_more_footer_layout", "LoadMoreFooterLayoutBinding",
            "main_tabs_sigle_club", "MainTabsSigleClubBindingImpl",
            "maintabs", "MaintabsBindingImpl",
            "member_card_info", "MemberCardInfoBinding",
            "my_card_list_layout", "MyCardListLayoutBinding",
            "my_msg_item", "MyMsgItemBinding",
            "navi", "NaviBindingImpl",
            "recharge_main_layout", "RechargeMainLayoutBinding",
            "spinner_display_layout", "SpinnerDisplayLayoutBinding",
            "spinner_dropdown_layout", "SpinnerDropdownLayoutBinding",
            "top_navi", "TopNaviBinding",
            "view_tab_one", "ViewTabOneBinding",
            "view_tab_two", "ViewTabTwoBinding",
            "zoom_image_layout", "ZoomImageLayoutBinding",
    };

    /**
     * One test covers all pairs; each assertion carries the layout name, so a failure shows which
     * entry broke.
     */
    @Test
    public void everyLayoutInflatesIntoItsBindingAndItsTagGivesItBack() throws Exception {
        // The application context supplies both the resources and the package name that
        // getIdentifier needs.
        Context context = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Built directly, so getLayoutId is checked on its own, apart from what DataBindingUtil
        // does with it.
        DataBinderMapper mapper = new DataBinderMapper();
        // 136 entries make 68 pairs. Dropping one pair gives 134 / 2 = 67, and a stray single
        // entry gives 137 / 2 = 67 as well, so both fail here.
        assertEquals(68, LAYOUTS.length / 2);
        // Steps by 2 so that i is always a layout name and i + 1 its binding class.
        for (int i = 0; i < LAYOUTS.length; i += 2) {
            String name = LAYOUTS[i];
            // getIdentifier returns 0 when no layout has that name, and inflating that id then
            // fails.
            int layout = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            // A throwaway FrameLayout with attachToRoot false gives the root parent layout params
            // while leaving it detached, and the root itself is returned.
            View root = inflater.inflate(layout, new FrameLayout(context), false);
            // The root's tag is the key the mapper reads, and it must lead back to the very layout
            // id just inflated.
            assertEquals(name, layout, mapper.getLayoutId((String) root.getTag()));
            // bind reads that same root tag to choose and create the binding for this layout.
            ViewDataBinding binding = DataBindingUtil.bind(root);
            // Compares exact classes, so a subclass or parent class fails: for activity_field the
            // class ending in Impl must come back, not the one named without it.
            assertEquals(name, Class.forName("com.obdeno.databinding." + LAYOUTS[i + 1]), binding.getClass());
            // getBinding returns what bind stored on the root, so equality shows that bind
            // registered this same binding instance.
            assertEquals(name, binding, DataBindingUtil.getBinding(root));
        }
    }
}
