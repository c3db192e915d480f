/*
 * Declares the member-card layout binding's fields and two factories that build it through
 * DataBindingUtil with the default binding component. The concrete variants extend it and pass in
 * the views they found.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.obdeno.R;

/** Base binding of the my-cards screen: the navi bar, the two tab buttons and the pager. */
public abstract class ActivityMemberCardBinding extends ViewDataBinding {
    @Nullable
    public final NaviBinding memberTitlebar;
    @NonNull
    public final RadioGroup myCardGroup;
    @NonNull
    public final ViewPager cardViewPager;

    protected ActivityMemberCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            NaviBinding memberTitlebar, RadioGroup myCardGroup, ViewPager cardViewPager) {
        super(bindingComponent, root, localFieldCount);
        this.memberTitlebar = memberTitlebar;
        // Registers the included navi binding as a child of this binding.
        setContainedBinding(this.memberTitlebar);
        this.myCardGroup = myCardGroup;
        this.cardViewPager = cardViewPager;
    }

    @NonNull
    public static ActivityMemberCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.activity_member_card and returns the binding DataBindingUtil creates
        // for it; the cast holds for the variants shown, which all extend this class.
        return (ActivityMemberCardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_member_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMemberCardBinding bind(@NonNull View view) {
        // Looks up the binding for an existing view of this layout through the default component.
        return (ActivityMemberCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_member_card);
    }
}
