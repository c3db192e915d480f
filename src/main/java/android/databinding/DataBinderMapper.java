/*
 * Turns inflated views into data-binding objects, and translates between the app's layout resource
 * ids, view tag strings and the names in a fixed list of binding names. getDataBinder switches on
 * a layout id. A layout with a single variant goes straight to a static bind(view, component)
 * call. A layout that exists in plain, hdpi and xhdpi folders instead reads the root view's tag to
 * choose one Impl class per folder. getLayoutId runs the other way, from a tag string back to the
 * shared layout id, and convertBrIdToString indexes into the InnerBrLookup name array. The class
 * holds no instance state, so its methods may be called in any order.
 */
package android.databinding;

import android.view.View;

import com.obdeno.databinding.ActivityAboutWeBinding;
import com.obdeno.databinding.ActivityApplyMemberBinding;
import com.obdeno.databinding.ActivityClubBinding;
import com.obdeno.databinding.ActivityClubListBinding;
import com.obdeno.databinding.ActivityConfirmOrderBinding;
import com.obdeno.databinding.ActivityConfirmTicketBinding;
import com.obdeno.databinding.ActivityExerciseCircleBinding;
import com.obdeno.databinding.ActivityFieldBindingHdpiImpl;
import com.obdeno.databinding.ActivityFieldBindingImpl;
import com.obdeno.databinding.ActivityFieldBindingXhdpiImpl;
import com.obdeno.databinding.ActivityGymDetailBinding;
import com.obdeno.databinding.ActivityGymInstructBindingHdpiImpl;
import com.obdeno.databinding.ActivityGymInstructBindingImpl;
import com.obdeno.databinding.ActivityGymInstructBindingXhdpiImpl;
import com.obdeno.databinding.ActivityInputTelephoneBinding;
import com.obdeno.databinding.ActivityLoginBinding;
import com.obdeno.databinding.ActivityMapViewBindingHdpiImpl;
import com.obdeno.databinding.ActivityMapViewBindingImpl;
import com.obdeno.databinding.ActivityMapViewBindingXhdpiImpl;
import com.obdeno.databinding.ActivityMemberCardBindingHdpiImpl;
import com.obdeno.databinding.ActivityMemberCardBindingImpl;
import com.obdeno.databinding.ActivityMemberCardBindingXhdpiImpl;
import com.obdeno.databinding.ActivityMemberCardInfoBinding;
import com.obdeno.databinding.ActivityMemberInfoBindingHdpiImpl;
import com.obdeno.databinding.ActivityMemberInfoBindingImpl;
import com.obdeno.databinding.ActivityMemberInfoBindingXhdpiImpl;
import com.obdeno.databinding.ActivityModifyPasswordBindingHdpiImpl;
import com.obdeno.databinding.ActivityModifyPasswordBindingImpl;
import com.obdeno.databinding.ActivityModifyPasswordBindingXhdpiImpl;
import com.obdeno.databinding.ActivityMyFavoriteBindingHdpiImpl;
import com.obdeno.databinding.ActivityMyFavoriteBindingImpl;
import com.obdeno.databinding.ActivityMyFavoriteBindingXhdpiImpl;
import com.obdeno.databinding.ActivityMyHealthBinding;
import com.obdeno.databinding.ActivityMyMessageBinding;
import com.obdeno.databinding.ActivityMyReserveBindingHdpiImpl;
import com.obdeno.databinding.ActivityMyReserveBindingImpl;
import com.obdeno.databinding.ActivityMyReserveBindingXhdpiImpl;
import com.obdeno.databinding.ActivityNearestClubListBinding;
import com.obdeno.databinding.ActivityOrderDetailBinding;
import com.obdeno.databinding.ActivityPayResultBinding;
import com.obdeno.databinding.ActivityPaymentLogBindingHdpiImpl;
import com.obdeno.databinding.ActivityPaymentLogBindingImpl;
import com.obdeno.databinding.ActivityPaymentLogBindingXhdpiImpl;
import com.obdeno.databinding.ActivityPayorderBaseBinding;
import com.obdeno.databinding.ActivityRegionBinding;
import com.obdeno.databinding.ActivityReservationBinding;
import com.obdeno.databinding.ActivitySearchClubBinding;
import com.obdeno.databinding.ActivitySearchClubListBinding;
import com.obdeno.databinding.ActivityTicketDateOrderBinding;
import com.obdeno.databinding.ActivityTicketListBinding;
import com.obdeno.databinding.ActivityTicketOrderBinding;
import com.obdeno.databinding.ActivityUserCenterBinding;
import com.obdeno.databinding.AdapterTicketBinding;
import com.obdeno.databinding.AdapterTicketCodeBinding;
import com.obdeno.databinding.AlertTicketDialogBinding;
import com.obdeno.databinding.ApplyCardMainLayoutBinding;
import com.obdeno.databinding.ApplyItemLayoutBinding;
import com.obdeno.databinding.ApplyRecordLayoutBinding;
import com.obdeno.databinding.CityListBinding;
import com.obdeno.databinding.ExerciseTypeItemBinding;
import com.obdeno.databinding.GymDetailHeadBinding;
import com.obdeno.databinding.GymGvItemBindingHdpiImpl;
import com.obdeno.databinding.GymGvItemBindingImpl;
import com.obdeno.databinding.HealthAdapterLayoutBinding;
import com.obdeno.databinding.HealthDetailLayoutBinding;
import com.obdeno.databinding.ItemCityBindingHdpiImpl;
import com.obdeno.databinding.ItemCityBindingImpl;
import com.obdeno.databinding.ItemCityBindingXhdpiImpl;
import com.obdeno.databinding.ItemFieldBindingHdpiImpl;
import com.obdeno.databinding.ItemFieldBindingImpl;
import com.obdeno.databinding.ItemFieldBindingXhdpiImpl;
import com.obdeno.databinding.ItemGymBinding;
import com.obdeno.databinding.ItemGymDiscountBinding;
import com.obdeno.databinding.ItemMemberCardBinding;
import com.obdeno.databinding.ItemPayLogBindingHdpiImpl;
import com.obdeno.databinding.ItemPayLogBindingImpl;
import com.obdeno.databinding.ItemPayLogBindingXhdpiImpl;
import com.obdeno.databinding.ItemReserveBindingHdpiImpl;
import com.obdeno.databinding.ItemReserveBindingImpl;
import com.obdeno.databinding.ItemReserveBindingXhdpiImpl;
import com.obdeno.databinding.LayoutApplyCardBinding;
import com.obdeno.databinding.LoadMoreFooterLayoutBinding;
import com.obdeno.databinding.MainTabsSigleClubBindingHdpiImpl;
import com.obdeno.databinding.MainTabsSigleClubBindingImpl;
import com.obdeno.databinding.MainTabsSigleClubBindingXhdpiImpl;
import com.obdeno.databinding.MaintabsBindingHdpiImpl;
import com.obdeno.databinding.MaintabsBindingImpl;
import com.obdeno.databinding.MaintabsBindingXhdpiImpl;
import com.obdeno.databinding.MemberCardInfoBinding;
import com.obdeno.databinding.MyCardListLayoutBinding;
import com.obdeno.databinding.MyMsgItemBinding;
import com.obdeno.databinding.NaviBindingHdpiImpl;
import com.obdeno.databinding.NaviBindingImpl;
import com.obdeno.databinding.NaviBindingXhdpiImpl;
import com.obdeno.databinding.RechargeMainLayoutBinding;
import com.obdeno.databinding.SpinnerDisplayLayoutBinding;
import com.obdeno.databinding.SpinnerDropdownLayoutBinding;
import com.obdeno.databinding.TopNaviBinding;
import com.obdeno.databinding.ViewTabOneBinding;
import com.obdeno.databinding.ViewTabTwoBinding;
import com.obdeno.databinding.ZoomImageLayoutBinding;

