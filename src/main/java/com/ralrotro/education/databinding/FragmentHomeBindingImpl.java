/*
 * Resolves the home fragment's view tree into a ten-slot array and passes nine of the slots to the
 * parent binding's fields, keeping slot 0 as the root LinearLayout. One dirty bit is set by
 * invalidateAll and cleared by executeBindings. No expression is evaluated in between, so binding
 * only confirms the views were found.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrotro.education.R;
import com.youth.banner.Banner;

/**
 * Binds no data of its own.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow layout order: view_top 1, ll_search 2, tv_search_hint 3, banner 4, tv_review 5,
    // tv_online 6, tv_unveil 7, tab_home 8, vp_home 9.
    sViewsWithIds.put(R.id.view_top, 1);
    sViewsWithIds.put(R.id.ll_search, 2);
    sViewsWithIds.put(R.id.tv_search_hint, 3);
    sViewsWithIds.put(R.id.banner, 4);
    sViewsWithIds.put(R.id.tv_review, 5);
    sViewsWithIds.put(R.id.tv_online, 6);
    sViewsWithIds.put(R.id.tv_unveil, 7);
    sViewsWithIds.put(R.id.tab_home, 8);
    sViewsWithIds.put(R.id.vp_home, 9);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 10 is the root plus the nine registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts are reordered into the superclass's alphabetical parameter order. For example, banner
    // takes slot 4 and tvOnline slot 6, while viewTop, last but one, takes slot 1.
    super(bindingComponent, root, 0
        , (Banner) bindings[4]
        , (LinearLayout) bindings[2]
        , (TabLayout) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (View) bindings[1]
        , (ViewPager) bindings[9]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared after mapping. setRootTag then records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is in use. It stays set until the scheduled executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so every id is accepted and the value ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all executing does.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
