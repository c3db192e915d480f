/*
 * Binds the city_list layout, which includes top_navi as a nested TopNaviBinding next to a city
 * ListView, a MyLetterListView and their RelativeLayout container. It has no variables of its own;
 * its work is passing invalidation, pending-binding checks and execution through to the included
 * cityTitle binding. The included binding is observed as local field 0, so a change it reports
 * with field id 0 sets bit 0x1 here.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obdeno.R;
import com.obdeno.widget.MyLetterListView;

public class CityListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: the root in slot 0 includes top_navi, whose binding goes into slot 1,
        // and the id entries below put the three id-only views into slots 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"top_navi"},
            new int[] {1},
            new int[] {R.layout.top_navi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city_layout, 2);
        sViewsWithIds.put(R.id.city_list, 3);
        sViewsWithIds.put(R.id.cityLetterListView, 4);
    }
    // views
    @NonNull
    public final RelativeLayout cityLayout;
    @NonNull
    public final MyLetterListView cityLetterListView;
    @Nullable
    public final TopNaviBinding cityTitle;
    @NonNull
    public final ListView cityList;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public CityListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // The 1 is the number of observed local fields, matching the single case 0 that
        // onFieldChange handles for cityTitle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cityLayout = (RelativeLayout) bindings[2];
        this.cityLetterListView = (MyLetterListView) bindings[4];
        this.cityList = (ListView) bindings[3];
        this.cityTitle = (TopNaviBinding) bindings[1];
        // Registers this binding as the container of the included one, so rebind requests from
        // cityTitle are driven through this binding.
        setContainedBinding(this.cityTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2l;
        }
        // Invalidates the included binding as well, so the next pass refreshes the top navigation
        // views and not only this layout's own state.
        cityTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending here, so callers get one
        // answer for both bindings.
        if (cityTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; any id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCityTitle((TopNaviBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the included binding sets bit 0x1 and returns true; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeCityTitle(TopNaviBinding CityTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Clearing the bits ends this layout's pending state; the only view work in the pass is
        // the included binding's own execution through executeBindingsOn.
        executeBindingsOn(cityTitle);
    }
    @NonNull
    public static CityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CityListBinding)DataBindingUtil.<CityListBinding>inflate(inflater, R.layout.city_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.city_list, null, false), bindingComponent);
    }
    @NonNull
    public static CityListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view's tag is this layout's marker string, so only a view inflated
        // from city_list can be bound here.
        if (!"layout/city_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CityListBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1l): cityTitle
        flag 1 (0x2l): null
    flag mapping end*/
}