/**
 * Package-private mapper in which every lookup is a switch. Adding a layout means adding a case to
 * getDataBinder. For a tag-based layout it also means adding a case to getLayoutId that uses the
 * same tag text and the same hash label.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 14;
    /**
     * Nothing is set up here. Each method works only from its arguments and the static name table,
     * so any instance gives the same answers as any other.
     */
    public DataBinderMapper() {
    }
    /**
     * Resolves the binding for an already inflated root view. layoutId picks the layout, and for
     * density-split layouts the view's tag picks the concrete class, so the caller must pass the
     * root that carries that tag. bindingComponent is handed through unchanged to whichever bind
     * call or constructor runs. The result is null for a layout id this switch does not list. An
     * exception is thrown when a density-split layout arrives with an absent or unknown tag.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case label is a layout id constant from the app's R class; being compile-time
        // constants is what lets them sit in a switch. An id with no case falls out of the switch
        // to the trailing return null.
        switch(layoutId) {
                // A layout with only one folder variant skips the tag entirely and delegates to
                // its binding class's static bind method, passing the view first and the component
                // second.
                case com.obdeno.R.layout.activity_about_we:
                    return ActivityAboutWeBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_apply_member:
                    return ActivityApplyMemberBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_club:
                    return ActivityClubBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_club_list:
                    return ActivityClubListBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_confirm_order:
                    return ActivityConfirmOrderBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_confirm_ticket:
                    return ActivityConfirmTicketBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_exercise_circle:
                    return ActivityExerciseCircleBinding.bind(view, bindingComponent);
                // activity_field has three folder variants, so the layout id alone cannot say
                // which class to build. The root view's tag names the folder and the layout in the
                // form folder/name_0. That tag decides among ActivityFieldBindingImpl, its Hdpi
                // variant and its Xhdpi variant.
                case com.obdeno.R.layout.activity_field: {
                    final Object tag = view.getTag();
                    // An absent tag is fatal here rather than giving null, because without it
                    // there is no way to pick among the variants. The null check also has to come
                    // before tag.hashCode(), which would throw a NullPointerException on null.
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    // Switching on hashCode first narrows the candidates with one integer
                    // comparison. The equals call inside each case is what proves the match, since
                    // different strings can share a hash. Each case label has to stay equal to the
                    // hash of the literal it tests, or that variant can never be reached.
                    switch(tag.hashCode()) {
                        case -1440829120: {
                            // Worked trace: a tag of layout/activity_field_0 lands in this case,
                            // equals confirms the exact text, and a new ActivityFieldBindingImpl
                            // is built. Note that the constructor takes the component first and
                            // the view second, the reverse of the bind calls.
                            if(tag.equals("layout/activity_field_0")) {
                                return new ActivityFieldBindingImpl(bindingComponent, view);
                            }
                            // Reached only when the hash matched but the text did not. Breaking
                            // out of the inner switch leads straight to the exception below, never
                            // to another variant.
                            break;
                        }
                        case 353557874: {
                            if(tag.equals("layout-hdpi/activity_field_0")) {
                                return new ActivityFieldBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case 1769255008: {
                            if(tag.equals("layout-xhdpi/activity_field_0")) {
                                return new ActivityFieldBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    // Any tag that reaches this point is rejected here, whether its hash matched
                    // no case or its text failed equals. The tag's value goes into the message, so
                    // a mislabelled or foreign tag shows up at once instead of yielding a binding
                    // of the wrong shape.
                    throw new IllegalArgumentException("The tag for activity_field is invalid. Received: " + tag);
                }
                case com.obdeno.R.layout.activity_gym_detail:
                    return ActivityGymDetailBinding.bind(view, bindingComponent);
                // activity_gym_instruct follows the same three-way tag rule as activity_field. The
                // plain, hdpi and xhdpi folders each map to their own Impl class, and a null or
                // unrecognised tag ends in the same two exceptions.
                case com.obdeno.R.layout.activity_gym_instruct: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    // The tag is read from the view passed in, not from any child. A caller that
                    // hands over an inner view of this layout instead of its root will normally
                    // hit one of the exceptions.
                    switch(tag.hashCode()) {
                        case -548605254: {
                            if(tag.equals("layout/activity_gym_instruct_0")) {
                                return new ActivityGymInstructBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -141948344: {
                            if(tag.equals("layout-hdpi/activity_gym_instruct_0")) {
                                return new ActivityGymInstructBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case 1848618906: {
                            if(tag.equals("layout-xhdpi/activity_gym_instruct_0")) {
                                return new ActivityGymInstructBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for activity_gym_instruct is invalid. Received: " + tag);
                }
                case com.obdeno.R.layout.activity_input_telephone:
                    return ActivityInputTelephoneBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_login:
                    return ActivityLoginBinding.bind(view, bindingComponent);
                // activity_map_view lists its xhdpi case before the plain one. Order inside a
                // switch does not matter, because every label is distinct and each case checks its
                // own full string.
                case com.obdeno.R.layout.activity_map_view: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case -193886460: {
                            if(tag.equals("layout-xhdpi/activity_map_view_0")) {
                                return new ActivityMapViewBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -68330972: {
                            if(tag.equals("layout/activity_map_view_0")) {
                                return new ActivityMapViewBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case 1351641266: {
                            if(tag.equals("layout-hdpi/activity_map_view_0")) {
                                return new ActivityMapViewBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for activity_map_view is invalid. Received: " + tag);
                }
                // The three activity_member_card tag strings differ only in their folder prefix. A
                // tag from the xhdpi folder, for example, builds
                // ActivityMemberCardBindingXhdpiImpl, even though the layout id passed in is the
                // same for all three.
                case com.obdeno.R.layout.activity_member_card: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case -1242158245: {
                            if(tag.equals("layout/activity_member_card_0")) {
                                return new ActivityMemberCardBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case 17885709: {
                            if(tag.equals("layout-hdpi/activity_member_card_0")) {
                                return new ActivityMemberCardBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -749186437: {
                            if(tag.equals("layout-xhdpi/activity_member_card_0")) {
                                return new ActivityMemberCardBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for activity_member_card is invalid. Received: " + tag);
                }
                case com.obdeno.R.layout.activity_member_card_info:
                    return ActivityMemberCardInfoBinding.bind(view, bindingComponent);
                // activity_member_info keeps the plain/hdpi/xhdpi split. The case labels here
                // reuse the hash constants that getLayoutId uses for the same three strings, so
                // the two sets must change together.
                case com.obdeno.R.layout.activity_member_info: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case -1058724487: {
                            if(tag.equals("layout/activity_member_info_0")) {
                                return new ActivityMemberInfoBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case 201319467: {
                            if(tag.equals("layout-hdpi/activity_member_info_0")) {
                                return new ActivityMemberInfoBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -565752679: {
                            if(tag.equals("layout-xhdpi/activity_member_info_0")) {
                                return new ActivityMemberInfoBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for activity_member_info is invalid. Received: " + tag);
                }
                // activity_modify_password: an hdpi tag always yields the Hdpi class and never
                // falls back to the plain Impl, because the tag switch has no default branch.
                case com.obdeno.R.layout.activity_modify_password: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case 1007736070: {
                            if(tag.equals("layout/activity_modify_password_0")) {
                                return new ActivityModifyPasswordBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -379000136: {
                            if(tag.equals("layout-hdpi/activity_modify_password_0")) {
                                return new ActivityModifyPasswordBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -3511258: {
                            if(tag.equals("layout-xhdpi/activity_modify_password_0")) {
                                return new ActivityModifyPasswordBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
                }
                // activity_my_favorite lists its cases as xhdpi, hdpi, then plain. Only the
                // matching string decides the class, so reordering these cases changes nothing.
                case com.obdeno.R.layout.activity_my_favorite: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case -792837835: {
                            if(tag.equals("layout-xhdpi/activity_my_favorite_0")) {
                                return new ActivityMyFavoriteBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -25765689: {
                            if(tag.equals("layout-hdpi/activity_my_favorite_0")) {
                                return new ActivityMyFavoriteBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -1285809643: {
                            if(tag.equals("layout/activity_my_favorite_0")) {
                                return new ActivityMyFavoriteBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for activity_my_favorite is invalid. Received: " + tag);
                }
                // Single-variant layouts again. The view's tag is not read on this path, so these
                // cases cannot throw the tag exceptions used by the split layouts.
                case com.obdeno.R.layout.activity_my_health:
                    return ActivityMyHealthBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_my_message:
                    return ActivityMyMessageBinding.bind(view, bindingComponent);
                // activity_my_reserve has three folder variants and three Impl classes. A tag
                // naming another layout, even a valid one such as layout/item_reserve_0, fails
                // every equals check here and is rejected.
                case com.obdeno.R.layout.activity_my_reserve: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case 1452058547: {
                            if(tag.equals("layout-hdpi/activity_my_reserve_0")) {
                                return new ActivityMyReserveBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -1636629339: {
                            if(tag.equals("layout/activity_my_reserve_0")) {
                                return new ActivityMyReserveBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -2036369019: {
                            if(tag.equals("layout-xhdpi/activity_my_reserve_0")) {
                                return new ActivityMyReserveBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for activity_my_reserve is invalid. Received: " + tag);
                }
                // activity_nearest_club_list through activity_pay_result each have one variant,
                // and each maps one-to-one onto its binding class's bind call.
                case com.obdeno.R.layout.activity_nearest_club_list:
                    return ActivityNearestClubListBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_order_detail:
                    return ActivityOrderDetailBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_pay_result:
                    return ActivityPayResultBinding.bind(view, bindingComponent);
                // activity_payment_log is tag-based like the other split layouts. If a caller
                // passes this layout's id with a view inflated from a different layout, the tag
                // will not match and the exception message names what was received.
                case com.obdeno.R.layout.activity_payment_log: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case -1916969519: {
                            if(tag.equals("layout/activity_payment_log_0")) {
                                return new ActivityPaymentLogBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -1423997711: {
                            if(tag.equals("layout-xhdpi/activity_payment_log_0")) {
                                return new ActivityPaymentLogBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -656925565: {
                            if(tag.equals("layout-hdpi/activity_payment_log_0")) {
                                return new ActivityPaymentLogBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_log is invalid. Received: " + tag);
                }
                // From activity_payorder_base through activity_user_center, each case without
                // braces is a single-variant layout handled by one direct bind call, with no tag
                // check.
                case com.obdeno.R.layout.activity_payorder_base:
                    return ActivityPayorderBaseBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_region:
                    return ActivityRegionBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_reservation:
                    return ActivityReservationBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_search_club:
                    return ActivitySearchClubBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_search_club_list:
                    return ActivitySearchClubListBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_ticket_date_order:
                    return ActivityTicketDateOrderBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_ticket_list:
                    return ActivityTicketListBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_ticket_order:
                    return ActivityTicketOrderBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.activity_user_center:
                    return ActivityUserCenterBinding.bind(view, bindingComponent);
                // Adapter and dialog layouts are bound exactly as activity layouts are. The mapper
                // does not distinguish what kind of screen or container a layout belongs to.
                case com.obdeno.R.layout.adapter_ticket:
                    return AdapterTicketBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.adapter_ticket_code:
                    return AdapterTicketCodeBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.alert_ticket_dialog:
                    return AlertTicketDialogBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.apply_card_main_layout:
                    return ApplyCardMainLayoutBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.apply_item_layout:
                    return ApplyItemLayoutBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.apply_record_layout:
                    return ApplyRecordLayoutBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.city_list:
                    return CityListBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.exercise_type_item:
                    return ExerciseTypeItemBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.gym_detail_head:
                    return GymDetailHeadBinding.bind(view, bindingComponent);
                // gym_gv_item has only two variants, plain and hdpi. A tag of
                // layout-xhdpi/gym_gv_item_0 matches no case here and reaches the throw, so an
                // xhdpi copy of this layout would need a case in this switch and in getLayoutId.
                case com.obdeno.R.layout.gym_gv_item: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case 1871577273: {
                            if(tag.equals("layout-hdpi/gym_gv_item_0")) {
                                return new GymGvItemBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case 1511092139: {
                            if(tag.equals("layout/gym_gv_item_0")) {
                                return new GymGvItemBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for gym_gv_item is invalid. Received: " + tag);
                }
                // health_adapter_layout and health_detail_layout are single-variant and are bound
                // directly from the view.
                case com.obdeno.R.layout.health_adapter_layout:
                    return HealthAdapterLayoutBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.health_detail_layout:
                    return HealthDetailLayoutBinding.bind(view, bindingComponent);
                // item_city is a list-row layout with the usual three folder variants. Each
                // inflated row's root must carry its tag, since a row without one throws rather
                // than getting a default binding.
                case com.obdeno.R.layout.item_city: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case -1767287389: {
                            if(tag.equals("layout/item_city_0")) {
                                return new ItemCityBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -2137861583: {
                            if(tag.equals("layout-hdpi/item_city_0")) {
                                return new ItemCityBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case 2098750083: {
                            if(tag.equals("layout-xhdpi/item_city_0")) {
                                return new ItemCityBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
                }
                // item_field: a plain tag builds ItemFieldBindingImpl, an hdpi tag builds
                // ItemFieldBindingHdpiImpl and an xhdpi tag builds ItemFieldBindingXhdpiImpl. No
                // other tag is accepted.
                case com.obdeno.R.layout.item_field: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case -598024252: {
                            if(tag.equals("layout/item_field_0")) {
                                return new ItemFieldBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case 799077622: {
                            if(tag.equals("layout-hdpi/item_field_0")) {
                                return new ItemFieldBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -1009946908: {
                            if(tag.equals("layout-xhdpi/item_field_0")) {
                                return new ItemFieldBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for item_field is invalid. Received: " + tag);
                }
                // item_gym, item_gym_discount and item_member_card take the direct bind path with
                // no tag lookup.
                case com.obdeno.R.layout.item_gym:
                    return ItemGymBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.item_gym_discount:
                    return ItemGymDiscountBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.item_member_card:
                    return ItemMemberCardBinding.bind(view, bindingComponent);
                // item_pay_log checks hdpi first, then xhdpi, then plain. The result is the same
                // in any order, because at most one literal can equal a given tag.
                case com.obdeno.R.layout.item_pay_log: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case 1663105961: {
                            if(tag.equals("layout-hdpi/item_pay_log_0")) {
                                return new ItemPayLogBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -1642679785: {
                            if(tag.equals("layout-xhdpi/item_pay_log_0")) {
                                return new ItemPayLogBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -921998601: {
                            if(tag.equals("layout/item_pay_log_0")) {
                                return new ItemPayLogBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for item_pay_log is invalid. Received: " + tag);
                }
                // item_reserve: a near-miss tag such as layout/item_reserve_1 cannot pass any
                // equals check here, whichever case its hash selects. Control then reaches the
                // throw with that tag in the message.
                case com.obdeno.R.layout.item_reserve: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case 1581801670: {
                            if(tag.equals("layout/item_reserve_0")) {
                                return new ItemReserveBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case 861120486: {
                            if(tag.equals("layout-xhdpi/item_reserve_0")) {
                                return new ItemReserveBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -128061064: {
                            if(tag.equals("layout-hdpi/item_reserve_0")) {
                                return new ItemReserveBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for item_reserve is invalid. Received: " + tag);
                }
                // layout_apply_card and load_more_footer_layout are single-variant layouts.
                case com.obdeno.R.layout.layout_apply_card:
                    return LayoutApplyCardBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.load_more_footer_layout:
                    return LoadMoreFooterLayoutBinding.bind(view, bindingComponent);
                // main_tabs_sigle_club is split three ways by folder like the other tag-based
                // layouts. The name is used exactly as spelled, and the layout id and tag strings
                // must agree character for character.
                case com.obdeno.R.layout.main_tabs_sigle_club: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case 953736540: {
                            if(tag.equals("layout/main_tabs_sigle_club_0")) {
                                return new MainTabsSigleClubBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -2081186802: {
                            if(tag.equals("layout-hdpi/main_tabs_sigle_club_0")) {
                                return new MainTabsSigleClubBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case 1446708348: {
                            if(tag.equals("layout-xhdpi/main_tabs_sigle_club_0")) {
                                return new MainTabsSigleClubBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for main_tabs_sigle_club is invalid. Received: " + tag);
                }
                // maintabs is a separate layout from main_tabs_sigle_club, with its own id, tags
                // and Impl classes. Its short tag strings still follow the folder/name_0 form.
                case com.obdeno.R.layout.maintabs: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case 253724333: {
                            if(tag.equals("layout/maintabs_0")) {
                                return new MaintabsBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case 518864991: {
                            if(tag.equals("layout-hdpi/maintabs_0")) {
                                return new MaintabsBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -1976869427: {
                            if(tag.equals("layout-xhdpi/maintabs_0")) {
                                return new MaintabsBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for maintabs is invalid. Received: " + tag);
                }
                // member_card_info, my_card_list_layout and my_msg_item are single-variant and
                // bound directly.
                case com.obdeno.R.layout.member_card_info:
                    return MemberCardInfoBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.my_card_list_layout:
                    return MyCardListLayoutBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.my_msg_item:
                    return MyMsgItemBinding.bind(view, bindingComponent);
                // navi has three variants, with the xhdpi case listed first. As in every split
                // branch, the null check runs before the hash is taken.
                case com.obdeno.R.layout.navi: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    switch(tag.hashCode()) {
                        case -97353860: {
                            if(tag.equals("layout-xhdpi/navi_0")) {
                                return new NaviBindingXhdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case 576591964: {
                            if(tag.equals("layout/navi_0")) {
                                return new NaviBindingImpl(bindingComponent, view);
                            }
                            break;
                        }
                        case -1805616370: {
                            if(tag.equals("layout-hdpi/navi_0")) {
                                return new NaviBindingHdpiImpl(bindingComponent, view);
                            }
                            break;
                        }
                    }
                    throw new IllegalArgumentException("The tag for navi is invalid. Received: " + tag);
                }
                // The remaining layouts, from recharge_main_layout to zoom_image_layout, all use
                // the direct bind path.
                case com.obdeno.R.layout.recharge_main_layout:
                    return RechargeMainLayoutBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.spinner_display_layout:
                    return SpinnerDisplayLayoutBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.spinner_dropdown_layout:
                    return SpinnerDropdownLayoutBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.top_navi:
                    return TopNaviBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.view_tab_one:
                    return ViewTabOneBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.view_tab_two:
                    return ViewTabTwoBinding.bind(view, bindingComponent);
                case com.obdeno.R.layout.zoom_image_layout:
                    return ZoomImageLayoutBinding.bind(view, bindingComponent);
        }
        // Reached only for a layout id with no case above. Callers get null rather than an
        // exception, unlike the tag failures of split layouts.
        return null;
    }
    /**
     * Overload for a binding that spans several root views. No layout is listed for it, so every
     * call returns null whatever views or id are passed.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        return null;
    }
    /**
     * Maps a view tag string back to its layout id. Every folder variant of a split layout maps to
     * the same id, so the result tells which layout was inflated but not which folder it came
     * from. Returns 0 for a null tag or for any string not listed.
     */
    int getLayoutId(String tag) {
        // This check must come before hashCode below, which would otherwise throw on a null tag.
        if (tag == null) {
            return 0;
        }
        // The hash is taken once and used only to jump to a candidate case. As in getDataBinder,
        // equals then confirms the exact text before an id is returned.
        final int code = tag.hashCode();
        switch(code) {
            // Worked trace: the tag layout/activity_about_we_0 selects this case, equals matches,
            // and R.layout.activity_about_we is returned. Every listed tag ends in _0, so a tag
            // with any other suffix is not listed and yields 0.
            case 1018803516: {
                if(tag.equals("layout/activity_about_we_0")) {
                    return com.obdeno.R.layout.activity_about_we;
                }
                break;
            }
            case -630328121: {
                if(tag.equals("layout/activity_apply_member_0")) {
                    return com.obdeno.R.layout.activity_apply_member;
                }
                break;
            }
            case 147966258: {
                if(tag.equals("layout/activity_club_0")) {
                    return com.obdeno.R.layout.activity_club;
                }
                break;
            }
            case -1852402419: {
                if(tag.equals("layout/activity_club_list_0")) {
                    return com.obdeno.R.layout.activity_club_list;
                }
                break;
            }
            case 585186069: {
                if(tag.equals("layout/activity_confirm_order_0")) {
                    return com.obdeno.R.layout.activity_confirm_order;
                }
                break;
            }
            case 1663963879: {
                if(tag.equals("layout/activity_confirm_ticket_0")) {
                    return com.obdeno.R.layout.activity_confirm_ticket;
                }
                break;
            }
            case 181328861: {
                if(tag.equals("layout/activity_exercise_circle_0")) {
                    return com.obdeno.R.layout.activity_exercise_circle;
                }
                break;
            }
            // The three activity_field tags share one result. For example,
            // layout-hdpi/activity_field_0 and layout-xhdpi/activity_field_0 both return
            // R.layout.activity_field. getDataBinder then reads the same tag again to pick the
            // Hdpi or Xhdpi class.
            case -1440829120: {
                if(tag.equals("layout/activity_field_0")) {
                    return com.obdeno.R.layout.activity_field;
                }
                break;
            }
            case 353557874: {
                if(tag.equals("layout-hdpi/activity_field_0")) {
                    return com.obdeno.R.layout.activity_field;
                }
                break;
            }
            case 1769255008: {
                if(tag.equals("layout-xhdpi/activity_field_0")) {
                    return com.obdeno.R.layout.activity_field;
                }
                break;
            }
            // Cases here follow neither alphabetical nor numeric order. Lookup does not depend on
            // order, since each label is a distinct int.
            case 1509509342: {
                if(tag.equals("layout/activity_order_detail_0")) {
                    return com.obdeno.R.layout.activity_order_detail;
                }
                break;
            }
            case 1736986384: {
                if(tag.equals("layout/activity_payorder_base_0")) {
                    return com.obdeno.R.layout.activity_payorder_base;
                }
                break;
            }
            case 140134480: {
                if(tag.equals("layout/activity_pay_result_0")) {
                    return com.obdeno.R.layout.activity_pay_result;
                }
                break;
            }
            case -1755054127: {
                if(tag.equals("layout/activity_gym_detail_0")) {
                    return com.obdeno.R.layout.activity_gym_detail;
                }
                break;
            }
            // activity_gym_instruct tags: these labels repeat the hash constants used in
            // getDataBinder's activity_gym_instruct branch for the same three strings.
            case -548605254: {
                if(tag.equals("layout/activity_gym_instruct_0")) {
                    return com.obdeno.R.layout.activity_gym_instruct;
                }
                break;
            }
            case -141948344: {
                if(tag.equals("layout-hdpi/activity_gym_instruct_0")) {
                    return com.obdeno.R.layout.activity_gym_instruct;
                }
                break;
            }
            case 1848618906: {
                if(tag.equals("layout-xhdpi/activity_gym_instruct_0")) {
                    return com.obdeno.R.layout.activity_gym_instruct;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.obdeno.R.layout.activity_login;
                }
                break;
            }
            // Only the folder prefix differs, not the id: the layout/, layout-hdpi/ and
            // layout-xhdpi/ versions all resolve to R.layout.activity_modify_password.
            case 1007736070: {
                if(tag.equals("layout/activity_modify_password_0")) {
                    return com.obdeno.R.layout.activity_modify_password;
                }
                break;
            }
            case -379000136: {
                if(tag.equals("layout-hdpi/activity_modify_password_0")) {
                    return com.obdeno.R.layout.activity_modify_password;
                }
                break;
            }
            case -3511258: {
                if(tag.equals("layout-xhdpi/activity_modify_password_0")) {
                    return com.obdeno.R.layout.activity_modify_password;
                }
                break;
            }
            case -1502579499: {
                if(tag.equals("layout/activity_my_health_0")) {
                    return com.obdeno.R.layout.activity_my_health;
                }
                break;
            }
            // The activity_payment_log tags all map to one id. The listing order here differs from
            // getDataBinder's, which has no effect.
            case -1916969519: {
                if(tag.equals("layout/activity_payment_log_0")) {
                    return com.obdeno.R.layout.activity_payment_log;
                }
                break;
            }
            case -656925565: {
                if(tag.equals("layout-hdpi/activity_payment_log_0")) {
                    return com.obdeno.R.layout.activity_payment_log;
                }
                break;
            }
            case -1423997711: {
                if(tag.equals("layout-xhdpi/activity_payment_log_0")) {
                    return com.obdeno.R.layout.activity_payment_log;
                }
                break;
            }
            case -1477358288: {
                if(tag.equals("layout/activity_region_0")) {
                    return com.obdeno.R.layout.activity_region;
                }
                break;
            }
            case 1727693778: {
                if(tag.equals("layout/activity_reservation_0")) {
                    return com.obdeno.R.layout.activity_reservation;
                }
                break;
            }
            case -191141873: {
                if(tag.equals("layout/activity_user_center_0")) {
                    return com.obdeno.R.layout.activity_user_center;
                }
                break;
            }
            // Adapter and dialog tags such as adapter_ticket and alert_ticket_dialog resolve the
            // same way as activity tags. Each has only a plain-folder entry, so an hdpi tag for
            // them returns 0.
            case -2049115406: {
                if(tag.equals("layout/adapter_ticket_0")) {
                    return com.obdeno.R.layout.adapter_ticket;
                }
                break;
            }
            case 1500930268: {
                if(tag.equals("layout/adapter_ticket_code_0")) {
                    return com.obdeno.R.layout.adapter_ticket_code;
                }
                break;
            }
            case -1575480124: {
                if(tag.equals("layout/alert_ticket_dialog_0")) {
                    return com.obdeno.R.layout.alert_ticket_dialog;
                }
                break;
            }
            case 940636862: {
                if(tag.equals("layout/city_list_0")) {
                    return com.obdeno.R.layout.city_list;
                }
                break;
            }
            case -1220233081: {
                if(tag.equals("layout/exercise_type_item_0")) {
                    return com.obdeno.R.layout.exercise_type_item;
                }
                break;
            }
            case -77463018: {
                if(tag.equals("layout/gym_detail_head_0")) {
                    return com.obdeno.R.layout.gym_detail_head;
                }
                break;
            }
            // gym_gv_item has plain and hdpi entries only, matching its two branches in
            // getDataBinder, so layout-xhdpi/gym_gv_item_0 yields 0 here.
            case 1511092139: {
                if(tag.equals("layout/gym_gv_item_0")) {
                    return com.obdeno.R.layout.gym_gv_item;
                }
                break;
            }
            case 1871577273: {
                if(tag.equals("layout-hdpi/gym_gv_item_0")) {
                    return com.obdeno.R.layout.gym_gv_item;
                }
                break;
            }
            case -1939310871: {
                if(tag.equals("layout/health_adapter_layout_0")) {
                    return com.obdeno.R.layout.health_adapter_layout;
                }
                break;
            }
            case -1953423061: {
                if(tag.equals("layout/health_detail_layout_0")) {
                    return com.obdeno.R.layout.health_detail_layout;
                }
                break;
            }
            // item_city, item_field, item_pay_log and item_reserve each have three tag entries
            // below, one per folder, and all three return the shared layout id.
            case -1767287389: {
                if(tag.equals("layout/item_city_0")) {
                    return com.obdeno.R.layout.item_city;
                }
                break;
            }
            case -2137861583: {
                if(tag.equals("layout-hdpi/item_city_0")) {
                    return com.obdeno.R.layout.item_city;
                }
                break;
            }
            case 2098750083: {
                if(tag.equals("layout-xhdpi/item_city_0")) {
                    return com.obdeno.R.layout.item_city;
                }
                break;
            }
            case -598024252: {
                if(tag.equals("layout/item_field_0")) {
                    return com.obdeno.R.layout.item_field;
                }
                break;
            }
            case 799077622: {
                if(tag.equals("layout-hdpi/item_field_0")) {
                    return com.obdeno.R.layout.item_field;
                }
                break;
            }
            case -1009946908: {
                if(tag.equals("layout-xhdpi/item_field_0")) {
                    return com.obdeno.R.layout.item_field;
                }
                break;
            }
            // item_gym, item_gym_discount and item_member_card have plain-folder entries only.
            case 1194079877: {
                if(tag.equals("layout/item_gym_0")) {
                    return com.obdeno.R.layout.item_gym;
                }
                break;
            }
            case -996979203: {
                if(tag.equals("layout/item_gym_discount_0")) {
                    return com.obdeno.R.layout.item_gym_discount;
                }
                break;
            }
            case -259103009: {
                if(tag.equals("layout/item_member_card_0")) {
                    return com.obdeno.R.layout.item_member_card;
                }
                break;
            }
            case -921998601: {
                if(tag.equals("layout/item_pay_log_0")) {
                    return com.obdeno.R.layout.item_pay_log;
                }
                break;
            }
            case 1663105961: {
                if(tag.equals("layout-hdpi/item_pay_log_0")) {
                    return com.obdeno.R.layout.item_pay_log;
                }
                break;
            }
            case -1642679785: {
                if(tag.equals("layout-xhdpi/item_pay_log_0")) {
                    return com.obdeno.R.layout.item_pay_log;
                }
                break;
            }
            case 1581801670: {
                if(tag.equals("layout/item_reserve_0")) {
                    return com.obdeno.R.layout.item_reserve;
                }
                break;
            }
            case -128061064: {
                if(tag.equals("layout-hdpi/item_reserve_0")) {
                    return com.obdeno.R.layout.item_reserve;
                }
                break;
            }
            case 861120486: {
                if(tag.equals("layout-xhdpi/item_reserve_0")) {
                    return com.obdeno.R.layout.item_reserve;
                }
                break;
            }
            case -600971966: {
                if(tag.equals("layout/layout_apply_card_0")) {
                    return com.obdeno.R.layout.layout_apply_card;
                }
                break;
            }
            case 452625577: {
                if(tag.equals("layout/load_more_footer_layout_0")) {
                    return com.obdeno.R.layout.load_more_footer_layout;
                }
                break;
            }
            // main_tabs_sigle_club tags: the spelling in each string must match the layout's own
            // name exactly, or equals fails and 0 comes back.
            case 953736540: {
                if(tag.equals("layout/main_tabs_sigle_club_0")) {
                    return com.obdeno.R.layout.main_tabs_sigle_club;
                }
                break;
            }
            case -2081186802: {
                if(tag.equals("layout-hdpi/main_tabs_sigle_club_0")) {
                    return com.obdeno.R.layout.main_tabs_sigle_club;
                }
                break;
            }
            case 1446708348: {
                if(tag.equals("layout-xhdpi/main_tabs_sigle_club_0")) {
                    return com.obdeno.R.layout.main_tabs_sigle_club;
                }
                break;
            }
            // A maintabs tag never matches main_tabs_sigle_club, even though both are tab layouts,
            // because the full strings differ.
            case 253724333: {
                if(tag.equals("layout/maintabs_0")) {
                    return com.obdeno.R.layout.maintabs;
                }
                break;
            }
            case 518864991: {
                if(tag.equals("layout-hdpi/maintabs_0")) {
                    return com.obdeno.R.layout.maintabs;
                }
                break;
            }
            case -1976869427: {
                if(tag.equals("layout-xhdpi/maintabs_0")) {
                    return com.obdeno.R.layout.maintabs;
                }
                break;
            }
            case 1568342478: {
                if(tag.equals("layout/member_card_info_0")) {
                    return com.obdeno.R.layout.member_card_info;
                }
                break;
            }
            case 796601403: {
                if(tag.equals("layout/my_card_list_layout_0")) {
                    return com.obdeno.R.layout.my_card_list_layout;
                }
                break;
            }
            case 94999248: {
                if(tag.equals("layout/my_msg_item_0")) {
                    return com.obdeno.R.layout.my_msg_item;
                }
                break;
            }
            // Each case for a navi string has its own break. A hash hit with a text mismatch
            // therefore leaves the switch and ends at return 0, rather than falling into the next
            // case.
            case 576591964: {
                if(tag.equals("layout/navi_0")) {
                    return com.obdeno.R.layout.navi;
                }
                break;
            }
            case -1805616370: {
                if(tag.equals("layout-hdpi/navi_0")) {
                    return com.obdeno.R.layout.navi;
                }
                break;
            }
            case -97353860: {
                if(tag.equals("layout-xhdpi/navi_0")) {
                    return com.obdeno.R.layout.navi;
                }
                break;
            }
            case 1936247054: {
                if(tag.equals("layout/recharge_main_layout_0")) {
                    return com.obdeno.R.layout.recharge_main_layout;
                }
                break;
            }
            case 1473439715: {
                if(tag.equals("layout/spinner_display_layout_0")) {
                    return com.obdeno.R.layout.spinner_display_layout;
                }
                break;
            }
            case 1371191678: {
                if(tag.equals("layout/spinner_dropdown_layout_0")) {
                    return com.obdeno.R.layout.spinner_dropdown_layout;
                }
                break;
            }
            case -1940500474: {
                if(tag.equals("layout/top_navi_0")) {
                    return com.obdeno.R.layout.top_navi;
                }
                break;
            }
            case 1663602648: {
                if(tag.equals("layout/view_tab_one_0")) {
                    return com.obdeno.R.layout.view_tab_one;
                }
                break;
            }
            case 1668497982: {
                if(tag.equals("layout/view_tab_two_0")) {
                    return com.obdeno.R.layout.view_tab_two;
                }
                break;
            }
            // Adding a tag anywhere in this switch works as long as its hash label is new. Java
            // rejects two equal case labels, so two tags with the same hash would have to share
            // one case and test both strings inside it.
            case 1613675699: {
                if(tag.equals("layout/activity_search_club_0")) {
                    return com.obdeno.R.layout.activity_search_club;
                }
                break;
            }
            case -109401556: {
                if(tag.equals("layout/activity_search_club_list_0")) {
                    return com.obdeno.R.layout.activity_search_club_list;
                }
                break;
            }
            case -304761386: {
                if(tag.equals("layout/activity_ticket_date_order_0")) {
                    return com.obdeno.R.layout.activity_ticket_date_order;
                }
                break;
            }
            case -7909193: {
                if(tag.equals("layout/activity_ticket_list_0")) {
                    return com.obdeno.R.layout.activity_ticket_list;
                }
                break;
            }
            case -1634258793: {
                if(tag.equals("layout/activity_ticket_order_0")) {
                    return com.obdeno.R.layout.activity_ticket_order;
                }
                break;
            }
            // The activity_map_view tags: three folder strings, one layout id.
            case -68330972: {
                if(tag.equals("layout/activity_map_view_0")) {
                    return com.obdeno.R.layout.activity_map_view;
                }
                break;
            }
            case 1351641266: {
                if(tag.equals("layout-hdpi/activity_map_view_0")) {
                    return com.obdeno.R.layout.activity_map_view;
                }
                break;
            }
            case -193886460: {
                if(tag.equals("layout-xhdpi/activity_map_view_0")) {
                    return com.obdeno.R.layout.activity_map_view;
                }
                break;
            }
            case -961076820: {
                if(tag.equals("layout/activity_nearest_club_list_0")) {
                    return com.obdeno.R.layout.activity_nearest_club_list;
                }
                break;
            }
            // The activity_member_card tag differs from activity_member_card_info's tag only by
            // the _info part. Comparing the whole string with equals keeps them apart, so each
            // returns its own id.
            case -1242158245: {
                if(tag.equals("layout/activity_member_card_0")) {
                    return com.obdeno.R.layout.activity_member_card;
                }
                break;
            }
            case 17885709: {
                if(tag.equals("layout-hdpi/activity_member_card_0")) {
                    return com.obdeno.R.layout.activity_member_card;
                }
                break;
            }
            case -749186437: {
                if(tag.equals("layout-xhdpi/activity_member_card_0")) {
                    return com.obdeno.R.layout.activity_member_card;
                }
                break;
            }
            case -151513964: {
                if(tag.equals("layout/activity_member_card_info_0")) {
                    return com.obdeno.R.layout.activity_member_card_info;
                }
                break;
            }
            // The three activity_my_favorite folder tags all return R.layout.activity_my_favorite.
            case -1285809643: {
                if(tag.equals("layout/activity_my_favorite_0")) {
                    return com.obdeno.R.layout.activity_my_favorite;
                }
                break;
            }
            case -25765689: {
                if(tag.equals("layout-hdpi/activity_my_favorite_0")) {
                    return com.obdeno.R.layout.activity_my_favorite;
                }
                break;
            }
            case -792837835: {
                if(tag.equals("layout-xhdpi/activity_my_favorite_0")) {
                    return com.obdeno.R.layout.activity_my_favorite;
                }
                break;
            }
            // The activity_my_reserve tags resolve the same way, one id for the plain, hdpi and
            // xhdpi strings.
            case -1636629339: {
                if(tag.equals("layout/activity_my_reserve_0")) {
                    return com.obdeno.R.layout.activity_my_reserve;
                }
                break;
            }
            case 1452058547: {
                if(tag.equals("layout-hdpi/activity_my_reserve_0")) {
                    return com.obdeno.R.layout.activity_my_reserve;
                }
                break;
            }
            case -2036369019: {
                if(tag.equals("layout-xhdpi/activity_my_reserve_0")) {
                    return com.obdeno.R.layout.activity_my_reserve;
                }
                break;
            }
            case -804630224: {
                if(tag.equals("layout/activity_my_message_0")) {
                    return com.obdeno.R.layout.activity_my_message;
                }
                break;
            }
            // The activity_member_info tags share one id. getDataBinder is what tells the three
            // folders apart.
            case -1058724487: {
                if(tag.equals("layout/activity_member_info_0")) {
                    return com.obdeno.R.layout.activity_member_info;
                }
                break;
            }
            case 201319467: {
                if(tag.equals("layout-hdpi/activity_member_info_0")) {
                    return com.obdeno.R.layout.activity_member_info;
                }
                break;
            }
            case -565752679: {
                if(tag.equals("layout-xhdpi/activity_member_info_0")) {
                    return com.obdeno.R.layout.activity_member_info;
                }
                break;
            }
            case -678204779: {
                if(tag.equals("layout/activity_input_telephone_0")) {
                    return com.obdeno.R.layout.activity_input_telephone;
                }
                break;
            }
            // apply_card_main_layout, apply_item_layout and apply_record_layout are plain-folder
            // only, like their single-variant cases in getDataBinder.
            case 1780108520: {
                if(tag.equals("layout/apply_card_main_layout_0")) {
                    return com.obdeno.R.layout.apply_card_main_layout;
                }
                break;
            }
            case 1388853905: {
                if(tag.equals("layout/apply_item_layout_0")) {
                    return com.obdeno.R.layout.apply_item_layout;
                }
                break;
            }
            case -26258285: {
                if(tag.equals("layout/apply_record_layout_0")) {
                    return com.obdeno.R.layout.apply_record_layout;
                }
                break;
            }
            // zoom_image_layout is the last listed tag; an entry for a new layout can go before or
            // after it.
            case -1770149306: {
                if(tag.equals("layout/zoom_image_layout_0")) {
                    return com.obdeno.R.layout.zoom_image_layout;
                }
                break;
            }
        }
        // Reached when no case matched, or when the matched case's text differed. 0 is the only
        // not-found result this method gives.
        return 0;
    }
    /**
     * Returns the name stored at localId in InnerBrLookup.sKeys. With the 26 names listed, 0 gives
     * _all and 25 gives user. 26 or -1 gives null instead of an ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int localId) {
        // Both bounds are checked before indexing. The upper bound reads the array's length, so it
        // follows the list if names are added or removed.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[localId];
        }
        return null;
    }
    /**
     * Nested holder for the name table. As a static nested class, its array is built when
     * InnerBrLookup is first used, which in this class means the first call to
     * convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * The index in this array is the numeric id, so each name's position matters. The names
         * are in sorted order, starting with _all at 0, and inserting one in the middle shifts
         * every later name's id by one.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"cancelShow"
            ,"count"
            ,"data"
            ,"detail"
            ,"discount"
            ,"discountStr"
            ,"groupShow"
            ,"gym"
            ,"member"
            ,"memberDto"
            ,"moveVo"
            ,"msg"
            ,"name"
            ,"order"
            ,"orderForm"
            ,"payShow"
            ,"presenter"
            ,"record"
            ,"show"
            ,"textStr"
            ,"ticketList"
            ,"ticketStr"
            ,"title"
            ,"txtShow"
            ,"user"};
    }
}
